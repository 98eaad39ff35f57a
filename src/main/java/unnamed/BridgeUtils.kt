/*
 * Helps views reach their screen and their layout timing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Finds the screen a view belongs to, and runs work once views are laid out. */
object BridgeUtils {
    @JvmStatic
    fun getInflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

    /** The nearest fragment around the view that is a screen, or null outside any. */
    @JvmStatic
    fun findViewTreeBridgeCallback(view: View): PresenterContext? {
        var fragment: Fragment? = try {
            // findFragment throws IllegalStateException when the view is not inside any fragment;
            // that case gives null.
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: IllegalStateException) {
            null
        }
        // Climbs through parent fragments until it finds one that is a PresenterContext, or runs
        // out of parents.
        while (fragment != null && fragment !is PresenterContext) {
            fragment = fragment.parentFragment
        }
        return fragment as? PresenterContext
    }

    /** Runs the action in the scope after each of the views has gone through its next layout pass. */
    @JvmStatic
    fun doPost(scope: CoroutineScope, vararg views: View, action: () -> Unit) {
        scope.launch {
            // Waits for the views one after another, in the order given. With no views, the action
            // runs at once.
            views.forEach { view ->
                suspendCancellableCoroutine { cont ->
                    view.post { if (cont.isActive) cont.resume(Unit) }
                }
            }
            action()
        }
    }

    /** Rounds the view's corners to the radius (in pixels) and clips its content to them. */
    @JvmStatic
    fun setRoundCorner(view: View, radius: Float) {
        view.background = RoundRectDrawable(radius)
        // Clips only when the radius is positive, so a radius of 0 leaves the content unclipped.
        view.clipToOutline = radius > 0f
    }
}
