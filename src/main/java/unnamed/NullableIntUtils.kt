/*
 * Null-tolerant readers for server flags and numbers.
 */
package unnamed

/** Reads the server's "Y"/"N" flags and numbers, which may be missing. */
object NullableIntUtils {
    /**
     * The match ignores case, so "y" is true; null and any other text are false.
     */
    fun isTrueY(value: String?): Boolean = "Y".equals(value, ignoreCase = true)

    /** Whether the value is given (not null, empty or blank). */
    @JvmStatic
    fun isValid(value: String?): Boolean = !value.isNullOrBlank()

    /** The value, or def when it is missing. */
    fun toIntDef(value: Int?, def: Int): Int = value ?: def
}

/**
 * Top-level form that delegates to the object.
 */
fun isTrueY(value: String?): Boolean = NullableIntUtils.isTrueY(value)
