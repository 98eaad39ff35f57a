/*
 * Inflates one layout holding the main app bar, floating back, filter, live, top, group and
 * service event views, and a dim overlay, then exposes a toggle for each. Most setters write
 * visibility only when the requested state differs from the current one. Showing the app bar gives
 * the floating layout a bottom margin from a dimension resource, and hiding it sets that margin to
 * 0. The usingAppbar flag decides whether setAppBarViewVisibility acts at all. The group and
 * service views receive this container as their FloatingDimHolder, which they use to show, hide
 * and fade in the dim overlay.
 */
package com.minolio.base.presentation.appbar.view.containter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.floating.AppBarViewGroupEvent
import com.minolio.base.presentation.appbar.view.AppBarViewBack
import com.minolio.base.presentation.appbar.view.AppBarViewEvent
import com.minolio.base.presentation.appbar.view.AppBarViewFilter
import com.minolio.base.presentation.appbar.view.AppBarViewLiveKt
import com.minolio.base.presentation.appbar.view.AppBarViewMain
import com.minolio.base.presentation.appbar.view.AppBarViewServiceEvent
import com.minolio.base.presentation.appbar.view.AppBarViewTop

import unnamed.AppBarEventListener
import unnamed.CommonMenuManager
import unnamed.DimenRes
import unnamed.FloatingDimHolder
import unnamed.FloatingShowChecker
import unnamed.IdRes
import unnamed.LayoutRes2
import unnamed.NavigationHelper

class AppBarFloatingContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractAppBarFloatingContainer(context, attrs, defStyleAttr), FloatingDimHolder {

    /**
     * Starts true; after setUsingAppbar(false), every setAppBarViewVisibility call is ignored
     * until setUsingAppbar(true) runs again.
     */
    private var usingAppbar = true

    val floatingDimView: View
    override val appBarView: AppBarViewMain
    private val floatingLayout: ViewGroup

    val appBarTopView: AppBarViewTop
    val backView: AppBarViewBack
    val filterView: AppBarViewFilter
    val eventView: AppBarViewEvent
    val liveView: AppBarViewLiveKt
    val groupEventView: AppBarViewGroupEvent
    val serviceEventView: AppBarViewServiceEvent
    /**
     * Returns the same instance as filterView.
     */
    val btnFloatingFilter: AppBarViewFilter
            get() = filterView

    init {
        // Must run before the findViewById calls below, because the non-null properties can only
        // be assigned from views that already exist.
        View.inflate(context, LayoutRes2.view_appbar_floating_container, this)
        floatingDimView = findViewById(IdRes.vFloatingDim)
        appBarView = findViewById(IdRes.layout_appbar_main)
        floatingLayout = findViewById(IdRes.layout_floating)
        appBarTopView = findViewById(IdRes.layout_appbar_top)
        backView = findViewById(IdRes.layout_back)
        filterView = findViewById(IdRes.layout_filter)
        eventView = findViewById(IdRes.btnEvent)
        liveView = findViewById(IdRes.appbar_floating_live)
        groupEventView = findViewById(IdRes.appbar_floating_group)
        serviceEventView = findViewById(IdRes.appbar_floating_service)
        // Runs after backView is assigned. A stack count of 2 shows the back button, while a count
        // of 1 or 0 hides it.
        setFloatingBackVisible(NavigationHelper.getStackCount() > 1)
        setFloatingDimEventListener()
    }

    override fun setUsingAppbar(usingAppbar: Boolean) {
        this.usingAppbar = usingAppbar
        if (usingAppbar) {
            showAppBarView(View.VISIBLE)
        } else {
            hideAppBarView()
        }
    }

    fun setAppBarEventListener(appBarEventListener: AppBarEventListener?) {
        appBarTopView.setAppBarEventListener(appBarEventListener)
        backView.setAppBarEventListener(appBarEventListener)
    }

    override fun setAppBarViewVisibility(visibility: Int) {
        if (!usingAppbar) return
        // GONE goes through hideAppBarView, which also clears the floating margin. VISIBLE and
        // INVISIBLE both keep the margin, so an invisible app bar still reserves space beneath the
        // floating layout.
        if (visibility == View.GONE) {
            hideAppBarView()
        } else {
            showAppBarView(visibility)
        }
    }

    override fun setFloatingBackVisible(isVisible: Boolean) {
        // Acts only on a change. Showing the button gives the group and service views the margin
        // dimension, and hiding it resets their margin to 0. An INVISIBLE back view counts as not
        // visible.
        if ((backView.visibility == View.VISIBLE) != isVisible) {
            backView.visibility =
                if (isVisible) View.VISIBLE else View.GONE
            setFloatingGroupBottomMargin(if (isVisible) context.resources.getDimensionPixelSize(DimenRes.appbar_floating_margin_bottom) else 0)
        }
    }

    override fun setFloatingFilterVisible(isVisible: Boolean) {
        filterView.setVisibility(isVisible)
    }

    override fun setFloatingLiveVisible(isVisible: Boolean) {
        if ((liveView.visibility == View.VISIBLE) != isVisible) {
            liveView.visibility =
                 if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun setFloatingTopVisible(isVisible: Boolean) {
        if ((appBarTopView.visibility == View.VISIBLE) != isVisible) {
            appBarTopView.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun collapseFloatingGroup() {
        // The group check takes priority. The service view collapses only when the group check
        // fails and the service check returns non-null, so at most one view collapses per call.
        if (FloatingShowChecker.checkValidGroupCornrShow(this, CommonMenuManager.getGroupComCornrDataInfoLiveData().value)) {
            groupEventView.forceCollapse()
        } else if (FloatingShowChecker.checkValidServiceFloatingShow(this, CommonMenuManager.getServiceFloatingLiveData().value) != null) {
            serviceEventView.forceCollapse()
        }
    }

    override fun setFloatingDimEventListener() {
        // Both views get this container as their FloatingDimHolder, which lets them reach
        // setFloatingDimVisible and getFloatingDimAnimator.
        groupEventView.setFloatingDimEventListener(this)
        serviceEventView.setFloatingDimEventListener(this)
    }

    override fun setFloatingDimVisible(isVisible: Boolean) {
        if ((floatingDimView.visibility == View.VISIBLE) != isVisible) {
            floatingDimView.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        }
    }

    // Fades the dim in; it is shown on start and hidden again if the animation is cancelled
    override fun getFloatingDimAnimator(): ObjectAnimator {
        // Each call builds a new animator that fades alpha from 0 to 1 over 200 ms.
        return ObjectAnimator.ofFloat(floatingDimView, View.ALPHA, 0f, 1f).apply {
            duration = 200
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    setFloatingDimVisible(true)
                    // Resets alpha to 0 as the overlay becomes visible, so it starts from
                    // transparent rather than from a leftover alpha.
                    floatingDimView.alpha = 0f
                }

                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {
                    // Only a cancel hides the dim. A normal end leaves it visible until
                    // setFloatingDimVisible(false) is called.
                    setFloatingDimVisible(false)
                }

                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {}
            })
        }
    }

    override fun setFloatingGroupBottomMargin(bottomMargin: Int) {
        groupEventView.apply {
            // Assumes the parent gives MarginLayoutParams, because the cast throws otherwise.
            // Reassigning layoutParams makes the view lay itself out again with the new margin.
            layoutParams = (layoutParams as MarginLayoutParams).apply {
                this.bottomMargin = bottomMargin
            }
        }
        serviceEventView.layoutParams = (serviceEventView.layoutParams as MarginLayoutParams).apply {
            this.bottomMargin = bottomMargin
        }
    }

    fun hideAppBarView() {
        appBarView.visibility = View.GONE

        // The params are reassigned rather than only mutated, so the margin change triggers a new
        // layout.
        floatingLayout.layoutParams =
            (floatingLayout.layoutParams as MarginLayoutParams).apply {
                bottomMargin = 0
            }
    }

    fun showAppBarView(visibility: Int) {
        appBarView.visibility = visibility
        floatingLayout.layoutParams =
            (floatingLayout.layoutParams as MarginLayoutParams).apply {
                // Uses the same dimension as the margin set when the back button is shown.
                bottomMargin =
                    context.resources.getDimensionPixelSize(DimenRes.appbar_floating_margin_bottom)
            }
    }

    override fun mallMainPageChanged() {
        // A page change only refreshes the service view's animation.
        serviceEventView.refreshAnim()
    }
}
