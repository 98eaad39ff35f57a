package unnamed

/** How the corners of a cell's image are drawn. */
sealed class CornerStyle {
    /** Rounded by the radius, in dp. */
    data class Radius(val radius: Float) : CornerStyle()
}
