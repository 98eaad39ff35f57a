/*
 * Gives IdRes a second name; both names denote the same type.
 */
package unnamed

typealias IdResources = IdRes
