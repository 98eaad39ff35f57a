/*
 * Alias that lets code refer to GnbThemeHelper as ThemeHelper.
 */
package unnamed

typealias ThemeHelper = GnbThemeHelper
