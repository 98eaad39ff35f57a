/*
 * Shows a brand store template screen inside a GnbAppBarContainerFragment whose global navigation
 * bar is hidden. newInstance builds that wrapper with a BlossomParamData extra, and onCreateView
 * reads the extra back from the parent before the view model loads data. Each menu state emitted
 * by the view model swaps a TemplateFragment child into flContainer, wires its header callbacks
 * and rebuilds the reacting log data. The last applied system bar theme is kept in
 * systemBarSavedState so it can be reapplied on resume, and the site theme is restored on detach.
 * Many TemplateContainer members simply forward to TemplateDelegate.
 */
package com.minolio.base.presentation.productlist.specialstore.blossom

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.analytics.reacting.dao.ReactingLogData
import com.infrastructure.fragment.GnbAppBarContainerFragment
import com.infrastructure.fragment.constants.GnbOption
import com.infrastructure.fragment.dc.ContainerHelper
import com.minolio.base.R
import com.minolio.base.presentation.productlist.specialstore.blossom.viewmodel.BlossomTemplateViewModel
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.unit.gnb.GnbBlossomViewUiData
import com.minolio.feature.template.presentation.TemplateFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.lang.ref.WeakReference
import unnamed.BlossomParamData
import unnamed.BundleDisplayMallUtil
import unnamed.CommonType
import unnamed.ConvoyHeaderData
import unnamed.ContaineeBrandStoreHelper
import unnamed.ContainerGroupPolicy
import unnamed.NavigationHelper
import unnamed.PresenterContext
import unnamed.ReactingHelper
import unnamed.SiteSystemBar
import unnamed.SystemBarHelper
import unnamed.TemplateContainer
import unnamed.TemplateDelegate

@AndroidEntryPoint
class BlossomTemplateFragment : Hilt_BlossomTemplateFragment(), TemplateContainer {

    /**
     * Holds the container state behind the overridden properties and the forwarding methods below.
     */
    private val delegate = TemplateDelegate()

    data class SystemBarSavedState(
        var bgColor: String = "",
        var iconType: String = ""
    ) {
        // True when either field is blank, so a half-filled state such as bgColor "#FFFFFF" with
        // iconType "" counts as nothing saved and onResumeFragment falls back to the site theme.
        fun isEmpty(): Boolean {
            return bgColor.isEmpty() || iconType.isEmpty()
        }
    }

    /**
     * Written by setBlossomHeaderSystemBarTheme and setStickyHeaderViewSystemBarTheme, and read in
     * onResumeFragment to restore the theme seen before leaving.
     */
    var systemBarSavedState = SystemBarSavedState()

    val viewModel: BlossomTemplateViewModel by viewModels()
    private var containerHelper: ContainerHelper? = null

    override var fragment: WeakReference<Fragment>?
        get() = delegate.fragment
        set(value) {
            delegate.fragment = value
        }

    override var brandStoreInfo: BrandStoreInfo
        get() = delegate.brandStoreInfo
        set(value) {
            delegate.brandStoreInfo = value
        }

    override fun isRemoveAsGroup():Boolean{
        // containerHelper is null until onCreateView runs, so before then the policy is asked
        // about a null containee.
        val containeeFragment=containerHelper?.getContaineeFragment(childFragmentManager)
        return ContainerGroupPolicy.isContainerRemoveAsGroup(containeeFragment)
    }

    override val containeeBrandStoreHelper: ContaineeBrandStoreHelper
        get() = delegate.containeeBrandStoreHelper

    override fun moveHome(extraBundle: Bundle) {
        delegate.moveHome(extraBundle)
    }

    override fun setBaseExtraData(bundle: Bundle) {
        delegate.setBaseExtraData(bundle)
    }

    override fun setContaineeTemplateFragment(
        helper: ContainerHelper?,
        childFm: FragmentManager,
        extraBundle: Bundle?,
        iSerializable: Serializable?
    ) {
        delegate.setContaineeTemplateFragment(
            helper,
            childFm,
            extraBundle,
            iSerializable
        )
    }

    /**
     * Assigned only in onCreateView, and only when the parent is a GnbAppBarContainerFragment
     * carrying a BlossomParamData extra; otherwise loadData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paramData: BlossomParamData

    /**
     * 객체 생성
     */
    companion object {
        @JvmStatic
        fun newInstance(
            bundle: Bundle,
            brandStoreInfo: BrandStoreInfo,
            webUrl: String? = null
        ): GnbAppBarContainerFragment {
            // The store info travels twice: in the bundle under this key and inside the
            // BlossomParamData extra that onCreateView reads back from the parent.
            bundle.putParcelable("BUNDLE_KEY_BRAND_STORE_INFO", brandStoreInfo)
            val tag = BlossomTemplateFragment::class.java.name
            // Builds an option set that keeps the global navigation bar hidden for this screen.
            val gnbOption = GnbOption.Builder()
                .setDisplayGnb(false)
                .build()
            return GnbAppBarContainerFragment.newInstance(tag, bundle, gnbOption, BlossomParamData(brandStoreInfo, webUrl))
        }
    }

    override fun loadData() {
        // Results are not returned here; they arrive through currentMenuLiveData, which
        // observeCurrentMenu handles.
        viewModel.loadData(getDisplayMall(), paramData)
    }

    override fun updateBrandStoreId(storeId: String?) {
     delegate.updateBrandStoreId(storeId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers this fragment as the recycler target before any child exists; the menu
        // observer later retargets it to the containee.
        setInitUpdateTargetRecyclerView(this)

        arguments?.let {
            setBaseExtraData(it)
            val parent = parentFragment
            // If the parent is some other fragment, paramData stays uninitialized.
            if (parent != null && parent is GnbAppBarContainerFragment) {
                val extra: Any? = parent.getExtraData()
                if (extra != null && extra is BlossomParamData) {
                    this.paramData = extra
                }
            }
        }

        // LiveData dispatches only to started observers, so by the time a menu state arrives
        // containerHelper below has been assigned.
        observeCurrentMenu()
        val view = inflater.inflate(R.layout.fragment_brandstore_container, container, false)
        containerHelper = ContainerHelper(
            R.id.flContainer,this, null, object : ContainerHelper.Callback {
                override fun onFailure() {
                    // Navigation back is posted to the main looper so it runs after the failing
                    // container call has returned.
                    Handler(Looper.getMainLooper()).post { NavigationHelper.back(fragmentActivity) }
                }
            })
        return view
    }

    override fun onDetach() {
        // Restores the site's default bar theme so the brand colors do not carry over to the next
        // screen.
        SiteSystemBar.setSystemBarTheme(displayMall.siteNo)
        super.onDetach()
    }
    override fun onResumeFragment() {
        super.onResumeFragment()
        // For example, after the sticky header set "#FFFFFF" and "BLACK", resuming reapplies
        // those; with nothing saved the site theme is used.
        if(!systemBarSavedState.isEmpty()){
            SystemBarHelper.setSystemBarTheme(systemBarSavedState.bgColor,systemBarSavedState.iconType )
        }else{
            SiteSystemBar.setSystemBarTheme(displayMall.siteNo)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off lifecycle-driven tracking on trackingParam for this fragment.
        trackingParam.isUsingLifeCycle = false
    }

    fun refresh(){

        // Resets the parent's sliding helper before the child is torn down.
        val gnbFragment=(parentFragment as? GnbAppBarContainerFragment)
        gnbFragment?.resetSlidingHelper()
        val containeeFragment=containerHelper?.getContaineeFragment(childFragmentManager)
        if(containeeFragment != null){
            // commitAllowingStateLoss lets the removal go through even after state is saved;
            // loadData then emits a new menu state, and the observer creates a fresh child.
            childFragmentManager.beginTransaction().apply {
                remove(containeeFragment)
                commitAllowingStateLoss()
            }
        }
        loadData()
    }

    override fun setInitUpdateTargetRecyclerView(target: Fragment?) {
        delegate.setInitUpdateTargetRecyclerView(target)
    }

    override fun updateTargetRecyclerView(childFragment: Fragment?) {
        delegate.updateTargetRecyclerView(childFragment)
    }

    /**
     * Used as the logging context: the child TemplateFragment when one is attached, otherwise this
     * fragment.
     */
    fun getContaineeOrThis(): PresenterContext {
       val containeeFragment=containerHelper?.getContaineeFragment(childFragmentManager)
       return if(containeeFragment is TemplateFragment){
            containeeFragment
        }else{
            this
        }
    }
    /**
     * 메뉴 체인저 역할
     */
    private fun observeCurrentMenu() {
        // Null emissions are ignored; each non-null state rebuilds the child, header wiring and
        // log data.
        viewModel.currentMenuLiveData.observe(viewLifecycleOwner) {
            it?.let { state ->
                setBlossomHeaderSystemBarTheme(state.gnbBlossomViewUiData)
                // The menu link goes into the bundle under both "templateWebUrl" and "landingUrl".
                val bundle = Bundle()
                bundle.putString(
                    "templateWebUrl",
                    state.menuCurrent?.linkUrl
                )
                bundle.putString("landingUrl", state.menuCurrent?.linkUrl)
                bundle.putString("dispSiteNo", "6005")
                bundle.putString("brandId", brandStoreInfo.storeId)
                BundleDisplayMallUtil.putDisplayMall(bundle, getDisplayMall())
                // The callback runs with the created child; only a TemplateFragment gets the
                // header data.
                containerHelper?.setContaineeFragmentByClassName(TemplateFragment::class.java.name,childFragmentManager,bundle,null){ fragment ->
                    if(fragment is TemplateFragment){
                        state.gnbBlossomViewUiData.apply {
                            // The logo and the convoy header both trigger refresh, which removes
                            // and reloads the child.
                            this.onLogoClicked = { refresh() }
                            this.brandStoreId = brandStoreInfo.storeId
                            this.onGnbHeaderSystemBar={ headerData ->setBlossomHeaderSystemBarTheme(headerData) }
                            this.onStickySystemBar =this@BlossomTemplateFragment::setStickyHeaderViewSystemBarTheme
                        }
                        var args = ConvoyHeaderData.Args(state) { refresh() }
                        fragment.setConvoyHeaderData(args)
                    }
                }

                // 브렌드별 로그 세팅 파트
                reactingHelper = ReactingHelper(getContaineeOrThis()).apply {
                    // A new helper is built on every emission, bound to the current containee or
                    // to this fragment.
                    setCommTypeAndId(
                        CommonType.SPCSHOP,
                        brandStoreInfo.storeId
                    )
                }

                // Both builders use the safe-call chain, so the log data set here is null if no
                // helper exists.
                state.gnbBlossomViewUiData.menuBarUiData.apply {
                    setLogData(
                        reactingHelper?.makeDefaultReactBuilder(
                            "00042_000000090",
                            ReactingLogData.Target("text")
                        )?.get()
                    )
                    selectionUiData?.apply {
                        setLogData(
                            reactingHelper?.makeDefaultReactBuilder(
                                "00013_000000002",
                                ReactingLogData.Target("text")
                            )?.get()
                        )
                    }
                }
                // Points the recycler target at whatever child is now in the container, or null if
                // none was attached.
                updateTargetRecyclerView(
                    containerHelper?.getContaineeFragment(
                        childFragmentManager
                    )
                )

            }
        }
    }

    /**
     * Replaced on each menu emission in observeCurrentMenu.
     */
    private var reactingHelper: ReactingHelper? = null


    fun setBlossomHeaderSystemBarTheme(gnbBlossomHeaderUiData: GnbBlossomViewUiData?) {
        // Nothing is applied or saved when the data or the view is null; posting defers the change
        // until the view's queue runs.
        gnbBlossomHeaderUiData?.let { data ->
            view?.post {
                SystemBarHelper.setSystemBarTheme(data.headerUiData.bgColor, data.headerUiData.iconType)
                systemBarSavedState.bgColor=data.headerUiData.bgColor
                systemBarSavedState.iconType=data.headerUiData.iconType
            }
        }
    }
    fun setStickyHeaderViewSystemBarTheme() {
        // The sticky header always uses a white bar with black icons, saved so a later resume
        // reapplies it.
        SystemBarHelper.setSystemBarTheme("#FFFFFF", "BLACK")
        systemBarSavedState.bgColor="#FFFFFF"
        systemBarSavedState.iconType="BLACK"

    }

}
