/*
 * Another name for ClickGuard, under the ClickUtils name.
 */
package unnamed

typealias ClickUtils = ClickGuard
