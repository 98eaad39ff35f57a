/*
 * Turns off a pager's swiping while a gesture runs across the pager's orientation, and turns it
 * back on when the gesture ends or is cancelled.
 */
package unnamed

import android.gesture.GestureOverlayView
import android.view.MotionEvent
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Watches the gestures drawn over a pager: once a gesture moves more across than along the
 * pager's orientation, the pager stops taking input until the gesture ends, so the page's own
 * scrolling keeps it.
 */
class ViewPagerGestureListener(private val viewPager: ViewPager2) : GestureOverlayView.OnGestureListener {
    private var startX = 0f
    private var startY = 0f

    override fun onGestureStarted(overlay: GestureOverlayView, event: MotionEvent) {
        startX = event.x
        startY = event.y
    }

    override fun onGesture(overlay: GestureOverlayView, event: MotionEvent) {
        val dx = abs(event.x - startX)
        val dy = abs(event.y - startY)
        // On a horizontal pager, dx 10 and dy 30 count as across and turn input off; on a vertical
        // pager the same move counts as along. Equal moves never count as across.
        val across = if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) dy > dx else dx > dy
        if (across) {
            // Nothing turns input back on in the middle of a gesture, so it stays off until
            // onGestureEnded or onGestureCancelled, even if the gesture later moves along the
            // pager.
            viewPager.isUserInputEnabled = false
        }
    }

    override fun onGestureEnded(overlay: GestureOverlayView, event: MotionEvent) {
        viewPager.isUserInputEnabled = true
    }

    override fun onGestureCancelled(overlay: GestureOverlayView, event: MotionEvent) {
        viewPager.isUserInputEnabled = true
    }
}
