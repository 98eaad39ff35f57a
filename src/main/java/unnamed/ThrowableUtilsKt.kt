/*
 * Detects a process-cancellation exception by class name anywhere in a throwable's superclass
 * chain, and throws a given throwable unchanged.
 */
package unnamed

inline fun Throwable.isProcessCanceledException(): Boolean {
    var clz: Class<*>? = this::class.java
    do {
        if ("com.intellij.openapi.progress.ProcessCanceledException" == clz?.canonicalName) {
            return true
        }
        clz = clz?.superclass
    } while (clz != null)

    return false
}

fun rethrow(e: Throwable): RuntimeException {
    throw e
}
