/*
 * Lets code refer to the navigation helper by a login-specific name.
 */
package unnamed

typealias LoginNavigator = NavigationHelper
