/*
 * A floating banner fed by the group corner LiveData. While attached to a window, it observes the
 * list, picks one entry through FloatingShowChecker and binds that entry's image, text and link.
 */
package com.floating

import android.content.Context
import android.util.AttributeSet

import androidx.lifecycle.Observer

import com.floating.entity.GroupComCornrDataInfo

import java.util.ArrayList

import unnamed.CommonMenuManager
import unnamed.FloatingShowChecker

/** The floating group-purchase corner of the launch info. */
class AppBarViewGroupEvent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingBannerView(context, attrs, defStyleAttr) {

    private val observer = Observer<ArrayList<GroupComCornrDataInfo>> { list ->
        val item = FloatingShowChecker.validGroupCornr(list)
        // When no entry is picked, every value is null and bind hides the banner.
        bind(item?.banrImgNm, item?.banrRplcText, item?.linkUrl)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so the removal on detach is the only thing that
        // stops updates.
        CommonMenuManager.getGroupComCornrDataInfoLiveData().observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        CommonMenuManager.getGroupComCornrDataInfoLiveData().removeObserver(observer)
        super.onDetachedFromWindow()
    }
}
