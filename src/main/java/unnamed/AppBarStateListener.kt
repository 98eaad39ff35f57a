/*
 * Gives AppBarOffsetListener a second name; both names denote one type.
 */
package unnamed

typealias AppBarStateListener = AppBarOffsetListener
