/*
 * Shows a layer listing card benefit entries under a title bar, with CardMoreViewModel as its data
 * source. newInstance puts layerInfo and property straight into fields, and the view model factory
 * passes layerInfo with displayMall into the view model. onViewCreated sets up the title bar, the
 * close handling and the recycler, then observes the view model's title and card data. loadData
 * asks the view model to fetch. The recycler adapter is built only when property is non-null;
 * without it the card data that arrives is not shown.
 */
package com.minolio.feature.product.detail.presentation.common.info.card.layer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.layer.BaseLayerFragment
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdLayerInfoRoot
import com.tool.titlebar.GlobalTitleBarView

import unnamed.AutoItemAdapter
import unnamed.CardItem
import unnamed.HeaderItem
import unnamed.IdRes
import unnamed.LayerHost
import unnamed.LayoutRes2
import unnamed.ListItemData
import unnamed.SwipeConfig
import unnamed.TitleBarData
import unnamed.getBackCallback

/**
 * VIP|가적립 혜택 더보기 레이어
 */
internal class CardMoreLayerFragment : BaseLayerFragment(), LayerHost {
    companion object {
        @JvmStatic
        fun newInstance(layerPop: PrdLayerInfoRoot, property: SwipeConfig.Property) =
            CardMoreLayerFragment().apply {
                // Only the display mall goes into arguments, while layerInfo and property are held
                // only in these fields.
                this.layerInfo = layerPop
                this.property = property
                arguments = BaseFragment.createBundle(property.bridgeCallback.displayMall)
            }
    }

    /**
     * Read by the view model factory when viewModel is first accessed, so it must be set before
     * loadData or onViewCreated.
     */
    private var layerInfo: PrdLayerInfoRoot? = null
    private var property: SwipeConfig.Property? = null
    /**
     * Assigned in initView, and until then setTitle ignores calls.
     */
    private var titleBar: GlobalTitleBarView? = null
    private var adapter: AutoItemAdapter<ListItemData>? = null

    override fun getRootLayoutResId() = LayoutRes2.pd_fragment_card_layer
    override fun getBodyContainerId() = IdRes.rvContent
    /**
     * Returning null here and below means no extra container or above view is supplied, and the
     * body comes from the root layout's rvContent.
     */
    override fun getContainerView(inflater: LayoutInflater?, container: ViewGroup?): View? = null
    override fun getAboveView(inflater: LayoutInflater?, container: ViewGroup?): View? = null

    // 타이틀바 설정 및 구성
    private fun initView() {
        view?.also { root ->
            // 타이틀 바
            root.findViewById<GlobalTitleBarView>(IdRes.vTitleBar).also {
                it.setData(
                    TitleBarData.Builder()
                        .build()
                )
                // The title bar's back callback and the btnBack click both lead to onClose, so
                // either one closes the layer.
                it.addCallback(getBackCallback {
                    onClose()
                })
                titleBar = it
            }

            // 닫기 버튼 처리
            root.findViewById<View>(IdRes.btnBack).also {
                it.setOnClickListener { onClose() }
            }

            // 목록 표시를 위한 재설정
            property?.also { prop ->
                root.findViewById<RecyclerView>(IdRes.rvContent).also {
                    it.layoutManager = LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
                    // Turning off clipping lets list items draw into the padding and beyond their
                    // own bounds.
                    it.clipChildren = false
                    it.clipToPadding = false
                    // setAuto registers HeaderItem under 0 and CardItem under 1 on the adapter
                    // built from prop.
                    adapter = AutoItemAdapter<ListItemData>(prop).apply {
                        this.setAuto(0, HeaderItem::class.java)
                        this.setAuto(1, CardItem::class.java)
                    }
                    it.adapter = adapter
                }
            }
        }
    }

    // 데이터 로드
    override fun loadData() {
        // viewModel is created lazily, so this first access runs createViewModelFactory with the
        // current layerInfo.
        viewModel.loadData()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Observers are attached after initView, so titleBar and adapter already exist when the
        // first values arrive.
        observeViewModel() // Observe ViewModel
    }

    /**
     * set title
     *
     * @param string
     */
    fun setTitle(string: String?) {
        if (titleBar !== null) {
            titleBar!!.setTitle(string)
        }
    }

    /**
     * VIP|가적립 혜택 더보기 레이어 뷰 모델
     */
    private val viewModel by viewModels<CardMoreViewModel> { createViewModelFactory() }

    // 뷰 모델 생성 팩토리
    fun createViewModelFactory(): ViewModelProvider.Factory {
        // The factory ignores modelClass and always builds a CardMoreViewModel, and the cast to T
        // is unchecked.
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return CardMoreViewModel(displayMall, layerInfo) as T
            }
        }
    }

    // observe view model
    private fun observeViewModel() {
        // Using viewLifecycleOwner ties both observers to the view's lifecycle, so they stop when
        // the view is destroyed.
        viewModel.title.observe(viewLifecycleOwner, ::setTitle)

        viewModel.cardDatas.observe(viewLifecycleOwner, ::setCardDatas)
    }

    // 카드 데이터 설정
    private fun setCardDatas(cardDatas : ArrayList<ListItemData>?){
        // When property was null no adapter was created, and the incoming list is dropped.
        adapter?.also {
            it.setData(cardDatas)
        }
    }
}
