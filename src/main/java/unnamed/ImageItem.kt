package unnamed

/**
 * An entry that shows one image.
 */
open class ImageItem(open var imageUrl: String?)
