package unnamed

/** The kind of a swipe unit. */
enum class SwipeType
