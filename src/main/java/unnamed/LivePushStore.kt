/*
 * Process-wide list of alarmed broadcast ids.
 */
package unnamed

/** The live broadcasts (their ids) whose alarm the member turned on, as last read. */
object LivePushStore {
    val livePushList = ArrayList<String>()

    fun addLivePushList(list: List<String>) {
        // Ids keep their order and appear once: ["b"] plus ["a","b","a"] gives ["b","a"].
        list.forEach { if (it !in livePushList) livePushList.add(it) }
    }
}
