/*
 * Snaps RecyclerView pages so that the target view's start edge, rather than its center, lines up
 * with the list's start padding. For each axis the layout manager can scroll, it measures the
 * distance through an OrientationHelper, and an axis it cannot scroll gets zero. One helper is
 * cached per axis and rebuilt only when a different layout manager is passed.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class PagerSnapHelperCompat : PagerSnapHelper() {
	private lateinit var horizontalHelper: OrientationHelper
	private lateinit var verticalHelper: OrientationHelper

	override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
		val out = IntArray(2)

		out[0] = if (layoutManager.canScrollHorizontally()) {
			distanceToStart(targetView, getHorizontalHelper(layoutManager))
		} else {
			0
		}

		out[1] = if (layoutManager.canScrollVertically()) {
			distanceToStart(targetView, getVerticalHelper(layoutManager))
		} else {
			0
		}

		return out
	}

	/**
	 * Example: a decorated start of 120 and a start padding of 16 give 104 pixels to scroll, and a
	 * negative result scrolls back.
	 */
	private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
		return helper.getDecoratedStart(targetView) - helper.startAfterPadding
	}

	private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
		if (!::horizontalHelper.isInitialized || horizontalHelper.layoutManager!=layoutManager) {
			horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
		}

		return horizontalHelper
	}

	private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
		if (!::verticalHelper.isInitialized || verticalHelper.layoutManager!=layoutManager) {
			verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
		}

		return verticalHelper
	}
}
