/*
 * Queues UI work behind one Mutex in a main-thread coroutine scope, so each action waits for the
 * ones before it. withLock holds the lock only while its action runs, while animate holds it until
 * the animation calls its release function.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

/**
 * A lock for animations: each action runs on the main thread once the one before it is done. A
 * screen's enter animation is handed one.
 */
class AnimationParams : CoroutineScope {
    /**
     * A SupervisorJob, so one failed action does not cancel the job or the other queued ones.
     */
    private val job = SupervisorJob()
    private val mutex = Mutex()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun withLock(action: () -> Unit) {
        launch { mutex.withLock { action() } }
    }

    /** Runs the animation once the ones before it are done; the next waits until it calls release. */
    fun animate(animation: (release: () -> Unit) -> Unit) {
        launch {
            mutex.withLock {
                val released = CompletableDeferred<Unit>()
                animation { released.complete(Unit) }
                // If release is never called, the lock stays held and all later work waits until
                // releaseCoroutine cancels this await.
                released.await()
            }
        }
    }

    /** Drops the actions that have not run yet. */
    fun releaseCoroutine() {
        // cancelChildren leaves the job itself active, so work launched afterwards still runs.
        job.cancelChildren()
    }
}
