/*
 * Drives a floating AI button in the app bar that shows either a small default button or an
 * expanding message pill whose text comes from AiFloatingRepository data. On attach the view
 * subscribes to the event bus, the ready state and the floating data. Ready state leads to
 * observing the MallMainFragment resume LiveData, and a resume while logged in with the static
 * flag set requests new data. Data changes and bus events all funnel into updateVisibility, which
 * either shows the default button or posts a delayed startAnim. startAnim measures the text and
 * plays a show set whose end chains a hide set that collapses the pill back after four seconds.
 */
package com.tool.appbar.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer

import com.aifloating.service.entity.AiFloatingDiData
import com.analytics.reacting.dao.ReactingLogData
import com.analytics.reacting.dao.UnitTextInfo
import com.minolio.feature.mallmain.MallMainFragment
import com.tool.drawable.dsystem.SsgBrandDrawable

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import unnamed.AiFloatingChecker
import unnamed.AiFloatingRepository
import unnamed.AnimationRes
import unnamed.AppBarAiBinding
import unnamed.AppEventBus
import unnamed.AppEventSubscriber
import unnamed.DimensionUtils
import unnamed.FloatingDimEventListener
import unnamed.ImageLoader
import unnamed.LayoutInflaterHelper
import unnamed.LogBuilderHolder
import unnamed.LoginManager
import unnamed.OnAppEvent
import unnamed.ReactingLog
import unnamed.ReadyStateManager
import unnamed.StaticDataRepository
import unnamed.UrlOpener
import unnamed.ViewUtils
import unnamed.WebUrlProvider
import unnamed.doFloatingCalculateWidth
import unnamed.isTrueY
import unnamed.isValid
import unnamed.job
import unnamed.toPx

/**
 * Registered with AppEventBus as a subscriber; getHashCode and getObject identify each view
 * instance by identity.
 */
class AppBarViewAi @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AppEventSubscriber {

    private val binding: AppBarAiBinding = AppBarAiBinding.inflate(LayoutInflaterHelper.getInflater(this), this)

    /**
     * Collapsed width of the title background, 40dp in pixels; it is the start value of the open
     * animation and the end value of the close animation.
     */
    private val defaultTitleWidth = DimensionUtils.dpToPx(context, 40)

    /**
     * Main-thread scope; detach cancels only its children, so the scope can launch again after
     * reattach.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    private var showAnimatorSet: AnimatorSet? = null

    private var hideAnimatorSet: AnimatorSet? = null

    /**
     * Set true once a delayed start actually begins and cleared on every data change, so later
     * refresh events show the default button instead of replaying the message for the same data.
     */
    private var pendingStart: Boolean = false

    /**
     * dim 애니메이션을 제공하는 리스너
     */
    private var floatingDimListener: FloatingDimEventListener? = null

    private val reactingTracker = LogBuilderHolder(this, "00013_000001085")

    /**
     * Read on each use and may be null when the holder has no builder.
     */
    private inline val reactingLogData: ReactingLogData? get() = reactingTracker.logBuilder?.get()

    /**
     * Observers are kept as fields so the exact same instances can be removed on detach.
     */
    private val floatingDataObserver: Observer<AiFloatingDiData?> = Observer { onDataChanged(it) }

    /**
     * Despite its name, this observer receives the fragment's resume value, not a login value.
     */
    private val loginObserver: Observer<Boolean> = Observer { requestIfLoggedIn(it) }

    private val readyObserver: Observer<Boolean> = Observer { observeResume(it) }

    /**
     * Kept as a field so removeCallbacks can drop a previously posted start before a new one is
     * posted.
     */
    private val startRunnable = Runnable { launchStartAnim() }

    init {
        initView()
    }

    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun getObject(): Any {
        return this
    }

    fun setFloatingDimEventListener(floatingDimEventListener: FloatingDimEventListener) {
        floatingDimListener = floatingDimEventListener
    }

    private fun launchStartAnim() {
        scope.launch {
            pendingStart = true
            startAnim()
        }
    }

    /**
     * In edit mode nothing is registered, so the layout preview stays free of repositories and the
     * bus.
     */
    override fun onAttachedToWindow() {
        if (this.isInEditMode.not()) {
            AppEventBus.get().register(this)
            ReadyStateManager.isReady().observeForever(readyObserver)
            AiFloatingRepository.data.observeForever(floatingDataObserver)
            super.onAttachedToWindow()
        }
    }

    override fun onDetachedFromWindow() {
        AppEventBus.get().unRegister(this)
        ReadyStateManager.isReady().removeObserver(readyObserver)
        AiFloatingRepository.data.removeObserver(floatingDataObserver)
        // Stops a queued launchStartAnim or width calculation from touching views after detach.
        scope.job.cancelChildren()
        super.onDetachedFromWindow()
    }

    /**
     * Only a MallMainFragment host is observed, with that fragment as lifecycle owner; any other
     * host leaves the button driven only by data and bus events.
     */
    private fun observeResume(isReady: Boolean) {
        if (isReady) {
            val fragment = ViewUtils.findFragment(this)
            val mallMainFragment = fragment as? MallMainFragment
            mallMainFragment?.isResumeFragment()?.observe(mallMainFragment, loginObserver)
        }
    }

    /**
     * The request result comes back through floatingDataObserver, which then calls
     * updateVisibility.
     */
    private fun requestIfLoggedIn(isResume: Boolean) {
        if (isResume && LoginManager.isLogin()) {
            val aiFloatingYn = StaticDataRepository.getStaticData()?.aiFloating?.callYn
            if (aiFloatingYn.isTrueY()) {
                AiFloatingRepository.requestAiFloating()
            }
        }
    }

    /**
     * The payload itself is ignored; updateVisibility reads the current value from the repository.
     */
    private fun onDataChanged(data: AiFloatingDiData?) {
        pendingStart = false
        updateVisibility()
    }

    @OnAppEvent(eventTag = "DENSITY_CHANGE")
    fun onRefreshDeviceSizeChanged() {
        // 화면사이즈 변경시에도 cbotFloa 값에 따라 no data 시 visibility 처리
        updateVisibility()
    }

    /**
     * UPDATE_FLOATING_BTN 이벤트 수신 시 노출 상태 갱신
     */
    @OnAppEvent(eventTag = "UPDATE_FLOATING_BTN")
    fun restartAnim() {
        updateVisibility()
    }

    /**
     * CHECK_GNB_LIVE 이벤트 수신 시 노출 상태 갱신
     */
    @OnAppEvent(eventTag = "CHECK_GNB_LIVE")
    fun refreshAnim() {
        updateVisibility()
    }

    /**
     * Does nothing unless this view is in the top fragment and both ready and resumed; a failed
     * AiFloatingChecker check hides the view. Example: text present and pendingStart false runs
     * resetAnim and posts startRunnable for 400 ms; once it runs, pendingStart is true, so a later
     * UPDATE_FLOATING_BTN event takes the default branch instead.
     */
    fun updateVisibility() {
        if (ViewUtils.isTopFragment(this).not()) {
            return
        }
        val isReady = ReadyStateManager.isReady().value ?: false
        // Short-circuits on isReady, so the fragment is not looked up while not ready.
        val isResume = isReady && (ViewUtils.findFragment(this)?.isResumeFragment()?.value ?: false)
        if (isReady && isResume) {
            if (AiFloatingChecker.isCheckAiFloating(this)) {
                val cbotFloaCntt = AiFloatingRepository.data.value?.cbotFloaCntt

                if (cbotFloaCntt.isNullOrEmpty() || pendingStart) {
                    // 기본 버튼 노출
                    visibility = View.VISIBLE
                    // Returns before resetting alpha so a running show or hide set is left to
                    // finish untouched.
                    if (showAnimatorSet?.isRunning == true || hideAnimatorSet?.isRunning == true) {
                        // 애니메이션중이면 재시작 하지않음
                        return
                    }
                    binding.flDefault.alpha = 1f
                    binding.flTitleBg.visibility = View.GONE
                } else {
                    // 지연 후 애니메이션 시작
                    resetAnim()
                    removeCallbacks(startRunnable)
                    // Removing first means several events inside the 400 ms window start the
                    // animation only once.
                    postDelayed(startRunnable, 100L + 300L)
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    internal fun startAnim() {

        // Without message text nothing is logged or shown.
        val cbotFloaCntt = AiFloatingRepository.data.value?.cbotFloaCntt ?: return

        ReactingLog.enqueueReacting(
            ViewUtils.findFragment(this),
            "t10000",
            reactingLogData, null, UnitTextInfo("text", cbotFloaCntt)
        )

        this.visibility = View.VISIBLE

        setTextPaint(cbotFloaCntt)
        // Reserves the right guideline's end offset plus 20dp; the callback receives the width
        // limit used to size the text.
        scope.doFloatingCalculateWidth(
            binding.root,
            binding.gRight.getEndConstraintEnd() + 20f.toPx().roundToInt(),
            this@AppBarViewAi
        ) { maxWidth, endWidth, shorten ->
            adjustTextWidth(maxWidth, endWidth, shorten)
        }
    }

    private fun adjustTextWidth(maxWidth: Int, endWidth: Int, shorten: Boolean) {
        // Example: text measuring 300px with 12px margins on each side gives 324; with maxWidth
        // 280 the offset is 44, the text view gets 256 and the pill opens to 280. If it fits,
        // offset is 0 and the pill opens to 324.
        var textWidth = binding.tvText.paint.measureText(binding.tvText.text.toString()).roundToInt()

        val startMargin = binding.tvText.layoutParams.startMargin
        val endMargin = binding.tvText.layoutParams.endMargin
        val realTextWidth = textWidth + startMargin + endMargin
        val offset = if (realTextWidth > maxWidth) {
            realTextWidth - maxWidth
        } else 0
        textWidth -= offset

        binding.tvText.updateLayoutParams<ViewGroup.LayoutParams> {
            width = textWidth
        }
        playShowAnim(minOf(maxWidth, realTextWidth))
    }

    /**
     * Margins count as 0 when the params carry no margins.
     */
    private inline val ViewGroup.LayoutParams.startMargin: Int
        get() = (this as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0

    private inline val ViewGroup.LayoutParams.endMargin: Int
        get() = (this as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0

    /**
     * Returns 0 unless the view has ConstraintLayout params, whose guideEnd is the guideline's end
     * offset.
     */
    private fun View.getEndConstraintEnd(): Int {
        return (layoutParams as? ConstraintLayout.LayoutParams)?.guideEnd ?: 0
    }

    /**
     * Cancelling the show set marks it canceled, so its end listener does not chain a hide; the
     * pill is then forced back to the collapsed width with the shadow hidden.
     */
    private fun resetAnim() {
        showAnimatorSet?.cancel()
        hideAnimatorSet?.cancel()
        binding.flTitleBg.updateLayoutParams<ViewGroup.LayoutParams> {
            width = defaultTitleWidth
        }
        binding.clTitleBgShadow.alpha = 0f
    }

    /**
     * The gradient spans the measured text width horizontally and the text size vertically,
     * clamped at the edges; the first brand colour is set as the plain text colour too.
     */
    private fun setTextPaint(message: String) {
        binding.tvText.text = message
        binding.tvText.setTextColor(SsgBrandDrawable.COLORS[0])
        binding.tvText.paint.shader = LinearGradient(
            0f, 0f, binding.tvText.paint.measureText(message), binding.tvText.textSize,
            SsgBrandDrawable.COLORS, SsgBrandDrawable.OFFSETS, Shader.TileMode.CLAMP
        )
    }

    /**
     * Timing: the dim, width, and text fades all run from 4000 to 4500 ms, the shadow fades from
     * 4200 to 4500 ms, and the default button fades in from 4200 to 4700 ms.
     */
    fun buildHideAnim(textWidth: Int) {
        // 숨김 애니메이션: 4초 대기 후 0.5초 동안 진행
        // dim 배경뷰 애니메이션(역상 애니메이션)
        val dimAnimator = floatingDimListener?.floatingDimAnimator?.apply {
            setValues(PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f))
            startDelay = 4_000L
            duration = 500L
        }

        // 버튼 사라짐
        val closeAnimator = ValueAnimator.ofInt(textWidth, defaultTitleWidth)
        closeAnimator.apply {
            startDelay = 4_000L
            duration = 500L
            addUpdateListener { applyTitleWidth(it) }
        }

        val shadowEndAnimator = ObjectAnimator.ofFloat(binding.clTitleBgShadow, View.ALPHA, 1F, 0F)

        shadowEndAnimator.apply {
            startDelay = 4200L
            duration = 300L
        }

        val textEndAnimator = ObjectAnimator.ofFloat(binding.tvText, View.ALPHA, 1f, 0f)
        textEndAnimator.apply {
            startDelay = 4_000L
            duration = 500L
        }

        // 버튼 사라진 이후 미니플로팅 버튼 노출
        val defaultEndAnimator = ObjectAnimator.ofFloat(binding.flDefault, View.ALPHA, 0f, 1f).apply {
            startDelay = 4_000L + 200L
            duration = 500L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Forces the default button transparent when this animator starts so the fade
                    // begins from zero.
                    binding.flDefault.alpha = 0f
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.flDefault.alpha = 1f
                    // The shadow is removed from layout only after the default button is fully
                    // shown.
                    binding.clTitleBgShadow.visibility = GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        // Stored so updateVisibility can detect a running hide and resetAnim can cancel it.
        hideAnimatorSet = AnimatorSet()
        hideAnimatorSet?.playTogether(
            dimAnimator, closeAnimator, textEndAnimator, shadowEndAnimator, defaultEndAnimator
        )
        hideAnimatorSet?.start()
    }

    /**
     * The set's 500 ms duration overrides all three children. Three listeners split the work:
     * showing the pill and shadow at start, recording a cancel, and chaining buildHideAnim on end.
     */
    fun playShowAnim(textWidth: Int) {
        val dimAnimator = floatingDimListener?.floatingDimAnimator

        // 시문구 노출
        val openAnimator = ValueAnimator.ofInt(defaultTitleWidth, textWidth)
        openAnimator.addUpdateListener { applyTitleWidthShow(it) }
        val textAlphaAnimator = ObjectAnimator.ofFloat(binding.tvText, View.ALPHA, 0f, 1f)

        showAnimatorSet = AnimatorSet()
        // Needed because AnimatorSet reports end after a cancel as well; each call captures its
        // own flag.
        var isCanceled = false
        showAnimatorSet?.apply {
            duration = 500L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.flTitleBg.visibility = View.VISIBLE
                    binding.clTitleBgShadow.visibility = View.VISIBLE
                    binding.clTitleBgShadow.alpha = 1f
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {
                    isCanceled = true
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // 취소된 경우 숨김 애니메이션을 시작하지 않음
                    if (!isCanceled) {
                        buildHideAnim(textWidth)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            playTogether(dimAnimator, openAnimator, textAlphaAnimator)
        }

        showAnimatorSet?.start()
    }

    /**
     * Used by the close animator; applyTitleWidthShow does the same for the open animator.
     */
    private fun applyTitleWidth(it: ValueAnimator) {
        binding.flTitleBg.updateLayoutParams<ViewGroup.LayoutParams> {
            width = it.animatedValue as Int
        }
    }

    private fun applyTitleWidthShow(it: ValueAnimator) {
        binding.flTitleBg.updateLayoutParams<ViewGroup.LayoutParams> {
            width = it.animatedValue as Int
        }
    }

    fun initView() {
        if (this.isInEditMode) {
            return
        }

        ImageLoader.loadImageForAnimated(binding.sdDefaultImg, AnimationRes.animation_floating_ai_01, null)
        ImageLoader.loadImageForAnimated(binding.sdExpandImg, AnimationRes.animation_floating_ai_02, null)

        // One 50dp radius rounds both the view outline and the white inner shape so their corners
        // match.
        val radius = DimensionUtils.dpToPx(context, 50f)
        ViewUtils.setRoundCorners(binding.flTitleBg, radius)

        val shapeDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setColor(Color.WHITE)
        }


        // Inset of the white layer lets the brand drawable below show as a 1dp border around the
        // pill.
        binding.flTitleBg.background = LayerDrawable(
            arrayOf(
                SsgBrandDrawable(),
                shapeDrawable
            )
        ).apply {
            val innerPadding = 1f.toPx().roundToInt()
            setLayerInset(1, innerPadding, innerPadding, innerPadding, innerPadding)
        }

        binding.flTitleBg.setOnClickListener(::onTitleClicked)
        binding.flDefault.setOnClickListener(::onDefaultClicked)

        // Stays hidden until updateVisibility decides otherwise.
        this.visibility = View.GONE
    }

    private fun onTitleClicked(view: View) {
        onTitleAction()
    }

    /**
     * Logs the default-button tap and opens the shopping AI web page.
     */
    private fun onDefaultClicked(view: View) {
        ReactingLog.sendReacting(
            "t00060", reactingLogData,
            arrayOf(UnitTextInfo("tarea_addt_val", "플로팅"))
        )
        UrlOpener.openUrl(WebUrlProvider.getShoppingAiWebUrl())
    }

    /**
     * With data, logs the message id, text and sequence, then opens clickUrl if valid or otherwise
     * the shopping AI page; with no data it falls back to openShoppingAi.
     */
    fun onTitleAction() {
        AiFloatingRepository.data.value?.let {
            ReactingLog.sendReacting(
                "t00060", reactingLogData,
                arrayOf(
                    UnitTextInfo("tarea_addt_val", "메시지"),
                    UnitTextInfo("text", it.cbotFloaId),
                    UnitTextInfo("text", it.cbotFloaCntt),
                    UnitTextInfo("text", it.cbotFloaCnttSeq)
                )
            )

            if (it.clickUrl.isValid()) {
                UrlOpener.openUrl(it.clickUrl)
            } else {
                UrlOpener.openUrl(WebUrlProvider.getShoppingAiWebUrl())
            }
        } ?: openShoppingAi()
    }

    /**
     * Here the page opens before logging, the reverse of the data branch in onTitleAction.
     */
    private fun openShoppingAi() {
        UrlOpener.openUrl(WebUrlProvider.getShoppingAiWebUrl())
        ReactingLog.sendReacting(
            "t00060", reactingLogData,
            arrayOf(UnitTextInfo("tarea_addt_val", "플로팅"))
        )
    }
}
