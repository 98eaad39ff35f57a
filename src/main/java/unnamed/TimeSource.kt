/*
 * Abstract clock that subclasses implement by returning a nanosecond reading.
 */
package unnamed

abstract class TimeSource {
    abstract fun nanoTime(): Long
}
