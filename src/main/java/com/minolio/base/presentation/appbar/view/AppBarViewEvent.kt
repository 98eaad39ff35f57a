/*
 * Floating big-event banner for the app bar. While attached, it observes CommonMenuManager's
 * big-event list and two event-bus tags, and every change leads to updateBigEvent. That method
 * shows the banner only inside a MallMainFragment that is the top fragment, using the last item
 * for the displayed mall's site that BigEventUtils accepts. It reloads the image only when that
 * item differs from the one cached in the view tag. A click logs, broadcasts UPDATE_FLOATING_BTN
 * and opens the item's link unless the link is "#".
 */
package com.minolio.base.presentation.appbar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.analytics.reacting.dao.ReactingLogData
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.data.entity.launch.BigEventFloatingInfoItem
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.mallmain.MallMainFragment

import java.util.ArrayList

import unnamed.AnimatableUtils
import unnamed.BigEventUtils
import unnamed.ClickUtils
import unnamed.CommonMenuManager
import unnamed.EventBus
import unnamed.EventSubscribe
import unnamed.EventTarget
import unnamed.ImageLoadKey
import unnamed.ImageLoader
import unnamed.NavigationHelper
import unnamed.PageLogger
import unnamed.ReactingLogger2
import unnamed.ReactingUnitText
import unnamed.UrlOpener

class AppBarViewEvent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, EventTarget {

    private val pageLogger = PageLogger(this,"00042_000000454")

    private val dtlInfo = ReactingLogData.DtlInfo("text")

    /**
     * This is rebuilt on every read, and it is null when the page logger has no builder.
     */
    private val logData: ReactingLogData?
        get() = pageLogger.getLogBuilder()?.setDtlInfo(dtlInfo)?.get()

    /**
     * It is kept as a field so that the same observer instance can be removed in
     * onDetachedFromWindow.
     */
    val bigEventObserver: Observer<ArrayList<BigEventFloatingInfoItem>> = Observer { onBigEventsChanged(it) }

    private var bigEventImage: SimpleDraweeView? = null

    companion object {
        /**
         * An empty list hides the view directly without stopping the animation. A non-empty list
         * goes through updateBigEvent, which may still hide the view.
         */
        fun AppBarViewEvent.onBigEventsChanged(it: ArrayList<BigEventFloatingInfoItem>) {
            if (it.isEmpty()) {
                visibility = View.GONE
            } else {
                updateBigEvent()
            }
        }
    }

    private val validBigEventItem: BigEventFloatingInfoItem?
        get() {
            // The result is null unless the view sits in a MallMainFragment, an item matches its
            // site and BigEventUtils accepts that item. The return inside the lambdas exits the
            // getter itself.
            getFragment()?.let { fragment ->
                (fragment as? MallMainFragment)?.let { mainFragment ->
                    // the last item registered for the displayed mall's site
                    CommonMenuManager.bigEventFloatingLiveData.value?.lastOrNull { item ->
                        item.siteNo == mainFragment.displayMall.siteNo
                    }?.let { eventItem ->
                        if (BigEventUtils.checkBigEventFloating(this, eventItem)) {
                            return eventItem
                        }
                    }
                }
            }
            return null
        }

    private fun setBigEventAnim(startAnim: Boolean) {
        if (startAnim) {
            bigEventImage?.let {
                AnimatableUtils.startAnimatable(it)
            }
        } else {
            bigEventImage?.let {
                AnimatableUtils.stopAnimatable(it)
            }
        }
    }

    private fun setBigEventVisible(visibility: Boolean) {
        // setVisibility is called only on a real change, but the animation is started or stopped
        // on every call.
        if ((getVisibility() == View.VISIBLE) != visibility) {
            setVisibility(if(visibility) View.VISIBLE else View.GONE)
        }
        setBigEventAnim(visibility)
    }

    fun getFragment(): BaseFragment? {
        // findFragment throws when the view is not hosted in a fragment, and that case is treated
        // as having no fragment.
        return try {
            FragmentManager.findFragment<BaseFragment>(this)
        } catch (e: Exception) {
            null
        }
    }

    fun isOnTopFragment(): Boolean {
        getFragment()?.let { fragment ->
            return fragment == NavigationHelper.getTopFragment(fragment.getFragmentActivity())
        }
        return false
    }

    init {
        SimpleDraweeView(context).apply {
            setOnClickListener(this@AppBarViewEvent)
        }.also {
            bigEventImage = it
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).let { params ->
                addView(bigEventImage, params)
            }
        }
    }

    fun updateBigEvent() {
        validBigEventItem?.let { item ->
            if (this.isOnTopFragment()) {
                setBigEventVisible(true)
                // This is an identity check. The image and content description reload only for a
                // different item instance, even if a new instance has the same content.
                if (tag !== item) {
                    tag = item

                    bigEventImage?.let {
                        it.contentDescription = item.banrRplcText
                        // A null image name is passed as an empty URL.
                        ImageLoader.loadImage(ImageLoadKey(it.javaClass, "setBigEvent"), 0, it, item.banrImgNm ?: "", null)
                    }
                }
            } else {
                setBigEventVisible(false)
            }
        } ?: run {
            setBigEventVisible(false)
        }
    }

    override fun onClick(v: View) {
        if (ClickUtils.checkDoubleClick().not()) {
            // The click is logged before the tag is checked, so it is logged even when no item is
            // shown.
            ReactingLogger2.sendReacting("t00060",logData, ReactingUnitText("tarea_addt_val", "빅이벤트좌플로팅"))

            (tag as? BigEventFloatingInfoItem)?.let { item ->
                EventBus.get().send("UPDATE_FLOATING_BTN")
                // UPDATE_FLOATING_BTN is already sent, so a "#" link still refreshes the banner
                // but does not navigate.
                if (item.linkUrl == "#") return
                UrlOpener.openUrl(item.linkUrl)
            }
        }
    }

    override fun getObject(): Any {
        return this
    }

    override fun getHashCode(): Int {
        // This uses the identity hash rather than hashCode, so the value is tied to this instance.
        return System.identityHashCode(this)
    }

    override fun onAttachedToWindow() {
        EventBus.get().register(this)
        // observeForever is not bound to a lifecycle, so the removal in onDetachedFromWindow is
        // what stops the list from holding this view.
        CommonMenuManager.bigEventFloatingLiveData.observeForever(bigEventObserver)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this)
        CommonMenuManager.bigEventFloatingLiveData.removeObserver(bigEventObserver)
        super.onDetachedFromWindow()
    }

    @EventSubscribe(eventTag = "UPDATE_FLOATING_BTN")
    fun refreshBigEvent() {
        updateBigEvent()
    }

    @EventSubscribe(eventTag = "CHECK_GNB_LIVE")
    fun restartAnim() {
        refreshBigEvent()
    }

}
