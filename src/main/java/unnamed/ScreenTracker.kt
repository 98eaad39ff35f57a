/*
 * LogBuilderHolder under another name, with no behaviour of its own.
 */
package unnamed

typealias ScreenTracker = LogBuilderHolder
