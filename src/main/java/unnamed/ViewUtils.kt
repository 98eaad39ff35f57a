/*
 * ViewUtils is only another name for BridgeUtils.
 */
package unnamed

typealias ViewUtils = BridgeUtils
