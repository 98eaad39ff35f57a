package unnamed

/** What the history rows reach through their adapter: the listener of the screen. */
class HistoryProperty(val listener: HistoryListener)
