package unnamed

/** Reads the server's "Y"/"N" flags, which may be missing. */
object NullableIntUtils {
    fun isTrueY(value: String?): Boolean = "Y".equals(value, ignoreCase = true)
}
