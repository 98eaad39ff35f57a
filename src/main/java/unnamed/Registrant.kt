/*
 * ViewObject under a second name; both refer to one type.
 */
package unnamed

typealias Registrant = ViewObject
