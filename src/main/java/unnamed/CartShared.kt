/*
 * Another name for CartUtil, the holder of the cart's sharing flag.
 */
package unnamed

typealias CartShared = CartUtil
