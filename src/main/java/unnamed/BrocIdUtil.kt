/*
 * Checks broadcast ids: "ab12" passes, while "ab-12", empty and null fail.
 */
package unnamed

object BrocIdUtil {
    /** A broadcast group id: letters and digits only. */
    @JvmStatic
    fun isValid(id: String?): Boolean = !id.isNullOrEmpty() && id.all { it.isLetterOrDigit() }
}
