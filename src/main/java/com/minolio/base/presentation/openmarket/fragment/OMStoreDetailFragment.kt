/*
 * Shows a store's detail as a recycler list driven by OMStoreDetailViewModel, with a title bar
 * whose back button navigates away. Pull-to-refresh clears the list and reloads everything, and
 * reaching the end of the list requests more items. The view model's titleShare stream rebuilds
 * the title bar with a share button. That rebuild relies on titleBarView, which createTitleBarView
 * must have set first. newInstance packs the display mall and the store id into the fragment
 * arguments.
 */
package com.minolio.base.presentation.openmarket.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.infrastructure.fragment.constants.GnbOption
import com.minolio.base.data.entity.category.ShareInfoUI
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.openmarket.viewmodel.OMStoreDetailViewModel
import com.tool.titlebar.GlobalTitleBarView
import kotlinx.coroutines.launch
import unnamed.AdapterBase
import unnamed.BundleDisplayMallUtil
import unnamed.NavigationHelper
import unnamed.StoreDetailAdapter
import unnamed.StringRes
import unnamed.TitleBarClickListener
import unnamed.TitleBarData
import unnamed.observe

class OMStoreDetailFragment : Hilt_OMStoreDetailFragment<OMStoreDetailViewModel>() {

    /**
     * Set only in createTitleBarView when a context exists; if subscribeShareUi reads it before
     * then, Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var titleBarView:View

    private val storeDetailViewModel: OMStoreDetailViewModel by viewModels()

    override fun createTitleBarView(
            inflater: LayoutInflater,
            parent: ViewGroup
    ): View? {

        // With no attached context this yields null, so no title bar is returned and titleBarView
        // stays unset.
        val titleBar = context?.let { GlobalTitleBarView(it) }
        titleBar?.run {
               setTitle(getString(StringRes.post_detail_title))

              addCallback(object: TitleBarClickListener {
                  override fun onClickButton(type: String, value: Any?) {
                      // Only the "BACK" type is handled here; any other button type, such as
                      // "SHARE", does nothing in this listener.
                      if (TextUtils.equals(type, "BACK")) {

                          NavigationHelper.back(activity)
                      }

                  }
              })
        }

        titleBar?.let { titleBarView = it }
        return  titleBar
    }
    override fun initViews() {
        recyclerHelper.supportPullToRefresh(this::reloadOnRefresh);
        recyclerHelper.supportAutoMoreData(this::loadMoreData);
    }

    private fun reloadOnRefresh() {
        // Existing items are cleared first so the reloaded data does not get appended to the old
        // list.
        recyclerHelper.getModel().clearItems();

        lifecycleScope.launch {

            viewModel.loadAllData()
        }
    }

    private fun loadMoreData() {

        lifecycleScope.launch {
            viewModel.loadItems(true)
        }
    }



    /**
     * Unlike reloadOnRefresh, this reload does not clear the adapter's items before loading.
     */
    override fun refreshOnLogin() {
        lifecycleScope.launch {
            viewModel.loadAllData()

        }
    }

    /**
     * Returns the viewModels() instance, so the base class and this fragment use the same view
     * model.
     */
    override val viewModel: OMStoreDetailViewModel
        get() = storeDetailViewModel

    override fun getAdapter(): AdapterBase {
        val adapter = StoreDetailAdapter(
                this.displayMall,
                videoEventListener,
                this
        )
        return adapter.apply {
            setBridgeCallback(this@OMStoreDetailFragment)
            setVideoEventListener(videoEventListener)
        }
    }


    fun subscribeShareUi(shareInfo:ShareInfoUI){

            // Replaces the title bar data, keeping the same title and adding a single "SHARE"
            // right button that carries shareInfo.
            val titleBar  = titleBarView as GlobalTitleBarView
       titleBar.setData(TitleBarData.Builder()
                .setTitle(getString(StringRes.post_detail_title))
                .setRightBtnList(
                        ArrayList<String>().apply {
                            add("SHARE")

                        }, "포스트상세", shareInfo
                ).build())

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bridge callback is registered in onCreate, before onViewCreated triggers the first
        // load.
        viewModel.setBridgeCallback(this@OMStoreDetailFragment)
    }

    override fun isRemoveAsGroup(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        trackingParam.setUsingLifeCycle(true)
        updateTargetFragment(this)

        // The subscription is set up before the initial load is requested.
        observe(viewModel.titleShare, ::subscribeShareUi)

        viewModel.loadAllData()
    }


    companion object {

        /**
         * newInstance stores the store id under this key.
         */
        const val EXTRA_KEY_POST_ID = "postId"

        @JvmStatic
        fun newInstance(displayMall: DisplayMall?, storeId: String?): OMStoreDetailFragment {

            return OMStoreDetailFragment().apply {
                val bundle = Bundle().apply {
                    BundleDisplayMallUtil.putDisplayMall(this, displayMall)
                    putString(EXTRA_KEY_POST_ID, storeId)
                }
                arguments = bundle

                // Configures this fragment so the global navigation bar is displayed.
                gnbOption = GnbOption.Builder()
                        .setDisplayGnb(true)
                        .build()
            }
        }

    }
}
