package unnamed

/** What a list of units hands its rows for the videos they play: the screen's video model. */
interface VideoEventListener
