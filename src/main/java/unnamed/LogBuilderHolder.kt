/*
 * Supplies a reacting log builder for a view, tied to the bridge callback found in the view tree
 * above a root view. Both the root view and the callback are held weakly, and the callback is
 * searched for again once it is gone. The builder is created once, on the first call that finds a
 * callback, and each later such call refreshes its screen code and site number from the current
 * fragment.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.minolio.base.presentation.BaseFragment
import com.infrastructure.fragment.GnbAppBarContainerFragment
import com.minolio.base.presentation.mallmain.MallMainFragment
import java.lang.ref.WeakReference

class LogBuilderHolder(
    rootView: ViewGroup,
    private val tareaCd: String,
) {

    private var bridgeCallbackRef: WeakReference<BridgeCallback>? = null
    private val rootViewRef: WeakReference<ViewGroup> = WeakReference(rootView)
    private var logBuilder: ReactingLog.ReactingLogBuilder? = null

    fun getBridgeCallback(): BridgeCallback? {
        // Look the callback up again when it was never found or has been collected.
        if (bridgeCallbackRef == null || bridgeCallbackRef?.get() == null) {
            bridgeCallbackRef =
                WeakReference<BridgeCallback>(rootViewRef.get()?.let { ViewUtils.findViewTreeBridgeCallback(it) })
        }

        return bridgeCallbackRef?.get()
    }

    fun getLogBuilder(): ReactingLog.ReactingLogBuilder? {
        val bridgeCallback = getBridgeCallback()
        if (bridgeCallback != null) {
            // Later calls reuse this builder even if a different callback is found.
            if (null == logBuilder) {
                logBuilder = ReactingLog.createBuilder(bridgeCallback, tareaCd)
            }

            var baseFragment: BridgeCallback = bridgeCallback

            // For container fragments the current child fragment, when found, supplies the screen
            // code and site number instead.
            if (baseFragment is GnbAppBarContainerFragment) {
                var childFragment: BridgeCallback? = null

                if (baseFragment is MallMainFragment) {
                    childFragment = (baseFragment as MallMainFragment).currentFragment.let {
                        if (it is BaseFragment) {
                            it
                        } else {
                            null
                        }
                    }
                } else {
                    childFragment = FragmentUtils.getChildFragment(baseFragment as Fragment)
                }

                if (childFragment != null) {
                    baseFragment = childFragment
                }
            }

            logBuilder?.setScreenCd(baseFragment.toString())
            logBuilder?.setInfloSiteNo(baseFragment.displayMall.siteNo)
        }
        // Without a callback the previous builder, or null, is returned unchanged.
        return logBuilder
    }
}
