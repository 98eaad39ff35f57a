/*
 * The three signals the funding page sends its screen; only the message signal carries data.
 */
package unnamed

/** What the funding page asks its screen to show. */
sealed class FundingEvent {
    class ShowMessage(val message: String) : FundingEvent()

    object AlreadyRequested : FundingEvent()

    object RequireLogin : FundingEvent()
}
