/*
 * Another name for GnbThemeHelper, sharing its single theme cache.
 */
package unnamed

typealias GnbThemeRepository = GnbThemeHelper
