/*
 * Foreground transitions: entering or leaving at a timestamp, or a wrapped lifecycle event.
 */
package unnamed

internal sealed class ForegroundState
{
	data class EnterForeground(val timestamp: Long): ForegroundState()
	data class ExitForeground(val timestamp: Long): ForegroundState()
	data class Event(val event: LifecycleEvent): ForegroundState()
}
