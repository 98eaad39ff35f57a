/*
 * Shows a parent-category button and a current-category button in a layout inflated between the
 * inherited back arrow and button container. Callers pass data in through setCtgInfo (parent tag
 * and names), setCtgList (prior and sibling lists) and extraSetting (filter helper and site
 * number). A parent click clears the detail filters, then opens a link or a category screen. A
 * current click toggles the button's selected state and opens a selection screen seeded with the
 * stored lists. The parent button is visible only while enough width is left beside the current
 * button; that width is recomputed after each name update and on configuration change.
 */
package com.minolio.base.presentation.titlebar

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.minolio.base.R
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.category.PriorCtgInfo
import com.minolio.base.presentation.common.widget.RippleButton
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.category.module.presentation.constants.CategoryModuleInfo
import com.minolio.feature.category.module.presentation.unit.ctgheader.selection.presentation.screen.CategorySelectionFragment
import unnamed.CategoryFilterHelper
import unnamed.CategoryModuleNavigator
import unnamed.CategorySelectionUtils
import unnamed.LoginNavigator
import unnamed.MallUtils
import unnamed.UrlOpener
import unnamed.findViewTreeBridgeCallback
import kotlin.math.roundToInt

open class CategoryTitleBarView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
) : GlobalTitleBarView(
    context, attributes,
    defStyle,
) {

    // 카테고리 기능들을 수행하는 데 필요한 최소한의 인터페이스를 모아둔 객체
    var filterHelper: CategoryFilterHelper? = null
        /**
         * It can be changed from outside only through extraSetting; subclasses can also set it.
         */
        protected set

    private val parentCtgButton: RippleButton
    private val currentCtgButton: RippleButton
    private val titleBarLayout: ViewGroup

    /**
     * 카테고리 선택뷰 초기 데이터
     *  - 이전 카테고리 리스트
     *  - 같은 레벨(형제) 카테고리 리스트
     */
    protected val priorCtgList = ArrayList<DisplayCategoryItemDiData>()
    /**
     * setCtgList replaces the contents of both lists, not the lists themselves, so these instances
     * last as long as the view.
     */
    protected val siblingCtgList = ArrayList<DisplayCategoryItemDiData>()
    protected var categorySiteNo: String? = null

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_global_titlebar_ctg_title, this, false) as ViewGroup

        titleBarLayout = view
        parentCtgButton = view.findViewById(R.id.btnParentCtg)
        currentCtgButton = view.findViewById(R.id.btnCurrentCtg)

        // Zero width and height mean match-constraint in ConstraintLayout. The inflated layout
        // therefore fills all the space between the back arrow and the button container.
        val params = ConstraintLayout.LayoutParams(0, 0)
        params.leftToRight = btnArrowBack.id
        params.rightToLeft = lyBtnContainer.id
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

        addView(titleBarLayout, params)

        // 초기에는 모두 숨기고 시작
        parentCtgButton.visibility = View.GONE
        currentCtgButton.visibility = GONE
        // Both buttons stay hidden until updateCtgNames receives a non-empty name.
        currentCtgButton.isSelected = false

        parentCtgButton.setOnClickListener(::handleParentClick)
        currentCtgButton.setOnClickListener(::handleCurrentClick)
    }

    private fun handleParentClick(view: View) {
        // The tag is whatever setCtgInfo stored. This method acts only on a PriorCtgInfo tag; a
        // null tag or any other type makes the click do nothing.
        val ctg = parentCtgButton.tag ?: return

        if (ctg is PriorCtgInfo) {
            // 이전 카테고리 클릭: 상세 필터 초기화 후 링크 또는 카테고리 화면으로 이동
            val filterHelper = filterHelper
            val url = ctg.linkUrl
            val ctgId = ctg.dispCtgId

            // The filters are cleared even when neither branch below runs, that is, when the URL
            // is empty and the id is null.
            filterHelper?.dtlInfo?.clearAll()

            when {
                // A non-empty link takes priority over the category id.
                !TextUtils.isEmpty(url) -> {
                    UrlOpener.openUrl(url)
                }
                ctgId != null -> {
                    // Without an activity context, the click only clears the filters.
                    SsgApplication.sActivityContext?.let {
                        // BridgeCallback의 매장이 없으면 최상위 매장으로
                        val displayMall = bridgeCallback?.getDisplayMall()
                            ?: MallUtils.getTopDisplayMall()
                        CategoryModuleNavigator.addCategoryModuleFragment(
                            mall = displayMall,
                            CategoryModuleInfo(categoryId = ctgId)
                        )
                    }
                }
            }
        }
    }

    private fun handleCurrentClick(view: View) {
        val maxHeight: Int
        // The button is toggled before the screen opens, so it shows as selected while the screen
        // is up. The close listener below resets it.
        view.isSelected = !view.isSelected

        val rect = Rect()
        // maxHeight is this bar's bottom edge in the screen view's coordinates. For example, a
        // 56px bar at the top of that view gives 56. When there is no screen view, maxHeight is 0.
        val parent = findViewTreeBridgeCallback()?.getScreen()?.view as? ViewGroup
        if (parent != null) {
            getDrawingRect(rect)
            parent.offsetDescendantRectToMyCoords(this, rect)
            maxHeight = rect.bottom
        } else {
            maxHeight = 0
        }
        val contextFinal = SsgApplication.sActivityContext

        val screen = CategorySelectionFragment.newInstance(
            displayMall,
            CategorySelectionUtils.getCategorySelectionInitialUiData(
                priorCtgList,
                siblingCtgList
            ),
            null,
            maxHeight
        )

        screen.onCloseEventListener = {
            deselectView(view)
        }

        LoginNavigator.addScreen(contextFinal, screen)
    }

    private fun deselectView(view: View) {
        view.isSelected = false
    }

    private fun updateParentCtgText(text: CharSequence?) {
        // adjust parent max width first
        adjustParentMaxWidth()

        if (parentCtgButton.visibility == View.VISIBLE) {
            parentCtgButton.text = text
        }
    }

    fun extraSetting(
        filterHelper: CategoryFilterHelper?,
        categorySiteNo: String? = null
    ) {
        this.filterHelper = filterHelper
        this.categorySiteNo = categorySiteNo
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        // A new configuration such as a rotation changes the title bar's width, so the parent
        // button's limit is recomputed.
        adjustParentMaxWidth()
    }

    /**
     * 타이틀 카테고리 처리
     *  - 이전카테고리 (텍스트 길이 유동적으로 줄어들수 있도록 셋팅)
     */
    fun updateCtgNames(currentCtgNm: String?, parentCtgNm: String?) {
        if (currentCtgNm.isNullOrEmpty() == false) {
            currentCtgButton.text = currentCtgNm
            currentCtgButton.visibility = VISIBLE
        } else {
            currentCtgButton.visibility = GONE
        }

        if (parentCtgNm.isNullOrEmpty() == false) {
            // Posting delays the update until after layout. By then currentCtgButton.width
            // reflects the new text, which adjustParentMaxWidth depends on.
            currentCtgButton.post {
                updateParentCtgText(parentCtgNm)
            }
        } else {
            parentCtgButton.visibility = GONE
        }
    }

    private fun adjustParentMaxWidth() {
        if (parentCtgButton.text.isNullOrEmpty() && currentCtgButton.text.isNullOrEmpty()) {
            return
        }

        // Example: a 360px layout with a 120px current button, an 8px left margin and 16px padding
        // on each side leaves 360 - 120 - 8 - 16 - 16 = 200px.
        val parentWidth = titleBarLayout.width - currentCtgButton.width
        val currentCtgButtonLayoutParams =
            currentCtgButton.layoutParams as? ViewGroup.MarginLayoutParams
        val parentMaxWidth =
            (parentWidth - (currentCtgButtonLayoutParams?.leftMargin ?: 0) - titleBarLayout.paddingLeft - titleBarLayout.paddingRight)
        val ptToWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            28f,
            context.resources.displayMetrics
        ).roundToInt()
        // The threshold is 28dp in pixels; at density 2 that is 56px. A 200px result shows the
        // button capped at 200px, while 56px or less hides it.
        if (parentMaxWidth > 0 && parentMaxWidth > ptToWidth) {
            parentCtgButton.maxWidth = parentMaxWidth
            parentCtgButton.visibility = VISIBLE
        } else {
            parentCtgButton.visibility = GONE
        }
    }

    fun setCtgInfo(
        currentCtg: DisplayCategoryItemDiData?,
        priorCtgInfo: DisplayCategoryItemDiData? = null
    ) {
        parentCtgButton.tag = priorCtgInfo

        // A null category or level 0 still updates the tag, but leaves the names and visibility as
        // they were.
        val currentDisplayCtgLvl = currentCtg?.dispCtgLvl ?: 0
        if (currentDisplayCtgLvl > 0) {
            updateCtgNames(currentCtg?.dispCtgNm, priorCtgInfo?.dispCtgNm)
        }
    }

    fun setCtgList(
        siblingCtgList: ArrayList<DisplayCategoryItemDiData>?,
        priorCtgList: ArrayList<DisplayCategoryItemDiData>?
    ) {
        this.siblingCtgList.clear()
        // A null list is stored as empty.
        this.siblingCtgList.addAll(siblingCtgList ?: emptyList())

        this.priorCtgList.clear()
        this.priorCtgList.addAll(priorCtgList ?: emptyList())
    }
}
