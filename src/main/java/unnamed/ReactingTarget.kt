/*
 * Gives ViewObject a second name; both denote one type.
 */
package unnamed

typealias ReactingTarget = ViewObject
