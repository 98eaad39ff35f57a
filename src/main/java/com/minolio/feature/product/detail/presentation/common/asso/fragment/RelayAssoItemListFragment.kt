/*
 * Shows relay-associated product items in a titled recycler layer, and leaves loading and item
 * building to a RelayAssoItemPresenter. newInstance stores the display mall, a url and two
 * optional extras in the arguments bundle. onViewCreated reads them back, applies defaults and
 * builds the presenter, so the presenter exists only after the view is created.
 */
package com.minolio.feature.product.detail.presentation.common.asso.fragment

import android.os.Bundle
import android.view.View

import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.layer.recycler.RecyclerTitleLayerFragment
import com.minolio.feature.product.detail.presentation.common.asso.presenter.RelayAssoItemPresenter

import unnamed.AdapterBase
import unnamed.ColorRes
import unnamed.LayerHost
import unnamed.RelayAssoItemAdapter
import unnamed.RelayAssoItemView

internal class RelayAssoItemListFragment : RecyclerTitleLayerFragment(), RelayAssoItemView, LayerHost {
    private var presenter: RelayAssoItemPresenter? = null

    companion object {
        const val EXTRA_KEY_IN_FLOW_TYPE = "inflowType"
        const val EXTRA_KEY_PROD_ITEM_ID = "prodItemId"

        fun newInstance(
                displayMall: DisplayMall?,
                url: String?,
                extras: Bundle?
        ) =
                RelayAssoItemListFragment().apply {

                    arguments = BaseFragment.createBundle(displayMall).apply {
                        putString("url", url)
                        // When extras is null neither key is written, and onViewCreated then falls
                        // back to "PROD" and "".
                        extras?.also {
                            // A key missing from extras is stored as null, and Bundle.getString
                            // with a default still returns that default for a null value.
                            putString(EXTRA_KEY_IN_FLOW_TYPE, it.getString(EXTRA_KEY_IN_FLOW_TYPE))
                            putString(EXTRA_KEY_PROD_ITEM_ID, it.getString(EXTRA_KEY_PROD_ITEM_ID))
                        }
                    }
                }
    }

    override fun getRecyclerAdapter(): AdapterBase {
        return RelayAssoItemAdapter(displayMall)
    }

    /**
     * Before onViewCreated has run the presenter is still null, so this call does nothing.
     */
    override fun loadData() {
        presenter?.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var url = ""
        var inflowType = ""
        var prodItemId = ""
        arguments?.also {
            url = it.getString("url", "")
            inflowType = it.getString(EXTRA_KEY_IN_FLOW_TYPE, "PROD")
            prodItemId = it.getString(EXTRA_KEY_PROD_ITEM_ID, "")
        }
        // The log code depends on inflowType. "CMPT" selects the first code, and any other value,
        // including the default "PROD", selects the second.
        presenter = RelayAssoItemPresenter(
                this,
                recyclerHelper.getModel(),
                this, url,
                if (inflowType == "CMPT") "00005_000000494" else "00006_000000494", // 릴레이 연관상품 logping
                prodItemId
        )
    }

    override fun getDimColor() = ColorRes.black_alpha85
}
