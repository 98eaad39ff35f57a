/*
 * Two plain constants that pick the shape of a layer's top bar.
 */
package unnamed

/** The corners of a bar at the top of a layer: square, or rounded at the top. */
enum class CornerMode {
    NONE,
    ROUND,
}
