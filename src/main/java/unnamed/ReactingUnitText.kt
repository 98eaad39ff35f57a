package unnamed

/** One named text of a reacting (tap) log, e.g. the label of the tapped tab. */
data class ReactingUnitText(val unit: String, val text: String?)
