/*
 * A banner strip for the app bar that shows a list of banners in a pager that advances on a timer,
 * and logs an impression each time a page is selected. setGnbRollingBanner stores the data as the
 * view tag and loads it into a model that the adapter shares. It also decides whether auto-play
 * and the bottom controls apply. The play state is kept in autoPlay and in a Boolean tag on
 * ivControl. Toggles, touches, app bar collapse and expand, and pause and resume all pass through
 * applyPlayState, which starts or stops the pager timer.
 */
package com.minolio.base.presentation.gnb.view.gnbrollingbannerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.ViewPager
import com.analytics.reacting.dao.ReactingEvent
import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.presentation.common.widget.CustomInfiniteTimerViewPager
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import com.minolio.viewlib.appbarlayout.AppBarLayout
import kotlin.math.abs
import unnamed.AccessibilityHelper
import unnamed.AppBarStateListener
import unnamed.BannerImageTypes
import unnamed.BridgeCallback
import unnamed.BridgeFinder
import unnamed.IdResources
import unnamed.LayoutResources
import unnamed.LoginNavigator
import unnamed.ReactingLogger
import unnamed.ReactingParam
import unnamed.RollingBannerAdapter
import unnamed.RollingBannerData
import unnamed.RollingBannerModel
import unnamed.StringResources
import unnamed.ViewInflater

/**
 * GNB 영역 롤링 배너 뷰
 */
class GnbRollingBannerView
/**
 * The generated overloads give the one-, two- and three-argument constructors that XML inflation
 * needs.
 */
@JvmOverloads
constructor(context: Context, attrs:AttributeSet? = null, defStyleAttr:Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), AppBarStateListener {
    //롤링 이동 시 로그값 마킹을 위함
    private var page : Int = 0
    // These lazy lookups only resolve correctly after init has inflated the layout, so none of
    // them may be touched before that inflate call.
    private val vpRollingPager by lazy { findViewById<CustomInfiniteTimerViewPager>(IdResources.vpRollingPager) }
    private val ivControl by lazy { findViewById<ImageView>(IdResources.ivControl) }
    private val ivAll by lazy { findViewById<ImageView>(IdResources.ivAll) }
    private val grBottom by lazy { findViewById<Group>(IdResources.grBottom)}
    private val vScrim by lazy { findViewById<View>(IdResources.vScrim)}
    var logData : ReactingLogData? = null
    var bridgeCallback : BridgeCallback? = null
    // True from a touch down until the touch ends. While it is true, timer status changes leave
    // the control's selected state alone.
    var isDrag:Boolean = false

    // The adapter holds this same model instance, so changing the model and then calling
    // notifyDataSetChanged is enough to refresh the pages.
    private val model = RollingBannerModel()
    private val adapter = RollingBannerAdapter(model)

    //롤링 재생/중지 상태(화면으로 어쩔 수 없이 중지될 시, 중지 될때 비활성이면 유지)
    private var autoPlay = true

    init {
        // This must run first, because every view access below goes through the lazy findViewById
        // fields.
        ViewInflater.inflate(this, LayoutResources.view_gnb_rolling_banner, true)

        vpRollingPager.setFreezeOnTouch(true)
        vpRollingPager.setRollingDuration(300)			//Pager 이동 시간
        vpRollingPager.setIntervalTime(5000)			//Pager 롤링 시간

        vpRollingPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The position can run past the item count in the infinite pager. setPage wraps it,
            // and the wrapped page is written into the item's log data as unitIndex before the
            // impression is queued.
            override fun onPageSelected(position: Int) {
                setPage(position)
                val currentItem = model.getCurrentItem(position)
                // If the selected item has no log data, logData becomes null and the previous
                // page's data is dropped.
                logData = currentItem.logData?.also { it.tarea_dtl_info?.unitIndex = page }
                ensureBridgeCallback()
                ReactingLogger.enqueueImpression(bridgeCallback, logData)
            }
        })

        // The flag is true while rolling, so the control shows as selected and reads as "pause".
        // When it is false, the control reads as "play".
        vpRollingPager.setStatusChangeListener {
            if (!isDrag) {
                ivControl.isSelected = it
            }

            AccessibilityHelper.setContentDescription(
                ivControl,
                context.getString(
                    if(it) StringResources.accessibility_banner_rolling_pause
                    else StringResources.accessibility_banner_rolling_play
                )
            )
        }

        // A touch on the frozen pager stops the timer while the finger is down and restarts it
        // when the touch ends, but only if the user has not paused rolling.
        vpRollingPager.setOnInterceptWhenFreezeListener {
            when(it.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDrag = true
                    if (autoPlay) stopRolling()
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                    isDrag = false
                    if (autoPlay) startRolling()
                }
                else -> {}
            }
        }

        vpRollingPager.adapter = adapter
        ivControl.setOnClickListener { toggleRolling() }
        ivAll.setOnClickListener { showCollection(getTag() as RollingBannerData?) }
    }

    // model.count must be non-zero. For example, position 7 with 3 items gives page 1.
    private fun setPage(page: Int) {
        this.page = page % model.count
    }

    private fun ensureBridgeCallback() {
        if (bridgeCallback == null) {
            bridgeCallback = BridgeFinder.findViewTreeBridgeCallback(this)
        }
    }

    /**
     * 롤링 배너 리스트 화면으로 이동
     */
    private fun showCollection(data: RollingBannerData?) {
        // The callback is not looked up here, so nothing opens until a page selection has resolved
        // it or a caller has set it.
        val callback = bridgeCallback ?: return
        data?.let {
            stopRolling()
            ReactingLogger.sendReacting(
                "t00060",
                logData,
                ReactingEvent(ReactingEvent.Item("text", "", "")),
                ReactingParam("tarea_addt_val", "더보기"),
            )
            // The pager's raw currentItem is passed to the collection screen, not the wrapped
            // page.
            LoginNavigator.addScreen(
                callback.getFragmentActivity(),
                BannerCollectionFragment.newInstance(
                    BannerCollectionFragment.Args.Params(
                        it.originList,
                        BannerImageTypes.getBannerCollectionImageType(it.originList),
                        vpRollingPager.currentItem,
                        logData
                    )
                )
            )
        }
    }

    /**
     * 롤링 상태 toggle
     */
    private fun toggleRolling() {
        // The new value is also stored in ivControl.tag, so a later resume restores the user's
        // choice rather than the default.
        autoPlay = autoPlay.not()
        ReactingLogger.sendReacting(
            "t00060",
            logData,
            ReactingEvent(ReactingEvent.Item("text", "", "")),
            ReactingParam("tarea_addt_val", "정지_재생")
        )
        ivControl.tag = autoPlay
        applyPlayState(autoPlay)
    }

    private fun applyPlayState(autoPlay: Boolean) {
        if (autoPlay) {
            startRolling()
        } else {
            stopRolling()
        }
    }

    /**
     * 롤링 시작
     */
    private fun startRolling() {
        vpRollingPager.startTimer()
    }

    /**
     * 롤링 중지
     */
    private fun stopRolling() {
        vpRollingPager.stopTimer()
    }

    override fun onCollapsed() {
        onPauseView()
    }

    override fun onExpand() {
        onResumeView()
    }

    // The scrim fades in as the app bar collapses. For example, an offset of -450 with a range of
    // 1000 gives 0.45 × 1.11 = 0.4995. The alpha reaches 1 at about 90% of the range.
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.let {
            val value =
                if (it.totalScrollRange == 0 || verticalOffset == 0) {
                    0f
                } else {
                    val i = abs(verticalOffset / it.totalScrollRange.toFloat() * 1.11f)
                    if (i > 1) 1f else i
                }

            // The alpha is written only when it differs from the current value.
            if (vScrim?.alpha != value) vScrim?.alpha = value
        }
    }

    // Both branches stop rolling. The tag is left as it is, so onResumeView can restore the
    // earlier choice.
    fun onPauseView() {
        if (ivControl.tag is Boolean) {
            applyPlayState(false)
        } else {
            applyPlayState(false)
        }
    }

    // A Boolean tag means the user toggled at some point, and that choice wins. Otherwise the
    // current autoPlay value is used.
    fun onResumeView() {
        val playTag = ivControl.tag
        if (playTag is Boolean) {
            applyPlayState(playTag)
        } else {
            applyPlayState(autoPlay)
        }
    }

    fun setGnbRollingBanner(data: RollingBannerData) {
        // The ivAll click reads this tag back to open the collection screen.
        tag = data
        // The model and the position are reset only when the item list differs, so resubmitting
        // equal data keeps the current page.
        if (model.dataList != data.item) {
            model.apply {
                dataList = data.item
                imageRatio =  data.imageRatio
            }
            adapter.notifyDataSetChanged()
            page = 0
            vpRollingPager.currentItem = page
            // This guard keeps setPage from taking a modulo by zero when the list is empty.
            if (model.count > 0) setPage(page)
        }

        if (data.item.size > 1) {
            // A user pause survives data updates. Without a tag, auto-play defaults to on. This
            // line only sets the flag and does not start or stop the timer.
            autoPlay = ivControl.tag as? Boolean ?: true
            grBottom.visibility = View.VISIBLE
        } else {
            autoPlay = false
            grBottom.visibility = View.GONE
        }
    }
}
