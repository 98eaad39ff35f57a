package unnamed

/** Tags of the app's debug log. */
object LogTag {
    const val LOG = "LOG"
}
