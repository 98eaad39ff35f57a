/*
 * Lets code refer to AppBuildConfig by the name BuildConfig.
 */
package unnamed

typealias BuildConfig = AppBuildConfig
