/*
 * Asks for the mall change layer by sending a MALL_LAYER_OPEN event with the current site number
 * on the event bus.
 */
package unnamed

import com.minolio.base.infrastructure.DisplayMall

/** Opens the layer that lists the malls to change to. */
object MallChangeNavigator {
    @JvmStatic
    fun openMallChange(displayMall: DisplayMall) {
        EventBus.get().send("MALL_LAYER_OPEN", displayMall.siteNo)
    }
}
