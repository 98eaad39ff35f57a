/*
 * Annotation kept at runtime that tags classes with one string value.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ViewTypeTag(val value: String)
