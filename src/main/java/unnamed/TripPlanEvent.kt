/*
 * Events are plain classes carrying a row position, and Scroll also carries the offset to keep
 * from the top.
 */
package unnamed

/** What the trip plan shop page tells its screen: the plan row's chosen plan shop, a scroll to a row. */
sealed class TripPlanEvent {
    class PlanItemUpdate(val position: Int) : TripPlanEvent()

    class Scroll(val position: Int, val offset: Int) : TripPlanEvent()
}
