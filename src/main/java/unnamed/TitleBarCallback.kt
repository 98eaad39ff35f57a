/*
 * Alias that gives ButtonClickListener the name TitleBarCallback.
 */
package unnamed

typealias TitleBarCallback = ButtonClickListener
