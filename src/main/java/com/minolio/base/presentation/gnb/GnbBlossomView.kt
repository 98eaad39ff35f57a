/*
 * Builds a store header with a header image, logo, search bar, cart, share and clip (like)
 * buttons, a sub-menu list and a sticky menu bar, all inflated through GnbBlossomBinding in init.
 * setData is the entry point: it stores the bridge callback and tracking data first, then each
 * set/bind helper fills one part of the header, and the click handlers created there read those
 * fields. Clicks send a ReactingTracker event before they navigate, share or like. A clip click
 * can pass through login and two confirmation dialogs before LikeActions.onLikeClick, and a
 * tooltip above the clip button is inflated asynchronously. The view is registered with EventBus
 * only while it is attached to a window.
 */
package com.minolio.base.presentation.gnb

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.SsgApplication
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.common.widget.mxexpand.MaxExpandLayoutManager
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBarData
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.tool.sticky.StickyLayout
import java.util.Date
import kotlin.math.roundToInt
import unnamed.AlertDialogBuilder
import unnamed.AlertDialogHelper
import unnamed.BlossomPrefs
import unnamed.BlossomViewData
import unnamed.BridgeCallback2
import unnamed.CartNavigator
import unnamed.ClassUtils
import unnamed.EventBus
import unnamed.EventTag
import unnamed.GnbBlossomBinding
import unnamed.HeaderUiData
import unnamed.IconColorResolver
import unnamed.ImageLoadCallback
import unnamed.ImageLoader
import unnamed.LayoutResources
import unnamed.LikeActions
import unnamed.LikeDataSource
import unnamed.LoginBundleFactory
import unnamed.LoginCallback
import unnamed.LoginChecker
import unnamed.LoginNavigator
import unnamed.MallSettings
import unnamed.MemberChecker
import unnamed.MenuItemViewData
import unnamed.MenuListUiData
import unnamed.MenuTreeAdapter
import unnamed.MenuTreeItem
import unnamed.ReactBuilder
import unnamed.ReactingTracker
import unnamed.SearchNavigator
import unnamed.ShareHelper
import unnamed.ShopType
import unnamed.SpaceItemDecoration
import unnamed.StringResources
import unnamed.StyleResources
import unnamed.TabItem
import unnamed.TrackParam
import unnamed.UrlNavigator
import unnamed.ViewAccessibilityHelper
import unnamed.ViewObjectHolder
import unnamed.ViewTagKeys
import unnamed.DateUtils
import unnamed.toColorIntSafe

/**
 * 블라썸 디자인 템플릿
 */
class GnbBlossomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), ViewObjectHolder {

    /**
     * Inflated in init with this view as parent, and every child view is reached through it.
     */
    val binding: GnbBlossomBinding

    /**
     * Stays null until setData receives a bridge callback, and every tracking call passes it as it
     * is, even when null.
     */
    private var reactingLogData: ReactingLogData? = null
    /**
     * Stays null until setData supplies one; while null, bindClipButton leaves the clip button
     * alone and a search click only sends tracking.
     */
    private var bridgeCallback: BridgeCallback2? = null
    private var displayMall: DisplayMall = MallSettings.getTopDisplayMall()
    /**
     * Called by both the logo image click and the sticky bar's logo callback, and replaced on
     * every setData.
     */
    var onLogoClicked: () -> Unit = {}
    /**
     * Recomputed in setData and checked by showTooltipPopup, so a tooltip can only appear when it
     * is true.
     */
    private var isSsgSite: Boolean = true

    /**
     * Shown or hidden only by onAttachedToStickyContainer and onDetachedFromStickyContainer.
     */
    private val stickyMenuView: BrandStoreMenuBar
        get() = binding.vStickyMenuBar

    val stickyLayout: StickyLayout
        get() = binding.lySticky

    /**
     * Passing the function reference routes every sub-menu click to onSubMenuItemClick.
     */
    private val menuAdapter = MenuTreeAdapter(::onSubMenuItemClick)

    /**
     * Assigned only when the async tooltip inflation finishes, and never reset to null here, so
     * once set it also stops later showTooltipPopup calls.
     */
    private var tooltipPopup: PopupWindow? = null

    init {
        layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding = GnbBlossomBinding.inflate(LayoutInflater.from(context), this)

        binding.cstlSubMenu.setBgColor(Color.WHITE)
        binding.cstlSubMenu.addItemDecoration(SpaceItemDecoration(20, 5))
        // Int.MAX_VALUE is passed as the layout manager's expansion limit.
        binding.cstlSubMenu.setMaxExpandLayoutManager(MaxExpandLayoutManager(context, Int.MAX_VALUE))
        binding.cstlSubMenu.setAdapter(menuAdapter)

        binding.menuButton.setOnClickListener(::onMenuButtonClick)

        // The lambda reads onLogoClicked at click time, so a handler replaced by a later setData
        // still takes effect.
        stickyMenuView.setCallback(object : BrandStoreMenuBar.Callback {
            override fun onClickLogo() {
                onLogoClicked()
            }
        })
    }

    /**
     * A null clipInfo binds nothing, and the clip button keeps whatever state it already had.
     */
    private fun setClip(headerUiData: HeaderUiData) {
        headerUiData.clipInfo?.let { clipInfo ->
            bindClipButton(clipInfo, bridgeCallback)
        }
    }

    private fun setHeaderImage(headerUiData: HeaderUiData) {
        val imageLoadKey = ImageLoadCallback(GnbBlossomView::class.java, "setLogoImage")
        // A null URL is passed as an empty string, and 200 is the value given to the loader for
        // this image.
        ImageLoader.loadImage(imageLoadKey, 200, binding.headerImage, headerUiData.headerImageUrl ?: "", null)
    }

    private fun setLogoImage(headerUiData: HeaderUiData) {
        val imageLoadKey = ImageLoadCallback(GnbBlossomView::class.java, "setHeaderImage")
        ImageLoader.loadImage(imageLoadKey, 700, binding.logoImage, headerUiData.logoImageUrl ?: "", null)
        // Joins the shop name and the go-home text with one space, so the logo is announced with
        // the store's name first.
        ViewAccessibilityHelper.setContentDescription(binding.logoImage, String.format(
            "%s %s",
            headerUiData.spcshopNm,
            context.getString(StringResources.accessibility_appbar_go_home)
        ))
        binding.logoImage.setOnClickListener(::onLogoClick)
    }

    /**
     * One iconType drives the tint of every header icon, the search text color and the like button
     * tint, so all of them change together.
     */
    private fun setMenuImage(iconType: String) {
        val color = IconColorResolver.getColorByIconType(iconType)
        binding.menuButton.setColorFilter(color)
        binding.cartButton.setDrawableColor(color)
        binding.btnShare.setColorFilter(color)
        binding.searchIcon.setColorFilter(color)
        binding.tvInputSearch.setTextColor(IconColorResolver.getTextColorByIconType(iconType))
        binding.btnClip.setButtonTint(IconColorResolver.getLikeColorByIconType(iconType))
    }

    private fun setMenuListView(menuList: MenuListUiData) {
        val bgColor = menuList.bgColor.toColorIntSafe()
        binding.cstlSubMenu.setBackgroundColor(bgColor)
        val dataList = ArrayList<MenuItemViewData>()
        // Each menu entry is wrapped with 0 as its first argument; a null menuTree leaves the list
        // empty, which clears the adapter.
        menuList.menuTree?.forEach { menuItem ->
            dataList.add(MenuItemViewData(0, menuItem))
        }
        menuAdapter.apply {
            setTextColor(IconColorResolver.getColorByIconType(menuList.iconType))
            setItems(dataList)
        }
    }

    private fun setShare(headerUiData: HeaderUiData) {
        // The listener below is set even when the button is hidden.
        binding.btnShare.visibility = if (headerUiData.shareInfo == null) GONE else VISIBLE
        binding.btnShare.setOnClickListener { onShareClick(headerUiData, it) }
    }

    private fun setStickyMenuView(menuBarUiData: BrandStoreMenuBarData) {
        stickyMenuView.setData(menuBarUiData, this.bridgeCallback)
    }

    override fun getObject(): Any {
        return this
    }

    override fun getHashCode(): Int {
        // Identity hash code, so two views stay distinct whatever equals or hashCode would return.
        return System.identityHashCode(this)
    }

    override fun onAttachedToWindow() {
        // Paired with the unRegister in onDetachedFromWindow, so UPDATE_MY_CLIP_LIST only reaches
        // views that are attached.
        EventBus.get().register(this, ClassUtils.getRegistClass(this, GnbBlossomView::class.java))
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, GnbBlossomView::class.java))
        super.onDetachedFromWindow()
    }

    fun onAttachedToStickyContainer() {
        stickyMenuView.visibility = VISIBLE
    }

    fun onDetachedFromStickyContainer() {
        stickyMenuView.visibility = GONE
    }

    /**
     * With hasAnim true the popup is dismissed normally; with false its content is hidden and
     * detached instead. In both cases tooltipPopup stays non-null.
     */
    fun dismissTooltipPopUp(hasAnim: Boolean = true) {
        tooltipPopup?.let {
            if (hasAnim) {
                it.dismiss()
            } else {
                it.contentView?.visibility = GONE
                it.contentView = null
            }
        }
    }

    @EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
    fun receiveClipList() {
        // Called by EventBus for the UPDATE_MY_CLIP_LIST tag and refreshes the clip button from
        // the current like state.
        binding.btnClip.updateLikeState()
    }

    /**
     * The tooltip is inflated off the main thread without a parent, and the finished callback runs
     * on the main thread. There it is measured with UNSPECIFIED specs so its natural width is
     * known before showTooltipAt uses it to place the popup.
     */
    fun inflateTooltip(itemView: ViewGroup, anchorView: View) {
        //작업tip. 비동기적으로 View 를 inflating 하려면 AsyncLayoutInflater 를 사용합니다.
        val mAsyncInflater = AsyncLayoutInflater(itemView.context)

        // inflate listener
        val onInflateFinishedListener = AsyncLayoutInflater.OnInflateFinishedListener { viewStub: View, resId: Int, parent: ViewGroup? ->
            viewStub.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val popup = PopupWindow(viewStub)
            this.tooltipPopup = popup
            // The popup is also kept in itemView's tag under ViewTagKeys.data.
            itemView.setTag(ViewTagKeys.data, popup)
            showTooltipAt(itemView, anchorView, popup)
        }

        //최종 :: 비동기 뷰 생성
        mAsyncInflater.inflate(LayoutResources.store_blossom_tooltip, null, onInflateFinishedListener)
    }

    fun showTooltipAt(itemView: ViewGroup, anchorView: View, layerPopup: PopupWindow) {
        // The vertical gap is 8dp converted to pixels, for example 16px at a density of 2.0.
        val yOffSet = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8.0f, itemView.context.resources.displayMetrics
        ).roundToInt()
        // A popup that is already showing is left alone, so repeated calls neither move it nor
        // start a second timer.
        if (!layerPopup.isShowing) {
            layerPopup.run {
                width = LayoutParams.WRAP_CONTENT
                height = LayoutParams.WRAP_CONTENT
                // Any touch dismisses the tooltip, and returning false lets the popup still handle
                // that touch.
                setTouchInterceptor { v, event ->
                    v.performClick()
                    dismissTooltipPopUp()
                    false
                }
                animationStyle = StyleResources.blossomTooltipPopup
                // The x offset aligns the right edges of the tooltip and the anchor; for example,
                // a 48px anchor and a 200px tooltip give -152, which shifts the tooltip left.
                showAsDropDown(anchorView, anchorView.measuredWidth - contentView.measuredWidth, yOffSet)
            }
            // Hides the tooltip after 3000 ms even if it was never touched.
            postDelayed({
                dismissTooltipPopUp()
            }, 3000)
        }
    }

    // 오늘 23:59:59 까지 툴팁을 다시 띄우지 않도록 저장
    fun saveTooltipShown(id: String) {
        // The local-time fields of the current moment are reused, so the value stored is the epoch
        // millis of the last second of the current local day.
        val currTime = Date(System.currentTimeMillis())
        BlossomPrefs.setBlossomTooltip(
            id,
            Date(currTime.year, currTime.month, currTime.date, 23, 59, 59).time
        )
    }

    private fun onLogoClick(view: View) {
        onLogoClicked()
    }

    private fun onShareClick(headerUiData: HeaderUiData, view: View) {
        // Sends the tracking code with a fixed label, then shares headerUiData.origin through the
        // callback, which may still be null.
        ReactingTracker.sendReacting("t00018", reactingLogData, TrackParam("tarea_addt_val", "매장_공유하기"))
        ShareHelper.share(headerUiData.origin, this.bridgeCallback)
    }

    private fun onSearchClick(headerUiData: HeaderUiData, storeId: String, view: View) {
        ReactingTracker.sendReacting("t00060", reactingLogData, TrackParam("tarea_addt_val", "검색창"))
        // Tracking is sent either way, but the search screen only opens when a bridge callback was
        // set.
        bridgeCallback?.let {
            SearchNavigator.addSearchHomeFragment(it.displayMall, SearchInfo(SearchInfo.SpcShopInfo(storeId, headerUiData.spcshopNm)))
        }
    }

    private fun onCartClick(view: View) {
        ReactingTracker.sendReacting("t00060", reactingLogData, TrackParam("tarea_addt_val", "장바구니"))
        CartNavigator.loadCartPage()
    }

    private fun onClipClick(data: LikeDataSource, cb: BridgeCallback2, view: View) {
        ReactingTracker.sendReacting("t00060", reactingLogData, TrackParam("tarea_addt_val", "좋아요"))

        // Any open tooltip is closed first so it does not cover the dialogs or the login screen.
        tooltipPopup?.dismiss()
        // An already selected button goes straight to LikeActions.onLikeClick; otherwise a
        // logged-in user gets the confirmation dialogs, and anyone else gets the login screen,
        // whose callback can lead back to the same dialogs.
        if (binding.btnClip.isSelected) {
            LikeActions.onLikeClick(data, cb, binding.btnClip)
        } else if (LoginChecker.isLogin()) {
            showLoginConfirm(data, cb)
        } else {
            LoginNavigator.showLoginScreen(
                cb.fragmentActivity,
                null,
                LoginBundleFactory.createLoginBundle(data.needAdultCertification),
                LoginResultCallback(cb, this, data)
            )
        }
    }

    private fun onSubMenuItemClick(v: View, index: Int, item: TabItem) {
        // Only MenuTreeItem is handled; clicks on any other TabItem type do nothing.
        when(item) {
            is MenuTreeItem -> {
                ReactingTracker.sendReacting("t00014", reactingLogData, TrackParam("text", item.tabItemNm))
                UrlNavigator.openUrl(item.origin.linkUrl)
            }
        }
    }

    private fun onMenuButtonClick(view: View) {
        stickyMenuView.openMenu()
    }

    fun setData(data: BlossomViewData) {
        // These are stored before the helpers run because the handlers bound below read them; a
        // null callback keeps the previous callback and tracking data.
        data.onFragmentBridgeCallback?.let {
            bridgeCallback = it
            reactingLogData = ReactBuilder(it)
                    .makeDefaultReactBuilder("00042_000000090", null, ShopType.SPCSHOP, data.menuBarUiData.spcShopId).get()
        }

        onLogoClicked = data.onLogoClicked
        // True only when the package mall's site number equals "6005".
        isSsgSite = "6005" == MallSettings.getPackageMall().getSiteNo()

        setHeaderImage(data.headerUiData)
        setLogoImage(data.headerUiData)

        setMenuImage(data.headerUiData.iconType)
        setClip(data.headerUiData)
        setShare(data.headerUiData)
        bindSearchLayout(data.headerUiData, data.brandStoreId)
        setMenuListView(data.menuListUiData)
        setStickyMenuView(data.menuBarUiData)

        // The cart count is refreshed and its listener rebound on every setData.
        setCartCount()
        setCartButtonClick()
    }

    fun showTooltipPopup(brandStoreId: String) {
        // Inflates only when isSsgSite is true, no tooltip exists yet and DateUtils.isJustForToday
        // accepts the stored value.
        if (isSsgSite && tooltipPopup == null) {
            val blossomTooltip = BlossomPrefs.getBlossomTooltip(brandStoreId)
            if (DateUtils.isJustForToday(blossomTooltip)) {
                inflateTooltip(binding.btnClip as ViewGroup, binding.btnClip)
                // Saved right after the async inflation starts, so the date is recorded even
                // before the popup is visible.
                saveTooltipShown(brandStoreId)
            }
        }
    }

    fun bindClipButton(iLikeData: LikeDataSource, bridgeCallback: BridgeCallback2?) {
        // A null callback changes nothing, so the button keeps its earlier visibility and
        // listener.
        bridgeCallback?.let {
            binding.btnClip.visibility = VISIBLE
            LikeActions.updateLikeStatus(iLikeData, binding.btnClip)
            binding.btnClip.setOnClickListener { v -> onClipClick(iLikeData, it, v) }
        }
    }

    fun setCartCount() {
        binding.cartButton.updateCartCount()
    }

    fun setCartButtonClick() {
        binding.cartButton.setOnClickListener(::onCartClick)
    }

    fun bindSearchLayout(data: HeaderUiData, storeId: String) {
        val bgColor = data.bgColor.toColorIntSafe()
        binding.searchLayout.setBackgroundColor(bgColor)

        // When searchColor cannot be parsed, a quarter-transparent white (#40FFFFFF) is used; a
        // background that is not a GradientDrawable is left uncolored.
        val searchColor = data.searchColor.toColorIntSafe(Color.parseColor("#40FFFFFF"))
        (binding.inputLayout.background as? GradientDrawable)?.setColor(searchColor)
        // For example, a shop named Abc shows "Abc 상품 검색".
        binding.tvInputSearch.text = String.format("%s 상품 검색", data.spcshopNm)
        binding.searchLayout.setOnClickListener { onSearchClick(data, storeId, it) }
    }

    fun showLoginConfirm(iLikeData: LikeDataSource, bridgeCallback: BridgeCallback2) {
        // Built on SsgApplication.sActivityContext instead of this view's context; the positive
        // button goes on to showPushLikeDialog, and cancel only closes the dialog.
        AlertDialogBuilder.Builder(SsgApplication.sActivityContext)
            .setMessage(StringResources.blossom_push_noti1)
            .setPositiveButton(StringResources.blossom_push_like) { dialog, which ->
                showPushLikeDialog(iLikeData, bridgeCallback, dialog, which)
            }
            .setNegativeButton(StringResources.cancel, null)
            .show()
    }

    private fun showPushLikeDialog(data: LikeDataSource, cb: BridgeCallback2, dialog: DialogInterface, which: Int) {
        // When both push preferences are on, a single OK dialog performs the like; otherwise
        // AlertDialogHelper shows a dialog whose positive button performs it. In both paths the
        // like only happens after this second confirmation.
        if (BlossomPrefs.getPushEnable() && BlossomPrefs.getPushAdEnable()) {
            AlertDialogBuilder.Builder(SsgApplication.sActivityContext)
                .setTitle(StringResources.blossom_push_like_done)
                .setMessage(StringResources.blossom_push_noti2)
                .setPositiveButton(StringResources.ok) { d: DialogInterface, which: Int ->
                    likeAfterPushConfirm(data, cb, d, which)
                }
                .show()
        } else {
            AlertDialogHelper.show(
                SsgApplication.sActivityContext,
                binding.root.context.resources.getString(StringResources.blossom_push_noti2),
                binding.root.context.resources.getString(StringResources.blossom_push_noti3),
                binding.root.context.resources.getString(StringResources.blossom_push_like_done),
                binding.root.context.resources.getString(StringResources.cancel),
                { d: DialogInterface, w: Int -> likeAfterNotiConfirm(data, cb, d, w) },
                null
            )
        }

        // The first dialog is dismissed after the second one has been shown.
        dialog.dismiss()
    }

    private fun likeAfterPushConfirm(data: LikeDataSource, cb: BridgeCallback2, dialog: DialogInterface, which: Int) {
        // Runs from the OK button of the push-enabled dialog.
        LikeActions.onLikeClick(data, cb, binding.btnClip)
    }

    private fun likeAfterNotiConfirm(data: LikeDataSource, cb: BridgeCallback2, dialog: DialogInterface, which: Int) {
        // Runs from the positive button of the AlertDialogHelper dialog.
        LikeActions.onLikeClick(data, cb, binding.btnClip)
    }

    /**
     * Holds what onClipClick had, so a login finished elsewhere can resume the like flow on the
     * same view.
     */
    class LoginResultCallback(
        private val bridgeCallback: BridgeCallback2,
        private val view: GnbBlossomView,
        private val iLikeData: LikeDataSource
    ) : LoginCallback {
        override fun finishLogin(loginSuccess: Boolean) {
            // Continues only when login succeeded and MemberChecker.checkNonmember returns false,
            // then shows the same confirmation that a logged-in user gets.
            if (loginSuccess && !MemberChecker.checkNonmember(bridgeCallback.fragmentActivity, true)) {
                view.showLoginConfirm(iLikeData, bridgeCallback)
            }
        }
    }
}
