package unnamed

/** Checks of texts from the servers. */
object TextUtils {
    /** True for a text with something in it (not null, not empty). */
    @JvmStatic
    fun isValid(text: String?): Boolean = !text.isNullOrEmpty()
}
