/*
 * Shows a set of live commerce items in a swipe view, on a layer that enters from the top and
 * leaves to the bottom. newInstance puts the link url in both the arguments and the url field.
 * onViewCreated binds the layout, wires the clicks and the swipe view, then builds a
 * LiveCommerceMultiPresenter for that url. loadData goes through the presenter, which sends its
 * items back through updateMultiView. Both calls rely on onViewCreated having run: before it,
 * loadData does nothing and updateMultiView throws on the unset binding.
 */
package com.minolio.base.presentation.main.livecommerce

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.layer.BaseLayerFragment
import com.minolio.base.presentation.main.presenter.LiveCommerceMultiPresenter

import unnamed.LayoutRes2
import unnamed.LiveCommercePresenter
import unnamed.LiveCommerceView
import unnamed.IdRes
import unnamed.SwipeConfig
import unnamed.MultiBinding

class LiveCommerceMultiFragment : BaseLayerFragment(), LiveCommerceView {
    /**
     * Fallback url for the presenter when the arguments hold none; it is set only by newInstance.
     */
    var url: String = ""
    var presenter: LiveCommercePresenter? = null

    companion object {
        private const val KEY_URL = "url"

        fun newInstance(displayMall: DisplayMall, linkUrl: String): LiveCommerceMultiFragment =
            LiveCommerceMultiFragment().apply {
                // The url goes into the arguments too, so a screen that the system recreates
                // hands the presenter the same page in onViewCreated.
                arguments = BaseFragment.createBundle(displayMall).apply { putString(KEY_URL, linkUrl) }
                url = linkUrl
            }
    }

    /**
     * The items and log data go straight to the swipe view, so this must run after onViewCreated
     * has bound layoutBinding.
     */
    override fun updateMultiView(data: ArrayList<*>, logData: ReactingLogData?) {
        layoutBinding.vSwipe.setBaseItems(data, logData)
    }

    override fun updateView(vararg data: Any) {

    }

    /**
     * The presenter is null until onViewCreated, so a call before then is silently skipped.
     */
    override fun loadData() {
        presenter?.loadData()
    }

    override fun getRootLayoutResId(): Int = LayoutRes2.fragment_livecommerce_multi
    override fun getBodyContainerId(): Int = 0
    override fun getContainerView(inflater: LayoutInflater?, container: ViewGroup?): View? = null
    override fun getAboveView(inflater: LayoutInflater?, container: ViewGroup?): View? = null

    override fun getEnterAnimationDirection(): String =
        "TOP"

    override fun getExitAnimationDirection(): String =
        "BOTTOM"

    /** Bound to each view that the fragment creates, in onViewCreated; it must not be read before. */
    private lateinit var layoutBinding: MultiBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind returns null when the flRoot view has no data binding, and the !! turns that into a
        // crash.
        layoutBinding = DataBindingUtil.bind(view.findViewById(IdRes.flRoot))!!
        initView()

        // The arguments win over the field, so a recreated fragment whose field is empty again
        // still gets the page it was opened with.
        presenter = LiveCommerceMultiPresenter(this, this, arguments?.getString(KEY_URL) ?: url)
    }

    fun initView() {
        layoutBinding.apply {
            flRoot.setOnClickListener(::onCloseClick)
            ivArrow.setOnClickListener(::onArrowClick)

            vSwipe.initView(SwipeConfig.Config(this@LiveCommerceMultiFragment, videoModel), 16)
        }
    }

    /**
     * The background and the arrow both close the layer the same way.
     */
    private fun onCloseClick(v: View) {
        onFinish()
    }

    private fun onArrowClick(v: View) {
        onFinish()
    }
}
