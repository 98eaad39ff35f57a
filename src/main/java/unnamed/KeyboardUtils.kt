package unnamed

/** The soft keyboard helper under the name the admin SVG test view uses. */
typealias KeyboardUtils = KeyboardHelper
