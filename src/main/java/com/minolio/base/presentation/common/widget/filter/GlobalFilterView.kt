/*
 * Builds and refreshes a horizontal filter bar from a GlobalFilterData. Each left or right entry
 * becomes a child view, and its generated id is kept in leftIds or rightIds: drop-down data
 * becomes a CheckableSpinner, while click-text and layer data become GlobalComponent text views.
 * setData rebuilds the views only when the data is reported as changed, in this order: clear the
 * ids, remove the old views, add the new views, then hand the ids to the two Flow helpers and the
 * Barrier. On every call it then pushes each entry's selection state into its view by index. Each
 * view keeps its data object as its tag, and the spinner listeners and findFilterView use the tag
 * to get back to the data.
 */
package com.minolio.base.presentation.common.widget.filter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import com.analytics.reacting.dao.DtlInfo
import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.SsgApplication
import com.minolio.base.presentation.common.widget.filter.layer.GlobalLayerFilterFragment
import com.minolio.base.presentation.common.widget.spinner.CheckableSpinner
import com.minolio.base.presentation.common.widget.spinner.GlobalSpinner
import com.tool.component.GlobalComponent
import kotlin.math.roundToInt
import unnamed.ClickTextItem
import unnamed.ComponentSize
import unnamed.DataChangeUtil as DataChangeChecker
import unnamed.DimenRes
import unnamed.DisplayMallHolder
import unnamed.DrawableRes
import unnamed.FlipDrawables
import unnamed.FontUtils
import unnamed.IdRes
import unnamed.LayoutRes2
import unnamed.NavigationHelper
import unnamed.ReactingLogger
import unnamed.StyleableRes
import unnamed.safeGet

/**
 * Filter, Sort 상단 바 UI 에서 좌측과 우측의 필터 목록을 표시하는 뷰.
 * 좌측 목록과 우측 목록은 각각 별도의 Flow Layout 으로 배치됨.
 */
class GlobalFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * 컴포넌트에서 사용되는 로깅 데이터
     */
    var logData: ReactingLogData? = null

    /**
     * 좌측에 추가된 필터 뷰의 ID 목록.
     * 첫번째 뷰는 Barrier 에 연결됨.
     */
    private val leftIds: ArrayList<Int> = arrayListOf()

    /**
     * 우측에 추가된 필터 뷰의 ID 목록.
     * 필터 뷰가 다시 생성될 때마다 Flow 의 Referenced Ids 로 새로 지정됨.
     */
    private val rightIds: ArrayList<Int> = arrayListOf()

    /**
     * 필터 뷰들을 배치하는 Flow Layout
     */
    private val flLeft: Flow
    private val flRight: Flow
    /**
     * The Barrier follows only the first left view, never the whole left list.
     */
    private val barrierLeft: Barrier

    /**
     * Pixel cap for spinner drop-downs, applied only to spinners whose data sets hasMaximumHeight.
     */
    private val dropDownMaxHeight: Int =
        context.resources.getDimensionPixelSize(DimenRes.component_filter_dropdown_max_height)


    init {
        // Inflating with this view as root adds the layout's children here, so the Flow and
        // Barrier lookups below must come after it.
        inflate(context, LayoutRes2.view_global_filter, this)
        flLeft = findViewById(IdRes.flLeft)
        flRight = findViewById(IdRes.flRight)
        barrierLeft = findViewById(IdRes.brLeft)

        // attrs is null when the view is built from code; applyMinHeight then falls back to 52dp.
        applyMinHeight(context, attrs)

        // 16dp converted to pixels and used only for left and right padding; on a 2.0 density
        // screen this is 32px.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
        ).roundToInt()
        setPadding(padding, 0, padding, 0)
        setBackgroundColor(Color.WHITE)
        // Being clickable makes the bar consume touches, so they do not reach views drawn behind
        // it.
        isClickable = true
    }

    /**
     * Adds one child for a single entry and records its id in leftIds or rightIds. Entries of
     * other types, and drop-down or layer entries with a null or empty list, add nothing and
     * record no id. The view is not placed until updateReferencedIds hands the ids to the Flows.
     */
    fun addFilterView(data: Any?, isRight: Boolean) {
        // 왼쪽 버튼 혹은 오른쪽 버튼으로서 뷰를 추가
        when (data) {
            is DropDownFilterData<*> -> {
                if (data.dropDownList.isNullOrEmpty()) return
                val spinner = CheckableSpinner(context).apply {
                    id = View.generateViewId()
                    // The data object is kept as the tag so the spinner listeners and
                    // findFilterView can find it again.
                    tag = data

                    adapter = FilterSpinnerAdapter()
                    if (data.hasMaximumHeight) {
                        dropDownMaxHeight = this@GlobalFilterView.dropDownMaxHeight
                    }
                    arrowIcon = getSortIconDrawable(data.iconType)

                    // 텍스트 색상값 설정
                    setSelectionWithoutCallback(data.selectedPosition)
                    setCheckBoxTextColor(data.checkBoxTextColor)
                    // Without a checkChangedListener no check listener is attached, so checking
                    // does not write isSelected or selectedPosition back into the data; item
                    // selection is always listened to.
                    if (data.checkChangedListener != null) {
                        setOnCheckChangedListener(SpinnerCheckListener())
                    } else {
                        setOnCheckChangedListener(null)
                    }
                    setOnItemSelectedListener(SpinnerItemSelectListener())
                    setDataList(data.dropDownList)
                }
                if (!isRight) leftIds.add(spinner.id)
                else rightIds.add(spinner.id)
                addView(spinner)
            }
            is ClickTextItem -> {
                // A click-text view only forwards clicks to the entry's own clickListener; its
                // selected state comes from updateTextState.
                val textView = GlobalComponent(context).apply {
                    id = View.generateViewId()
                    tag = data

                    componentIconSize = ComponentSize.XS
                    setCompoundDrawables(null, null, getIconDrawable(data.iconType), null)
                    includeFontPadding = false
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    text = data.dispTxt
                    TextViewCompat.setCompoundDrawableTintList(this, data.textColor)
                    setTextColor(data.textColor)
                    setOnClickListener(data.clickListener)
                }
                if (!isRight) leftIds.add(textView.id)
                else rightIds.add(textView.id)
                addView(textView)
            }
            is LayerFilterData<*> -> {
                if(data.layerList.isNullOrEmpty()) return
                val textView = GlobalComponent(context).apply {
                    id = View.generateViewId()
                    tag = data

                    componentIconSize = ComponentSize.XS
                    setCompoundDrawables(null, null, getIconDrawable(data.iconType), null)
                    includeFontPadding = false
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    setTypeface(FontUtils.getFontTypeface("gothic_medium"), Typeface.NORMAL)
                    text = data.dispTxt
                    TextViewCompat.setCompoundDrawableTintList(this, data.textColor)
                    setTextColor(data.textColor)
                    // A click marks the entry and this view as selected and opens the layer
                    // fragment; closing the fragment clears both again.
                    setOnClickListener {
                        openLayerFilter(data, this, this@GlobalFilterView, data, it)
                    }
                }
                if (!isRight) leftIds.add(textView.id)
                else rightIds.add(textView.id)
                addView(textView)
            }

            else -> Unit
        }
    }

    /**
     * Maps an icon type to the right-hand drawable: a fixed filter icon for FILTER, a state-list
     * caret for ARROW, and null for any other type, including null.
     */
    fun getIconDrawable(iconType: String?): Drawable? {
        return when (iconType) {
            TextItem.ICON_TYPE_FILTER -> AppCompatResources.getDrawable(
                context, DrawableRes.svg_filter
            )
            // A StateListDrawable uses the first state that matches, so the selected caret-up must
            // be added before the wildcard caret-down.
            TextItem.ICON_TYPE_ARROW -> StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_selected),
                    AppCompatResources.getDrawable(context, DrawableRes.svg_caret_up_small)
                )
                addState(
                    StateSet.WILD_CARD,
                    AppCompatResources.getDrawable(context, DrawableRes.svg_caret_down_small)
                )
            }
            else -> null
        }
    }

    /**
     * Matches by reference, not by equals, so only the same data instance passed to addFilterView
     * finds its view; otherwise it returns null.
     */
    fun findFilterView(data: Any): View? {
        return children.firstOrNull {
            it.tag === data
        }
    }

    /**
     * 선택 상태에 따라 정렬 아이콘이 바뀌는 Drawable 을 반환해주는 Helper Method.
     */
    fun getSortIconDrawable(iconType: String?): Drawable? {
        // Only SORT yields a drawable: the FlipDrawables version while the spinner is selected,
        // and the plain sorting icon otherwise.
        return when (iconType) {
            TextItem.ICON_TYPE_SORT -> StateListDrawable().apply {
                // 정렬 사용중
                addState(
                    intArrayOf(android.R.attr.state_selected), FlipDrawables.getFlipDrawable(
                        context,
                        DrawableRes.svg_sorting
                    )
                )
                // 정렬 사용중 아님
                addState(
                    StateSet.WILD_CARD, AppCompatResources.getDrawable(
                        context, DrawableRes.svg_sorting
                    )
                )
            }
            else -> null
        }
    }

    /**
     * Reads android:minHeight from the styleable when attrs exist and recycles the typed array
     * once it is read; otherwise it uses 52dp (156px at density 3.0). The value is set both as
     * ConstraintLayout's own minimum and as View's minimum height.
     */
    fun applyMinHeight(context: Context, attrs: AttributeSet?) {
        var minHeight: Int = if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs, StyleableRes.GlobalFilterView
            )
            attributes.getDimensionPixelSize(
                StyleableRes.GlobalFilterView_android_minHeight,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 52f, resources.displayMetrics
                ).roundToInt()
            ).also { attributes.recycle() }
        } else {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 52f, resources.displayMetrics
            ).roundToInt()
        }
        setMinHeight(minHeight)
        setMinimumHeight(minHeight)
    }

    /**
     * Hands the current id lists to the Flows, which then lay those views out. It must run after
     * every addFilterView call of a rebuild, because views added later are not placed.
     */
    fun updateReferencedIds() {
        flLeft.referencedIds = leftIds.toIntArray()
        flRight.referencedIds = rightIds.toIntArray()
        if (leftIds.size > 0) barrierLeft.setReferencedIds(intArrayOf(leftIds[0]))
    }

    /**
     * Removes every child that is not a Flow or Barrier. It walks from the last index down, so a
     * removal does not shift children still to be visited. With three or fewer children it returns
     * without removing anything.
     */
    fun removeFilterViews() {
        if (childCount <= 3) return
        for (index in childCount - 1 downTo 0) {
            getChildAt(index)?.let { view ->
                (view.takeIf { it !is Flow && it !is Barrier })?.let {
                    removeView(it)
                }
            }
        }
    }

    /**
     * Copies the item's selected flag onto the view, which switches state-list icons such as the
     * ARROW caret.
     */
    fun updateTextState(id: Int, item: ClickTextItem) {
        findViewById<GlobalComponent>(id).isSelected = item.isSelected
    }

    /**
     * Syncs both the spinner's checked state and its selected position with the data.
     */
    fun updateSpinnerState(id: Int, item: DropDownFilterData<*>) {
        val spinner = findViewById<CheckableSpinner>(id)
        spinner.setChecked(item.isSelected)
        spinner.setSelectionWithoutCallback(item.selectedPosition)
    }

    fun updateLayerState(id: Int, item: LayerFilterData<*>) {
        findViewById<GlobalComponent>(id).isSelected = item.isSelected
    }

    /**
     * index counts only entries that produced a view, in the order addFilterView recorded their
     * ids. Nothing happens when no id exists at that index or when the item's type has no view.
     */
    fun updateItemAt(index: Int, item: Any?, isRight: Boolean) {
        val ids = if (isRight) rightIds else leftIds
        val id = ids.safeGet(index)
        when (item) {
            is DropDownFilterData<*> -> if (id != null) updateSpinnerState(id, item)
            is ClickTextItem -> if (id != null) updateTextState(id, item)
            is LayerFilterData<*> -> if (id != null) updateLayerState(id, item)
            else -> Unit
        }
    }

    /**
     * Mirrors the skip rules of addFilterView, so a list filtered with it lines up index by index
     * with the ids recorded for it.
     */
    private fun hasFilterView(item: Any?): Boolean = when (item) {
        is DropDownFilterData<*> -> !item.dropDownList.isNullOrEmpty()
        is ClickTextItem -> true
        is LayerFilterData<*> -> !item.layerList.isNullOrEmpty()
        else -> false
    }

    /**
     * 필터 데이터를 설정하는 Setter Method.
     * 데이터가 변경된 경우 필터 뷰를 다시 생성하고,
     * leftIds, rightIds 를 이용하여 각 뷰의 상태를 갱신함.
     */
    fun setData(data: GlobalFilterData) {
        // When no change is reported, the existing views and ids are kept and only their state is
        // refreshed below.
        val changed = DataChangeChecker.isChanged(this, data)
        if (changed) {
            // The ids are cleared before new views are added, so each list holds only ids from
            // this rebuild.
            leftIds.clear()
            rightIds.clear()
            removeFilterViews()
            for (item in data.leftFilterList) {
                addFilterView(item, false)
            }
            for (item in data.rightFilterList) {
                addFilterView(item, true)
            }
            updateReferencedIds()
        }
        // 최신 데이터에 따른 갱신 로직
        data.leftFilterList.filter { hasFilterView(it) }.forEachIndexed { index, item ->
            updateItemAt(index, item, false)
        }
        // Example: the entries [drop-down with an empty list, click text] produce one view;
        // filtering leaves [click text] at index 0, which updateItemAt resolves to ids[0].
        data.rightFilterList.filter { hasFilterView(it) }.forEachIndexed { index, item ->
            updateItemAt(index, item, true)
        }
    }

    /**
     * 계층형 필터에서, 계층이 깊은 필터목록 중 하나
     * 필터기능을 선택하기 위한 필터 정보
     */
    interface FilterEntry {
        /** 필터 이름 */
        val filterName: String?

        /** 필터 값 */
        val filterValue: String?
    }

    /**
     * 정렬, 필터 등 특정 목적을 위한 드랍다운 혹은 팝업윈도우를 가질 목적을 가진 경우
     * 사용하는 Class 들이 가져야할 형태의 모습.
     */
    interface TextItem : GlobalSpinner.SpinnerItem {
        override val dispTxt: String?

        val helpMessage: String? get() = null

        /**
         * The spinner's getSortIconDrawable checks only SORT, and the text views' getIconDrawable
         * checks only FILTER and ARROW.
         */
        companion object {
            const val ICON_TYPE_SORT = "SORT"

            const val ICON_TYPE_FILTER = "FILTER"

            const val ICON_TYPE_ARROW = "ARROW"
        }
    }

    /**
     * 스피너 아이템이 체크 이벤트가 발생할 경우 호출되는 Listener
     */
    interface CheckChangedListener {
        /**
         * @param container CheckableSpinner Instance
         * @param isChecked 체크 여부 상태
         * @param data 선택한 아이템
         * @param selectedPosition 선택한 아이템의 대한 Position
         */
        fun onCheckChanged(
            container: CheckableSpinner, isChecked: Boolean, data: Any?, selectedPosition: Int
        )
    }

    /**
     * 스피너 아이템이 선택이 될 경우 호출되는 Listener
     */
    interface ItemSelectedListener {
        /**
         * Called by SpinnerItemSelectListener with the spinner's current checked state.
         */
        fun onItemSelected(isChecked: Boolean, data: Any?, selectedPosition: Int)
    }

    companion object {
        /**
         * 다계층형 레이어 필터를 열어주기 위한 유틸 메서드
         */
        fun openLayerFilter(
            layerData: LayerFilterData<*>,
            component: GlobalComponent,
            view: GlobalFilterView,
            data: Any,
            v: View
        ) {
            // Selection is set before opening, so the component shows as selected while the layer
            // is open.
            layerData.isSelected = true
            component.isSelected = layerData.isSelected
            // A log is sent only when logData is set and selectedPosition points at an existing
            // entry in layerList; that entry's filterValue goes into the log detail.
            view.logData?.let { logData ->
                val layerFilterData = data as LayerFilterData<*>
                (layerFilterData.layerList.safeGet(layerFilterData.selectedPosition) as FilterEntry?)
                    ?.let { entry ->
                        ReactingLogger.sendReacting(
                            "t00070",
                            logData,
                            DtlInfo(
                                DtlInfo.FilterItem(
                                    logData.tarea_dtl_info?.unit_type,
                                    entry.filterValue,
                                    ""
                                )
                            )
                        )
                    }
            }
            // The fragment gets a LayerSelectListener bound to this component, so a chosen filter
            // rewrites the component's text.
            NavigationHelper.addScreen(
                SsgApplication.sActivityContext,
                GlobalLayerFilterFragment.newInstance(
                    DisplayMallHolder.getTopDisplayMall(),
                    data as LayerFilterData<*>,
                    LayerSelectListener(component),
                    view.logData
                ).setOnCloseEventListener {
                    deselectLayer(layerData, component)
                }
            )
        }

        /**
         * Clears the data flag and mirrors it onto the component, reversing the first two steps of
         * openLayerFilter.
         */
        private fun deselectLayer(layerData: LayerFilterData<*>, component: GlobalComponent) {
            layerData.isSelected = false
            component.isSelected = layerData.isSelected
        }
    }
}
