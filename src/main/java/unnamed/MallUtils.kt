/*
 * Makes MallUtils a second name for DisplayMallHolder; both names refer to the same type.
 */
package unnamed

typealias MallUtils = DisplayMallHolder
