/*
 * A process-wide holder of one nullable string, read and written directly; initLastDepth1 resets
 * it to null.
 */
package unnamed

/** The first depth of the page views reported last; a page's next load reports its own again. */
class DepthManager private constructor() {
    var lastDepth1: String? = null

    fun initLastDepth1() {
        lastDepth1 = null
    }

    companion object {
        private val instance = DepthManager()

        @JvmStatic
        fun get() = instance
    }
}
