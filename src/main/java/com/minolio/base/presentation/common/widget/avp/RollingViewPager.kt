/*
 * Wraps a ViewPager2 in a FrameLayout and moves it one page at a time on a timer, either through
 * the pager's own page change or through an animated fake drag. RollingHandler drives the cycle.
 * postRollingMessage clears pending work, checks the mode, the remaining pages and the current
 * holder, then queues message 0. handleMessage runs onClickNext, and the idle scroll state that
 * follows queues the next step. Touch down, detach and manual moves pause the cycle, while touch
 * release, attach and setCurrentItem resume it. Page callbacks are passed on with positions mapped
 * through the adapter's getRealPosition, so an AbstractRollingViewPagerAdapter must be set before
 * the pager scrolls.
 */
package com.minolio.base.presentation.common.widget.avp

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference
import unnamed.AbstractRollingViewPagerAdapter
import unnamed.PresenterContext as FragmentBridge
import unnamed.NestedHolderMarker
import unnamed.NetworkSettings
import unnamed.PageChangeDispatcher
import unnamed.RecyclerViewHelper
import unnamed.ResourceIds

/**
 * ViewPager2 기반 자동 롤링 배너 컴포넌트
 * 
 * viewPager.currentItem으로 연산하지 않고
 * adapter.getRealPosition에서 만들어주는 position 값으로 연산할 수 있도록 getRealPosition() mapping을 구현
 */
class RollingViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The inner pager gets the same attributes and default style as this frame.
     */
    private val viewPager = ViewPager2(context, attrs, defStyleAttr)
    /**
     * Delay between automatic steps in milliseconds, used as the default for postRollingMessage.
     * It can be overwritten from XML or by setRollingInterval.
     */
    private var rollingInterval: Long = 3000L         // 기본 3초
    
    /**
     * 슬라이드 이동 시간
     * 화면을 좌(우)측으로 drag 하면서 이동 한다.
     * 값이 0보다 클 때만 적용된다.
     */
    var duration: Long = 0L
    
    /**
     * 롤링 모드 설정 (0: 롤링 안 함, 1: 정방향, 2: 역방향)
     * 설정 시 currentRollingMode 도 함께 바뀐다.
     */
    var rollingMode: Int = 0
        set(value) {
            // Assigning a mode also resets currentRollingMode, which undoes an earlier
            // onClickStopRolling, but it does not queue a message by itself.
            field = value
            currentRollingMode = value
        }
    
    /**
     * 현재 적용 중인 롤링 모드 (롤링 정지 시 0)
     */
    var currentRollingMode: Int = 0
        /**
         * Only onClickStopRolling (sets 0), onClickStartRolling and the rollingMode setter change
         * this, and postRollingMessage refuses to queue while it is 0.
         */
        private set
    
    /** 무한 배너 사용 여부 */
    var useInfiniteScroll: Boolean = false
    
    /** rolling trigger */
    private lateinit var handler: RollingHandler

    /** 진행 중인 슬라이드 애니메이터 */
    private var rollAnimator: ValueAnimator? = null

    /** viewpager 페이지 변경 리스너 */
    private val pageChangeDispatcher = PageChangeDispatcher()

    /** 롤링 상태 변경 리스너 */
    private var statusListener: RollingStatusListener? = null
    
    init {
        // xml 설정 속성 읽기
        readAttributes(attrs)
        // Must be created before the page callback below, because that callback and every
        // stopRolling call touch the lateinit handler.
        handler = RollingHandler(this)
        
        // 내부 RecyclerView 의 nested scrolling 비활성화
        viewPager.children.firstOrNull { it is RecyclerView }?.setNestedScrollingEnabled(false)
        
        // 페이지 변경 callback 설정
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Each time a page move settles, the next step is queued; this is what keeps
                // automatic rolling going after the first message.
                if (ViewPager2.SCROLL_STATE_IDLE == state) postRollingMessage()
                pageChangeDispatcher.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Listeners receive adapter-mapped positions, not raw currentItem values, which
                // matters when infinite scroll starts in the middle of a large item count.
                pageChangeDispatcher.onPageScrolled(getRealPosition(position), positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                pageChangeDispatcher.onPageSelected(getRealPosition(position))
            }
        })
        
        // The pager is the only child added here, which RollingHandler relies on when it posts to
        // getChildAt(0).
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // When the view is built in code without attributes, the property defaults stay in place.
        attrs?.let { attributeSet ->
            val ta = context.obtainStyledAttributes(attributeSet, ResourceIds.RollingViewPager)
            
            useInfiniteScroll = ta.getBoolean(ResourceIds.RollingViewPager_rvp_useInfiniteScroll, false)
            rollingMode = ta.getInt(ResourceIds.RollingViewPager_rvp_rollingMode, 0)
            rollingInterval = ta.getInt(ResourceIds.RollingViewPager_rvp_rollingInterval, 3000).toLong()
            
            ta.recycle()
        }
        
        // currentRollingMode 초기화
        currentRollingMode = rollingMode
    }

    /**
     * 다음 롤링이 가능한 상태인지 확인
     */
    private fun canAdvance(): Boolean {
        val adapter = viewPager.adapter ?: return false
        // Mode 1 needs a page ahead; any other nonzero mode needs a page behind. With 5 items and
        // currentItem 4, mode 1 gives 4 < 4, which is false, so rolling stops on the last page.
        return if (currentRollingMode == 1) {
            viewPager.currentItem < adapter.itemCount - 1
        } else {
            viewPager.currentItem > 0
        }
    }

    private fun rollPage(isReverseDirection: Boolean) {
        // A duration of 0 or less skips the animation and uses the currentItem setter instead.
        if (duration > 0) {
            animateFakeDrag(isReverseDirection)
        } else {
            if (isReverseDirection) viewPager.currentItem--
            else viewPager.currentItem++
        }
    }

    private fun animateFakeDrag(isReverseDirection: Boolean) {
        // The drag covers exactly one page extent in pixels, along the pager's orientation.
        val valueAnimator = if (viewPager.orientation == ViewPager2.ORIENTATION_VERTICAL) {
            ValueAnimator.ofInt(0, viewPager.height)
        } else {
            ValueAnimator.ofInt(0, viewPager.width)
        }

        var previousValue = 0
        valueAnimator.addUpdateListener { animator ->
            val currentValue = animator.animatedValue as Int
            // fakeDragBy takes offsets relative to the last drag, so only the change since the
            // previous frame is sent. Animated values 0, 120, 300 give drags of 120 and then 180.
            val currentPxToDrag = (currentValue - previousValue).toFloat()
            // Inverse drag direction to drag correctly
            val modifiedPxToDrag = if (isReverseDirection) currentPxToDrag * -1 else currentPxToDrag

            // A negative offset moves the content toward the next page, so forward steps send
            // -delta and reverse steps send +delta.
            viewPager.fakeDragBy(-modifiedPxToDrag)
            previousValue = currentValue
        }

        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The fake drag is ended on both end and cancel, so the pager always settles onto
                // a page.
                viewPager.beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                viewPager.endFakeDrag()
            }

            override fun onAnimationCancel(animation: Animator) {
                viewPager.endFakeDrag()
            }

            override fun onAnimationRepeat(animation: Animator) {
                // Not implemented
            }
        })

        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.duration = duration
        // Kept so stopRolling can cancel a slide that is still running.
        rollAnimator = valueAnimator
        valueAnimator.start()
    }

    /**
     * handler 에 message 등록
     * @param milliseconds 기본값은 rollingInterval
     *
     * @return boolean
     * - `false`: 롤링 모드가 아니거나, 이동할 page 가 없거나, 롤링할 holder 가 없거나 롤링할 수 없는 상태일 때
     * - `true`: 롤링이 정상적으로 등록됨.
     */
    private fun postRollingMessage(milliseconds: Long = rollingInterval): Boolean {
        // Clearing first leaves at most one queued message and no running slide.
        stopRolling()

        // 롤링 모드가 아니거나 다음으로 이동할 page 가 없을 때
        if (currentRollingMode == 0 || !canAdvance()) return false

        val currentHolder = getCurrentHolder()
        
        // holder 가 있고, NestedHolderMarker 인 경우 기본 네트워크 상태가 0 일 때만 롤링 진행
        val isOkayToRolling = currentHolder != null && (
            (currentHolder is NestedHolderMarker &&
                NetworkSettings.getInstance().getDefaultNetworkState() == 0) ||
                    currentHolder !is NestedHolderMarker
                )

        if (!isOkayToRolling) return false
        // Message code 0 is the one stopRolling removes and onAttachedToWindow checks.
        handler.sendEmptyMessageDelayed(0, milliseconds)
        return true
    }

    fun getAdapter(): RecyclerView.Adapter<*>? = viewPager.adapter

    fun getViewPager2(): ViewPager2 = viewPager

    fun getCurrentHolder(): RecyclerView.ViewHolder? =
        RecyclerViewHelper.getChildAtForRecyclerView(viewPager)

    fun getCurrentItem(): Int = viewPager.currentItem

    fun getRealCurrentItem(): Int = getRealPosition(viewPager.currentItem)

    /**
     * Requires an AbstractRollingViewPagerAdapter to be set; with any other adapter, or none, the
     * cast throws.
     */
    fun getRealPosition(position: Int): Int =
        (viewPager.adapter as AbstractRollingViewPagerAdapter<*>).getRealPosition(position)

    /**
     * 특정 position 에 있는 holder 가져오기
     */
    fun getSpecificHolder(position: Int): RecyclerView.ViewHolder? {
        return RecyclerViewHelper.getChildAtForRecyclerView(viewPager, position)
    }

    private fun stopRolling() {
        // Cancelling the animator triggers onAnimationCancel, which ends the fake drag. The check
        // below only ends a drag that is still active.
        handler.removeMessages(0)
        rollAnimator?.cancel()
        rollAnimator = null
        if (viewPager.isFakeDragging) viewPager.endFakeDrag()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes rolling after the view is reattached, as long as no step is already queued.
        if (!handler.hasMessages(0)) postRollingMessage()
    }

    /**
     * 다음 페이지 요청
     * 롤링 모드가 2 이면 역방향으로 이동한다.
     */
    fun onClickNext() {
        // In mode 2, "next" moves backward, which matches the direction canAdvance checks for that
        // mode.
        if (rollingMode == 2) {
            if (viewPager.currentItem > 0) {
                stopRolling()
                rollPage(true)
            }
        } else {
            val iAdapter = viewPager.adapter
            if (iAdapter != null && viewPager.currentItem < iAdapter.itemCount - 1) {
                stopRolling()
                rollPage(false)
            }
        }
    }

    /**
     * 이전 페이지 요청
     * 롤링 모드가 2 이면 정방향으로 이동한다.
     */
    fun onClickPrev() {
        if (rollingMode == 2) {
            val iAdapter = viewPager.adapter
            if (iAdapter != null && viewPager.currentItem < iAdapter.itemCount - 1) {
                stopRolling()
                rollPage(false)
            }
        } else {
            if (viewPager.currentItem > 0) {
                stopRolling()
                rollPage(true)
            }
        }
    }

    fun onClickStartRolling() {
        // The listener is told rolling started even when postRollingMessage declines to queue a
        // step.
        currentRollingMode = rollingMode
        postRollingMessage()

        statusListener?.onStartRolling()
    }

    fun onClickStopRolling() {
        // With the mode at 0, idle and touch-release events can no longer restart rolling until
        // onClickStartRolling is called.
        currentRollingMode = 0
        stopRolling()

        statusListener?.onStopRolling()
    }

    override fun onDetachedFromWindow() {
        stopRolling()
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.actionMasked) {
            // Touching pauses rolling, and lifting or cancelling restarts the full interval. The
            // event is still handled by the default logic, so the pager keeps receiving swipes.
            MotionEvent.ACTION_DOWN -> stopRolling()

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_POINTER_UP -> postRollingMessage()
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        // Callbacks go to the dispatcher rather than the inner pager, so they receive mapped
        // positions.
        pageChangeDispatcher.addCallback(callback)
    }

    fun <T : AbstractRollingViewPagerAdapter<*>> setAdapter(rollingViewPagerAdapter: T?) {
        if (null != rollingViewPagerAdapter) {
            // The adapter gets its reference to this view before it is attached to the pager.
            rollingViewPagerAdapter.setReference(this)
            viewPager.adapter = rollingViewPagerAdapter
            // 첫 페이지로 초기화
            setCurrentItem(0, false)
        } else {
            viewPager.adapter = null
        }
    }

    /**
     * 롤링 시작 페이지 설정 (실제 데이터 index 로 설정)
     */
    fun setCurrentItem(item: Int, smoothScroll: Boolean = true) {
        stopRolling() // 애니메이션에 의해 페이지가 넘어가지 않도록 초기화

        if (useInfiniteScroll) {
            // Infinite mode starts near the middle so both directions have room. With 1000 items
            // and item 2 this gives 502; with no adapter it gives 50000 + item.
            val realPage = (viewPager.adapter?.itemCount ?: 100_000) / 2 + item
            viewPager.setCurrentItem(realPage, smoothScroll)
        } else {
            viewPager.setCurrentItem(item, smoothScroll)
        }

        // Before layout the pager has no size or holders, so the first step waits for the next
        // layout pass.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            postRollingMessage()
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself, so it queues only one step.
                    v.removeOnLayoutChangeListener(this)
                    postRollingMessage()
                }
            })
        }
    }

    /**
     * swipe 방향을 수직으로 설정
     */
    fun setOrientationVertical() {
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer) {
        viewPager.setPageTransformer(transformer)
    }

    fun setRollingInterval(rollingInterval: Int) {
        // The new interval is applied the next time a step is queued.
        this.rollingInterval = rollingInterval.toLong()
    }

    fun setRollingStatusChangeListener(listener: RollingStatusListener) {
        statusListener = listener
    }

    fun clearRollingMessages() {
        stopRolling()
    }

    /**
     * bridge callback
     * 설정 시 롤링 핸들러에도 함께 전달된다.
     */
    var bridgeCallback: FragmentBridge? = null
        set(value) {
            // Keeps the handler's copy of the callback in step with this property.
            handler.bridgeCallback = value
            field = value
        }

    fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        viewPager.addItemDecoration(decor)
    }

    /**
     * 롤링 핸들러
     * WeakReference 사용하여 메모리 누수 방지
     */
    class RollingHandler(rvp: RollingViewPager) : Handler(Looper.getMainLooper()) {
        /**
         * A weak reference, so a pending message does not keep the view alive; if the view is
         * gone, the message does nothing.
         */
        val weakVp: WeakReference<RollingViewPager> = WeakReference(rvp)
        var bridgeCallback: FragmentBridge? = null

        /**
         * 롤링 실행 (메인 스레드에서 실행)
         */
        override fun handleMessage(msg: Message) {
            weakVp.get()?.let { viewPager ->
                // 첫 번째 child view 에 post 하여 다음 페이지로 이동
                viewPager.getChildAt(0).post {
                    advanceRolling(viewPager)
                }
            }
        }

        private fun advanceRolling(viewPager: RollingViewPager) {
            // An automatic step follows the same direction and bounds rules as the next button.
            viewPager.onClickNext()
        }
    }

    /**
     * 롤링 상태 변경 리스너
     */
    interface RollingStatusListener {
        fun onStartRolling()
        fun onStopRolling()
    }
}
