package unnamed

/** Reads the server's "Y"/"N" flags, which may be missing. */
object NullableIntUtils {
    fun isTrueY(value: String?): Boolean = "Y".equals(value, ignoreCase = true)

    /** Whether the value is given (not null, empty or blank). */
    @JvmStatic
    fun isValid(value: String?): Boolean = !value.isNullOrBlank()
}

fun isTrueY(value: String?): Boolean = NullableIntUtils.isTrueY(value)
