/*
 * The presenter hands the layer either a list of rows with its log or loose values through
 * updateView.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData

/** The live-commerce layer as its presenter drives it. */
interface LiveCommerceView {
    fun updateMultiView(data: ArrayList<*>, logData: ReactingLogData?)

    fun updateView(vararg data: Any)
}
