/*
 * Another name for ClickGuard, the process-wide double-tap check.
 */
package unnamed

typealias ClickUtil = ClickGuard
