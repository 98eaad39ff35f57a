/*
 * Switches a mall GNB bar to its search bar and back. show() and dismiss() each follow the same
 * steps: reset view state now, post a width-dependent margin calculation, then post an
 * AnimatorSet. That set fades the mall area and alarm, slides the back button's left margin,
 * resizes the search field's right margin, and blends its tint, icon and text colours. Before each
 * run, syncWithGnb copies visibility, images and tint from the GNB view of the fragment below in
 * the stack, so later measurements match that screen. State shared between calls is the cached
 * initial margins, searchLeftMargin and the nullable binding, which release() clears.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.infrastructure.data.DisplayMall
import com.tool.gnb.GNBView
import kotlin.math.roundToInt

/**
 * 검색 GNB 전환 애니메이터
 *
 * GNB UI와 검색창 UI 간 전환 애니메이션을 담당한다.
 */
class SearchGnbAnimator(
    vBinding: SearchGnbBinding?,
    private val displayMall: DisplayMall,
    getSearchGnbUiData: RefreshAction<SearchGnbUiData?>
) {
    /**
     * Nullable so release() can drop it. Entry points read it through ?. or an elvis return and
     * stop when it is null.
     */
    private var binding: SearchGnbBinding? = vBinding

    companion object {
        /**
         * Length in milliseconds of both the show and dismiss sets; AnimatorSet.setDuration
         * applies it to every child animator.
         */
        private const val ANIMATION_DURATION = 180L
    }


    // 검색 GNB UI 데이터
    private val searchGnbUiData = getSearchGnbUiData()

    /**
     * Back button left margin for the closed search position. calculateLeftMargin writes it and
     * buildSearchAnimators reads it, so it must be computed first; prepareShow and postDismiss do
     * that before posting the start.
     */
    private var searchLeftMargin = 0

    /**
     * End values the animators return to. A missing binding or layout params that are not margin
     * params yield 0.
     */
    private val initialLeftMargin: Int
    private val initialRightMargin: Int
    private val keyInRightMargin: Int

    /**
     * Caching has to happen here, before prepareShow and resetForShow rewrite btnGnbBack's left
     * margin and clKeyIn's right margin. Otherwise the animators would take already-changed values
     * as their targets.
     */
    init {
        // 초기 마진값 캐싱
        initialLeftMargin = binding?.btnGnbBack?.let {
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        } ?: 0
        initialRightMargin = binding?.btnGnbBack?.let {
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        } ?: 0
        keyInRightMargin = binding?.clKeyIn?.let {
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        } ?: 0


    }

    /**
     * GNB 버튼의 노출 상태와 폭을 이용하여 백 버튼 좌측 마진값 계산
     */
    private fun calculateLeftMargin(vBinding: SearchGnbBinding) {
        // Measures leftward from the right edge. For example, a root of 1080 px and a cart of 120
        // px give cartRight 960.
        val cartRight = vBinding.root.width - vBinding.btnCart.width
        val alarmRight = vBinding.btnAlarm?.run {
            // A visible alarm of width 100 with right margin 10 moves the edge to 850; a hidden
            // alarm leaves it at 960.
            if (isVisible) cartRight - width - ((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                ?: 0) else cartRight
        } ?: cartRight

        // Subtracts each shown mall-area item to reach the x where the mall block starts. With
        // keyIn margin 20, arrow 40, gap 8, visible icon 60, gone SSG home and a visible season
        // logo of 100 plus a gone margin of 16, this is 850−20−40−8−60−0−116 = 606.
        val mallLeftStart = alarmRight -
                keyInRightMargin -
                vBinding.btnMallArrow.width -
                vBinding.sMallArrowGap.width -
                (vBinding.btnMallIcon?.run { if (isVisible) width else 0 } ?: 0) -
                (vBinding.btnSSGHome?.run { if (isVisible) width else 0 } ?: 0) -
                (vBinding.btnSeasonLogo?.run {
                    if (isVisible) {
                        // When the SSG home logo is gone, ConstraintLayout uses the season logo's
                        // goneLeftMargin, so that gap is counted together with the logo's width.
                        width + if (vBinding.btnSSGHome?.isGone == true) {
                            (layoutParams as? ConstraintLayout.LayoutParams)?.goneLeftMargin
                                ?: 0
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                } ?: 0)

        // The first terms repeat alarmRight − keyInRightMargin, so this reduces to the mall block
        // width minus the back button's width and right margin. In the example that is 224 − 48 −
        // 12 = 164.
        val searchLeftStart =
            vBinding.root.width - vBinding.btnCart.width -
                    (vBinding.btnAlarm?.run {
                        if (isVisible) width + ((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                            ?: 0) else 0
                    } ?: 0) -
                    keyInRightMargin -
                    mallLeftStart -
                    vBinding.btnGnbBack.width -
                    initialRightMargin
        searchLeftMargin = searchLeftStart
    }

    /**
     * 시즌로고, SSG 홈로고, 몰 아이콘, 몰 화살표 alpha 애니메이션
     */
    private fun buildFadeAnimators(isEntering: Boolean): List<android.animation.Animator> {
        // Single-value ofFloat animates from each view's current alpha. Entering therefore fades
        // from what is shown to 0, and exiting counts on resetForDismiss having set these alphas
        // to 0.
        val animators = mutableListOf<android.animation.Animator>()
        // Without a binding the list is empty, so the set only has fewer children.
        val vBinding = binding ?: return animators

        // 시즌로고
        animators.add(
            ObjectAnimator.ofFloat(
                vBinding.btnSeasonLogo,
                View.ALPHA,
                if (isEntering) 0f else 1f
            )
        )

        // SSG 홈로고
        animators.add(
            ObjectAnimator.ofFloat(
                vBinding.btnSSGHome,
                View.ALPHA,
                if (isEntering) 0f else 1f
            )
        )

        // 몰 아이콘
        animators.add(
            ObjectAnimator.ofFloat(
                vBinding.btnMallIcon,
                View.ALPHA,
                if (isEntering) 0f else 1f
            )
        )

        // 몰 화살표
        animators.add(
            ObjectAnimator.ofFloat(
                vBinding.btnMallArrow,
                View.ALPHA,
                if (isEntering) 0f else 1f
            )
        )

        return animators
    }

    /**
     * Builds the animators for the search-side views. isEntering picks the direction: entering
     * moves toward the open search bar and exiting reverses each value.
     */
    private fun buildSearchAnimators(isEntering: Boolean): List<android.animation.Animator> {
        val vBinding = binding ?: return emptyList()

        // Alpha 애니메이션 (0 -> 1 또는 1 -> 0)
        val gnbBackAlpha = ObjectAnimator.ofFloat(
            vBinding.btnGnbBack,
            View.ALPHA,
            if (isEntering) 0f else 1f,
            if (isEntering) 1f else 0f
        )

        // 마진 애니메이션 (검색창 시작 위치 <-> GNB 백버튼 위치)
        val lyKeepFilterMarginAnim = if (isEntering) {
            // Entering slides the back button from the computed offset (164 in the example) to its
            // cached left margin; exiting goes the other way.
            ValueAnimator.ofInt(searchLeftMargin, initialLeftMargin)
        } else {
            ValueAnimator.ofInt(initialLeftMargin, searchLeftMargin)
        }.apply {
            // Writes the value into the layout params each frame and reassigns them so the parent
            // lays out again.
            addUpdateListener { animator ->
                vBinding.btnGnbBack.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin = animator.animatedValue as Int
                    layoutParams = params
                }
            }
        }

        // Closing margin when the alarm is visible: keyIn margin plus the alarm's width and right
        // margin, which leaves room for the alarm to fade back in.
        val rightEndMargin = if (vBinding.btnAlarm?.isVisible == true) {
            keyInRightMargin + (vBinding.btnAlarm.run {
                width + ((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
            } ?: 0)
        } else {
            keyInRightMargin
        }

        // 검색창 우측 마진 애니메이션
        val clKeyInRightMarginAnim = if (vBinding.btnAlarm?.isVisible == true) {
            // Runs only while the alarm is shown. Entering starts from the margin resetForShow
            // set, which covers the alarm, and shrinks to keyInRightMargin, so the field widens as
            // the alarm fades.
            if (isEntering) {
                val startMargin =
                    (vBinding.clKeyIn.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                        ?: 0
                ValueAnimator.ofInt(startMargin, keyInRightMargin)
            } else {
                // Exiting starts from keyInRightMargin, which resetForDismiss has just set.
                val startMargin =
                    (vBinding.clKeyIn.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                        ?: 0
                val endMargin = rightEndMargin
                ValueAnimator.ofInt(startMargin, endMargin)
            }
        } else null

        clKeyInRightMarginAnim?.apply {
            addUpdateListener { animator ->
                vBinding.clKeyIn.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.rightMargin = animator.animatedValue as Int
                    layoutParams = params
                }
            }
        }


        // 알람 버튼 alpha
        val alarmAlpha = if (vBinding.btnAlarm?.isVisible == true) {
            // The alarm and its badge fade only when the alarm is visible, matching the margin
            // animation above.
            ObjectAnimator.ofFloat(
                vBinding.btnAlarm,
                View.ALPHA,
                if (isEntering) 0f else 1f
            )
        } else null

        // 알람 New 뱃지 alpha
        val talkTextAlpha = if (vBinding.btnAlarm?.isVisible == true) {
            ObjectAnimator.ofFloat(
                vBinding.tvTalkNew,
                View.ALPHA,
                if (isEntering) 0f else 1f
            )
        } else null

        // 배송지 label
        val deliveryLabelAlpha = if (vBinding.lcDeliveryLabel?.isVisible == true) {
            // The delivery label and filter fade in on entering and out on exiting. resetForShow
            // zeroes them first, so the fade starts from hidden.
            ObjectAnimator.ofFloat(
                vBinding.lcDeliveryLabel,
                View.ALPHA,
                if (isEntering) 1f else 0f
            )
        } else null

        // 키인 필터
        val keepFilterAlpha = if (vBinding.lyKeepFilter?.isVisible == true) {
            ObjectAnimator.ofFloat(
                vBinding.lyKeepFilter,
                View.ALPHA,
                if (isEntering) 1f else 0f
            )
        } else null

        // Missing UI data or colours fall back to white, which turns the blend into white to
        // white.
        val searchBgStartColor = searchGnbUiData?.searchBgColor ?: Color.WHITE
        val searchBgEndColor = searchGnbUiData?.searchKeyInBgColor ?: Color.WHITE

        val searchBgTintAnim =
            if (isEntering) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)
        // Reads binding on every frame, so after release() the update touches no view. At 0.5 the
        // tint is the halfway ARGB mix of the two colours.
        searchBgTintAnim.addUpdateListener { animator ->
            val value = animator.animatedValue as Float

            binding?.clKeyIn?.apply {
                backgroundTintList = ColorStateList.valueOf(
                    ColorUtils.blendARGB(searchBgStartColor, searchBgEndColor, value)
                )
            }
        }

        // 렌즈 버튼 alpha
        val lensAlpha = ObjectAnimator.ofFloat(
            binding?.btnSsgLens,
            View.ALPHA,
            if (isEntering) 1f else 0f
        )

        // 검색어 삭제 버튼
        val primaryRemoveAlpha = if (isEntering) {
            // The remove button fades out only on exit; entering leaves its alpha unchanged.
            null
        } else {
            ObjectAnimator.ofFloat(binding?.btnQueryRemove, View.ALPHA, 0f)
        }

        // 돋보기 버튼
        val searchIconAlpha = if (isEntering) {
            // The magnifier fades out on entering only when the lens button is shown. On exit it
            // fades in from the 0 set in resetForDismiss.
            if (vBinding.btnSsgLens?.isVisible == true) {
                ObjectAnimator.ofFloat(binding?.icSearch, View.ALPHA, 0f)
            } else {
                null
            }
        } else {
            ObjectAnimator.ofFloat(binding?.icSearch, View.ALPHA, 1f)
        }

        // 돋보기 버튼 tint
        val startSearchIconColor = resolveIconColor()
        val endSearchIconColor = Color.parseColor("#000000")

        // There is no tint animator when no icon colour exists. Because the listener is only
        // attached in that non-null case, the !! below holds.
        val searchIconTintAnim = startSearchIconColor?.let {
            if (isEntering) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)
        }

        searchIconTintAnim?.addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            binding?.let {
                it.icSearch.iconTintColor = ColorUtils.blendARGB(
                    startSearchIconColor!!, endSearchIconColor, value
                )
            }
        }

        // 검색 텍스트 색상 (열기전에 투명 -> 열기후 회색)
        val searchTextAlphaAnim =
            if (isEntering) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)

        // Both colours share one RGB and differ only in alpha, so the blend is a pure fade of the
        // query text. The hint below works the same way, starting from the transparent hint set in
        // resetForShow.
        val startSearchTextColor = Color.parseColor("#00222222")
        val endSearchTektColor = Color.parseColor("#FF222222")
        searchTextAlphaAnim.addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            binding?.etSearchQuery?.setTextColor(
                ColorUtils.blendARGB(startSearchTextColor, endSearchTektColor, value)
            )
        }

        val searchTextCursorAlphaAnim =
            if (isEntering) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)

        val startSearchTextCursorColor = Color.parseColor("#00969696")
        val endSearchTextCursorColor = Color.parseColor("#FF969696")
        searchTextCursorAlphaAnim.addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            binding?.etSearchQuery?.setHintTextColor(
                ColorUtils.blendARGB(startSearchTextCursorColor, endSearchTextCursorColor, value)
            )
        }


        // Collects every animator into one flat list. The caller hands it to playTogether, so the
        // order here has no effect on timing.
        val base = buildList {
            // Alpha
            add(gnbBackAlpha)
            add(searchBgTintAnim)
            add(lensAlpha)
            primaryRemoveAlpha?.let { add(it) }
            searchIconAlpha?.let { add(it) }
            searchIconTintAnim?.let { add(it) }
            add(searchTextAlphaAnim)
            add(searchTextCursorAlphaAnim)

            // Margin 애니메이션
            add(lyKeepFilterMarginAnim)
            clKeyInRightMarginAnim?.let { add(it) }
            alarmAlpha?.let { add(it) }
            talkTextAlpha?.let { add(it) }

            deliveryLabelAlpha?.let { add(it) }
            keepFilterAlpha?.let { add(it) }
        }

        return base
    }

    /**
     * Drops the binding and both animator references. A later show or dismiss then finds binding
     * null and changes nothing on screen.
     */
    fun release() {
        binding = null
        showAnimator = null
        hideAnimator = null
    }

    // ========== 최종 애니메이션 전환 ==========

    private var showAnimator: android.animation.Animator? = null
    /**
     * Kept so that a second dismiss while one is running is ignored; showAnimator does the same
     * for show.
     */
    private var hideAnimator: android.animation.Animator? = null

    /**
     * Forwards only onAnimationEnd. The framework also calls onAnimationEnd after cancel(), so
     * onEnd still runs when the set is cancelled.
     */
    class ShowAnimatorListener(
        private val onEnd: RefreshAction<Unit>
    ) : android.animation.Animator.AnimatorListener {
        override fun onAnimationStart(animation: android.animation.Animator) {}

        override fun onAnimationEnd(animation: android.animation.Animator) {
            onEnd()
        }

        override fun onAnimationCancel(animation: android.animation.Animator) {}

        override fun onAnimationRepeat(animation: android.animation.Animator) {}
    }

    /**
     * Same shape as ShowAnimatorListener, attached to the dismiss set.
     */
    class DismissAnimatorListener(
        private val onEnd: RefreshAction<Unit>
    ) : android.animation.Animator.AnimatorListener {
        override fun onAnimationStart(animation: android.animation.Animator) {}

        override fun onAnimationEnd(animation: android.animation.Animator) {
            onEnd()
        }

        override fun onAnimationCancel(animation: android.animation.Animator) {}

        override fun onAnimationRepeat(animation: android.animation.Animator) {}
    }

    /**
     * Ignored while a show set is running. Otherwise it resets views now and posts prepareShow, so
     * the widths in calculateLeftMargin are read in a later main-thread message, after the changes
     * from resetForShow.
     */
    fun show(onEnd: RefreshAction<Unit>) {
        if (showAnimator?.isRunning == true) return
        resetForShow()
        binding?.root?.post { prepareShow(onEnd) }
    }

    /**
     * 돋보기 아이콘 tint 시작값.
     */
    private fun resolveIconColor(): Int? {
        // The mall's icon colour comes with the UI data (the mall's GNB theme); null without one.
        return searchGnbUiData?.iconColor
    }

    /**
     * show 애니메이션 시작 전 뷰 상태를 초기화한다.
     * - 검색창 배경 tint, 검색 아이콘 색 설정
     * - 렌즈/백 버튼/배송지/키인필터 alpha=0 초기화
     * - hint 투명 초기화
     * - 검색창 좌우 제약을 몰 화살표, 장바구니 기준으로 재구성
     */
    private fun resetForShow() {
        showAnimator = null
        binding?.apply {
            // Syncs first so that visibility and images copied from the underlying GNB are in
            // place before alphas and constraints are set.
            syncWithGnb()

            // 검색창 배경 tint 컬러
            clKeyIn.backgroundTintList = searchGnbUiData?.searchBgColor?.toColorStateList()
            icSearch.iconTintColor = resolveIconColor()
            // 백 버튼, 렌즈, 배송지, 필터 alpha 제로
            btnSsgLens.alpha = 0f
            btnGnbBack.alpha = 0f
            if (lcDeliveryLabel.isVisible) lcDeliveryLabel.alpha = 0f
            if (lyKeepFilter.isVisible) lyKeepFilter.alpha = 0f

            etSearchQuery.setHintTextColor(Color.TRANSPARENT)

            // 검색창 좌우 제약 및 마진값 세팅
            clKeyIn.layoutParams = (clKeyIn.layoutParams as ConstraintLayout.LayoutParams).apply {
                // With a visible alarm, the field's right side is held left of the cart by the
                // alarm's layout width plus keyIn margin plus the alarm's right margin. The
                // entering margin animator shrinks it from this value.
                if (btnAlarm?.isVisible == true) {
                    // 검색창 우측을 장바구니 왼쪽에 연결
                    rightToLeft = btnCart.id
                    // 알람 버튼 크기와 마진만큼 우측 마진 설정
                    rightMargin = (btnAlarm.layoutParams.width + keyInRightMargin + (btnAlarm.run { (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0 }))
                }
                // The left side starts anchored to the mall arrow, as in the closed layout;
                // prepareShow then re-anchors it to the back button.
                leftToRight = btnMallArrow.id
            }
        }
    }

    /**
     * Runs one message after resetForShow. It measures, moves the field's left constraint to the
     * back button and sets the back button to searchLeftMargin, which is the margin animator's
     * start value. It then posts the start again so that layout is applied first.
     */
    private fun prepareShow(onEnd: RefreshAction<Unit>) {
        binding?.apply {
            calculateLeftMargin(this)

            // 검색창 좌측 제약 : GNB back button <-> clKeyIn(searchBg)
            clKeyIn.layoutParams = (clKeyIn.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftToRight = btnGnbBack.id
            }

            btnGnbBack.layoutParams = (btnGnbBack.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftMargin = searchLeftMargin
            }
            root.post { startEnterAnimation(onEnd) }
        }
    }

    private fun startEnterAnimation(onEnd: RefreshAction<Unit>) {
        // Both lists go through playTogether, so every child starts with the set and uses
        // ANIMATION_DURATION with a decelerating curve.
        showAnimator = AnimatorSet().apply {
            playTogether(buildFadeAnimators(true))
            playTogether(buildSearchAnimators(true))
            duration = ANIMATION_DURATION
            interpolator = android.view.animation.DecelerateInterpolator()
            addListener(ShowAnimatorListener(onEnd))
            start()
        }
    }

    /**
     * Mirrors show(): ignored while a dismiss set runs, it resets views and then posts the
     * measurement and start.
     */
    fun dismiss(onEnd: RefreshAction<Unit>) {
        if (hideAnimator?.isRunning == true) return
        resetForDismiss()
        binding?.root?.post { postDismiss(onEnd) }
    }

    /**
     * dismiss 애니메이션 시작 전 뷰 상태를 초기화한다.
     * - 검색 아이콘 visible, alpha=0 + iconTintColor 복원
     * - 몰 영역/알람 alpha=0, 배송지/키인필터 alpha=1 초기화
     * - 검색창 우측을 장바구니 기준으로 재연결
     */
    private fun resetForDismiss() {
        hideAnimator = null
        binding?.apply {
            // Syncs again so that what fades back in matches the current state of the underlying
            // GNB.
            syncWithGnb()
            // 돋보기 아이콘
            icSearch.visibility = View.VISIBLE
            // Visible at alpha 0 so the exit fade to 1 can be seen. The colour restored here is
            // the tint animator's start value.
            icSearch.alpha = 0f
            icSearch.iconTintColor = resolveIconColor()
            // 나머지 속성 시작 state
            btnSeasonLogo.alpha = 0f
            // The mall area, alarm and badge start hidden; the single-value exit fades bring them
            // to 1.
            btnSSGHome.alpha = 0f
            btnMallIcon.alpha = 0f
            btnMallArrow.alpha = 0f
            btnAlarm.alpha = 0f
            tvTalkNew.alpha = 0f

            // The delivery label and filter start shown so that they can fade to 0.
            lcDeliveryLabel.alpha = 1f
            lyKeepFilter.alpha = 1f

            clKeyIn.layoutParams = (clKeyIn.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The right side goes back to the cart with only keyInRightMargin. When the alarm
                // is visible, the exit animator grows it to rightEndMargin.
                rightToLeft = btnCart.id
                rightMargin = keyInRightMargin
            }
        }
    }

    /**
     * 스택 아래 화면 GNB 뷰의 몰/알람 영역 노출·색 상태를 검색 GNB에 복사
     */
    private fun syncWithGnb() {
        // Returns without changes when there is no root, no bridge callback on the view tree, or
        // no view tagged GNB_TAG_ID in the fragment below. In each of these cases the search bar
        // keeps its previous visibility and images.
        val root = binding?.root ?: return
        val bridgeCallback = root.findViewTreeBridgeCallback() ?: return
        // 백그라운드에 있는 GNB 의 몰 영역/아이콘 색상을 수집한다.
        try {
            // The colour comes from this GNB's UI data (the mall's GNB theme).
            val targetColor = searchGnbUiData?.iconColor
            // A single tint, taken from the UI data's icon colour, is applied to the mall icon,
            // the arrow and the alarm. A null colour clears their tint lists.
            val tint = targetColor?.toColorStateList()

            val backgroundFragment =
                bridgeCallback.fragmentActivity.getBelowFragmentInStack(bridgeCallback.screen)

            val mainGnbView = backgroundFragment?.view?.findViewWithTag<GNBView>("GNB_TAG_ID")
                ?: return

            // SSG 홈 노출 여부 및 이미지 복사
            if (mainGnbView.vBinding.btnSSGHome.isVisible) {
                binding?.btnSSGHome?.apply {
                    isVisible = true
                    // Copies a bitmap drawn from the underlying view instead of loading the image
                    // again.
                    setImageBitmap(mainGnbView.vBinding.btnSSGHome.drawToBitmapIsLaidOut())
                }
            } else {
                binding?.btnSSGHome?.isVisible = false
            }

            // 몰 아이콘 노출 여부, 이미지 및 tint 복사
            if (mainGnbView.vBinding.btnMallIcon.isVisible) {
                binding?.btnMallIcon?.apply {
                    isVisible = true
                    setImageBitmap(mainGnbView.vBinding.btnMallIcon.drawToBitmapIsLaidOut())
                    imageTintList = tint
                }
            } else {
                binding?.btnMallIcon?.isVisible = false
            }

            // 시즌로고 노출 여부 및 이미지 복사
            if (mainGnbView.vBinding.btnSeasonLogo.isVisible) {
                binding?.btnSeasonLogo?.apply {
                    isVisible = true
                    setImageBitmap(mainGnbView.vBinding.btnSeasonLogo.drawToBitmapIsLaidOut())
                }
            } else {
                binding?.btnSeasonLogo?.isVisible = false
            }

            // The arrow is always shown here. When the underlying arrow is hidden, its width
            // becomes the underlying search field's goneLeftMargin, so it acts as spacing of that
            // size; it wraps content if those params are not ConstraintLayout params.
            binding?.btnMallArrow?.isVisible = true
            if (mainGnbView.vBinding.btnMallArrow.isVisible) {
                binding?.btnMallArrow?.apply {
                    val params = layoutParams
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                }
            } else {
                binding?.btnMallArrow?.apply {
                    val params = layoutParams
                    params.width =
                        (mainGnbView.vBinding.vSearchQuery.layoutParams as? ConstraintLayout.LayoutParams)?.goneLeftMargin
                            ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                }
            }

            binding?.btnMallArrow?.imageTintList = tint

            // 알람 버튼 노출 동기화
            binding?.btnAlarm?.isVisible = mainGnbView.vBinding.btnAlarm.isVisible
            // The alarm and badge follow the underlying GNB; calculateLeftMargin and the
            // alarm-dependent animators read these later. Any exception in this block is
            // swallowed, which can leave the copy half done.
            binding?.btnAlarm?.imageTintList = tint
            // New 뱃지 노출
            binding?.tvTalkNew?.isVisible =
                mainGnbView.vBinding.tvTalkNew.isVisible

        } catch (_: Exception) {

        }

    }

    /**
     * Dismiss counterpart of prepareShow. It measures with the just-synced visibility and posts
     * the exit start; the constraints were already set in resetForDismiss.
     */
    private fun postDismiss(onEnd: RefreshAction<Unit>) {
        binding?.let {
            calculateLeftMargin(it)
            it.root.post { startExitAnimation(onEnd) }
        }
    }

    private fun startExitAnimation(onEnd: RefreshAction<Unit>) {
        // Assembled like startEnterAnimation, with every direction reversed and
        // DismissAnimatorListener reporting the end.
        hideAnimator = AnimatorSet().apply {
            playTogether(buildFadeAnimators(false))
            playTogether(buildSearchAnimators(false))
            duration = ANIMATION_DURATION
            interpolator = android.view.animation.DecelerateInterpolator()
            addListener(DismissAnimatorListener(onEnd))
            start()
        }
    }
}
