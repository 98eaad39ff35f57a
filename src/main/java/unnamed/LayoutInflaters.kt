/*
 * LayoutInflaters is only another name for BridgeUtils; both denote one type.
 */
package unnamed

typealias LayoutInflaters = BridgeUtils
