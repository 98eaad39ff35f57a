/*
 * Follows the service-floating LiveData only while attached to a window. Each new list goes to
 * FloatingShowChecker, and the chosen item's image name, text and link are bound; all three are
 * null when it picks none.
 */
package com.minolio.base.presentation.appbar.view

import android.content.Context
import android.util.AttributeSet

import androidx.lifecycle.Observer

import com.floating.FloatingBannerView
import com.minolio.base.data.entity.launch.ServiceFloatingInfo

import java.util.ArrayList

import unnamed.CommonMenuManager
import unnamed.FloatingShowChecker

/** The floating service banner of the launch info. */
class AppBarViewServiceEvent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingBannerView(context, attrs, defStyleAttr) {

    private val observer = Observer<ArrayList<ServiceFloatingInfo>> { list ->
        val item = FloatingShowChecker.checkValidServiceFloatingShow(this, list)
        bind(item?.banrImgNm, item?.banrRplcText, item?.linkUrl)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so the removal on detach is what ends the
        // subscription and lets the LiveData release this view.
        CommonMenuManager.getServiceFloatingLiveData().observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        CommonMenuManager.getServiceFloatingLiveData().removeObserver(observer)
        super.onDetachedFromWindow()
    }
}
