/*
 * Shows an item-market list in a full-screen layer whose recycler comes from
 * `RecyclerCustomLayerFragment`. `newInstance` puts the display mall into the arguments bundle and
 * keeps the request parameters in a plain field. `onViewCreated` wires the header buttons, creates
 * the presenter from `recyclerHelper.model` and those parameters, and adds a transparent spacer
 * decoration. The fragment is passed to the presenter as both its `ItemMarketView` and its
 * `TitleSetter`. `loadData` only works once the presenter exists.
 */
package com.minolio.feature.product.detail.presentation.common.itemmarket.fullscreen.fragment

import android.graphics.PorterDuff
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.layer.recycler.RecyclerCustomLayerFragment
import com.minolio.feature.product.detail.presentation.common.itemmarket.fullscreen.presenter.ITMKPresenter

import unnamed.AdapterBase
import unnamed.DimenUtils
import unnamed.IdRes
import unnamed.ItemMarketAdapter
import unnamed.ItemMarketView
import unnamed.LayoutRes
import unnamed.ListDivider
import unnamed.RequestParams
import unnamed.TitleSetter
import unnamed.removeFromParent

class ITMKFragment : RecyclerCustomLayerFragment(), ItemMarketView,
    TitleSetter {

    companion object {
        @JvmStatic
        fun newInstance(
            displayMall: DisplayMall,
            parameters: RequestParams
        ): ITMKFragment {
            val dialog = ITMKFragment()

            dialog.arguments = BaseFragment.createBundle(displayMall)
            // These parameters are not in the bundle, so a fragment that the system recreates has
            // lost them; `onViewCreated` checks for that case.
            dialog.mParameters = parameters

            return dialog
        }
    }

    /**
     * These three overrides are the base class's hooks for the root layout, the recycler adapter
     * and the body container id.
     */
    override fun getRootLayoutResId(): Int = LayoutRes.pd_fragment_itemmarkets

    override fun getRecyclerAdapter(): AdapterBase = ItemMarketAdapter(displayMall)

    override fun getBodyContainerId(): Int = IdRes.bodyContainer

    lateinit var mParameters: RequestParams
    lateinit var mPresenter: ITMKPresenter

    /**
     * Assigned in `onViewCreated`; calling `setTitle` before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var mTitleView: TextView

    /**
     * Relies on mPresenter, so it does nothing before onViewCreated has created it.
     */
    override fun loadData() {
        if (::mPresenter.isInitialized) mPresenter.loadInit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without newInstance: mParameters is unset, so close the screen.
        if (!::mParameters.isInitialized) {
            removeFromParent()
            return
        }


        // header
        mTitleView = view.findViewById(IdRes.tvTitle)
        // Both the title back button and the body back button close the layer through `onClose`.
        view.findViewById<View>(IdRes.btnTitleBack)
            .setOnClickListener { onClose() }

        view.findViewById<View>(IdRes.btnBack)
            .setOnClickListener { onClose() }

        // Built after `mTitleView` is assigned, so a title set through this fragment has a view to
        // write into.
        mPresenter = ITMKPresenter(this, recyclerHelper.model, this, mParameters)

        val divider = ListDivider(context, 1).apply {
            val dr = ShapeDrawable().apply {
                // The height of 8 dp is converted to pixels for the current display density.
                intrinsicHeight = DimenUtils.dpToPx(context, 8)
                // 투명 컬러를 사용한다.
                setColorFilter(0x00000000, PorterDuff.Mode.SRC_IN)
            }

            // With the transparent colour, the divider leaves only blank space between rows.
            setDrawable(dr)
        }

        recyclerHelper.addItemDecoration(divider)
    }

    /**
     * Valid only after `onViewCreated` has bound `mTitleView`.
     */
    override fun setTitle(title: String) {
        mTitleView.text = title
    }
}
