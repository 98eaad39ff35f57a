/*
 * Stores received pushes in a bounded deque. Both methods lock the object, so offers and reads
 * from different threads never interleave.
 */
package unnamed

import com.minolio.base.infrastructure.firebase.fcm.pushdatashow.PushDataShowItem
import java.util.ArrayDeque

/** The latest received pushes, newest first, kept for the developers' push list. */
object PushDataShowQueue {
    private const val MAX_ITEMS = 50
    private val items = ArrayDeque<PushDataShowItem>()

    @Synchronized
    fun offer(item: PushDataShowItem) {
        // Adds at the head and trims from the tail, so the 51st push drops the oldest; items
        // returns a copy made under the lock.
        items.addFirst(item)
        while (items.size > MAX_ITEMS) {
            items.removeLast()
        }
    }

    @Synchronized
    fun items(): List<PushDataShowItem> = items.toList()
}
