/*
 * Builds HolderInfo rows and attaches tap logs, returning the same row so calls can be chained.
 */
package unnamed

/** Makes the rows of the screens' lists. */
object HolderInfoFactory {
    @JvmStatic
    fun create(cls: Class<*>, data: Any?) = HolderInfo(cls, data)

    /** Gives the row the tap log of its area and returns it. */
    @JvmStatic
    fun setReacting(info: HolderInfo, logData: com.analytics.reacting.dao.ReactingLogData?): HolderInfo = info.apply { this.logData = logData }
}
