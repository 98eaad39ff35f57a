/*
 * RegistUtil under another name, with no behaviour of its own.
 */
package unnamed

typealias RegistrationHelper = RegistUtil
