/*
 * Gives BridgeUtils a second name; both names denote the same type.
 */
package unnamed

typealias InflaterProvider = BridgeUtils
