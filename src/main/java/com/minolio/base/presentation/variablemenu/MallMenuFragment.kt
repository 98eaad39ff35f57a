/*
 * Shows a mall menu as a RecyclerView list, driven by MallMenuViewModel and MallMenuAdapter.
 * onCreate registers the fragment on the app event bus and hands the view model this fragment as
 * its bridge callback and a ReactProvider. onCreateView inflates the data binding and builds the
 * adapter. Progress calls only toggle the view model's loading flag. A login event, or a
 * tablet-mode change after a configuration change, clears and rebuilds the list.
 */
package com.minolio.base.presentation.variablemenu

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.infrastructure.fragment.constants.AppBarOption
import com.minolio.base.SsgApplication
import com.minolio.base.infrastructure.DisplayMall
import dagger.hilt.android.AndroidEntryPoint
import unnamed.EventBus as AppEventBus
import unnamed.Logger as AppLogger
import unnamed.BundleDisplayMallUtil
import unnamed.DeviceUtil
import unnamed.EventSubscribe
import unnamed.LayoutRes2
import unnamed.LogTag
import unnamed.MallMenuAdapter
import unnamed.MallMenuFragmentBinding
import unnamed.MallMenuViewProvider
import unnamed.NavigationHelper
import unnamed.ReactProvider
import unnamed.SettingNavigator

@AndroidEntryPoint
class MallMenuFragment : SsgFragment(), MallMenuViewProvider {
    private var _binding: MallMenuFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; anywhere else the !! throws because
     * _binding is null.
     */
    private val binding: MallMenuFragmentBinding get() = _binding!!
    private val viewModel by viewModels<MallMenuViewModel>()
    private val reactProvider by lazy { ReactProvider(this) }
    /**
     * Assigned only in setupMenuAdapter, so calling refreshMenuAdapter before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mallMenuAdapter: MallMenuAdapter
    /**
     * Device class seen at the last adapter setup, compared in onConfigurationChanged to decide
     * whether to rebuild.
     */
    private var isTablet = false

    /**
     * Returns null once the view is destroyed, so callers such as moveScrollTop quietly do nothing
     * then.
     */
    val recyclerView: RecyclerView?
        get() = _binding?.recyclerview

    override fun isRemoveAsGroup(): Boolean {
        return false
    }

    override fun showProgressBar() {
        viewModel.setLoading(true)
    }

    protected fun refreshMenuAdapter() {
        mallMenuAdapter.apply {
            removeItems()
            notifyDataSetChanged()
            refreshViewType(12)
        }
    }

    // Rebuilds the adapter while keeping the list's scroll state
    protected fun reloadMenu() {
        // The layout manager state is captured before the adapter is swapped and restored
        // afterwards, so the user keeps their scroll position.
        val parcelable = recyclerView?.layoutManager?.onSaveInstanceState()
        refreshMenuAdapter()
        setupMenuAdapter()
        recyclerView?.layoutManager?.onRestoreInstanceState(parcelable)
    }

    override fun refreshAllData() {
        refreshMenuAdapter()
    }

    override fun hideProgressBar() {
        viewModel.setLoading(false)
    }

    override fun moveScrollTop(position: Int) {
        recyclerView?.scrollToPosition(position)
    }

    override fun moveMallMain(mall: DisplayMall) {
        NavigationHelper.showMallMain(fragmentActivity, mall)
    }

    override fun showSettingFragment() {
        SettingNavigator.showSettingFragment()
    }

    /**
     * Creates a fresh adapter on every call, which reloadMenu relies on to rebuild the list for
     * the new layout.
     */
    private fun setupMenuAdapter() {
        binding.lifecycleOwner = viewLifecycleOwner
        mallMenuAdapter = MallMenuAdapter(this, getDisplayMall(), viewLifecycleOwner).apply {
            setMallMenuViewProvider(this@MallMenuFragment)
        }
        recyclerView?.let {
            it.adapter = mallMenuAdapter
            it.setHasFixedSize(true)
        }
        binding.viewmodel = viewModel
        isTablet = DeviceUtil.isTablet(SsgApplication.sActivityContext)
    }

    override fun loadData() {
        super.loadData()
        viewModel.fetchAllData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unRegister in onDestroy; an exception during unregistering is only printed.
        AppEventBus.get().register(this)
        viewModel.setBridgeCallback(this)
        viewModel.reactProvider = reactProvider
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        // attachToRoot is false because the caller attaches the returned root; the adapter setup
        // below needs this binding to exist.
        _binding = DataBindingUtil.inflate(inflater, LayoutRes2.mall_menu_fragment_recyclerview, parent, false)
        setupMenuAdapter()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            AppEventBus.get().unRegister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingParam.setUsingLifeCycle(true)
        updateTargetFragment(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Example: if the adapter was built with isTablet false and the check now returns true,
        // the menu is rebuilt; an unchanged value leaves the list as it is.
        if (isTablet != DeviceUtil.isTablet(SsgApplication.sActivityContext)) {
            reloadMenu()
        }
    }

    @EventSubscribe(eventTag = "LOGIN_COMPLETED")
    fun receiveLoginFinish() {
        AppLogger.d(LogTag.LOG, "receiveLoginFinish |  LOGIN_COMPLETED")
        // The local list is cleared first, then the view model refetches its data after login.
        refreshMenuAdapter()
        viewModel.refreshAllData()
    }

    companion object {
        @JvmStatic
        fun newInstance(displayMall: DisplayMall?): MallMenuFragment {
            val fragment = MallMenuFragment().apply {
                // The display mall goes into the arguments, and the app bar and GNB are switched
                // off before the fragment is attached.
                arguments = Bundle().apply {
                    BundleDisplayMallUtil.putDisplayMall(this, displayMall)
                }
                gnbOption.setDisplayGnb(false)
                appBarOption = AppBarOption(false)
            }
            return fragment
        }

    }

}
