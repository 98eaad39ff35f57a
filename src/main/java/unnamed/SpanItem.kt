package unnamed

/** How a list row is laid out: in the wider grid of a tablet (universal mode) or a phone's. */
class SpanItem(val isUniversalTabletMode: Boolean)
