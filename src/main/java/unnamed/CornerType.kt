package unnamed

/** A button's corners: square, or fully rounded; in the order of the bc_cornerType attribute. */
enum class CornerType {
    Default, Round
}
