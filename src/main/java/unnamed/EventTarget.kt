/*
 * Declares what a subscriber reports: the object it stands for and a hash code.
 */
package unnamed

/** A subscriber of [EventBus] that names the object it stands for and its identity hash. */
interface EventTarget {
    fun getObject(): Any
    fun getHashCode(): Int
}
