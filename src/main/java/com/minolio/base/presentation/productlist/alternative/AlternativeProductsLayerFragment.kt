/*
 * Shows alternative products for one item inside a layer container whose drag direction is top.
 * The companion wraps the fragment in that container, and Hilt injects the repository. The view
 * model is then built from the item and site arguments. After the view exists, the list footer is
 * cleared and the view model's title feeds the title bar made in createTitleBarView.
 */
package com.minolio.base.presentation.productlist.alternative

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.infrastructure.fragment.LayerContainerFragment
import com.minolio.base.presentation.productlist.alternative.viewmodel.AlternativeProductsViewModel
import com.minolio.viewlib.swipecontainer.SwipeBackLayout
import com.tool.titlebar.GlobalTitleBarView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import unnamed.AlternativeRepository
import unnamed.CornerMode
import unnamed.LayerOptions
import unnamed.ProductKey
import unnamed.TitleBarClickListener
import unnamed.TitleBarData
import unnamed.toPx

@AndroidEntryPoint
class AlternativeProductsLayerFragment: Hilt_AlternativeProductsLayerFragment(){

    companion object {

        /**
         * Argument keys read when the view model is created; a missing key yields a null itemId or
         * siteNo.
         */
        const val EXTRA_KEY_ITEM_ID = "itemId"
        const val EXTRA_KEY_SITE_NO = "siteNo"

        // LayerContainerFragment로 감싸서 생성
        fun newInstance(bundle: Bundle): LayerContainerFragment {
            return LayerContainerFragment.newInstance(
                AlternativeProductsLayerFragment::class.java.name,
                bundle,
                LayerOptions.Builder()
                    .setDragDirection(SwipeBackLayout.DragDirection.TOP)
                    .setOffsetLeft(0)
                    .setOffsetTop(10.toPx().roundToInt())
                    .build()
            )
        }
    }

    @Inject
    lateinit var repository: AlternativeRepository

    /**
     * The lazy delegate calls create on first access, so the view model must not be read before
     * injection, or the lateinit repository throws; the fragment itself is passed as
     * bridgeCallback.
     */
    override val viewModel: AlternativeProductsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return AlternativeProductsViewModel(
                    repository = repository,
                    workerState = ProductKey(
                        itemId = arguments?.getString(EXTRA_KEY_ITEM_ID),
                        siteNo = arguments?.getString(EXTRA_KEY_SITE_NO)
                    ),
                    bridgeCallback = this@AlternativeProductsLayerFragment
                ) as T
            }
        }
    }

    private var titleBar: GlobalTitleBarView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe calls skip clearing the footer when there is no list view or adapter.
        getListView()?.adapter?.setFooterInfo(null)
        viewModel.titleLiveData.observe(viewLifecycleOwner) { title ->
            titleBar?.setTitle(title)
        }
    }
    override fun createTitleBarView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val titleBar = (GlobalTitleBarView(requireContext())).apply {
            setData(
                TitleBarData.Builder()
                    .setRightBtnList(arrayListOf("X"), "")
                    .build()
            )

            addCallback(object : TitleBarClickListener {
                override fun onClickButton(buttonType: String, data: Any?) {
                    // Every button click, whatever its buttonType, closes via onBackPressed.
                    onBackPressed()
                }
            })
            setCornerMode(CornerMode.ROUND)
        }

        // Kept so the title observer can update this view later.
        this.titleBar = titleBar
        return titleBar
    }
}
