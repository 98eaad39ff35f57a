package unnamed

/** Makes the rows of the screens' lists. */
object HolderInfoFactory {
    @JvmStatic
    fun create(clazz: Class<*>, data: Any?) = HolderInfo(clazz, data)
}
