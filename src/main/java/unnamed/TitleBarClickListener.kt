/*
 * Makes TitleBarClickListener another name for ButtonClickListener, so either type fits wherever
 * the other is asked for.
 */
package unnamed

typealias TitleBarClickListener = ButtonClickListener
