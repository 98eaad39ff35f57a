package unnamed

/** Reads the server's "Y"/"N" flags and numbers, which may be missing. */
object NullableIntUtils {
    fun isTrueY(value: String?): Boolean = "Y".equals(value, ignoreCase = true)

    /** The value, or def when it is missing. */
    fun toIntDef(value: Int?, def: Int): Int = value ?: def
}
