/*
 * Immutable layer settings, made only through Builder because the constructor is private. Each
 * setter returns the builder so calls chain, e.g. Builder().setOffsetTop(48).build().
 */
package unnamed

import com.minolio.viewlib.swipecontainer.SwipeBackLayout

/** How a layer container shows its screen: the side it is dragged away to, and its offsets from the left and top (px). */
class LayerOptions private constructor(
    val dragDirection: SwipeBackLayout.DragDirection,
    val offsetLeft: Int,
    val offsetTop: Int,
) {
    class Builder {
        /**
         * Values left unset default to dragging toward TOP with both offsets at 0.
         */
        private var dragDirection = SwipeBackLayout.DragDirection.TOP
        private var offsetLeft = 0
        private var offsetTop = 0

        fun setDragDirection(direction: SwipeBackLayout.DragDirection) = apply { dragDirection = direction }

        fun setOffsetLeft(offset: Int) = apply { offsetLeft = offset }

        fun setOffsetTop(offset: Int) = apply { offsetTop = offset }

        fun build() = LayerOptions(dragDirection, offsetLeft, offsetTop)
    }
}
