package unnamed

/** Marks a list holder that plays media of its own (e.g. a video), which rolls on only when autoplay is off. */
interface NestedHolderMarker
