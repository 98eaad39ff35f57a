/*
 * Each step adds four dp, from XSmall's 20 up to XLarge's 40.
 */
package unnamed

/** Sizes of a button (its smallest side, in dp), in the order of the bc_size attribute. */
enum class ButtonSize(val dp: Int) {
    XSmall(20), Small(24), Medium(28), Default(32), Large(36), XLarge(40)
}
