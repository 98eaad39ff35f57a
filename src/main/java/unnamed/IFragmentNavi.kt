/*
 * Declares the one hook that navigation calls on the page it lands on.
 */
package unnamed

/** A page that reloads what it shows when the navigation lands on it. */
interface IFragmentNavi {
    fun onUpdateFromNav()
}
