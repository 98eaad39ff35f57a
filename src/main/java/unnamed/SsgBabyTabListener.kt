/*
 * Gives the my-baby screen the names it uses for shared pieces. These are aliases over the list
 * model, tab and log types, plus small objects that forward to the log builder, the navigation
 * helper and the event registration.
 */
package unnamed

import android.app.Activity

/** The my-baby presenter's part in a keyword tab's choice: the tab at position is loaded. */
interface SsgBabyTabListener {
    fun onLoadDataSelectTab(position: Int)
}

/** The rows of the my-baby list live in the screen's list model. */
typealias ItemModel = ListModel

/** A tab of a sticky tab row. */
typealias MenuItemBase = TabItem

typealias ReactBuilderFactory = ReactBuilder

/** The logs of product rows under the name the my-baby presenter uses. */
object ReactBuilderProvider {
    @JvmField
    val Default = LogBuilder.ReactLog
}

/** The class up to which a screen's subscriber methods are registered (upTo, the screen's own). */
object EventRegistry {
    /**
     * Returns upTo whatever the subscriber is, so registration always stops at the given class.
     */
    @JvmStatic
    fun getRegistClass(subscriber: Any, upTo: Class<*>): Class<*> = upTo
}

/** Screen navigation under the name the my-baby screen uses. */
object LoginLauncher {
    @JvmStatic
    fun back(activity: Activity?) = NavigationHelper.back(activity)
}
