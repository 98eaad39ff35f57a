/*
 * Provides an app bar view that shows a floating live-broadcast button, blinks its icon and opens
 * the live screen when tapped. On creation it registers with EventBus, inflates its layout and
 * decides the button's visibility from the float info held by CommonMenuManager. An
 * "UPDATE_FLOATING_BTN" event makes it decide again later. Once the view sits inside a fragment,
 * that fragment's isResumeFragment value starts and stops the blinking, unless
 * LiveCommerceFloatingChecker blacklists the fragment. The running animation lives in animatorSet,
 * which stopLiveAnimation cancels and replaces before every new start, and the EventBus
 * registration ends in onDetachedFromWindow.
 */
package com.minolio.base.presentation.appbar.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.analytics.reacting.dao.ReactingLogData
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.LiveCommerceFloatInfo
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.main.livecommerce.LiveCommerceMultiFragment
import com.minolio.base.presentation.main.livecommerce.LiveCommerceWebViewFragment

import unnamed.BundleDisplayMallUtil
import unnamed.CommonMenuManager
import unnamed.CubicBezierInterpolator
import unnamed.EventBus
import unnamed.EventSubscribe
import unnamed.ImageLoadKey
import unnamed.ImageLoader
import unnamed.LayoutRes2
import unnamed.LiveCommerceFloatingChecker
import unnamed.LogTag
import unnamed.Logger
import unnamed.NavigationHelper
import unnamed.ObjectHolder
import unnamed.ReactingLogHelper as ReactingLogger
import unnamed.ReactingLogger2
import unnamed.ReactingUnitText
import unnamed.StringRes2
import unnamed.TodayPopupChecker
import unnamed.ToastManager
import unnamed.ViewAppbarLiveBinding
import unnamed.ClickGuard

class AppBarViewLiveKt @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarView(context, attrs, defStyleAttr), ObjectHolder {

    private var binding: ViewAppbarLiveBinding? = null
    private val logger: ReactingLogger = ReactingLogger(this, "00042_000000454")
    /**
     * Built on first use, so the log builder is only queried when a click actually sends a log.
     */
    private val logData: ReactingLogData? by lazy { logger.logBuilder?.get() }
    /**
     * Re-read from CommonMenuManager by updateFloatingView and openLiveScreen, so it holds
     * whatever info the last of those calls saw.
     */
    private var liveCommerceFloatInfo: LiveCommerceFloatInfo? = null

    /**
     * Number of restarts each fade animator makes after its first run, so each fade plays five
     * times in all.
     */
    private val repeatCount = 4
    private val animationDuration = 400L
    private val repeatDelay = 1000L
    /**
     * Replaced by a fresh set on every stop, so playTogether in startLiveAnimation never adds to
     * the animators of an earlier run.
     */
    private var animatorSet = AnimatorSet()

    init {
        initView()
    }

    /**
     * Returns false when there is no float info; otherwise the answer comes from
     * TodayPopupChecker, given the broadcast start and end strings and the date pattern they are
     * written in.
     */
    fun checkDateTime() =
        if (liveCommerceFloatInfo != null) {
            TodayPopupChecker.checkTimeWithCurTime(
                liveCommerceFloatInfo!!.brocStrtDts,
                liveCommerceFloatInfo!!.brocEndDts,
                "yyyy/MM/dd HH:mm:ss"
            )
        } else {
            false
        }

    private fun initView() {
        EventBus.get().register(this@AppBarViewLiveKt)
        binding =
            DataBindingUtil.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                LayoutRes2.view_appbar_live,
                this,
                true
            )
        // Hands this view to the layout's binding variable, so layout expressions can call its
        // methods.
        binding?.appbar = this@AppBarViewLiveKt

        updateFloatingView()

        // FragmentManager.findFragment can only find the host fragment once the view is in a
        // fragment's hierarchy, so the lookup waits for attachment when the view is not attached
        // yet.
        if (ViewCompat.isAttachedToWindow(this)) {
            val fragment: BaseFragment? = try {
                // This throws when no fragment owns the view; the catch turns that into null, and
                // the button is then left as updateFloatingView set it.
                FragmentManager.findFragment<BaseFragment>(this@AppBarViewLiveKt)
            } catch (e: Exception) {
                null
            }
            fragment?.let {
                if (LiveCommerceFloatingChecker.isLiveCommerceFloatingBlackList(it)) {
                    setFloatingVisible(View.GONE)
                } else {
                    // Tied to the fragment's view lifecycle, so the observer stops when that view
                    // is destroyed. A resume schedules the blinking and a pause stops it.
                    it.isResumeFragment.observe(it.viewLifecycleOwner, {
                        if (it) {
                            scheduleAnimation()
                        } else {
                            stopLiveAnimation()
                        }
                    })
                }
            }
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removed first so the lookup below runs once, on the first attach only.
                    removeOnAttachStateChangeListener(this)

                    val fragment: BaseFragment? = try {
                        FragmentManager.findFragment<BaseFragment>(this@AppBarViewLiveKt)
                    } catch (e: Exception) {
                        null
                    }
                    fragment?.let {
                        if (LiveCommerceFloatingChecker.isLiveCommerceFloatingBlackList(it)) {
                            setFloatingVisible(View.GONE)
                        } else {
                            it.isResumeFragment.observe(it.viewLifecycleOwner, {
                                if (it) {
                                    scheduleAnimation()
                                } else {
                                    stopLiveAnimation()
                                }
                            })
                        }
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {

                }
            })
        }
    }

    fun openLiveScreen() {
        liveCommerceFloatInfo = CommonMenuManager.getLiveCommerceFloatInfo()
        if (liveCommerceFloatInfo == null) return

        var openLiveNew = false
        // totalCnt must be numeric text, because a non-numeric value makes toInt throw here; a
        // missing count counts as 0. For example, "3" opens the multi screen, while "1" or null
        // falls through to the single web view.
        if ((liveCommerceFloatInfo?.totalCnt?.toInt() ?: 0) > 1) {
            // Several broadcasts: open the multi live screen
            openLiveNew = true
            NavigationHelper.addScreen(
                SsgApplication.sActivityContext,
                LiveCommerceMultiFragment.newInstance(
                    DisplayMall("6005"),
                    liveCommerceFloatInfo!!.liveLayerApiUrl
                )
            )
        }

        if (!openLiveNew) {
            // Single broadcast: open its live page in the web view
            val webViewUrl = liveCommerceFloatInfo?.livePageLinkUrl
            val thumbnail: String? = CommonMenuManager.getLiveCommerceFloatInfo()?.liveFloatImgUrl
            // When the returned instance has no arguments yet, a new bundle carries the URL and
            // thumbnail. Otherwise the existing instance only receives them through the setters.
            val screen = LiveCommerceWebViewFragment.getInstance().run {
                if (arguments == null) {
                    val bundle = BaseFragment.createBundle(displayMall)
                    BundleDisplayMallUtil.putDisplayMall(bundle, DisplayMall("6005"))
                    bundle.putString("url", webViewUrl)
                    bundle.putString("thumbnail", thumbnail)
                    this.arguments = bundle
                } else {
                    setNewUrl(webViewUrl)
                    setThumbnail(thumbnail)
                }
                this
            }
            NavigationHelper.addSsgLiveTopScreen(SsgApplication.sActivityContext, screen)
        }
    }

    // Shows the floating live button and its count badge while a broadcast is on
    private fun updateFloatingView() {
        // Hidden first, so the button stays gone when there is no info or the checker refuses to
        // show it.
        setFloatingVisible(View.GONE)

        liveCommerceFloatInfo = CommonMenuManager.getLiveCommerceFloatInfo()
        if (liveCommerceFloatInfo != null && LiveCommerceFloatingChecker.isLiveCommerceFloatingShow(
                liveCommerceFloatInfo!!
            )
        ) {
            setFloatingVisible(View.VISIBLE)
            // Called after the button is made visible, because startLiveAnimation returns at once
            // for a button that is not visible.
            startLiveAnimation()
            ImageLoader.loadImage(
                ImageLoadKey(AppBarViewLiveKt::class.java, "setLiveFloating"), 200,
                binding?.floatingLive as SimpleDraweeView,
                liveCommerceFloatInfo!!.liveFloatSmallImgUrl,
                null
            )
            binding?.lcBadge?.visibility = View.GONE
            // The badge only appears for more than one broadcast. A count of "2" shows "2", and
            // "1" keeps it hidden.
            if ((liveCommerceFloatInfo?.totalCnt?.toInt() ?: 0) > 1) {
                binding?.lcBadge?.visibility = View.VISIBLE
                binding?.lcBadge?.text = liveCommerceFloatInfo?.totalCnt
            }
        }
    }

    fun setFloatingVisible(visibility: Int) {
        binding?.btnSsgLive?.let {
            it.visibility = visibility
        }
    }

    override fun getHashCode(): Int {
        // Identity-based, so two views never share a value even if equals or hashCode were
        // overridden.
        return System.identityHashCode(this)
    }

    override fun getObject(): Any {
        return this
    }

    // Starts the live animation shortly, if the view belongs to a fragment
    private fun scheduleAnimation() {
        var parentFragment: BaseFragment? = null
        try {
            parentFragment = FragmentManager.findFragment(this)
        } catch (e: Exception) {
            // no need handling.
        }

        parentFragment?.let {
            removeCallbacks(::startLiveAnimation)
            // Starts the blinking 200 ms later rather than right away. Nothing happens when no
            // fragment owns the view.
            postDelayed(::startLiveAnimation, 200)
        }
    }

    // Blinks the live icon by fading its drawable out and in again
    private fun startLiveAnimation() {
        if (binding?.btnSsgLive?.visibility != View.VISIBLE) return
        stopLiveAnimation()
        // Each non-null relative compound drawable is visited, but the return at the end of the
        // loop body leaves the method. Only the first non-null drawable is animated.
        binding?.tvLive?.compoundDrawablesRelative?.filterNotNull()?.forEach {
            val fadeOut = ObjectAnimator.ofPropertyValuesHolder(
                it,
                PropertyValuesHolder.ofInt("alpha", 255, 0)
            ).apply {
                // The first run fades out from 200 to 600 ms and fades back in from 900 to 1300
                // ms.
                duration = animationDuration
                startDelay = 200
                interpolator = CubicBezierInterpolator(PointF(0.43f, 0.0f), PointF(0.45f, 1.0f))
                addListener(object : Animator.AnimatorListener {
                    var count = 0

                    override fun onAnimationRepeat(animation: Animator) {}
                    // Restarts itself with a 1000 ms delay while count is below repeatCount.
                    // Counting 0 to 3 gives four restarts.
                    override fun onAnimationEnd(animation: Animator) {
                        if (count < repeatCount) {
                            count++
                            animation.startDelay = repeatDelay
                            animation.start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}

                })
            }
            val fadeIn = ObjectAnimator.ofPropertyValuesHolder(
                it,
                PropertyValuesHolder.ofInt("alpha", 0, 255)
            ).apply {
                duration = animationDuration
                startDelay = 900
                interpolator = CubicBezierInterpolator(PointF(0.45f, 0.1f), PointF(0.42f, 1.0f))
                addListener(object : Animator.AnimatorListener {
                    var count = 0

                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        if (count < repeatCount) {
                            count++
                            animation.startDelay = repeatDelay
                            animation.start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
            }
            // Both fades start together, and their different start delays set the out-then-in
            // order.
            animatorSet.playTogether(fadeOut, fadeIn)

            animatorSet.start()
            return
        }
    }

    // Stop button animation
    private fun stopLiveAnimation() {
        // Listeners are removed before cancel, because cancel also reports onAnimationEnd, which
        // would otherwise restart the fade.
        animatorSet.childAnimations.forEach {
            it.removeAllListeners()
            it.cancel()
        }
        animatorSet.end()
        animatorSet = AnimatorSet()

        binding?.tvLive?.compoundDrawablesRelative?.filterNotNull()?.forEach {
            // Restores full opacity, so a cancel in mid-fade doesn't leave the icon dim.
            it.alpha = 255
        }
    }

    override fun onDetachedFromWindow() {
        // Pairs with the register call in initView.
        EventBus.get().unRegister(this@AppBarViewLiveKt)
        super.onDetachedFromWindow()
    }

    @EventSubscribe(eventTag = "UPDATE_FLOATING_BTN")
    fun refreshSsgLive() {
        Logger.d(LogTag.LOG, "refreshSsgLive()")
        removeCallbacks(::updateFloatingView)
        // Posting defers the refresh to the view's message queue, so the floating view is updated
        // on the UI thread after the event dispatch returns.
        post(::updateFloatingView)
    }

    // LiveCommerce click
    fun onSsgLiveOnClicked(v: View) {
        if (ClickGuard.checkDoubleClick()) return

        // log sending...
        ReactingLogger2.sendReacting("t00060", logData,
            ReactingUnitText("tarea_addt_val", "라이브방송알림"))

        // Inside the broadcast window the live screen opens and the button is re-evaluated at
        // once.
        if (checkDateTime()) {
            openLiveScreen()
            updateFloatingView()
        } else {
            ToastManager.getInstance().showToast(
                SsgApplication.sActivityContext,
                context.getString(StringRes2.ssglive_close_noti),
                3000L
            )
            // Outside the window this broadcast reaches every registered view, this one included,
            // through refreshSsgLive, so stale buttons are re-checked.
            EventBus.get().send("UPDATE_FLOATING_BTN")
        }
    }
}
