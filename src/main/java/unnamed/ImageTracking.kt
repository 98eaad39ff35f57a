package unnamed

/** What names an image load in the log of failed loads. */
typealias ImageTracking = ImageLoadKey
