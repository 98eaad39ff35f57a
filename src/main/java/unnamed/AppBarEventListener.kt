/*
 * Declares one argumentless callback per floating button of the app bar.
 */
package unnamed

/** Receives the taps on the floating back and to-top buttons of the app bar. */
interface AppBarEventListener {
    fun onAppbarGoBackClick()
    fun onAppbarTopClick()
}
