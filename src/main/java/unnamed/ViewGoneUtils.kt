package unnamed

import android.view.View

/*
 * GONE 상태로 만듬.
 */
fun setViewsGone(vararg views: View) {
    // An empty argument list does nothing. GONE also frees the views' layout space.
    views.forEach { it.visibility = View.GONE }
}
