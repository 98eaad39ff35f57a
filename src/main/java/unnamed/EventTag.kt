/*
 * Gives EventSubscribe a second name, so either name marks the same methods.
 */
package unnamed

typealias EventTag = EventSubscribe
