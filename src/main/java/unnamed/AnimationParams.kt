package unnamed

/** What a screen's enter animation is handed; a screen that animates nothing ignores it. */
class AnimationParams
