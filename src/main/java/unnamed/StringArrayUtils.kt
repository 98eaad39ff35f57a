/*
 * Joins up to two optional strings, dropping null or blank ones; for example, (null, "b", "/")
 * gives "b".
 */
package unnamed

object StringArrayUtils {
    /** The parts that hold text, joined by separator ("" when none does). */
    @JvmStatic
    fun concatString(first: String?, second: String?, separator: String): String =
        listOf(first, second).filter { !it.isNullOrBlank() }.joinToString(separator)
}
