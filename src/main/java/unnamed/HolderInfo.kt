package unnamed

/** One row of a screen's list: its data and the holder class that shows it. */
class HolderInfo(val clazz: Class<*>, val data: Any?)
