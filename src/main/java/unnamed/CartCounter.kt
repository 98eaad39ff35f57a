/*
 * Lets code refer to ShoppingCartUtil by the name CartCounter.
 */
package unnamed

typealias CartCounter = ShoppingCartUtil
