/*
 * A header bar that shows the home logo, an optional season logo banner, a mall icon with a
 * dropdown arrow, a search field or a compact search button, and cart and alarm buttons, all
 * styled per display mall. updateView looks up a ThemeGnbSet by the mall's siteNo and stores the
 * mall. applyTheme then sets colours, logos and visibility. The season logo path
 * (setSeasonLogoView or postSeasonLogoUpdate) finally tells the tooltip manager the header is
 * ready. Attaching registers on the event bus and observes the season corner live data, so a list
 * change reruns applyTheme; detaching undoes both. The alarm badge combines the stored push count
 * with the talk message count.
 */
package com.minolio.base.presentation.gnb

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.analytics.reacting.dao.ReactingLogData
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.R
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.launch.SeasonCornrDataInfoItem
import com.minolio.base.data.entity.themeset.ThemeGnbSet
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.mallmain.MallMainFragment
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import unnamed.AnimatableUtils
import unnamed.AnimatableView
import unnamed.AppConfig
import unnamed.AppPreferences
import unnamed.AttachHelper
import unnamed.BridgeCallback
import unnamed.BridgeUtils
import unnamed.BuildConfig
import unnamed.CartNavigator
import unnamed.CartShared
import unnamed.ClickGuard
import unnamed.ColorUtils
import unnamed.CommonMenuManager
import unnamed.CoroutineDelegate
import unnamed.CoroutineHolder
import unnamed.DateUtils
import unnamed.DensityHelper
import unnamed.DisplayMallHolder
import unnamed.DrawableTint
import unnamed.EventBus
import unnamed.EventSubscribe
import unnamed.FragmentNavigator
import unnamed.GnbBinding
import unnamed.GnbThemeHelper
import unnamed.GnbTooltipManager
import unnamed.ImageInfo
import unnamed.ImageLoadKey
import unnamed.ImageLoadListener
import unnamed.ImageLoader
import unnamed.LogBuilderHolder
import unnamed.MallChangeNavigator
import unnamed.NavigationHelper
import unnamed.ReactingLogger
import unnamed.ReactingUnitText
import unnamed.RegistUtil
import unnamed.TalkCountListener
import unnamed.UrlOpener

/**
 * Implements AnimatableView, CoroutineHolder, TalkCountListener and AttachHelper.Listener; the
 * enter-animation hooks are empty and the coroutine members all delegate to coroutineDelegate.
 */
class GNBView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AnimatableView, CoroutineHolder, TalkCountListener, AttachHelper.Listener {

    private val coroutineDelegate = CoroutineDelegate()
    /**
     * Inflates view_main_gnb directly into this layout on first access, which happens in init
     * through setClickListeners; NONE means no synchronisation, so the first touch must come from
     * a single thread.
     */
    val vBinding: GnbBinding by lazy(LazyThreadSafetyMode.NONE) {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_main_gnb,
            this,
            true
        )
    }
    /**
     * Created on the first postSeasonLogoUpdate that reaches BridgeUtils.doPost and bound to the
     * main dispatcher.
     */
    private val workScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main) }

    private var gnbTheme: ThemeGnbSet? = null
    /**
     * Set from DisplayMallHolder in init before updateView runs; every later updateView replaces
     * it, and the click handlers read whichever mall is current at click time.
     */
    private var displayMall: DisplayMall
    private val attachHelper = AttachHelper()
    private val logBuilderHolder = LogBuilderHolder(this, "00042_000000090")
    /**
     * Built once, on the first click that needs it, with a text DtlInfo; the season logo click
     * builds its own log data with the banner id instead.
     */
    private val logData: ReactingLogData? by lazy(LazyThreadSafetyMode.NONE) {
        logBuilderHolder.getLogBuilder()?.setDtlInfo(
            ReactingLogData.DtlInfo("text")
        )?.get()
    }

    private var gnbTooltipManager: GnbTooltipManager? = null
    /**
     * -100 marks a value that has not been read; init reads the real value before the first
     * updateView, so updateSearchVisibility never sees the sentinel from init onward.
     */
    private var stateWidthDensity: Int = -100
    private var searchIconRightMargin: Int = 0
    /**
     * Registered with observeForever on attach and removed on detach; every emitted season list
     * reruns applyTheme so the logo follows the latest data.
     */
    private val seasonLogoObserver = Observer<ArrayList<SeasonCornrDataInfoItem>> {
        applyTheme()
    }

    /**
     * True only for siteNo "6009" or "6004"; in applyTheme these malls always hide the home logo
     * and use the sub mall icon.
     */
    val isSpecialMall: Boolean
        get() = displayMall.siteNo == "6009" || displayMall.siteNo == "6004"

    val queryText: View
        get() = vBinding.vSearchQuery

    val gnbHeight: Int
        get() = vBinding.sTop.height

    val gnbMallColor: String?
        get() = gnbTheme?.header?.mallColor?.defaultColor

    /**
     * Recomputed on each read. Returns null when the view's mall is "6005" and the special logo
     * flag is on, when the parent fragment is not a MallMainFragment, when that fragment's mall is
     * neither "6005" nor "6004", or when the list is empty of data; the match uses the fragment's
     * mall, not this view's.
     */
    val validSeasonLogoItem: SeasonCornrDataInfoItem?
        get() {
            var seasonLogo: SeasonCornrDataInfoItem? = null
            val noneAppliedItem = displayMall.siteNo == "6005" && CommonMenuManager.getSsgSpecialLogoYN()
            if (!noneAppliedItem) {
                val fragment = findParentFragment()
                if (fragment is MallMainFragment) {
                    if (fragment.displayMall.siteNo == "6005" ||
                        fragment.displayMall.siteNo == "6004"
                    ) {
                        val cornrDataList = CommonMenuManager.getSeasonCornrLiveData().value
                        if (cornrDataList != null) {
                            // case of multiple at one mall
                            val reversed = cornrDataList.asReversed()
                            // Searching the reversed list makes the last matching entry win: for
                            // [A(6005), B(6004), C(6005)] on a "6005" fragment the result is C.
                            // Null entries never match.
                            seasonLogo = reversed.find { it?.siteNo == fragment.displayMall.siteNo }
                        }
                    }
                }
            }
            return seasonLogo
        }

    /**
     * Order matters: displayMall must exist before updateView, and the density must be read before
     * updateView because updateSearchVisibility depends on it.
     */
    init {
        displayMall = DisplayMallHolder.getTopDisplayMall()
        isClickable = true
        updateStateWidthDensity()
        setClickListeners()
        updateView(displayMall)
        updateContentDescriptions()
        initPadding()

        attachHelper.addCallback(this)
        // Goes through super because this class's setTag override discards every value; getTag
        // casts this stored value back to String.
        super.setTag("GNB_TAG_ID")
    }

    fun setClickListeners() {
        vBinding.btnSSGHome.setOnClickListener {
            ReactingLogger.sendReacting("t00060", logData,
                ReactingUnitText("tarea_addt_val", "로고"))
            // Always opens the main screen of mall "6005", whatever mall this bar currently shows.
            NavigationHelper.showMallMain(SsgApplication.sActivityContext, DisplayMall("6005"))
        }

        vBinding.btnSeasonLogo.setOnClickListener { v ->
            val seasonCornr = v.tag
            if (seasonCornr != null && seasonCornr is SeasonCornrDataInfoItem) {
                val logDat = logBuilderHolder.getLogBuilder()
                    ?.setDtlInfo(ReactingLogData.DtlInfo("banr", seasonCornr.banrId, ""))
                    ?.get()
                ReactingLogger.sendReacting("t00001", logDat)

                // A "#" link reopens or refreshes the current mall's main screen instead of
                // opening a URL.
                if (seasonCornr.linkUrl == "#") {
                    NavigationHelper.showMallMainOrRefresh(SsgApplication.sActivityContext, displayMall)
                } else {
                    UrlOpener.openUrl(seasonCornr.linkUrl)
                }
            }
        }

        vBinding.btnMallIcon.setOnClickListener {
            ReactingLogger.sendReacting("t00060", logData,
                ReactingUnitText("tarea_addt_val", "로고"))
            NavigationHelper.showMallMainOrRefresh(SsgApplication.sActivityContext, displayMall)
        }

        // looked up once on the first click and reused afterwards
        var bridgeCallback: BridgeCallback? = null
        vBinding.btnMallArrow.setOnClickListener {
            // A rapid second click returns before logging or navigating.
            if (ClickGuard.checkDoubleClick()) return@setOnClickListener
            ReactingLogger.sendReacting("t00060", logData,
                ReactingUnitText("tarea_addt_val", "몰이동레이어"))
            if (bridgeCallback == null) bridgeCallback = BridgeUtils.findViewTreeBridgeCallback(this@GNBView)
            // Falls back to the top display mall when no bridge callback is found in the view
            // tree.
            val mall = bridgeCallback?.displayMall ?: DisplayMallHolder.getTopDisplayMall()
            MallChangeNavigator.openMallChange(mall!!)
        }

        vBinding.vSearchQuery.setOnClickListener {
            ReactingLogger.sendReacting("t00060", logData,
                ReactingUnitText("tarea_addt_val", "검색창"))
            FragmentNavigator.addSearchHomeFragment(
                displayMall,
                SearchInfo()
            )
        }

        // The compact search button forwards to the search field, so both share one log call and
        // one navigation path.
        vBinding.bcSearch.setOnClickListener { vBinding.vSearchQuery.performClick() }

        vBinding.btnCart.setOnClickListener {
            ReactingLogger.sendReacting("t00060", logData,
                ReactingUnitText("tarea_addt_val", if (CartShared.getIsSharedCart()) "함께장바구니" else "장바구니"))
            CartNavigator.loadCartPage()
        }

        vBinding.btnAlarm.setOnClickListener {
            ReactingLogger.sendReacting("t00060", logData,
                ReactingUnitText("tarea_addt_val", "알림함"))
            // Zeroes the stored push count and refreshes the badge before the alarm page opens.
            clearPushCount()
            UrlOpener.openUrl(AppConfig.getInstance().pushAlarmURL)
        }
    }

    /**
     * For "6005" with the special logo flag on, an animated drawable is loaded untinted. Otherwise
     * the drawable is resolved by the theme's lowercased image name through getIdentifier and
     * tinted with the icon colour. The aspect ratio is 2.15 for "6005" and 1.12 for every other
     * mall.
     */
    fun updateHomeButton() {
        if (displayMall.siteNo == "6005") {
            if (CommonMenuManager.getSsgSpecialLogoYN()) {
                ImageLoader.loadImageForAnimated(vBinding.btnSSGHome, R.drawable.ssgday_gnb_andr, null)
            } else {
                vBinding.btnSSGHome.setImageResource(resources.getIdentifier(gnbTheme?.header?.mallImage?.mainLogoImage?.lowercase(Locale.getDefault()), "drawable", context.packageName))
                DrawableTint.setTintMutate(vBinding.btnSSGHome.drawable,
                    ColorUtils.toColorIntSafe(gnbTheme?.header?.mallColor?.gnbIconColor))
            }
            vBinding.btnSSGHome.setAspectRatio(2.15f)
        } else {
            vBinding.btnSSGHome.setImageResource(resources.getIdentifier(gnbTheme?.header?.mallImage?.mainLogoImage?.lowercase(Locale.getDefault()), "drawable", context.packageName))
            DrawableTint.setTintMutate(vBinding.btnSSGHome.drawable,
                ColorUtils.toColorIntSafe(gnbTheme?.header?.mallColor?.gnbIconColor))
            vBinding.btnSSGHome.setAspectRatio(1.12f)
        }
    }

    /**
     * False only for "7013" and "6400"; this gates the alarm button, the unread badge and the mall
     * dropdown arrow.
     */
    fun isPushMall(displayMall: DisplayMall): Boolean {
        return displayMall.siteNo != "7013" && displayMall.siteNo != "6400"
    }

    fun setIGnbToolTip(gnbTooltipManager: GnbTooltipManager) {
        this.gnbTooltipManager = gnbTooltipManager
    }

    /**
     * Tints the search field background and the search icon from the current theme; a null theme
     * colour goes through ColorUtils.toColorIntSafe.
     */
    @CallSuper
    open fun updateSearchTheme() {
        vBinding.vSearchQuery.run {
            backgroundTintList = ColorStateList.valueOf(ColorUtils.toColorIntSafe(gnbTheme?.header?.mallColor?.searchBackgroundColor))
        }
        DrawableTint.setTintMutate(vBinding.ivSearchIcon.drawable,
            ColorUtils.toColorIntSafe(gnbTheme?.header?.mallColor?.gnbIconColor))
    }

    fun updateSearchVisibility() {
        // A width state of 0 switches to the compact search button alone; any other value shows
        // the full field and its icon.
        if (stateWidthDensity == 0) {
            vBinding.vSearchQuery.visibility = View.GONE
            vBinding.ivSearchIcon.visibility = View.GONE
            vBinding.bcSearch.visibility = View.VISIBLE
        } else {
            vBinding.vSearchQuery.visibility = View.VISIBLE
            vBinding.ivSearchIcon.visibility = View.VISIBLE
            vBinding.bcSearch.visibility = View.GONE
        }
    }

    fun updateContentDescriptions() {
        // On mall "6005" the home button reads as a refresh, because its click reloads that same
        // mall.
        vBinding.btnSSGHome.contentDescription = if(displayMall.siteNo == "6005") context.getString(R.string.accessibility_gnb_ssg_refresh)
            else context.getString(R.string.accessibility_gnb_go_ssg)

        vBinding.vSearchQuery.contentDescription = context.getString(R.string.accessibility_search)
        vBinding.bcSearch.contentDescription = context.getString(R.string.accessibility_search)

        vBinding.btnAlarm.contentDescription = context.getString(R.string.accessibility_gnb_alram)
    }

    fun updateStateWidthDensity() {
        stateWidthDensity = DensityHelper.getInstance().stateWidthDensity
    }

    /**
     * Returns the fixed tag stored by init through super.setTag.
     */
    override fun getTag(): String {
        return super.getTag() as String
    }

    /**
     * Stores nothing, so the tag always stays the init value; debug builds only show a toast.
     */
    override fun setTag(tag: Any?) {
        if (BuildConfig.DEBUG) {
            Toast.makeText(
                context,
                "GNBView는 Tag Setting이 불가능합니다. setTag(key)를 사용해주세요.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * False when no parent fragment is found; otherwise true only when that fragment is the top
     * fragment of its activity.
     */
    fun isTopFragment(): Boolean {
        val fragment = findParentFragment()
        return fragment?.let {
            NavigationHelper.getTopFragment(it.fragmentActivity) == it
        } ?: false
    }

    fun clearPushCount() {
        AppPreferences.setPushGnbCount(0)
        receiveNewPush()
    }

    /**
     * The theme and mall are stored before applyTheme because applyTheme, isSpecialMall and
     * validSeasonLogoItem all read them. The badge starts visible only for push malls whose stored
     * count is above zero.
     */
    fun updateView(displayMall: DisplayMall) {
        gnbTheme = GnbThemeHelper.getGnbTheme(displayMall.siteNo)
        this.displayMall = displayMall
        applyTheme()
        updateSearchTheme()
        updateSearchVisibility()
        val isPushMall = isPushMall(displayMall)
        vBinding.btnAlarm.visibility = if (isPushMall) View.VISIBLE else View.GONE
        vBinding.tvTalkNew.visibility = if (isPushMall && AppPreferences.getPushGnbCount() > 0) View.VISIBLE else View.GONE
    }

    fun applyTheme() {
        // Every theme pass marks the tooltip not ready first. It becomes ready again only from a
        // posted callback: the season logo load fails, it finishes, the same logo is already
        // loaded, or postSeasonLogoUpdate finds no valid logo.
        gnbTooltipManager?.setGnbViewReady(false)

        // Records the search icon's current right margin, when its layout params carry margins, on
        // every theme pass.
        if (vBinding.ivSearchIcon.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = vBinding.ivSearchIcon.layoutParams as ViewGroup.MarginLayoutParams
            searchIconRightMargin = params.rightMargin
        }

        val defaultColorString = gnbTheme?.header?.mallColor?.defaultColor
        // Backgrounds change only when the theme has a default colour; otherwise the previous
        // background stays.
        if (defaultColorString != null) {
            GnbThemeHelper.setViewBackground(this, defaultColorString)
            GnbThemeHelper.setViewBackground(vBinding.btnSSGHome, defaultColorString)
        }

        updateHomeButton()

        var seasonLogoUsed = false
        // A local copy means the parent fragment lookup behind the getter runs only once in this
        // pass.
        val validSeasonLogoItem = this.validSeasonLogoItem
        if (validSeasonLogoItem != null) {
            setSeasonLogoView(validSeasonLogoItem)
            // Uses the same validity check as setSeasonLogoView, so the home logo and mall icon
            // are hidden only when that view will try to show the season logo.
            seasonLogoUsed = isSeasonLogoValid(validSeasonLogoItem)
        } else {
            setSeasonLogoVisibility(false)
        }

        // Example: on "6004" with a valid season logo, the home logo and mall icon are GONE and
        // the season logo shows; without one, the mall icon shows with the sub mall image.
        if (isSpecialMall) {
            vBinding.btnSSGHome.visibility = View.GONE

            // seasonLogoUsed is true when a season item exists and its image and dates are
            // valid. onFinalImageSet hides these views again once the image is set.
            vBinding.btnMallIcon.visibility = if (seasonLogoUsed) View.GONE else View.VISIBLE
            vBinding.btnMallIcon.setImageResource(resources.getIdentifier(gnbTheme?.header?.mallImage?.subMallLogoImage?.lowercase(Locale.getDefault()), "drawable", context.packageName))
        } else {
            vBinding.btnSSGHome.visibility = if (seasonLogoUsed) View.GONE else View.VISIBLE

            // For other malls the mall icon appears only on "6400" and "7013", the two malls for
            // which isPushMall is false.
            when (displayMall.siteNo) {
                "6400", "7013" -> {
                    vBinding.btnMallIcon.visibility = if (seasonLogoUsed) View.GONE else View.VISIBLE
                    vBinding.btnMallIcon.setImageResource(resources.getIdentifier(gnbTheme?.header?.mallImage?.subMallLogoImage?.lowercase(Locale.getDefault()), "drawable", context.packageName))
                }
                else -> vBinding.btnMallIcon.visibility = View.GONE
            }
        }
        // The arrow follows isPushMall and is retinted with the icon colour on every pass.
        vBinding.btnMallArrow.visibility = if (isPushMall(displayMall)) View.VISIBLE else View.GONE
        vBinding.btnMallArrow.setImageResource(R.drawable.selector_circle_dropdown_black)
        DrawableTint.setTintMutate(vBinding.btnMallArrow.drawable,
            ColorUtils.toColorIntSafe(gnbTheme?.header?.mallColor?.gnbIconColor))

        // Runs last, so any readiness signal comes after all visibility changes above.
        postSeasonLogoUpdate()
    }

    fun initPadding() {
        // Converts 8dp to pixels for the bottom padding; at density 2.75 that is 8 × 2.75 = 22px.
        // hideBottomSpacing resets it to 0.
        setPadding(0, 0,
            0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).roundToInt())
    }

    fun hideBottomSpacing() {
        setPadding(0, 0, 0, 0)
    }

    /**
     * 유효한 시즌 로고 이미지를 불러와 표시한다.
     *
     * @param seasonLogo SeasonCornrDataInfoItem
     */
    private fun setSeasonLogoView(seasonLogo: SeasonCornrDataInfoItem) {
        val seasonLogoImageView: SimpleDraweeView = vBinding.btnSeasonLogo
        if (isSeasonLogoValid(seasonLogo)) {
            setSeasonLogoVisibility(true)

            // This is an identity check against the tag, and the tag is set only after a
            // successful load. The same item instance skips reloading and just signals readiness,
            // while an equal but new instance loads again.
            val willSetLogo = seasonLogoImageView.tag !== seasonLogo
            if (willSetLogo) {
                // orEmpty cannot yield an empty name here, since isSeasonLogoValid has already
                // rejected null or empty image names.
                ImageLoader.loadImage(
                    ImageLoadKey(seasonLogoImageView::class.java, "setSeasonLogo"),
                    700,
                    seasonLogoImageView,
                    seasonLogo.banrImgNm.orEmpty(),
                    null,
                    object : ImageLoadListener<ImageInfo>() {
                        // A failed load hides the logo and still posts readiness, so the tooltip
                        // is not left waiting.
                        override fun onFailure(id: String?, throwable: Throwable?) {
                            setSeasonLogoVisibility(false)
                            vBinding.btnSeasonLogo.post {
                                gnbTooltipManager?.setGnbViewReady()
                            }
                            super.onFailure(id, throwable)
                        }
                        override fun onFinalImageSet(
                            id: String?,
                            imageInfo: ImageInfo?,
                            animatable: Animatable?
                        ) {
                            // A final set with no image info is handled like a failure.
                            if (imageInfo == null) {
                                setSeasonLogoVisibility(false)
                                vBinding.btnSeasonLogo.post {
                                    gnbTooltipManager?.setGnbViewReady()
                                }
                                return
                            }

                            seasonLogoImageView.tag = seasonLogo
                            vBinding.btnMallIcon.visibility = View.GONE
                            vBinding.btnSSGHome.visibility = View.GONE
                            seasonLogoImageView.contentDescription = seasonLogo.banrRplcText
                            // The ratio is width over height: a 300×100 banner gives 3.0.
                            val target = imageInfo.width.toFloat() / imageInfo.height
                            seasonLogoImageView.aspectRatio = target
                            // Posted to the logo view, so readiness is signalled after the current
                            // main-thread work.
                            vBinding.btnSeasonLogo.post {
                                gnbTooltipManager?.setGnbViewReady()
                            }
                        }
                    }
                )
            } else {
                vBinding.btnSeasonLogo.post {
                    gnbTooltipManager?.setGnbViewReady()
                }
            }

        } else {
            setSeasonLogoVisibility(false)
        }
    }

    /**
     * 시즌로고 여부 정책이 리스트에 있더라도, 표출 여부가 변경될 수 있다.
     * GNB의 시즌로고 툴팁 표시를 관리한다.
     */
    fun postSeasonLogoUpdate() {
        // Does nothing without a tooltip manager or before the common menu exists.
        val tooltipManager = gnbTooltipManager
        if (tooltipManager != null) {
            // Only runs once the common menu exists. When a valid logo is present, readiness comes
            // from setSeasonLogoView instead.
            if (CommonMenuManager.getCommonMenu() != null) {
                val logo: SeasonCornrDataInfoItem? = validSeasonLogoItem
                // Signals readiness here only when no valid logo exists; a valid logo signals
                // through setSeasonLogoView instead.
                if (logo == null || !isSeasonLogoValid(logo)) {
                    // Hands the readiness call to BridgeUtils.doPost together with the main scope
                    // and both logo views.
                    BridgeUtils.doPost(
                        workScope,
                        vBinding.btnSeasonLogo, vBinding.btnSSGHome
                    ) { tooltipManager.setGnbViewReady() }
                }
            }
        }
    }

    fun isSeasonLogoValid(seasonCornr: SeasonCornrDataInfoItem): Boolean {
        // Rejects missing image names first. Otherwise validity depends on DateUtils comparing the
        // start and end strings, in "yyyy/MM/dd HH:mm:ss" form, with the current time.
        if (seasonCornr.banrImgNm.isNullOrEmpty()) {
            return false
        }
        return DateUtils.checkTimeWithCurTime(seasonCornr.floatingStrtDts, seasonCornr.floatingEndDts, "yyyy/MM/dd HH:mm:ss")
    }

    fun setSeasonLogoVisibility(visibility: Boolean) {
        val seasonLogoImageView: View = vBinding.btnSeasonLogo
        // Visibility is written only when it differs, but the animation state is updated on every
        // call; it starts only when the logo is shown and the fragment is on top.
        if ((seasonLogoImageView.visibility == View.VISIBLE) != visibility) {
            seasonLogoImageView.visibility = if (!visibility) View.GONE else View.VISIBLE
        }
        setSeasonLogoAnim(visibility)
    }

    /**
     * 시즌 로고 애니메이션을 시작하거나 멈춘다.
     * @param startAnim 최상단 화면일 때만 애니메이션을 시작한다.
     */
    private fun setSeasonLogoAnim(startAnim: Boolean) {
        if (startAnim && isTopFragment()) {
            AnimatableUtils.startAnimatable(vBinding.btnSeasonLogo)
        } else {
            AnimatableUtils.stopAnimatable(vBinding.btnSeasonLogo)
        }
    }

    /**
     * FragmentManager.findFragment throws when the view has no fragment or the wrong type; the
     * catch turns that into null.
     */
    fun findParentFragment(): BaseFragment? {
        var fragment: BaseFragment? = null
        try {
            fragment = FragmentManager.findFragment<BaseFragment>(this)
        } catch (e: Exception) {}
        return fragment
    }

    /**
     * Sent on attach and detach of every GNBView. A resumed screen reruns applyTheme, while any
     * other state stops both logo animations; without a bridge callback, nothing happens.
     */
    @EventSubscribe(eventTag = "CHECK_GNB_LIVE")
    open fun gnbLiveCheck() {
        val bridgeCallback = BridgeUtils.findViewTreeBridgeCallback(this)
        if (bridgeCallback != null) {
            if (bridgeCallback.screen.isResumeFragment().value == true) {
                applyTheme()
            } else {
                AnimatableUtils.stopAnimatable(vBinding.btnSSGHome)
                AnimatableUtils.stopAnimatable(vBinding.btnSeasonLogo)
            }
        }
    }

    /**
     * Rereads the width state and switches between the full and compact search.
     */
    @EventSubscribe(eventTag = "WIDTH_DENSITY_CHANGE")
    open fun resetGNBView() {
        updateStateWidthDensity()
        updateSearchVisibility()
    }

    override fun animateEnter(onEnd: () -> Unit) {}

    override fun onPreAnimateEnter() {}

    /**
     * Identity-based, so two views never share a value even when their contents match.
     */
    override val hashCode: Int get() = System.identityHashCode(this)
    override val `object`: Any get() = this

    override val coroutineContext: CoroutineContext
        get() = coroutineDelegate.coroutineContext

    override val job: Job
        get() = coroutineDelegate.job

    override fun onAttachedToWindow() {
        // Registers first, so this view is already subscribed when CHECK_GNB_LIVE is sent below.
        EventBus.get().register(this, RegistUtil.getRegistClass(this, GNBView::class.java))
        // Refreshes only the stored value; search visibility changes on the next updateView or
        // WIDTH_DENSITY_CHANGE.
        if (stateWidthDensity != -100 && stateWidthDensity != DensityHelper.getInstance().stateWidthDensity) {
            updateStateWidthDensity()
        }
        EventBus.get().send("CHECK_GNB_LIVE")
        attachHelper.onAttachToWindow()
        CommonMenuManager.getSeasonCornrLiveData().observeForever(seasonLogoObserver)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // The event goes out while this view is still registered; the unregister, coroutine
        // release and observer removal then pair with the steps in onAttachedToWindow.
        EventBus.get().send("CHECK_GNB_LIVE")
        EventBus.get().unRegister(this, RegistUtil.getRegistClass(this, GNBView::class.java))
        releaseCoroutine()
        attachHelper.onDetachFromWindow()
        CommonMenuManager.getSeasonCornrLiveData().removeObserver(seasonLogoObserver)
        super.onDetachedFromWindow()
    }

    override fun releaseCoroutine() {
        coroutineDelegate.releaseCoroutine()
    }

    override fun onTalkMsgCountChanged(count: Int) {
        if (isPushMall(displayMall)) {
            // Adds the talk count to the stored push count: 0 + 2 shows the badge, and 0 + 0 hides
            // it.
            val unreadCount = count + AppPreferences.getPushGnbCount()
            vBinding.tvTalkNew.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
        } else {
            vBinding.tvTalkNew.visibility = View.GONE
        }
    }

    @EventSubscribe(eventTag = "UPDATE_PUSH_STATUS")
    fun receiveNewPush() {
        if (isPushMall(displayMall)) {
            // Considers only the stored push count, not the talk count.
            vBinding.tvTalkNew.visibility = if (AppPreferences.getPushGnbCount() > 0) VISIBLE else GONE
        } else {
            vBinding.tvTalkNew.visibility = GONE
        }
    }

    fun resetCartView() {
        // Delegates to the cart button's own setCartCount.
        vBinding.btnCart.setCartCount()
    }
}
