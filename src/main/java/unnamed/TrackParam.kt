package unnamed

/** A named text of a tap log under the names the baby screens use. */
typealias TrackParam = ReactingUnitText

/** The enter animation's parameters under the name the review filter popup uses. */
typealias AnimationMutex = AnimationParams
