/*
 * ObjectHolder and EventTarget are one type, so either name can be used.
 */
package unnamed

typealias ObjectHolder = EventTarget
