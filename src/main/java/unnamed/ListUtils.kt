/*
 * Null-safe indexed reads for lists and arrays, with a static wrapper so Java callers can use the
 * list form.
 */
package unnamed

/** The element at [index], or null when the list is null or the index is out of range. */
fun <T> List<T>?.safeGet(index: Int): T? = this?.getOrNull(index)

/** The element at [index], or null when the array is null or the index is out of range. */
fun <T> Array<T>?.safeGet(index: Int): T? = this?.getOrNull(index)

object ListUtils {
    @JvmStatic
    fun <T> safeGet(list: List<T>?, index: Int): T? = list.safeGet(index)
}
