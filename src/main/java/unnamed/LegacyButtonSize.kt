/*
 * Each size carries its smallest side in dp, e.g. Large is 40.
 */
package unnamed

/** Sizes of a button (its smallest side, in dp), in the order of the older bc_size_old attribute. */
enum class LegacyButtonSize(val dp: Int) {
    Small(24), Default(32), Large(40)
}
