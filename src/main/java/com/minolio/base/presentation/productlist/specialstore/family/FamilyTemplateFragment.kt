/*
 * Hosts a store page made of a menu bar, a swipeable row of sub-menu tabs and a container into
 * which a template page is swapped. loadData asks FamilyStoreViewModel for the store. Header
 * emissions then update the store id, the menu bar and the tabs. Each menu-main emission builds a
 * bundle, installs the contained template fragment through TemplateDelegate and rebuilds the
 * reacting log builder around it. The overridden host members forward to that one delegate.
 * refresh drops the contained fragment and reloads, and the system bar colors follow the loaded
 * menu bar data or, before any arrives, the display mall's site theme.
 */
package com.minolio.base.presentation.productlist.specialstore.family

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.analytics.reacting.dao.ReactingLogData
import com.infrastructure.fragment.GnbAppBarContainerFragment
import com.infrastructure.fragment.constants.GnbOption
import com.infrastructure.fragment.dc.ContaineeHelper
import com.minolio.base.presentation.common.tab.CommonSwipeTabLayout
import com.minolio.base.presentation.common.widget.PullToRefreshView
import com.minolio.base.presentation.productlist.specialstore.family.viewmodel.FamilyStoreViewModel
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBarData
import com.minolio.feature.template.presentation.TemplateFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.lang.ref.WeakReference
import javax.inject.Inject
import unnamed.AppbarClickListener
import unnamed.BundleDisplayMallUtil
import unnamed.ColorUtil
import unnamed.CommonType
import unnamed.ContaineeBrandStoreHelper
import unnamed.ContaineeHost
import unnamed.FamilyRepository
import unnamed.FamilyTemplateBinding
import unnamed.IdRes
import unnamed.MenuCategory
import unnamed.MenuTabItem
import unnamed.NavigationHelper
import unnamed.PresenterContext
import unnamed.ReactingBuilder
import unnamed.ReactingLogger2
import unnamed.ReactingUnitText
import unnamed.SiteThemeHelper
import unnamed.SpaceItemDecoration
import unnamed.SubMenuTabAdapter
import unnamed.TabItem
import unnamed.TemplateDelegate
import unnamed.ThemeHelper
import unnamed.UrlOpener

/**
 * Hilt injects repository into this fragment; the view model factory below reads it.
 */
@AndroidEntryPoint
class FamilyTemplateFragment :
    Hilt_FamilyTemplateFragment(),
    AppbarClickListener,
    ContaineeHost {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var contentBinding: FamilyTemplateBinding
    /**
     * Holds the state behind brandStoreInfo, fragment and the containee helper, so every host
     * override below only forwards to it.
     */
    private val delegate = TemplateDelegate()
    override fun isRemoveAsGroup() = true

    // The view model needs the injected repository and this fragment, so it is built by a custom factory.
    private val viewModel: FamilyStoreViewModel by viewModels {
        // The factory runs only on the first access of viewModel, which happens in
        // observeViewModel during onCreateView, after injection has filled repository.
        object : ViewModelProvider.Factory {
            /**
             * The cast is needed because create must return the caller's generic T.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T =
                FamilyStoreViewModel(repository, this@FamilyTemplateFragment) as T
        }
    }

    @Inject
    lateinit var repository: FamilyRepository

    /**
     * Created at the end of onCreateView and null before that, so its safe calls elsewhere yield
     * null rather than failing.
     */
    private var containeeHelper: ContaineeHelper? = null
    /**
     * Set in setupSubMenuTabs; applyMenuCategory later pushes colors and items into it.
     */
    private var tabAdapter: SubMenuTabAdapter? = null
    /**
     * Last menu bar data from the header; onResumeFragment uses its colors while it is non-null.
     */
    private var menuBarData: BrandStoreMenuBarData? = null
    /**
     * Rebuilt on every menu-main emission; while it is null, the menu bar and tab-click log data
     * are null too.
     */
    private var reactingBuilder: ReactingBuilder? = null

    override var brandStoreInfo: BrandStoreInfo
        get() = delegate.brandStoreInfo
        set(value) {
            delegate.brandStoreInfo = value
        }

    override val containeeBrandStoreHelper: ContaineeBrandStoreHelper
        get() = delegate.containeeBrandStoreHelper

    override var fragment: WeakReference<Fragment>?
        get() = delegate.fragment
        set(value) {
            delegate.fragment = value
        }

    override fun setBaseExtraData(bundle: Bundle) {
        delegate.setBaseExtraData(bundle)
    }

    override fun setInitUpdateTargetRecyclerView(targetFragment: Fragment?) {
        delegate.setInitUpdateTargetRecyclerView(targetFragment)
    }

    override fun setContaineeTemplateFragment(
        helper: ContaineeHelper?,
        childFm: FragmentManager,
        extraBundle: Bundle?,
        iSerializable: Serializable?,
    ) {
        delegate.setContaineeTemplateFragment(helper, childFm, extraBundle, iSerializable)
    }

    override fun moveHome(extraBundle: Bundle) {
        delegate.moveHome(extraBundle)
    }

    override fun updateBrandStoreId(displayId: String?) {
        delegate.updateBrandStoreId(displayId)
    }

    override fun updateTargetRecyclerView(fragment: Fragment?) {
        delegate.updateTargetRecyclerView(fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This fragment itself is the first target, replaced by the contained TemplateFragment
        // once that is installed.
        setInitUpdateTargetRecyclerView(this)
        // newInstance stores the brand store info in these arguments under
        // BUNDLE_KEY_BRAND_STORE_INFO.
        arguments?.let { setBaseExtraData(it) }
        contentBinding = FamilyTemplateBinding.inflate(inflater, container, false)

        // The observers are registered before containeeHelper is assigned. LiveData only delivers
        // once the view lifecycle is started, and by then the helper exists.
        observeViewModel()
        setupViews()

        containeeHelper =
            ContaineeHelper(
                IdRes.flContainer,
                this,
                null,
                object : ContaineeHelper.FailureCallback() {
                    override fun onFailure() {
                        // Going back is posted to the main looper instead of run inline, so it
                        // happens after the current call stack has returned.
                        Handler(Looper.getMainLooper()).post {
                            NavigationHelper.back(fragmentActivity)
                        }
                    }
                },
            )

        return contentBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        trackingParam.setUsingLifeCycle(false)
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        // Before any header has been loaded, menuBarData is null and the mall's site theme is used
        // instead.
        menuBarData?.apply {
            ThemeHelper.setSystemBarTheme(bgColor, iconColor)
        } ?: run {
            SiteThemeHelper.setSystemBarTheme(displayMall.siteNo)
        }
    }

    override fun onDetach() {
        // Resets the system bars to the site theme whenever the fragment leaves its activity,
        // undoing the menu bar colors.
        SiteThemeHelper.setSystemBarTheme(displayMall.siteNo)
        super.onDetach()
    }

    private fun setupViews() {
        setupMenuBar(contentBinding.vMenuBar)
        setupSubMenuTabs(contentBinding.cstlSubMenu)

        // Pull-to-refresh of the contained page only works while the header is fully expanded.
        contentBinding.appbarHeader.addOnOffsetChangedListener { _, verticalOffset ->
            val templateFragment = containeeHelper?.getContaineeFragment(childFragmentManager)?.view
            val pullToRefreshView =
                templateFragment?.findViewById<PullToRefreshView>(
                    IdRes.fragmentRefreshView,
                )
            pullToRefreshView?.setPullToRefreshEnable(verticalOffset == 0)
        }
    }

    private fun setupMenuBar(vMenuBar: BrandStoreMenuBar) {
        vMenuBar.setCallback(
            object : BrandStoreMenuBar.Callback {
                override fun onClickLogo() {
                    // Tapping the logo reloads the whole page through refresh.
                    refresh()
                }
            },
        )
    }

    private fun observeViewModel() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) { headerInfo ->
            headerInfo?.let {
                // Null headers are ignored; otherwise the store id, menu bar and tabs are updated
                // in that order.
                updateBrandStoreId(it.brandStoreId)
                applyMenuData(it.menu)
                applyMenuCategory(it.category)
            }
        }

        viewModel.currentMenuMainLiveData.observe(viewLifecycleOwner) { menuMain ->
            menuMain?.let {
                val bundle =
                    Bundle().apply {
                        // Both URL keys receive the same link URL, and the site number is a fixed
                        // string rather than one taken from displayMall.
                        putString("templateWebUrl", it.linkUrl)
                        putString("landingUrl", it.linkUrl)
                        putString("dispSiteNo", "6005")
                        putString("brandId", brandStoreInfo.storeId)
                        BundleDisplayMallUtil.putDisplayMall(this, displayMall)
                    }
                // Installs the template page into the container, with this bundle as its extras.
                setContaineeTemplateFragment(
                    helper = containeeHelper,
                    childFm = childFragmentManager,
                    extraBundle = bundle,
                    iSerializable = null,
                )

                // Built after the containee is installed, so presenterContext resolves to the new
                // TemplateFragment when there is one.
                reactingBuilder =
                    ReactingBuilder(presenterContext()).apply {
                        setCommTypeAndId(CommonType.SPCSHOP, brandStoreInfo.storeId)
                    }
                // A containee that is not a TemplateFragment passes null as the target.
                updateTargetRecyclerView(
                    containeeHelper?.getContaineeFragment(
                        childFragmentManager,
                    ) as? TemplateFragment,
                )
            }
        }
    }

    /**
     * The reacting context and the menu bar context come from the contained TemplateFragment when
     * one is installed, and from this fragment otherwise.
     */
    private fun presenterContext(): PresenterContext =
        containeeHelper?.getContaineeFragment(childFragmentManager) as? TemplateFragment
            ?: this

    private fun applyMenuData(menuBarData: BrandStoreMenuBarData) {
        // Uses the builder from the last menu-main emission. If the header arrives before any menu
        // main, both log data values set here are null.
        menuBarData.setLogData(
            reactingBuilder
                ?.makeDefaultReactBuilder(
                    "00042_000000090",
                    ReactingLogData.UnitInfo("text"),
                )?.get(),
        )
        menuBarData.selectionUiData?.setLogData(
            reactingBuilder
                ?.makeDefaultReactBuilder(
                    "00013_000000002",
                    ReactingLogData.UnitInfo("text"),
                )?.get(),
        )
        // Kept so that onResumeFragment can reapply these bar colors later.
        this.menuBarData = menuBarData
        postSystemBarTheme(menuBarData)
        contentBinding.vMenuBar.setData(menuBarData, presenterContext())
    }

    private fun postSystemBarTheme(menuBarData: BrandStoreMenuBarData) {
        // Posted to the view so the colors are applied after the current work on the main thread;
        // with no view, nothing is applied.
        view?.post {
            ThemeHelper.setSystemBarTheme(menuBarData.bgColor, menuBarData.iconColor)
        }
    }

    private fun applyMenuCategory(category: MenuCategory) {
        val bgColorInt = ColorUtil.toColorIntSafe(category.bgColor)
        contentBinding.cstlSubMenu.setBackgroundColor(bgColorInt)

        // With a null adapter the colors and items are dropped, although setupViews normally
        // creates it before any header arrives.
        tabAdapter?.apply {
            setTextColor(ThemeHelper.getColorByIconType(category.iconType))
            setItems(category.menuTreeBaseItems)
        }
    }

    private fun setupSubMenuTabs(tabLayout: CommonSwipeTabLayout) {
        tabAdapter =
            SubMenuTabAdapter { _: View?, _: Int, data: TabItem? ->
                (data as? MenuTabItem)?.let { menu ->
                    val logData =
                        reactingBuilder
                            ?.makeDefaultReactBuilder(
                                "00042_000000090",
                                commType = CommonType.SPCSHOP,
                                commId = brandStoreInfo.storeId,
                            )?.get()
                    ReactingLogger2.sendReacting(
                        "t00014",
                        logData,
                        ReactingUnitText("text", menu.tabItemNm),
                    )

                    UrlOpener.openUrl(menu.origin.linkUrl)
                }
            }

        tabLayout.apply {
            setBgColor(Color.WHITE)
            setHorizontalAlign(1)
            addItemDecoration(SpaceItemDecoration(15, 5))
            setAdapter(tabAdapter)
        }
    }

    /**
     * A tap on the app bar top only expands the header.
     */
    override fun onAppbarTopClick() {
        expandAppBar()
    }

    override fun onAppbarPresentClick() {
    }

    override fun onAppbarGoBackClick() {
    }

    override fun loadData() {
        // A null store id is sent to the view model as an empty string.
        viewModel.loadData(brandStoreInfo.storeId ?: "")
    }

    fun refresh() {
        (parentFragment as? GnbAppBarContainerFragment)?.resetSlidingHelper()
        expandAppBar()
        // commitAllowingStateLoss lets the removal go through even after state is saved. A new
        // containee appears only when currentMenuMainLiveData emits again after loadData.
        containeeHelper?.getContaineeFragment(childFragmentManager)?.let { containeeFragment ->
            childFragmentManager.beginTransaction().apply {
                remove(containeeFragment)
                commitAllowingStateLoss()
            }
        }
        loadData()
    }

    private fun expandAppBar() {
        contentBinding.appbarHeader.setExpanded(true)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            bundle: Bundle,
            brandStoreInfo: BrandStoreInfo,
        ): GnbAppBarContainerFragment {
            // Callers receive a GnbAppBarContainerFragment that wraps this class by name with the
            // global navigation bar hidden, not this fragment directly.
            bundle.putParcelable("BUNDLE_KEY_BRAND_STORE_INFO", brandStoreInfo)
            return GnbAppBarContainerFragment.newInstance(
                FamilyTemplateFragment::class.java.name,
                bundle,
                GnbOption.Builder().setDisplayGnb(false).build(),
            )
        }
    }
}
