/*
 * A search bar for the top navigation area that themes itself from a display mall, keeps its clear
 * and lens buttons in step with the query text, and animates in and out as its screen is shown or
 * dismissed. The host calls setProperties to supply the presenter context, SearchInfo and
 * callback; until then bridge is null, so the mall lookup falls back to the top display mall and
 * the alarm checks and impression logging return early. Typed text reaches queryWatcher and any
 * external watcher, and an IME search action hands the query to SearchCallback.onSearchQuery.
 * Entering and dismissing pick a full TransitionController animation, a back-button-only animation
 * or no animation, depending on the fragment below the current screen in the back stack. Detaching
 * from the window clears the bridge and releases the transition and animation helpers.
 */
package com.minolio.base.presentation.gnb

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.analytics.reacting.dao.LogExtra
import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.themeset.ThemeGnbSet
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.mallmain.MallMainFragment
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
import com.minolio.feature.search.result.presentation.screen.SearchResultContainerFragment
import java.util.Locale
import kotlin.math.roundToInt
import unnamed.AnimatedDrawable
import unnamed.AnimatedImageController
import unnamed.AnimationChecker
import unnamed.AnimationParams
import unnamed.AppConfig
import unnamed.BitmapUtils
import unnamed.CartNavigator
import unnamed.DisplayMallHolder
import unnamed.DrawableRes
import unnamed.FragmentNavigator
import unnamed.GNBSearchViewBinding
import unnamed.GnbIconResolver
import unnamed.GnbVisibility
import unnamed.ImageInfo
import unnamed.ImageLoader
import unnamed.KeyboardHelper
import unnamed.KeywordType
import unnamed.ListUtils
import unnamed.LogBuilder
import unnamed.NavigationHelper
import unnamed.PresenterContext
import unnamed.ReactingLogger2
import unnamed.ReactingUnitText
import unnamed.SearchMode
import unnamed.SsgLensHighlight
import unnamed.SsgLensNavigator
import unnamed.StringRes2
import unnamed.ThemeHelper
import unnamed.ToastManager
import unnamed.TransitionController
import unnamed.TransitionTarget
import unnamed.setTintMutate
import unnamed.toColorIntSafe
import unnamed.toPx

/**
 * Implements TransitionTarget, so a host calls onPreAnimateEnter and then animateEnter; the
 * binding inflates straight into this layout.
 */
class GNBSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), TransitionTarget {
    val binding = GNBSearchViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Takes the top display mall as it is at construction time, not the mall of the bridge that is
     * set later.
     */
    private val transitionController = TransitionController(this, binding, DisplayMallHolder.getTopDisplayMall())
    /**
     * animate hands animateEnter a release function that it calls after the show animation ends;
     * releaseCoroutine is called on detach.
     */
    private val coroutineHelper = AnimationParams()
    /**
     * The field's left, top, right and bottom padding from the layout, restored whenever no
     * delivery label is shown.
     */
    private val defaultPaddings: Array<Int>
    /**
     * Only the newest watcher passed to setTextWatcher is kept here; setQuery detaches it around
     * programmatic text changes.
     */
    private var externalWatcher: TextWatcher? = null
    private var bridge: PresenterContext? = null
    private var callback: SearchCallback? = null
    private var searchInfo: SearchInfo? = null

    /**
     * onDismiss gets true when a transition ran before dismissal and false when it was skipped.
     */
    interface SearchCallback {
        fun onDismiss(isAnimated: Boolean)
        fun onSearchQuery(query: String) {}
    }

    /**
     * Shows the clear button for non-empty text and the lens button for empty text, but only while
     * the field is enabled, so text set during setup leaves the buttons alone.
     */
    private val queryWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (binding.etSearchQuery.isEnabled) {
                if (s.isNullOrEmpty()) {
                    binding.btnQueryRemove.visibility = View.GONE
                    binding.btnSsgLens.visibility = View.VISIBLE
                } else {
                    binding.btnQueryRemove.visibility = View.VISIBLE
                    binding.btnSsgLens.visibility = View.GONE
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    // Built lazily once the bridge has been set.
    private val logData: ReactingLogData? by lazy {
        bridge?.let {
            LogBuilder.createBuilder(it, "00003_000000001", null, "", ReactingLogData.DtlInfo("text"))
                .setImpression(isImpression = true, extra = LogExtra(LogExtra.Detail(ReactingLogData.DtlInfo("text"))))
                .get()
        }
    }

    /**
     * defaultPaddings must be filled before applyTheme, because applyTheme reaches
     * updateDeliveryLabel, which reads it.
     */
    init {
        // A clickable view consumes touches, so taps on empty parts of the bar do not fall through
        // to views behind it.
        isClickable = true

        defaultPaddings = arrayOf(
            binding.etSearchQuery.paddingLeft,
            binding.etSearchQuery.paddingTop,
            binding.etSearchQuery.paddingRight,
            binding.etSearchQuery.paddingBottom
        )

        bindClickListeners()
        applyTheme(DisplayMallHolder.getTopDisplayMall())
        // Top padding 0 and bottom padding 8dp converted to pixels; at a density of 2.0 the bottom
        // padding is 16px.
        this.setPadding(
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics).roundToInt(),
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).roundToInt()
        )
        // Uses the superclass setter because this class's own setTag drops every tag; the views
        // below are found with findViewWithTag using this tag.
        super.setTag("GNB_TAG_ID")
    }

    private fun getDisplayMall(): DisplayMall {
        return bridge?.displayMall ?: DisplayMallHolder.getTopDisplayMall()
    }

    private fun onBackClick() {
        ReactingLogger2.sendReacting("t00060", logData, arrayOf(ReactingUnitText("tarea_addt_val", "뒤로가기")))
        animateDismiss()
    }

    private fun onLensClick() {
        ReactingLogger2.sendReacting("t00060", logData, arrayOf(ReactingUnitText("tarea_addt_val", "SSG렌즈")))
        SsgLensNavigator.addSsgLensCameraFragment()
    }

    /**
     * Handles only the IME search action and returns true to consume it; other actions return
     * false and keep their default handling. A query that is blank after trimming shows a toast
     * for 3000 ms and empties the field; otherwise the keyboard is hidden and the untrimmed text
     * goes to the callback.
     */
    private fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (textView.text.trim().isEmpty()) {
                ToastManager.getInstance().showToast(context, context.getString(StringRes2.gnb_search_tool_keyword_empty), 3000L)
                setQuery("")
            } else {
                KeyboardHelper.hide(context, binding.etSearchQuery, null)

                callback?.onSearchQuery(binding.etSearchQuery.text.toString())
            }
            return true
        } else false
    }

    /**
     * showSoftInputOnFocus is off, so this is how the keyboard appears: it is posted after the
     * finger lifts, and returning false lets the field still handle the touch for focus and
     * cursor.
     */
    private fun onSearchTouch(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            post { showKeyboard() }
        }
        return false
    }

    private fun showKeyboard() {
        KeyboardHelper.show(context, binding.etSearchQuery, null)
    }

    private fun onQueryRemoveClick() {
        binding.etSearchQuery.setText("")
    }

    /**
     * vSearchQuery covers the field on screens other than search home; a tap logs the current
     * keyword and opens search home with it.
     */
    private fun onSearchBoxClick() {
        val keyword = binding.etSearchQuery.text.toString()
        ReactingLogger2.sendReacting(
            "t00060",
            logData,
            LogExtra(LogExtra.Keyword(KeywordType.SRCHWD, keyword)),
            arrayOf(ReactingUnitText("tarea_addt_val", "검색창"))
        )
        FragmentNavigator.addSearchHomeFragment(getDisplayMall(), SearchInfo(keyword))

    }

    /**
     * The background colour is applied only when the theme has a default colour. Logos are looked
     * up by lowercased drawable name, so a name with no matching drawable resolves to id 0.
     */
    private fun setIconArea(mallTheme: ThemeGnbSet?) {
        if (mallTheme != null) {
            val themeColor = mallTheme.header?.mallColor?.defaultColor
            if (themeColor != null) {
                ThemeHelper.setViewBackground(this,themeColor)
                ThemeHelper.setViewBackground(binding.btnSSGHome,themeColor)
            }
        }

        binding.btnSSGHome.apply {
            setImageResource(resources.getIdentifier(mallTheme?.header?.mallImage?.mainLogoImage?.lowercase(Locale.getDefault()), "drawable", context.packageName))
            drawable.setTintMutate(mallTheme?.header?.mallColor?.gnbIconColor.toColorIntSafe())
        }
        binding.btnMallIcon.setImageResource(
            resources.getIdentifier(mallTheme?.header?.mallImage?.subMallLogoImage?.lowercase(Locale.getDefault()), "drawable", context.packageName)
        )
        // The dropdown arrow is hidden for these two site numbers and shown for all others.
        binding.btnMallArrow.visibility = if (getDisplayMall().siteNo != "7013" && getDisplayMall().siteNo != "6400") View.VISIBLE else View.GONE
        binding.btnMallArrow.apply {
            setImageResource(DrawableRes.selector_circle_dropdown_black)
            drawable.setTintMutate(mallTheme?.header?.mallColor?.gnbIconColor.toColorIntSafe())
        }
    }

    private fun setSearchBoxArea(mallTheme: ThemeGnbSet?) {
        // Uses the icon at index 1 of the resolver's list, with -1 when that index is absent.
        binding.btnGnbBack.setImageResource(
            ListUtils.safeGet(GnbIconResolver.getGnbIconResId(getDisplayMall()), 1) ?: -1
        )
        // The field starts disabled and never opens the keyboard on focus; restoreSearchBox
        // enables it only on the search home screen.
        binding.etSearchQuery.apply {
            backgroundTintList = ColorStateList.valueOf(mallTheme?.header?.mallColor?.searchKeyInBackgroundColor.toColorIntSafe())
            isEnabled = false
            isFocusable = true
            isFocusableInTouchMode = true
            showSoftInputOnFocus = false
            // Posted, so the hint is set after the current layout pass.
            post { setHint(StringRes2.gnb_search_tool_keyword_empty) }
            addTextChangedListener(queryWatcher)
        }

        // Hidden until restoreSearchBox shows it on screens other than search home.
        binding.vSearchQuery.visibility = View.GONE

        updateLensButton()
        updateDeliveryLabel()
    }

    private fun onCartClick() {
        CartNavigator.loadCartPage()
    }

   fun  showKeyboardDeferred() {
        KeyboardHelper.show(context, binding.etSearchQuery, null)
    }

    /**
     * In module mode with a delivery text, the label is made INVISIBLE so it is laid out and
     * measured but not drawn; after layout, alignDeliveryLabel moves the text past it and shows
     * it. In every other case, including a null searchInfo, the label is removed and the field's
     * own padding comes back.
     */
    private fun updateDeliveryLabel() {
        val deliveryTitle = searchInfo?.moduleInfo?.deliveryText

        if (searchInfo?.mode == SearchMode.MODULE && !deliveryTitle.isNullOrEmpty()) {
            binding.etSearchQuery.hint = SsgApplication.getContext().resources.getString(StringRes2.search_module_gnb_hint)
            binding.lcDeliveryLabel.visibility = View.INVISIBLE
            binding.lcDeliveryLabel.text = deliveryTitle
            val color = searchInfo?.moduleInfo?.deliveryColor.toColorIntSafe()
            binding.lcDeliveryLabel.setTextColor(color)
            binding.lcDeliveryLabel.setBorderColor(color)
            binding.lcDeliveryLabel.post { alignDeliveryLabel() }
        } else {
            binding.lcDeliveryLabel.visibility = View.GONE
            binding.etSearchQuery.setPadding(
                defaultPaddings[0],
                defaultPaddings[1],
                defaultPaddings[2],
                defaultPaddings[3]
            )
        }
    }

    /**
     * Left padding = label margin + label width + 4dp; with a 12px margin, a 100px label and 4dp
     * as 12px, the text starts at 124px. It needs measuredWidth, which is why it runs from a post.
     */
    fun alignDeliveryLabel() {
        val marginStart = (binding.lcDeliveryLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        val totalOffset = marginStart + binding.lcDeliveryLabel.measuredWidth + 4.toPx().roundToInt()

        binding.etSearchQuery.setPadding(
            totalOffset,
            binding.etSearchQuery.paddingTop,
            binding.etSearchQuery.paddingRight,
            binding.etSearchQuery.paddingBottom
        )
        binding.lcDeliveryLabel.visibility = View.VISIBLE
    }

    /**
     * Copies the season logo bitmap from the GNBView of a MallMainFragment below this screen, and
     * only when that logo is visible. Any exception leaves the logo unchanged.
     */
    private fun updateSeasonLogo() {
        try {
            val below = NavigationHelper.getBelowFragmentInStack(SsgApplication.sActivityContext, bridge?.screen)

            if (below is MallMainFragment) {
                val gnbView = below.view?.findViewWithTag<GNBView>("GNB_TAG_ID")
                if (gnbView != null && gnbView.vBinding.btnSeasonLogo.visibility == View.VISIBLE) {
                    binding.btnSeasonLogo.setImageBitmap(BitmapUtils.convertToBitmap(gnbView.vBinding.btnSeasonLogo))
                }
            }
        } catch (e: Exception) {
            return
        }

    }

    /**
     * In DEFAULT mode the button is a clickable lens button; any other mode, including a null
     * searchInfo, shows a non-clickable search icon.
     */
    private fun updateLensButton() {
        binding.btnSsgLens.visibility = View.VISIBLE

        val mode = searchInfo?.mode
        if (mode == SearchMode.DEFAULT) {
            if (SsgLensHighlight.isShowSsgLensIconHighLight) {
                // The shared flag is cleared before loading, so the highlight animation plays only
                // while the flag was still set.
                SsgLensHighlight.isShowSsgLensIconHighLight = false

                val listener = object : AnimatedImageController.Listener {
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) { }

                    override fun onAnimationFrame(drawable: AnimatedDrawable?, frameNumber: Int) { }

                    override fun onStart() { }

                    // When the animation stops, the static lens icon replaces it.
                    override fun onStop() {
                        binding.btnSsgLens.setImageResource(DrawableRes.svg_ssglens)
                    }

                    override fun onRepeat() { }
                }

                // The animated image loads only once the button is attached; the attach listener
                // removes itself first, so the load runs once.
                if (ViewCompat.isAttachedToWindow(binding.btnSsgLens))
                    ImageLoader.loadImageForAnimated(binding.btnSsgLens, DrawableRes.searchbar_animation, AnimatedImageController(listener, 1))
                else {
                    binding.btnSsgLens.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            binding.btnSsgLens.removeOnAttachStateChangeListener(this)
                            ImageLoader.loadImageForAnimated(binding.btnSsgLens, DrawableRes.searchbar_animation, AnimatedImageController(listener, 1))
                        }
                        override fun onViewDetachedFromWindow(v: View) { }
                    })
                }
            } else {
                binding.btnSsgLens.setImageResource(DrawableRes.svg_ssglens)
            }
            binding.btnSsgLens.contentDescription = context.getString(StringRes2.accessibility_ssglens_button)
            binding.btnSsgLens.isClickable = true
        } else {
            binding.btnSsgLens.setImageResource(DrawableRes.svg_search)
            binding.btnSsgLens.contentDescription = context.getString(StringRes2.accessibility_search)
            binding.btnSsgLens.isClickable = false
        }
    }

    /**
     * Hides the keyboard and disables the field so queryWatcher stops toggling the buttons. Then
     * it picks the same transition path as animateEnter, and in each path onEnd runs before
     * callback.onDismiss.
     */
    fun animateDismiss(onEnd: () -> Unit = { }) {
        KeyboardHelper.hide(context, binding.etSearchQuery, null)

        binding.etSearchQuery.isEnabled = false

        if (canAnimateTransition()) {
            transitionController.dismiss {
                onEnd()
                callback?.onDismiss(true)
            }
        } else if (isBackTransitionNeeded()) {
            transitionController.animateBackButton(false) {
                onEnd()
                callback?.onDismiss(true)
            }

        } else {
            onEnd()
            callback?.onDismiss(false)
        }
    }

    /**
     * The full transition runs inside coroutineHelper.animate and calls release after onEnd. The
     * back-button path and the no-animation path also restore the search box before onEnd.
     */
    override fun animateEnter(onEnd: () -> Unit) {
        if (canAnimateTransition()) {
            coroutineHelper.animate { release ->
                transitionController.show {
                    restoreSearchBox()
                    onEnd()
                    release()
                }
            }
        } else if (isBackTransitionNeeded()) {
            transitionController.animateBackButton(true) {
                restoreSearchBox()
                onEnd()
            }
        } else {
            restoreSearchBox()
            onEnd()
        }
    }

    fun getSearchBoxView(): View = binding.etSearchQuery

    /**
     * Reflects the alarm button of the GNBView in the fragment below; false when there is no
     * bridge, no such view, or an exception.
     */
    fun isAlarmButtonVisible(): Boolean {
        val currentBridge = bridge ?: return false
        return try {
            val below = NavigationHelper.getBelowFragmentInStack(currentBridge.fragmentActivity, currentBridge.screen)
            val gnbView = below?.view?.findViewWithTag<GNBView>("GNB_TAG_ID")
            return gnbView?.vBinding?.btnAlarm?.visibility == View.VISIBLE
        } catch (e: Exception) {
            false
        }
    }
    /**
     * Like isAlarmButtonVisible, but for the new-talk badge.
     */
    fun isAlarmNewIconVisible(): Boolean {
        val currentBridge = bridge ?: return false
        return try {
            val below = NavigationHelper.getBelowFragmentInStack(currentBridge.fragmentActivity, currentBridge.screen)
            val gnbView = below?.view?.findViewWithTag<GNBView>("GNB_TAG_ID")
            return gnbView?.vBinding?.tvTalkNew?.visibility == View.VISIBLE
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The touch listener does not call performClick, which is why this lint check is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        with(binding) {
            btnGnbBack.setOnClickListener { onBackClick() }
            btnSsgLens.setOnClickListener { onLensClick() }
            etSearchQuery.setOnEditorActionListener { textView, actionId, event ->
                onEditorAction(textView, actionId, event)
            }
            etSearchQuery.setOnTouchListener { _, event ->
                onSearchTouch(event)
            }
            btnQueryRemove.setOnClickListener { onQueryRemoveClick() }
            vSearchQuery.setOnClickListener { onSearchBoxClick() }
            btnCart.setOnClickListener { onCartClick() }
        }
    }

    /**
     * bridge is cleared first, so any later check made by this view sees no presenter context.
     */
    override fun onDetachedFromWindow() {
        bridge = null

        KeyboardHelper.hide(context, binding.etSearchQuery, null)

        transitionController.release()
        coroutineHelper.releaseCoroutine()

        super.onDetachedFromWindow()
    }

    /**
     * Clears the hint and detaches queryWatcher, so the clear and lens buttons stop following the
     * text.
     */
    fun onKeywordMoveTop() {
        binding.etSearchQuery.hint = ""
        binding.etSearchQuery.removeTextChangedListener(queryWatcher)
    }

    /**
     * Only the full transition needs pre-show setup; the other paths do nothing here.
     */
    override fun onPreAnimateEnter() =
        if (canAnimateTransition()) transitionController.onPreShowAnimate() else Unit

    /**
     * The only place bridge, searchInfo and callback are set. It reruns the lens and label
     * updates, which ran with a null searchInfo during construction.
     */
    fun setProperties(bridgeCallback: PresenterContext, searchInfo: SearchInfo, callback: SearchCallback?) {
        this.bridge = bridgeCallback
        this.searchInfo = searchInfo
        this.callback = callback

        updateLensButton()
        updateDeliveryLabel()
        updateSeasonLogo()
        logImpression()
    }

    @JvmOverloads
    fun setQuery(char: CharSequence?, removeTextWatcher: Boolean = true) {
        if (externalWatcher != null && removeTextWatcher) {
            binding.etSearchQuery.removeTextChangedListener(externalWatcher)
            binding.etSearchQuery.setText(char)
            binding.etSearchQuery.setSelection(char?.length ?: 0)
            binding.etSearchQuery.addTextChangedListener(externalWatcher)
        } else {
            binding.etSearchQuery.setText(char)
            binding.etSearchQuery.setSelection(char?.length ?: 0)
        }
    }

    /**
     * Returns the tag set in init as a String.
     */
    override fun getTag(): String {
        return super.getTag() as String
    }

    /**
     * Ignores every tag passed in; in debug builds it also shows a toast.
     */
    override fun setTag(tag: Any?) {
        if (AppConfig.DEBUG) {
            Toast.makeText(context, "GNBView는 Tag Setting이 불가능합니다. setTag(key)를 사용해주세요.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A watcher added earlier stays attached to the field; setQuery only detaches the newest one.
     */
    fun setTextWatcher(textWatcher: TextWatcher) {
        this.externalWatcher = textWatcher
        binding.etSearchQuery.addTextChangedListener(textWatcher)
    }

    /**
     * Looks up the navigation theme by site number and restyles both the icon area and the search
     * box.
     */
    fun applyTheme(displayMall: DisplayMall) {
        val mallTheme = ThemeHelper.getGnbTheme(displayMall.siteNo)
        setIconArea(mallTheme)
        setSearchBoxArea(mallTheme)
    }

    /**
     * True only on search home opened over a search result container whose back button is not
     * visible.
     */
    private fun isBackTransitionNeeded(): Boolean {
        val prevScreen = NavigationHelper.getBelowFragmentInStack(SsgApplication.sActivityContext, bridge?.screen)
       if (prevScreen is SearchResultContainerFragment && bridge?.screen is SearchHomeFragment ) {
           return prevScreen.gnb.binding.btnGnbBack.visibility != View.VISIBLE
       }
        return false
    }

    /**
     * The full transition runs only when the screen below is neither a search result nor a search
     * home screen, the navigation bar is visible on both screens, and the screen below can
     * animate.
     */
    fun canAnimateTransition(): Boolean {

        val prevScreen = NavigationHelper.getBelowFragmentInStack(SsgApplication.sActivityContext, bridge?.screen)

        return !( prevScreen is SearchResultContainerFragment || prevScreen is SearchHomeFragment)
                && GnbVisibility.isGnbVisible(bridge?.screen)
                && GnbVisibility.isGnbVisible(prevScreen as? BaseFragment)
                && AnimationChecker.isAnimatable(prevScreen)
    }

    /**
     * On search home the field is enabled and the keyboard is requested after a post; on any other
     * screen the tap overlay is shown instead.
     */
    private fun restoreSearchBox() {
        if(bridge?.screen is SearchHomeFragment) {
            binding.etSearchQuery.isEnabled = true
            // Setting the text to itself fires queryWatcher now that the field is enabled, so the
            // buttons match the current text.
            binding.etSearchQuery.setText(binding.etSearchQuery.text)
            post {
                showKeyboardDeferred()
            }
        }
        else  binding.vSearchQuery.visibility = View.VISIBLE
    }

    /**
     * Does nothing without a bridge screen; otherwise queues an impression log for that screen.
     */
    private fun logImpression() {
        val screen = bridge?.screen ?: return
        ReactingLogger2.enqueueImpression(screen,LogBuilder.createBuilder(screen,"00003_000000001")
                    .setDtlInfo(ReactingLogData.DtlInfo("text"))
                    .setImpression(isImpression = true)
                    .get()
        )
    }
}
