package com.minolio.base.presentation.common.widget.mxcut

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 재정의하여 maxLine 을 재정의한다. 라인(row, column) 의 maxLine 을 설정했을 때 layout 이 수행되었을 때 line 이
 * 제거되므로 `getFlexLines().get(index)`로 한번 더 확인해서 해당 line 에 포함되어 있는 view 들을 제거한다.
 */
open class MaxCutFlexLayoutManager : FlexboxLayoutManager {
    /**
     * 라인(row, column) 의 maxLine
     */
    var realMaxLine: Int = UNLIMITED_NUM
        private set

    private val horizontalSpacing: Int
    private val verticalSpacing: Int

    constructor(context: Context?) : this(context, 0, 0)

    /**
     * [horizontalSpacing] : vertical 일 경우 멤버 변수명과 다르게 적용될 수 있음.
     * [verticalSpacing] : vertical 일 경우 멤버 변수명과 다르게 적용될 수 있음.
     */
    constructor(context: Context?, horizontalSpacing: Int, verticalSpacing: Int) : super(context) {
        this.horizontalSpacing = horizontalSpacing
        this.verticalSpacing = verticalSpacing
    }

    override fun canScrollVertically(): Boolean {
        // Disable vertical scroll
        return false
    }

    public override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)

        // 한번 더 확인한다.
        val removeViews = ArrayList<View>()
        var lineIndex = flexLinesInternal.size - 1
        if (realMaxLine != UNLIMITED_NUM) {
            // Lines are walked from last to first, and views are only collected here. They are
            // detached after the loop, so flexLinesInternal is not changed while it is read.
            while (0 <= lineIndex) {
                val flexLine = flexLinesInternal[lineIndex]
                // realMaxLine 을 벗어나는 라인은 제거한다.
                if (realMaxLine <= lineIndex) {
                    for (i in flexLine.firstIndex + flexLine.itemCount - 1 downTo flexLine.firstIndex) {
                        val view = getFlexItemAt(i)
                        if (view != null) {
                            // Clears the cached view for this position before the view is
                            // recycled.
                            updateViewCache(i, null)
                            removeViews.add(view)
                        }
                    }
                }
                lineIndex--
            }
            if (null != recycler) {
                for (v in removeViews) {
                    removeAndRecycleView(v, recycler)
                }
            }
        }
    }

    override fun onNewFlexItemAdded(view: View?, index: Int, indexInFlexLine: Int, flexLine: FlexLine?) {
        view?.layoutParams?.also {
            if (it is FlexboxLayoutManager.LayoutParams) {
                // As the constructor notes, verticalSpacing goes to the left margin here. The
                // first item, and the first item of each line, get none.
                it.leftMargin = if (index == 0 || indexInFlexLine == 0) 0 else verticalSpacing
                // Items added before any flex line is recorded get no top margin.
                it.topMargin = if (flexLinesInternal.size > 0) horizontalSpacing else 0
            }
        }
        super.onNewFlexItemAdded(view, index, indexInFlexLine, flexLine)
    }

    override fun setMaxLine(maxLine: Int) {
        // Negative input means no limit. Super is given one extra line, e.g. maxLine 2 lays out 3
        // lines, and the loop in onLayoutChildren then drops every line from index 2 on.
        realMaxLine = if (maxLine < 0) UNLIMITED_NUM else maxLine
        // super 에는 라인을 하나 더 설정하고, 넘치는 라인은 onLayoutChildren 에서 제거한다.
        super.setMaxLine(if (realMaxLine != UNLIMITED_NUM) realMaxLine + IMAGINARY_NUM else realMaxLine)
    }

    companion object {
        /**
         * super 의 maxLine 에 더해지는 라인 수
         */
        const val IMAGINARY_NUM = 1
        private const val UNLIMITED_NUM = -1
    }
}
