/*
 * Three plain constants; the first two follow the attribute's order, so reordering them changes
 * what layouts select.
 */
package unnamed

/** A button's corners: square, or fully rounded, in the order of the bc_cornerType attribute; or slightly rounded. */
enum class CornerType {
    Default, Round, RoundRect
}
