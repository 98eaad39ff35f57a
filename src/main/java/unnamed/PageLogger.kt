/*
 * PageLogger and LogBuilderHolder name the same type.
 */
package unnamed

typealias PageLogger = LogBuilderHolder
