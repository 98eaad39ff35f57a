/*
 * Interface for hearing changes in the unread chat message count.
 */
package unnamed

/** Hears the number of unread chat messages; kept by its identity hash and object. */
interface TalkCountListener {
    val hashCode: Int
    val `object`: Any

    fun onTalkMsgCountChanged(count: Int)
}
