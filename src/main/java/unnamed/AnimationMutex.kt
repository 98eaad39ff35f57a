package unnamed


/** The enter animation's parameters under the name the review filter popup uses. */
typealias AnimationMutex = AnimationParams
