/*
 * The live-commerce layer asks its presenter to load, passing request values as strings.
 */
package unnamed

/** Loads what the live-commerce layer shows. */
interface LiveCommercePresenter {
    fun loadData(vararg reqParams: String)
}
