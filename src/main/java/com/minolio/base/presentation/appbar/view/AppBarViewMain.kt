/*
 * Renders a five-button bottom app bar whose labels, icons and click actions depend on the site
 * numbers of the current top and package display malls from DisplayMallHolder. The init block
 * first fills the views from the current mall state, then wires the click handlers, then sets
 * accessibility text. Each click handler sends a reacting log built from the shared ScreenTracker
 * before it navigates or opens a URL. While the view is attached to a window it is registered on
 * the EventBus, and the methods tagged with EventSubscribe redraw the category badge, the delivery
 * count or the history thumbnail when their events arrive.
 */
package com.minolio.base.presentation.appbar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.SsgApplication
import com.minolio.base.presentation.history.HistoryFragment
import com.minolio.base.presentation.variablemenu.MallMenuFragment

import unnamed.AccessibilityHelper
import unnamed.CommonMenuManager
import unnamed.CuxLogger
import unnamed.DeliveryInfo
import unnamed.DisplayMallHolder
import unnamed.EventBus
import unnamed.EventSubscribe
import unnamed.FragmentNavigator
import unnamed.HistoryUtil
import unnamed.ImageLoadKey
import unnamed.ImageLoader
import unnamed.AppConfig2
import unnamed.NavigationHelper
import unnamed.R
import unnamed.ReactingTarget
import unnamed.ReactingUnitText
import unnamed.RegistUtil
import unnamed.ScreenTracker
import unnamed.StoreReview
import unnamed.UrlOpener
import unnamed.UserInfoManager
import unnamed.ViewMainAppbarBinding
import unnamed.ViewTreeHelper
import unnamed.setContentDescription

@Suppress("unused")
class AppBarViewMain @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ReactingTarget {

    /**
     * Inflating with attachToParent true makes the layout's views children of this
     * ConstraintLayout; this property is declared above the init block, so it is set before init
     * uses it.
     */
    private val binding = DataBindingUtil.inflate<ViewMainAppbarBinding>(
        LayoutInflater.from(context),
        R.layout.view_main_appbar,
        this,
        true
    )

    /**
     * buildReactingLog reads its log builder from this tracker, which is bound to this view and
     * the fixed id string.
     */
    private val screenTracker = ScreenTracker(this@AppBarViewMain, "00042_000000453")

    /**
     * Order matters: refreshViews sets the dynamic button's text, and updateContentDescriptions
     * reads that text back, so swapping them would describe the layout's default text.
     */
    init {
        refreshViews()
        setClickListeners()
        updateContentDescriptions()
    }

    /**
     * 카테고리 버튼 클릭 이벤트
     */
    private fun onMenuClick(v: View) {
        // Every click handler follows the same pattern: a reacting log with code t00060 and a text
        // unit, then the navigation.
        CuxLogger.sendReacting(
            "t00060",
            buildReactingLog(),
            ReactingUnitText("tarea_addt_val", "\uce74\ud14c\uace0\ub9ac")
        )

        NavigationHelper.addScreen(
            SsgApplication.sActivityContext,
            MallMenuFragment.newInstance(DisplayMallHolder.getTopDisplayMall()),
            true
        )
    }

    /**
     * 동적 버튼 클릭 이벤트
     */
    private fun onDynamicClick(v: View) {

        // Checked in this order, the travel test wins; e.g. a top site of 7013 with a package site
        // of 6005 takes the first branch, matching the icon that refreshViews chose.
        val isTravelSite = DisplayMallHolder.getTopDisplayMall().siteNo == "7013"
        val isGiftSite = DisplayMallHolder.getPackageMall().siteNo == "6005"

        if (isTravelSite) {
            CuxLogger.sendReacting(
                "t00060",
                buildReactingLog(),
                ReactingUnitText("tarea_addt_val", "\ub0b4\uc608\uc57d")
            )

            UrlOpener.openUrl(AppConfig2.getInstance().getTripMyRsvUrl())
        } else if (isGiftSite) {
            CuxLogger.sendReacting(
                "t00060",
                buildReactingLog(),
                ReactingUnitText("tarea_addt_val", "\uc120\ubb3c\ud558\uae30")
            )
            UrlOpener.openUrl(CommonMenuManager.getGiftWebLinkUrl())
        } else {
            CuxLogger.sendReacting(
                "t00060",
                buildReactingLog(),
                ReactingUnitText("tarea_addt_val", "\uac80\uc0c9")
            )
            // Prefers the display mall of the screen found through the view tree, falls back to
            // the top display mall, and throws if both are null.
            val screen = ViewTreeHelper.findViewTreeBridgeCallback(this)?.screen
            val displayMall = (screen?.displayMall ?: DisplayMallHolder.getTopDisplayMall())!!
            FragmentNavigator.addSearchHomeFragment(displayMall)
        }
    }

    /**
     * 홈버튼 클릭 이벤트
     */
    private fun onHomeClick(v: View) {
        CuxLogger.sendReacting(
            "t00060",
            buildReactingLog(),
            ReactingUnitText("tarea_addt_val", "\uc120\ubb3c\ud558\uae30")
        )
        NavigationHelper.showMallMain(
            SsgApplication.sActivityContext,
            DisplayMallHolder.getPackageMall()
        )
    }

    /**
     * MY SSG 클릭 이벤트
     */
    private fun onMySsgClick(v: View) {
        CuxLogger.sendReacting(
            "t00060",
            buildReactingLog(),
            ReactingUnitText("tarea_addt_val", "MYSSG")
        )
        // 평점/리뷰
        if (UserInfoManager.isLogin()) {
            // The store review call is made only for logged-in users, but the MY SSG URL opens in
            // either case.
            StoreReview.googleStoreReviewCall()
        }
        UrlOpener.openUrl(AppConfig2.getInstance().getMenuCommonMySSG())
    }

    /**
     * 최근본 아이콘 클릭 이벤트
     */
    private fun onHistoryClick(v: View) {
        CuxLogger.sendReacting(
            "t00060",
            buildReactingLog(),
            ReactingUnitText("tarea_addt_val", "\ucd5c\uadfc\ubcf8")
        )
        NavigationHelper.addScreen(
            SsgApplication.sActivityContext,
            HistoryFragment.newInstance()
        )
    }

    /**
     * Returns null when the tracker has no log builder, because each call in the chain uses ?.; in
     * that case the handlers pass null to sendReacting.
     */
    fun buildReactingLog(): ReactingLogData? {
        return screenTracker.getLogBuilder()?.setDtlInfo(ReactingLogData.Builder("text"))?.get()
    }

    // ******************************************************************************
    // getter
    // ******************************************************************************

    val barHeight: Int
        get() = binding.vFrame.measuredHeight

    /**
     * System.identityHashCode ignores any hashCode override, so each view instance reports its own
     * identity value.
     */
    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun getObject(): Any {
        return this
    }

    // ******************************************************************************
    // public
    // ******************************************************************************

    /**
     * 컨텐츠 디스크립션 업데이트
     */
    fun updateContentDescriptions() {
        // 6400 selects the store label and any other site gets the category label, the same choice
        // refreshViews makes with the comparison reversed.
        val siteNo = DisplayMallHolder.getTopDisplayMall().siteNo

        // 카테고리
        binding.btnMenu.setContentDescription(
            if ("6400" != siteNo) R.string.category else R.string.store
        )

        // 동적버튼
        AccessibilityHelper.setContentDescription(binding.btnDynamic, binding.btnDynamic.getText().toString())

        // 홈
        binding.btnHome.setContentDescription(
            R.string.accessibility_appbar_home
        )
        // MYSSG
        binding.btnMySSG.setContentDescription(
            R.string.accessibility_appbar_myssg
        )
        // 최근본상품
        binding.btnHistory.setContentDescription(
            R.string.accessibility_appbar_history
        )
    }

    /**
     * The method references are bound to this instance; calling this again replaces the existing
     * listeners.
     */
    fun setClickListeners() {
        binding.btnMenu.setOnClickListener(this::onMenuClick)
        binding.btnDynamic.setOnClickListener(this::onDynamicClick)
        binding.btnHome.setOnClickListener(this::onHomeClick)
        binding.btnMySSG.setOnClickListener(this::onMySsgClick)
        binding.btnHistory.setOnClickListener(this::onHistoryClick)
    }

    fun refreshViews() {
        // A clickable frame consumes touches on the empty parts of the bar, so they do not fall
        // through to views behind it.
        binding.vFrame.setClickable(true)
        val siteNo = DisplayMallHolder.getTopDisplayMall().siteNo

        // 카테고리
        binding.btnMenu.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_appbar_menu, 0, 0)
        binding.btnMenu.setText(
            if ("6400" == siteNo) R.string.store else R.string.category
        )

        setCategoryNew(
            CommonMenuManager.getBottomMenuCtgNewBadgeYN(DisplayMallHolder.getTopDisplayMall().siteNo)
        )

        // 동적버튼
        if ("7013" == siteNo) {
            // Uses the same precedence as onDynamicClick: the travel site check comes first, then
            // the gift package check, and anything else gets the search button.
            binding.btnDynamic.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.selector_appbar_myrsv_trip,
                0,
                0
            )
            binding.btnDynamic.setText(R.string.my_reservation)
        } else if ("6005" == DisplayMallHolder.getPackageMall().siteNo) {
            binding.btnDynamic.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_appbar_gift, 0, 0)
            binding.btnDynamic.setText(R.string.gift)
        } else {
            binding.btnDynamic.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_appbar_search, 0, 0)
            binding.btnDynamic.setText(R.string.search)
        }

        // MY 여행배송건수 / MY배송건수
        if ("7013" == siteNo) {
            // The travel site shows the trip reservation count in the badge; all other sites show
            // the delivery count.
            setDeliveryCount(DeliveryInfo.getTripReservationCnt())
        } else {
            setDeliveryCount(DeliveryInfo.getDeliveryCount())
        }

        // 홈
        binding.btnHome.setImageResource(
            if ("6004" == DisplayMallHolder.getPackageMall().siteNo) R.drawable.cmm_img_appbar_dot_sm else R.drawable.img_appbardot_ssg
        )

        // MYSSG
        binding.btnMySSG.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_appbar_myssg_ssg, 0, 0)
        binding.btnMySSG.setText(R.string.my)

        // 최근본
        binding.btnHistory.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_appbar_history, 0, 0)
        binding.btnHistory.setText(R.string.recently_view)

        // 최근본 상품 썸네일
        setHistoryThumbnailImage()
    }

    /**
     * Registration is undone in onDetachedFromWindow, so a detached bar receives no events; each
     * re-attach registers it again.
     */
    public override fun onAttachedToWindow() {
        EventBus.get().register(this, RegistUtil.getRegistClass(this, AppBarViewMain::class.java))
        super.onAttachedToWindow()
    }

    public override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this, RegistUtil.getRegistClass(this, AppBarViewMain::class.java))
        super.onDetachedFromWindow()
    }

    /**
     * 카테고리 New 표시 설정
     */
    fun setCategoryNew(isNew: Boolean) {
        // Visibility comes from the menu manager's flag for the current top site; GONE also
        // removes the badge's space from the layout.
        binding.tvMenuNew.setVisibility(
            if (CommonMenuManager.getBottomMenuCtgNewBadgeYN(DisplayMallHolder.getTopDisplayMall().siteNo)) View.VISIBLE else View.GONE
        )
    }

    /**
     * 배송상태 개수 설정
     */
    fun setDeliveryCount(count: Int) {
        // For example, 150 shows "99+", 99 shows "99", and 0 or a negative count hides the badge.
        if (count > 0) {
            binding.tvDeliveryCount.setVisibility(View.VISIBLE)
            binding.tvDeliveryCount.setText(if (count > 99) "99+" else count.toString())
        } else {
            binding.tvDeliveryCount.setVisibility(View.GONE)
        }
    }

    /**
     * 최근본상품 썸네일 이미지 설정
     */
    @EventSubscribe(eventTag = "UPDATE_HISTORY_THUMBNAIL")
    fun setHistoryThumbnailImage() {
        // View.post runs the block on the UI thread's queue, so an event delivered on another
        // thread still touches the views on the UI thread.
        post {
            // With a non-empty URL the thumbnail is shown over the history button, whose alpha of
            // 0 keeps it in place and clickable. A null or empty URL makes the thumbnail
            // INVISIBLE, keeping its space, and restores the button's alpha.
            HistoryUtil.getHistoryProductImageUrl()?.takeIf { it.isNotEmpty() }?.also { url ->
                ImageLoader.loadImage(
                    ImageLoadKey(url.javaClass, "setHistoryThumbnailImage"),
                    700,
                    binding.sdHistoryThumbnail,
                    url,
                    null
                )
                binding.sdHistoryThumbnail.setVisibility(View.VISIBLE)
                binding.btnHistory.setAlpha(0f)
            } ?: run {
                binding.sdHistoryThumbnail.setVisibility(View.INVISIBLE)
                binding.btnHistory.setAlpha(1f)
            }
        }
    }

    /**
     * Runs on the UPDATE_APPBAR_CATEGORY_NEW event and re-reads the badge flag for the current top
     * site.
     */
    @EventSubscribe(eventTag = "UPDATE_APPBAR_CATEGORY_NEW")
    fun setCategoryNew() {
        setCategoryNew(
            CommonMenuManager.getBottomMenuCtgNewBadgeYN(DisplayMallHolder.getTopDisplayMall().siteNo)
        )
    }

    /**
     * Runs on the UPDATE_MY_DELIVERY_COUNT event and updates the badge from
     * DeliveryInfo.getDeliveryCount, whatever the current site.
     */
    @EventSubscribe(eventTag = "UPDATE_MY_DELIVERY_COUNT")
    fun setDeliveryCount() {
        setDeliveryCount(DeliveryInfo.getDeliveryCount())
    }
}
