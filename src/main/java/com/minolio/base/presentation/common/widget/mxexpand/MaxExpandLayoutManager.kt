package com.minolio.base.presentation.common.widget.mxexpand

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.common.widget.ctscroll.CenterScrollLayoutManager
import unnamed.IdRes
import unnamed.RecyclerSpanUtil
import unnamed.removeAllItemDecorations
import kotlin.math.roundToInt

/**
 * 사용법 및 사전 조건
 * - 호출 순서 [LayoutManager.onLayoutChildren] -> [LayoutManager.onLayoutCompleted]
 * - [ItemDecoration] 을 사용할 경우 Decoration 크기를 감안하여 레이아웃을 결정한다.(e.g [calculateItemDecorationsForChild])
 *
 * 대응하거나 대응안함
 * - 화면 전체 영역보다 작은 아이템 폭은 전부 가변으로 처리함.
 * - wrap 크기 지정을 하더라도 가로 스크롤 항목 자체 개수의 크기가 lm 의 available 크기보다 작을 때만 가변 레이아웃.
 */
class MaxExpandLayoutManager(
    context: Context,
    maxElements: Int) :
    CenterScrollLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    /**
     * 가변 확장할 최대 아이템 개수. [WRAP] 이면 한계가 없음.
     */
    private var maxElements = maxElements

    /**
     * 유니버설 레이아웃일 때 아이템 너비를 늘릴지 여부.
     */
    var isUniversalMode = true

    /**
     * SPACE EVENLY 모드에서 ItemDecoration 을 떼어 둔 상태인지 여부.
     */
    private var decorationsStashed = false

    /**
     * 떼어 둔 ItemDecoration 목록.
     */
    private val stashedDecorations = ArrayList<RecyclerView.ItemDecoration>()

    /**
     * ItemDecoration 을 떼어 둘 때의 available 너비. -1 이면 아직 기록되지 않음.
     */
    private var measuredWidth = -1

    /**
     * 가로 스크롤 가능 여부.
     */
    private var horizontalScrollEnabled = true

    /**
     * 공간 분할 모드 - 가변
     */
    private var maxExpandMode = EXPAND_MODE_NORMAL

    private val scratchRect = Rect()

    /**
     * Must be set through setSpaceEvenlyMaxExpandMode before a layout in that mode. It is read
     * only in that mode.
     */
    lateinit var spaceEvenlyCallBack: SpaceEvenlyCallBack

    /**
     * @property [recyclerView] 추가한 decoration 을 가지고 있는 대상 RecyclerView.
     */
    interface SpaceEvenlyCallBack {

        val recyclerView: RecyclerView
    }

    override fun canScrollHorizontally(): Boolean = horizontalScrollEnabled

    private fun stashItemDecorations() {
        val rv = spaceEvenlyCallBack.recyclerView
        val decorCount = rv.itemDecorationCount
        for (i in 0 until decorCount) {
            val decor = rv.getItemDecorationAt(i)
            stashedDecorations.add(decor)
        }
        rv.removeAllItemDecorations()
        decorationsStashed = true
        requestLayout()
    }

    private fun restoreItemDecorations(rv: RecyclerView) {
        decorationsStashed = false
        for (decor in stashedDecorations) {
            rv.addItemDecoration(decor)
        }
        stashedDecorations.clear()
        measuredWidth = getAvailableWidth()

        requestLayout()
    }

    private fun showRecyclerView(rv: RecyclerView) {
        rv.visibility = View.VISIBLE
    }

    private fun getAvailableWidth() = width - paddingLeft - paddingRight

    /**
     * -1 means no width has been recorded yet. That counts as unchanged, so the first layout can
     * still stash.
     */
    private fun hasWidthChanged(): Boolean {
        // 초기화 여부 판단이 중요!
        if (measuredWidth == -1) return false
        return measuredWidth != getAvailableWidth()
    }

    /**
     * @param [startFrom] 이동을 시작할 child index. 이후 child 들은 [widthOffset] 만큼 누적해서 이동한다.
     */
    private fun offsetChildrenFrom(startFrom: Int, widthOffset: Float) {
        // Runs to itemCount, or to childCount when itemCount is 0. Positions with no attached
        // child return null and are skipped.
        val n = if (0 == itemCount) childCount else itemCount
        for (i in startFrom until n) {
            val child = getChildAt(i) ?: continue

            val rect = Rect()
            getDecoratedBoundsWithMargins(child, rect)

            // The shift grows with distance from startFrom. The first moved child moves by
            // widthOffset, the next by twice that, and so on.
            layoutDecoratedWithMargins(
                child,
                rect.left + (widthOffset * (i - startFrom + 1)).roundToInt(),
                rect.top,
                rect.right + (widthOffset * (i - startFrom + 1)).roundToInt(),
                rect.bottom
            )
        }
    }

    private fun measureChildWidth(child: View, newWidth: Int) {
        val lp = child.layoutParams as RecyclerView.LayoutParams

        calculateItemDecorationsForChild(child, this.scratchRect)
        val widthUsed = this.scratchRect.left + this.scratchRect.right
        val heightUsed = scratchRect.top + scratchRect.bottom

        // This only measures and leaves the layout params unchanged. The width lasts until the
        // child is measured again from its params.
        val widthSpec = getChildMeasureSpec(
            width,
            widthMode,
            paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed,
            newWidth,
            canScrollHorizontally()
        )
        val heightSpec = getChildMeasureSpec(
            height,
            heightMode,
            paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed,
            lp.height,
            canScrollVertically()
        )
        child.measure(widthSpec, heightSpec)
    }

    private fun restoreDefaultWidths() {
        for (i in 0 until childCount) {
            getChildAt(i)?.also { v ->
                v.getTag(IdRes.defaultWidth)?.also { tag ->
                    val defaultWidth = tag as Int
                    if (defaultWidth != v.measuredWidth) {
                        // Only the params change here; the saved width takes effect at the next
                        // measure.
                        v.layoutParams.width = defaultWidth
                    }
                }
            }
        }
    }

    private fun saveDefaultWidths() {
        for (i in 0 until childCount) {
            getChildAt(i)?.also { v ->
                if (null == v.getTag(IdRes.defaultWidth)) {
                    // Only the first measured width is kept, so later enlarged widths never
                    // replace the default.
                    v.setTag(IdRes.defaultWidth, v.measuredWidth)
                }
            }
        }
    }

    private fun enlargeChildWidths() {
        layoutChildrenIf {
            // Scales the current measured width, e.g. 200 becomes 280.
            measureChildWidth(it, (it.measuredWidth * UNIVERSAL_WIDTH_RATIO).roundToInt())
            true
        }
    }

    /**
     * 콜백에서 [true] 리턴시 뷰가 레이아웃 된다.
     * [v] : layoutDecoratedWithMargins 로 레이아웃 할 뷰들
     */
    private fun layoutChildrenIf(v: (view: View) -> Boolean) {
        val n = if (0 == itemCount) childCount else itemCount
        // Children are placed side by side from paddingLeft, and top and bottom come from current
        // bounds. The running width counts every child, even ones the callback skips, so each
        // child keeps its slot.
        var bottomChildrenWidth = 0
        for (i in 0 until n) {
            val child = getChildAt(i) ?: continue
            val layoutParams = child.layoutParams as? ViewGroup.MarginLayoutParams
            val widthWithMargins = getDecoratedMeasuredWidth(child) + (layoutParams?.leftMargin ?: 0) + (layoutParams?.rightMargin ?: 0)

            if (v(child)) {
                getDecoratedBoundsWithMargins(child, scratchRect)

                scratchRect.left = paddingLeft + bottomChildrenWidth
                scratchRect.right = scratchRect.left + widthWithMargins

                layoutDecoratedWithMargins(child, scratchRect.left, scratchRect.top, scratchRect.right, scratchRect.bottom)
            }

            // room for next child
            bottomChildrenWidth += widthWithMargins
        }
    }

    private fun layoutChildrenByMode(state: RecyclerView.State) {
        when(maxExpandMode) {

            EXPAND_MODE_SPACE_EVENLY -> spaceChildrenEvenly(state)

            EXPAND_MODE_SPACE_BETWEEN -> spaceChildrenBetween(state)

            else -> {
                val extraSpace = getAvailableWidth() - computeHorizontalScrollRange(state)
                if (extraSpace > 0) {
                    // Extra space is shared equally: 200 px over 4 items adds 50 to each width.
                    val extraExpand = extraSpace.toFloat() / state.itemCount
                    layoutChildrenIf {
                        measureChildWidth(it, it.measuredWidth + extraExpand.roundToInt())
                        true
                    }
                }
            }
        }
    }

    /**
     * True only when isUniversalMode is set and RecyclerSpanUtil.isUniversal() holds.
     */
    private fun isUniversalLayout() = isUniversalMode && RecyclerSpanUtil.isUniversal()

    private fun spaceChildrenBetween(state: RecyclerView.State) {
        val n = if (0 == itemCount) childCount else itemCount
        if (isUniversalLayout()) {
            enlargeChildWidths()
        }

        val extraSpace = getAvailableWidth() - computeHorizontalScrollRange(state)
        if (0 < extraSpace && 1 < state.itemCount) {
            // Integer division drops the remainder: extra 100 over 4 items gives 33 per gap, so
            // the last child moves 99. The first child never moves. The itemCount check avoids
            // dividing by zero.
            val extraExpand = extraSpace / (state.itemCount - 1)

            for (i in 1 until n) {
                val child = getChildAt(i) ?: continue

                val rect = Rect()
                getDecoratedBoundsWithMargins(child, rect)

                layoutDecoratedWithMargins(
                    child,
                    rect.left + (extraExpand * i),
                    rect.top,
                    rect.right + (extraExpand * i),
                    rect.bottom
                )
            }
        }
    }

    private fun spaceChildrenEvenly(state: RecyclerView.State) {
        if (isUniversalLayout()) {
            enlargeChildWidths()
        }
        // Spacing is applied only after decorations are stashed and while the width matches the
        // one recorded at stash time.
        if (! hasWidthChanged() && decorationsStashed) {
            val extraSpace = getAvailableWidth() - computeHorizontalScrollRange(state)
            if (extraSpace > 0) {
                // There are itemCount + 1 gaps: before, between and after. E.g. 1000 available,
                // range 700, 3 items: the offset is 75, and the children shift by 75, 150 and 225.
                offsetChildrenFrom(
                    0,
                    extraSpace / (state.itemCount.toFloat() + 1))
            }
        }
    }

    /**
     * 접힌상태에서 펼쳐질 때 visibleElements(현재 스크롤 가능한 아이템 개수)가
     * maxElements(설계상 최대 펼쳐질 한계 개수) 보다 커질 때 크기 레이아웃 다시.
     */
    private fun expandChildrenToFit(state: RecyclerView.State) {
        saveDefaultWidths()
        if (computeHorizontalScrollRange(state) > getAvailableWidth()) {
            var newWidthHack = 0
            // saveDefaultWidths has just tagged every attached child, so the tag is present. E.g.
            // a default of 200 becomes 280. A child already at that width is neither re-measured
            // nor laid out again.
            layoutChildrenIf {
                // 기본 폭보다 일정 배율만큼 늘린다.
                newWidthHack = ((it.getTag(IdRes.defaultWidth) as Int) * EXPAND_TO_FIT_RATIO).roundToInt()
                val shouldLayoutChildren = newWidthHack != it.measuredWidth
                if (shouldLayoutChildren) {
                    it.layoutParams.width = newWidthHack
                    measureChildWithMargins(it, 0, 0)
                }
                shouldLayoutChildren
            }
        } else {
            // 전체 크기가 available 너비보다 작으면 측정을 다시한다.
            layoutChildrenByMode(state)
        }
    }

    /**
     * available 너비에서 여백을 뺀 크기를 아이템 개수로 나눈 폭을 각 child 에 지정하고 다시 measure 한다.
     */
    private fun stretchChildrenEvenly() {
        saveDefaultWidths()

        val diff = getAvailableWidth() - getChildExtraSpace()

        if (diff > 0) {
            // E.g. 1000 available, 40 of decorations and margins, 4 items: each width becomes 240.
            val restDiv = (diff.toFloat() / itemCount.toFloat()).roundToInt()
            layoutChildrenIf {
                val shouldLayoutChildren = restDiv != it.measuredWidth
                if (shouldLayoutChildren) {
                    it.layoutParams.width = restDiv
                    measureChildWithMargins(it, 0, 0)
                }
                shouldLayoutChildren
            }
        }
    }

    /**
     * [getDecoratedMeasuredWidth]
     * [RecyclerView.LayoutManager.getTransformedBoundingBox]
     */
    private fun getChildExtraSpace(): Int {
        val n = if (0 == itemCount) childCount else itemCount
        var extraSpace = 0
        for (i in 0 until n) {
            val child = getChildAt(i) ?: continue

            // Counts decoration insets plus positive margins; negative margins are ignored.
            extraSpace += (getDecoratedMeasuredWidth(child) - child.measuredWidth)

            // Extra space by margins
            val lp = child.layoutParams as RecyclerView.LayoutParams
            if (0 < lp.leftMargin) extraSpace += lp.leftMargin
            if (0 < lp.rightMargin) extraSpace += lp.rightMargin
        }
        return extraSpace
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        // Stashed decorations are given back to the RecyclerView here.
        if (decorationsStashed) restoreItemDecorations(spaceEvenlyCallBack.recyclerView)
        stashedDecorations.clear()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)

        if (state != null) {
            // Int.MAX_VALUE is WRAP, meaning no item limit. Widths change only when the content is
            // narrower than the available width.
            when(maxElements) {
                Int.MAX_VALUE -> {
                    if (computeHorizontalScrollRange(state) < getAvailableWidth()) {
                        layoutChildrenByMode(state)
                    }
                }

                else -> {
                    // A maxElements of 0 or less leaves the super layout unchanged. Up to
                    // maxElements items share the width. Beyond that, universal layout widens
                    // items; otherwise the saved widths are restored.
                    if (0 < maxElements) {
                        // 가변적으로 늘린다.
                        if (itemCount <= maxElements) {
                            stretchChildrenEvenly()
                        } else {
                            // handling state changed
                            // Expand
                            if (isUniversalLayout()) {
                                expandChildrenToFit(state)
                            } else {
                                // Shrink
                                restoreDefaultWidths()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * SPACE EVENLY 모드에서 ItemDecoration 을 떼어 두거나 다시 붙인다.
     */
    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)

        if (EXPAND_MODE_SPACE_EVENLY == maxExpandMode) {
            val rv = spaceEvenlyCallBack.recyclerView

            val extraSpace = getAvailableWidth() - computeHorizontalScrollRange(state)
            if (! hasWidthChanged() &&  0 < extraSpace) {
                if (! decorationsStashed) {
                    // 잠시 감추기.
                    measuredWidth = getAvailableWidth()
                    rv.visibility = View.INVISIBLE
                    // Item decorations cannot be added or removed while RecyclerView is in layout,
                    // so the change is posted. The view stays invisible until showRecyclerView,
                    // which is posted after this, runs.
                    rv.post { stashItemDecorations() }
                }
            } else if (hasWidthChanged() || decorationsStashed) {
                // The stash is given back once the available width differs from the recorded one,
                // or once the content no longer fits in it.
                // Restoring records the new width as the baseline.
                rv.post { restoreItemDecorations(rv) }
            }

            rv.post { showRecyclerView(rv) }
        }
    }

    fun setMaxElements(maxElements: Int) {
        this.maxElements = maxElements
        requestLayout()
    }

    /**
     * Takes effect at the next layout. Unlike setMaxElements, this does not request one.
     */
    fun setSpaceBetweenMaxExpandMode() {
        maxExpandMode = EXPAND_MODE_SPACE_BETWEEN
    }

    fun setSpaceEvenlyMaxExpandMode(callback: SpaceEvenlyCallBack) {
        maxExpandMode = EXPAND_MODE_SPACE_EVENLY
        spaceEvenlyCallBack = callback
    }

    companion object {
        /**
         * @see [View.MeasureSpec.UNSPECIFIED]
         * @see [ViewGroup.LayoutParams.WRAP_CONTENT]
         */
        const val WRAP = Int.MAX_VALUE

        private const val EXPAND_MODE_NORMAL = 0
        private const val EXPAND_MODE_SPACE_BETWEEN = 1
        private const val EXPAND_MODE_SPACE_EVENLY = 2

        /**
         * 유니버설 레이아웃에서 아이템 너비에 곱하는 배율
         */
        private const val UNIVERSAL_WIDTH_RATIO = 1.4f

        /**
         * 펼칠 때 기본 폭에 곱하는 배율
         */
        private const val EXPAND_TO_FIT_RATIO = 1.4f
    }
}
