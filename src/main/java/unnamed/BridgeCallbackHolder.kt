/*
 * Lets a view model keep the screen it serves: setBridgeCallback stores a BaseFragment, which must
 * be a PresenterContext for the assignment to compile.
 */
package unnamed

import com.minolio.base.presentation.BaseFragment

/** A view model that works for one screen, reached through the screen's bridge callback. */
interface BridgeCallbackHolder {
    var bridgeCallback: PresenterContext

    fun setBridgeCallback(screen: BaseFragment) {
        bridgeCallback = screen
    }

    /** Drops what was loaded and loads it all again. */
    fun refreshAllData()
}
