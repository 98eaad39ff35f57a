package com.minolio.base.presentation.web

import unnamed.UnimplementedFunction

/** What a link of the app's web pages can ask of the app; the URL table names these functions. */
interface LinkInterface {
    /** Opens a landing URL of the app (its screen, or the system's viewer). */
    @UnimplementedFunction
    fun openUrl(url: String?)
}
