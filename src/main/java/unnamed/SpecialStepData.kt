package unnamed

/** One step of a special review: the image shown for it. */
data class SpecialStepData(val stepImageUrl: String?)
