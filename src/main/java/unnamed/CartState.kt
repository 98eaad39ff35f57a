/*
 * A further name for CartUtil, the same shared-cart flag holder.
 */
package unnamed

typealias CartState = CartUtil
