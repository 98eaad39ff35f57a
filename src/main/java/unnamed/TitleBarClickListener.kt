package unnamed

/** The title bar's button taps, under the name the screens use. */
typealias TitleBarClickListener = ButtonClickListener
