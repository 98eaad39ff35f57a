package com.minolio.base.presentation.appbar.view.containter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.minolio.base.presentation.appbar.view.AppBarViewMain

/**
 * The main app bar alone, without the floating buttons that [AppBarFloatingContainer] lays over
 * it: the floating calls find no button to act on here.
 */
class AppBarMainContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractAppBarFloatingContainer(context, attrs, defStyleAttr) {

    private var usingAppbar = true

    override val appBarView: AppBarViewMain = AppBarViewMain(context).also {
        it.id = View.generateViewId()
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setUsingAppbar(usingAppbar: Boolean) {
        this.usingAppbar = usingAppbar
        appBarView.visibility = if (usingAppbar) View.VISIBLE else View.GONE
    }

    override fun setAppBarViewVisibility(visibility: Int) {
        if (usingAppbar) appBarView.visibility = visibility
    }

    override fun collapseFloatingGroup() {}
    override fun mallMainPageChanged() {}
    override fun setFloatingBackVisible(isVisible: Boolean) {}
    override fun setFloatingDimEventListener() {}
    override fun setFloatingFilterVisible(isVisible: Boolean) {}
    override fun setFloatingGroupBottomMargin(bottomMargin: Int) {}
    override fun setFloatingLiveVisible(isVisible: Boolean) {}
    override fun setFloatingTopVisible(isVisible: Boolean) {}
}
