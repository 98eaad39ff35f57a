/*
 * Lets this package refer to the com.tool.titlebar title bar view by a local name.
 */
package com.minolio.base.presentation.titlebar

typealias GlobalTitleBarView = com.tool.titlebar.GlobalTitleBarView
