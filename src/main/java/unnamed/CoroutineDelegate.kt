/*
 * Supplies a CoroutineHolder's parts: one SupervisorJob for the object's life, so a failing child
 * doesn't cancel its siblings, and a context that runs coroutines on the main thread under that
 * job.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

/** The job and main-thread context of a [CoroutineHolder]. */
class CoroutineDelegate {
    val job: Job = SupervisorJob()

    val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /** Cancels the running coroutines; the holder can start new ones afterwards. */
    fun releaseCoroutine() {
        // cancelChildren leaves the job itself active, which is why new coroutines can still
        // start.
        job.cancelChildren()
    }
}
