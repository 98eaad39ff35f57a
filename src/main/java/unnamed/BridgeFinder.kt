/*
 * Gives BridgeUtils a second name; both names refer to the same object.
 */
package unnamed

typealias BridgeFinder = BridgeUtils
