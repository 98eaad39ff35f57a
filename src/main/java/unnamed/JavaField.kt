/*
 * A property counts as a Java field when it has no getter.
 */
package unnamed

val PropertyInfo.isJavaField: Boolean get() = getter == null
