/*
 * Renders the header bar of a brand store screen from a MenuBarData and sends its button taps to
 * logging, navigation, like, share and cart actions. setData stores the data as the root view's
 * tag, builds logData from bridgeCallback, then colors the bar, shows or hides buttons and loads
 * the logo. The click handlers later read the data back from that tag, so menu, search, like and
 * share taps before setData do nothing beyond their log call. bridgeCallback must be assigned
 * before setData, otherwise logData stays null and search and like taps skip their actions. While
 * attached to a window the view is registered on EventBus so like-list updates refresh the like
 * button.
 */
package com.minolio.base.presentation.productlist.specialstore.base.header.menubar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.analytics.reacting.dao.ReactingLogData
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreType
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import unnamed.BrandStoreMenuBarBinding
import unnamed.CartHelper
import unnamed.ClipInfo
import unnamed.ColorUtil
import unnamed.ContentDescriptionHelper
import unnamed.CommonType
import unnamed.DrawableRes
import unnamed.DisplayMallHolder
import unnamed.EventSubscribe
import unnamed.FragmentNavigator
import unnamed.Hashable
import unnamed.IconColorHelper
import unnamed.ImageInfo
import unnamed.ImageLoadKey
import unnamed.ImageLoadListener
import unnamed.ImageLoader
import unnamed.LikeHelper
import unnamed.MenuBarData
import unnamed.PresenterContext
import unnamed.ReactingBuilderFactory
import unnamed.ReactingLogger2
import unnamed.ReactingUnitText
import unnamed.RegistUtil
import unnamed.AccessibilityHelper
import unnamed.ShareHelper
import unnamed.StringRes2
import unnamed.EventBus

open class BrandStoreMenuBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), Hashable {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout; binding.root carries the current MenuBarData as its tag.
     */
    val binding = BrandStoreMenuBarBinding.inflate(LayoutInflater.from(context), this, true)
    var displayMall: DisplayMall = DisplayMallHolder.getTopDisplayMall()
    /**
     * Read by onMenuClick: the menu tap is logged only while this is true, and setLeftMenuIcon
     * changes it.
     */
    private var leftMenuIcon: Boolean = true // 왼쪽 메뉴 아이콘 타입 (가로 메뉴 계열, 닫기 버튼 계열)
    /**
     * Copied from the data in setData and used as the common-type id when logData is built.
     */
    private var storeId: String = ""
    /**
     * Invoked with binding.root and the tagged MenuBarData on a menu tap; nothing happens if it is
     * unset or no data has been set.
     */
    var onMenuClicked: ((view: View, menuBarData: MenuBarData) -> Unit)? = null
    var onLogoClicked: (() -> Unit)? = null
    /**
     * Feeds the log builder, search navigation, like handling and sharing, so it should be set
     * before setData.
     */
    var bridgeCallback: PresenterContext? = null
    /**
     * Rebuilt on each setData; stays null when bridgeCallback was null at that time, and is then
     * passed as null to every log call.
     */
    var logData: ReactingLogData? = null

    init {
        with (binding) {
            btnMenu.setOnClickListener { onMenuClick(it) }
            btnSearch.setOnClickListener { onSearchClick(it) }
            btnClip.setOnClickListener { onLikeClick(it) }
            btnShare.setOnClickListener { onShareClick(it) }
            btnCart.setOnClickListener { onCartClick(it) }
            ivBrandImage.setOnClickListener { onLogoClick(it) }
            ivCenterBrandImage.setOnClickListener { onLogoClick(it) }
        }
    }

    fun onMenuClick(view: View) {
        if (leftMenuIcon) ReactingLogger2.sendReacting("t00060", logData, arrayOf(ReactingUnitText("tarea_addt_val", "메뉴")))
        (binding.root.tag as? MenuBarData)?.let { onMenuClicked?.invoke(binding.root, it) }
    }

    fun onSearchClick(view: View) {
        (binding.root.tag as? MenuBarData)?.also {
            // FAMILY stores log the tap with a different label than other store types.
            val log = if (it.type == BrandStoreType.FAMILY) "검색창" else "검색"
            ReactingLogger2.sendReacting("t00060", logData, arrayOf(ReactingUnitText("tarea_addt_val", log)))
            // Navigation needs the presenter context; the display mall comes from it, not from
            // this view's displayMall field.
            bridgeCallback?.let { callback ->
                FragmentNavigator.addSearchHomeFragment(callback.displayMall, SearchInfo(SearchInfo.SpcShopInfo(it.storeId, it.storeName, it.bgColor, it.iconColor)))
            }
        }
    }

    fun onLikeClick(view: View) {
        // The tap is logged before the data check, so it is logged even when no like info is
        // available.
        ReactingLogger2.sendReacting("t00060", logData, arrayOf(ReactingUnitText("tarea_addt_val", "좋아요")))
        // Returns early when no data is tagged or the data has no likeInfo.
        var likeInfo = (binding.root.tag as? MenuBarData)?.likeInfo ?: return
        bridgeCallback?.let { LikeHelper.onLikeClickNew(likeInfo, logData, it, binding.btnClip) }
    }

    fun onShareClick(view: View) {
        // Logged with a different event code than the other buttons.
        ReactingLogger2.sendReacting("t00018", logData, arrayOf(ReactingUnitText("tarea_addt_val", "매장_공유하기")))
        (binding.root.tag as? MenuBarData)?.also {
            ShareHelper.share(it.origin, bridgeCallback)
        }
    }

    fun onCartClick(view: View) {
        ReactingLogger2.sendReacting("t00060", logData, arrayOf(ReactingUnitText("tarea_addt_val", "장바구니")))
        // Does not depend on setData: the cart page opens even before any data is set.
        CartHelper.loadCartPage()
    }

    fun onLogoClick(view: View) {
        onLogoClicked?.invoke()
    }

    /**
     * Delivered only while attached, because registration happens in onAttachedToWindow and is
     * undone on detach.
     */
    @EventSubscribe(eventTag = "UPDATE_MY_CLIP_LIST")
    fun receiveClipList() {
        binding.btnClip.updateLikeState()
    }

    override fun getHashCode(): Int {
        // Based on object identity rather than on the view's content.
        return System.identityHashCode(this)
    }

    override fun getObject(): Any {
        return this
    }

    fun setData(data: MenuBarData) {
        // Storing the data as the tag is what lets every click handler reach the current store's
        // data.
        binding.root.tag = data
        this.storeId = data.storeId

        // logger init
        val areaId = when (data.type) {
            // Example: a SPECIAL store on a sub page gets the first id, a SPECIAL main page the
            // second, and every other type the shared default.
            BrandStoreType.SPECIAL -> if (data.isSubPage) "00138_000000087" else "00147_000000090"
            else -> "00042_000000090"
        }
        logData = bridgeCallback?.let {
            // The trailing ?.get() means a null builder also leaves logData null.
            ReactingBuilderFactory(it).apply { setCommTypeAndId(CommonType.SPCSHOP, storeId) }.makeDefaultReactBuilder(areaId)?.get()
        }
        
        setMenuBar(data)
        setLogoImage(data)

        // Runs after setMenuBar, so a null likeInfo hides the like button even for types that
        // setMenuVisible just showed; a non-null value does not show it again, so BLOSSOM keeps it
        // hidden.
        setClipInfo(data.likeInfo)
    }

    private fun setMenuBar(data: MenuBarData) {
        setMenuColor(data.bgColor)
        setMenuImage(data.iconColor)
        setMenuVisible(data.type)
        setShareInfoVisible(data)

    }

    private fun setMenuColor(bgColor: String) {
        // The parsed bgColor fills the whole bar, with Color.WHITE passed as the fallback.
        binding.root.setBackgroundColor(ColorUtil.toColorIntSafe(bgColor, Color.WHITE))
    }

    private fun setMenuImage(iconType: String) {
        // One color derived from the icon type tints menu, share, search and cart; the like button
        // gets its own like color.
        val iconColor = IconColorHelper.getColorByIconType(iconType)
        val iconColors = ColorStateList.valueOf(iconColor)
        with (binding) {
            btnMenu.compoundDrawableTintList = iconColors
            btnCart.setDrawableColor(iconColor)
            btnShare.compoundDrawableTintList = iconColors
            btnSearch.compoundDrawableTintList = iconColors
            btnCart.setDrawableColor(iconColor)

            val likeColor = IconColorHelper.getLikeColorByIconType(iconType)
            btnClip.setButtonTint(likeColor)
        }
    }

    private fun setMenuVisible(type: BrandStoreType) {
        // Known types reset all three buttons on each call; the else branch leaves their earlier
        // visibility untouched.
        when (type) {
            BrandStoreType.SPECIAL, BrandStoreType.NORMAL -> {
                binding.btnSearch.visibility = View.VISIBLE
                binding.btnClip.visibility = View.VISIBLE
                binding.btnCart.visibility = View.VISIBLE
            }
            BrandStoreType.BLOSSOM -> {
                binding.btnSearch.visibility = View.VISIBLE
                // BLOSSOM is the only listed type that hides the like button.
                binding.btnClip.visibility = View.GONE
                binding.btnCart.visibility = View.VISIBLE
            }
            BrandStoreType.FAMILY -> {
                binding.btnSearch.visibility = View.VISIBLE
                binding.btnClip.visibility = View.VISIBLE
                binding.btnCart.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    private fun setShareInfoVisible(data: MenuBarData) {
        // Example: a FAMILY store with shareInfo still hides share; a NORMAL store shows it only
        // when shareInfo is non-null.
        binding.btnShare.visibility = if ((data.type == BrandStoreType.SPECIAL || data.type == BrandStoreType.NORMAL) && data.shareInfo != null) View.VISIBLE else View.GONE
    }

    private fun setLogoImage(data: MenuBarData) {
        // BLOSSOM shows the centered logo and hides the left one; all other types do the reverse,
        // so one logo view receives the image and description.
        val brandImageView: SimpleDraweeView = if (data.type === BrandStoreType.BLOSSOM) {
            binding.ivBrandImage.visibility = View.GONE
            binding.ivCenterBrandImage.visibility = View.VISIBLE
            binding.ivCenterBrandImage
        } else {
            binding.ivCenterBrandImage.visibility = View.GONE
            binding.ivBrandImage.visibility = View.VISIBLE
            binding.ivBrandImage
        }

        // The listener resizes the chosen view to the loaded image's proportions once it arrives.
        ImageLoader.loadImage(ImageLoadKey(BrandStoreMenuBarView::class.java, "setLogoImage"), 200, brandImageView, data.logoImage, null, ImageAspectRatioListener(brandImageView))

        // The description is the store name and the go-home accessibility string joined by one
        // space.
        val description = String.format("%s %s", data.storeName, context.getString(StringRes2.accessibility_appbar_go_home))
        AccessibilityHelper.setContentDescription(brandImageView, description)
    }

    fun setTitle(title: String?) {
        // A null, empty or blank title hides the text.
        if (title.isNullOrBlank()) {
            binding.tvBrandName.visibility = View.GONE
        } else {
            binding.tvBrandName.text = title
            binding.tvBrandName.visibility = View.VISIBLE
        }

        // Both logo views are hidden whatever the title; a later setData shows one of them again
        // through setLogoImage.
        binding.ivBrandImage.visibility = View.GONE
        binding.ivCenterBrandImage.visibility = View.GONE
    }

    fun setClipInfo(clipInfo: ClipInfo?) {
        if (clipInfo == null) {
            // A null clip info hides the like button; otherwise LikeHelper applies the current
            // like state.
            binding.btnClip.visibility = View.GONE
        } else {
            LikeHelper.updateLikeStatus(clipInfo, binding.btnClip)
        }
    }

    /**
     * 왼쪽 버튼 타입을 지정하다.
     * TypeTrue: Menu(가로 햄버거)
     * TypeFalse:: Close(X)
     */
    fun setLeftMenuIcon(isMenu: Boolean) {
        // Also changes onMenuClick, since this flag gates its log call.
        leftMenuIcon = isMenu
        binding.btnMenu.setCompoundDrawables(ResourcesCompat.getDrawable(resources, if (isMenu) DrawableRes.svg_category else DrawableRes.svg_close, null), null)
        ContentDescriptionHelper.setContentDescription(binding.btnMenu, if (isMenu) StringRes2.accessibility_category_select else StringRes2.accessibility_close)
    }

    override fun onAttachedToWindow() {
        // Registration on attach and removal on detach pair up, so the subscription lives only
        // while the view is in a window.
        EventBus.get().register(this, RegistUtil.getRegistClass(this, BrandStoreMenuBarView::class.java))
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this, RegistUtil.getRegistClass(this, BrandStoreMenuBarView::class.java))
        super.onDetachedFromWindow()
    }

    private class ImageAspectRatioListener(private val view: SimpleDraweeView) : ImageLoadListener<ImageInfo>() {
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            // A missing imageInfo counts as zero size.
            val width = imageInfo?.width ?: 0.0f
            val height = imageInfo?.height ?: 0.0f

            // Zero width or height skips the update, avoiding division by zero; for example 300 by
            // 100 gives an aspect ratio of 3.0.
            if (width != 0.0f && height != 0.0f) {
                view.aspectRatio = width / height
            }
        }
    }
}
