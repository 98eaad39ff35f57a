/*
 * A second name for ReactingLogger; both names denote one type.
 */
package unnamed

typealias CuxLogger = ReactingLogger
