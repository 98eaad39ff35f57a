/*
 * A coroutine scope that also exposes its job and a way to cancel what it runs, as
 * CoroutineDelegate provides.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** A view or object that runs coroutines of its own and cancels them when it goes. */
interface CoroutineHolder : CoroutineScope {
    val job: Job

    fun releaseCoroutine()
}
