/*
 * ViewTreeHelper is just another name for BridgeUtils and has no code of its own.
 */
package unnamed

typealias ViewTreeHelper = BridgeUtils
