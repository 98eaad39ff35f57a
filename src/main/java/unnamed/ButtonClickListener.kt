/*
 * Being a fun interface, it can be implemented with a lambda.
 */
package unnamed

/** Hears the taps on a bar's buttons: the button's type ("BACK", "CART", ...) and its data. */
fun interface ButtonClickListener {
    fun onClickButton(buttonType: String, data: Any?)
}
