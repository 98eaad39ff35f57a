/*
 * Shows a countdown banner in two stacked layouts, a normal one and a sticky one, and ticks a
 * countdown on whichever one is active. onDataChanged binds colors, images and a static first
 * value to the normal layout. The timer is started by onResumeView, and by setStickyMode when the
 * holder attaches to or detaches from a sticky container; each of these reads the
 * CountDownBannerData stored in itemView.tag. Every start first cancels the previous timer, so at
 * most one StickyCountDownTimer runs per holder, and onPauseView cancels it. Each tick splits the
 * remaining milliseconds into days, hours, minutes and seconds and writes them into either the
 * normal or the sticky digit views.
 */
package unnamed

import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.tool.sticky.StickyLayout
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * 카운트다운 배너
 */
class CountDownBannerViewHolder(parent: ViewGroup, property: ReactingProperty) :
    BaseViewHolder2<CountDownBannerBinding, CountDownBannerData>(
        CountDownBannerBinding.inflate(LayoutInflaterHelper.getInflater(parent), parent, false), property
    ) {

    /**
     * Computed once at construction from the bridge's unit dimension and rounded to whole pixels;
     * it is used only for the legacy-margin padding.
     */
    val horizontalPadding: Int = DimensionHelper.getUnitDimension(bridgeCallback).roundToInt()

    /**
     * Holds the one running timer, or null when none is running.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getStickyLayout(): StickyLayout? {
        val root = itemView
        // Only a root that is itself a StickyLayout can be pinned; any other root gives null.
        return if (root is StickyLayout) root else null
    }

    override fun onAttachedToStickyContainer() {
        super.onAttachedToStickyContainer()
        // Switching to sticky mode also restarts the timer so that it drives the sticky digit
        // views.
        setStickyMode(true)
    }

    override fun onDetachedFromStickyContainer() {
        super.onDetachedFromStickyContainer()
        setStickyMode(false)
    }

    override fun getStickyOffset(): Int {
        return binding.root.height
    }

    /**
     * Both layouts get the same colors here, but only the normal digits get values. The sticky
     * digits are filled once a timer runs in sticky mode.
     */
    override fun onDataChanged(data: CountDownBannerData, position: Int) {
        with(binding) {
            tvMainTitle.setTextWithVisibility(data.mainTitle)
            tvMainTitle.setTextColor(data.titleColor)
            tvRestDayNormal.setTextColor(data.countDownColor)
            tvRestDayTextNormal.setTextColor(data.countDownColor)
            tvHour1Normal.setTextColor(data.countDownColor)
            tvHour2Normal.setTextColor(data.countDownColor)
            ivColon1Normal.imageTintList = ColorStateList.valueOf(data.countDownColor)
            tvMin1Normal.setTextColor(data.countDownColor)
            tvMin2Normal.setTextColor(data.countDownColor)
            ivColon2Normal.imageTintList = ColorStateList.valueOf(data.countDownColor)
            tvSec1Normal.setTextColor(data.countDownColor)
            tvSec2Normal.setTextColor(data.countDownColor)

            tvSubTitle.text = data.stickyTitle
            tvSubTitle.setTextColor(data.titleColor)
            tvRestDaySticky.setTextColor(data.countDownColor)
            tvRestDayTextSticky.setTextColor(data.countDownColor)
            tvHour1Sticky.setTextColor(data.countDownColor)
            tvHour2Sticky.setTextColor(data.countDownColor)
            ivColon1Sticky.imageTintList = ColorStateList.valueOf(data.countDownColor)
            tvMin1Sticky.setTextColor(data.countDownColor)
            tvMin2Sticky.setTextColor(data.countDownColor)
            ivColon2Sticky.imageTintList = ColorStateList.valueOf(data.countDownColor)
            tvSec1Sticky.setTextColor(data.countDownColor)
            tvSec2Sticky.setTextColor(data.countDownColor)

            StoreImageHelper.setStoreImageData(sdvBannerNormal, data.bannerData, 200)
            StoreImageHelper.setStoreImageData(sdvBannerSticky, data.stickyBannerData, 200)

            clNormal.isVisible = true
            // The sticky layer is hidden with alpha rather than visibility, so it still takes up
            // its layout space.
            clSticky.alpha = 0f
            applyUiMargin(data.hasUiMargin)
            // Draws a fixed value only and starts no timer, so the digits stay still until
            // onResumeView or setStickyMode starts one.
            updateCountDown(data.remainMillis, false)
        }
    }

    override fun onResumeView() {
        super.onResumeView()
        (itemView.tag as? CountDownBannerData)?.let {
            startCountDown(it)
        }
    }

    override fun onPauseView() {
        super.onPauseView()
        // Stops the ticks so that no view updates run while the holder is paused.
        cancelTimer()
    }

    /**
     * 카운트다운 시작
     */
    fun startCountDown(item: CountDownBannerData) {
        cancelTimer()
        // When the fragment is not resumed, the timer stays cancelled and the digits keep their
        // last values.
        if (FragmentUtils2.isFragmentResumed(property.bridgeCallback)) {
            val remainMillis = item.remainMillis
            // Sticky digits are used only when the data asks for sticky mode and the holder is
            // attached to a sticky holder.
            val isSticky = item.isSticky && isAttachedToStickyHolder()

            // A remaining time of zero or less shows zeros with the day views hidden, instead of
            // starting a timer.
            if (remainMillis > 0) {
                countDownTimer = StickyCountDownTimer(remainMillis, isSticky).start()
            } else {
                cancelTimer()
                showZeroCountdown(isSticky)
            }
        }
    }

    /**
     * 카운트타이머
     *
     * @param millis 남은 시간( 밀리세컨드 )
     * @param isStickyMode false : 네이티브배너, true :스티키배너
     */
    inner class StickyCountDownTimer(millis: Long, val isStickyMode: Boolean) :
        CountDownTimer(millis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            updateCountDown(millisUntilFinished, isStickyMode)
        }

        override fun onFinish() {
            cancelTimer()
            // Writes zeros explicitly because the final onTick does not always show zero seconds.
            showZeroCountdown(isStickyMode)
        }
    }

    /**
     * 카운트다운 초기화
     *
     * @param isStickyMode false : 네이티브배너, true :스티키배너
     */
    fun showZeroCountdown(isStickyMode: Boolean) {
        // A day value of 0 hides the day count and its label.
        setRestDays(0, isStickyMode)
        setHourDigits(0, isStickyMode)
        setMinuteDigits(0, isStickyMode)
        setSecondDigits(0, isStickyMode)
    }

    /**
     * 타이머 변경
     *
     * @param milliSeconds 타이머 업데이트할 시간( 밀리세컨드 )
     * @param isStickyMode false : 네이티브배너, true :스티키배너
     */
    fun updateCountDown(milliSeconds: Long, isStickyMode: Boolean) {
        // Each unit truncates, and the smaller units are reduced by modulo. For example,
        // 90_061_000 ms gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 90061 % 60 = 1
        // second.
        val days = TimeUnit.MILLISECONDS.toDays(milliSeconds)
        // 100일 이상이면 타이머를 멈추고 최대값으로 표시
        if (days >= 100L) {
            // For example, 8_640_000_000 ms is exactly 100 days and reaches this branch, which
            // stops the timer for good.
            cancelTimer()
            showMaxCountdown(isStickyMode)
            return
        }

        val hours = TimeUnit.MILLISECONDS.toHours(milliSeconds) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliSeconds) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliSeconds) % 60

        setRestDays(days, isStickyMode)
        setHourDigits(hours, isStickyMode)
        setMinuteDigits(minutes, isStickyMode)
        setSecondDigits(seconds, isStickyMode)
    }

    /**
     * Shows 99 days 23:59:59 as the ceiling. Each value is within its setter's clamp, so it is
     * shown unchanged.
     */
    fun showMaxCountdown(isStickyMode: Boolean) {
        setRestDays(99, isStickyMode)
        setHourDigits(23, isStickyMode)
        setMinuteDigits(59, isStickyMode)
        setSecondDigits(59, isStickyMode)
    }

    /**
     * 구형 이미지 여백 설정
     *
     * @param hasUiMargin 구형 이미지 여백값
     */
    fun applyUiMargin(hasUiMargin: Boolean) {
        if (hasUiMargin) {
            // Only the normal image gets padding: horizontalPadding on both sides, and
            // toPx-converted 10 on top and 20 at the bottom.
            binding.sdvBannerNormal.setPadding(horizontalPadding, 10.toPx().roundToInt(), horizontalPadding, 20.toPx().roundToInt())
        } else {
            binding.sdvBannerNormal.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * 남은 일수 설정 메소드
     *
     * @param totalDays 남은 일수
     * @param isStickyMode  false : 네이티브배너, true :스티키배너
     */
    fun setRestDays(totalDays: Long, isStickyMode: Boolean) {
        if (isStickyMode) {
            // The label's visibility follows the count's, so 5 hours left shows only the clock.
            // The text is still set while it is hidden.
            binding.tvRestDaySticky.isVisible = totalDays > 0
            binding.tvRestDayTextSticky.isVisible = binding.tvRestDaySticky.isVisible
            binding.tvRestDaySticky.text = totalDays.toString()
        } else {
            binding.tvRestDayNormal.isVisible = totalDays > 0
            binding.tvRestDayTextNormal.isVisible = binding.tvRestDayNormal.isVisible
            binding.tvRestDayNormal.text = totalDays.toString()
        }
    }

    /**
     * 시간 카운트 설정 메소드(10단위)
     *
     * @param totalTime 설정할 시간
     * @param isStickyMode  false : 네이티브배너, true :스티키배너
     */
    private fun setHourDigits(totalTime: Long, isStickyMode: Boolean) {
        // Clamps at 99, not 23, so it only keeps the output to two characters. updateCountDown has
        // already reduced hours modulo 24.
        val time: String = totalTime.formatMaxDigits(99)

        if (isStickyMode) {
            binding.tvHour1Sticky.text = time[0].toString()
            binding.tvHour2Sticky.text = time[1].toString()
        } else {
            binding.tvHour1Normal.text = time[0].toString()
            binding.tvHour2Normal.text = time[1].toString()
        }
    }

    /**
     * 분 카운트 설정 메소드(10단위)
     *
     * @param totalTime 설정할 시간
     * @param isStickyMode  false : 네이티브배너, true :스티키배너
     */
    private fun setMinuteDigits(totalTime: Long, isStickyMode: Boolean) {
        // A value over 59 shows "59", for example 75. "%02d" pads 7 to "07", so both time[0] and
        // time[1] exist.
        val time: String = totalTime.formatMaxDigits(59)

        if (isStickyMode) {
            binding.tvMin1Sticky.text = time[0].toString()
            binding.tvMin2Sticky.text = time[1].toString()
        } else {
            binding.tvMin1Normal.text = time[0].toString()
            binding.tvMin2Normal.text = time[1].toString()
        }
    }

    /**
     * 초 카운트 설정 메소드(10단위)
     *
     * @param totalTime 설정할 시간
     * @param isStickyMode  false : 네이티브배너, true :스티키배너
     */
    private fun setSecondDigits(totalTime: Long, isStickyMode: Boolean) {
        // Same clamp and padding as the minutes: 5 seconds shows as "0" and "5".
        val time: String = totalTime.formatMaxDigits(59)

        if (isStickyMode) {
            binding.tvSec1Sticky.text = time[0].toString()
            binding.tvSec2Sticky.text = time[1].toString()
        } else {
            binding.tvSec1Normal.text = time[0].toString()
            binding.tvSec2Normal.text = time[1].toString()
        }
    }

    /**
     * 네이티브 ↔ 스티키배너 변경 후 갖고 있는 데이터로 타이머 재시작
     *
     * @param isStickyMode   false : 네이티브배너, true :스티키배너
     */
    fun setStickyMode(isStickyMode: Boolean) {
        // Only the normal layout is removed from the layout. The sticky one toggles alpha and
        // keeps its space.
        if (isStickyMode) {
            binding.clNormal.isVisible = false
            binding.clSticky.alpha = 1f
        } else {
            binding.clNormal.isVisible = true
            binding.clSticky.alpha = 0f
        }

        (itemView.tag as? CountDownBannerData)?.let {
            startCountDown(it)
        }
    }

    // 최대값을 넘지 않는 두 자리 문자열로 변환
    infix fun Long.formatMaxDigits(maxValue: Int): String =
        String.format(Locale.getDefault(), "%02d", if (this <= maxValue) this else maxValue)

    private fun cancelTimer() {
        // The reference is cleared after cancelling so that the next start sees no running timer.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
