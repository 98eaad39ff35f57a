/*
 * Each size carries its icon size in dp; XS, the only size, is 16 dp.
 */
package unnamed

/** Sizes of the app's components; a component draws its icons at its size's icon size (dp). */
enum class ComponentSize(val iconDp: Int) {
    XS(16),
}
