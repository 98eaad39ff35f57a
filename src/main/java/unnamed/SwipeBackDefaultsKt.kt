/*
 * Default left offset and drag direction for a SwipeBackLayout swipe container.
 */
package unnamed

import com.minolio.viewlib.swipecontainer.SwipeBackLayout

const val defaultOffsetLeft: Int = 100

val defaultDragDirection: SwipeBackLayout.DragDirection = SwipeBackLayout.DragDirection.LEFT
