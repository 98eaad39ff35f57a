/*
 * Hosts a brand store screen inside a GnbAppBarContainerFragment. newInstance puts the
 * BrandStoreInfo into the bundle and hands BrandStoreParamData to the container, which
 * onCreateView then reads back from the parent fragment. onCreateView registers the LiveData
 * observers, inflates the layout, wires up the menu header, the sub-menu tab strip and the app
 * bar, and creates the ContainerHelper that owns the child template fragment. Brand store data
 * fills the header and the tabs, and each current menu item places a template fragment with that
 * item's link URL in the container. The members from setBaseExtraData onward forward to a
 * BrandStoreDelegate, which holds brandStoreInfo and the related state.
 */
package com.minolio.base.presentation.productlist.specialstore.brand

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
import com.analytics.reacting.dao.ReactingLogData
import com.google.android.material.appbar.AppBarLayout
import com.infrastructure.fragment.GnbAppBarContainerFragment
import com.infrastructure.fragment.constants.GnbOption
import com.infrastructure.fragment.dc.ContainerHelper
import com.minolio.base.presentation.common.tab.CommonSwipeTabLayout
import com.minolio.base.presentation.common.widget.PullToRefreshView
import com.minolio.base.presentation.gnb.BrandStoreMenuHeaderView
import com.minolio.base.presentation.productlist.specialstore.brand.viewmodel.BrandStoreTemplateViewModel
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar
import com.minolio.feature.template.presentation.TemplateFragment
import java.io.Serializable
import java.lang.ref.WeakReference
import unnamed.BrandStoreDelegate
import unnamed.BrandStoreHost
import unnamed.BrandStoreParamData
import unnamed.CommonType
import unnamed.ContaineeBrandStoreHelper
import unnamed.GroupRemovableContainer
import unnamed.IconColorMapper
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.MenuTabItem
import unnamed.PresenterContext
import unnamed.ReactingHelper
import unnamed.ReactingUnitText
import unnamed.SpaceItemDecoration
import unnamed.SubMenuAdapter
import unnamed.UrlOpener
import unnamed.back
import unnamed.putDisplayMall
import unnamed.sendReacting
import unnamed.toColorIntSafe

class BrandStoreTemplateFragment : BrandStoreHost, Hilt_BrandStoreTemplateFragment() {
    /**
     * Created together with the fragment, so setBaseExtraData and the brandStoreInfo getter can
     * reach it from onCreateView onward.
     */
    private val delegate = BrandStoreDelegate()

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle, brandStoreInfo: BrandStoreInfo, webUrl: String? = null): GnbAppBarContainerFragment {
            bundle.putParcelable("BUNDLE_KEY_BRAND_STORE_INFO", brandStoreInfo)
            return GnbAppBarContainerFragment.newInstance(
                BrandStoreTemplateFragment::class.java.name, bundle, GnbOption.Builder().setDisplayGnb(false).build(),
                BrandStoreParamData(brandStoreInfo, webUrl)
            )
        }
    }

    private fun observeMenuData() {
        // Observers are registered before inflation, but LiveData delivers only once the view
        // lifecycle is started, and by then the lateinit views below have been assigned. Null
        // emissions are ignored.
        viewModel.brandStoreLiveData.observe(viewLifecycleOwner) {
            it?.let { data ->
                // 메뉴 헤더 데이터 설정
                val menu = data.menu
                // reactingHelper is null until the first onMenuItemChanged, so data that arrives
                // before any menu item leaves logData null.
                menu.logData = reactingHelper?.makeDefaultReactBuilder(
                    "00042_000000090",
                    ReactingLogData.Target("text")
                )?.get()

                menu.selectionUiData?.logData =
                    reactingHelper?.makeDefaultReactBuilder(
                        "00013_000000002",
                        ReactingLogData.Target("text")
                    )?.get()

                // presenterContext resolves to the current child template fragment, or to this
                // fragment when the container is empty.
                brandStoreMenuHeaderView.setData(data, presenterContext())

                val category = data.category
                // 서브 메뉴 탭 설정
                subMenuListView.setBackgroundColor(category.bgColor.toColorIntSafe())

                subMenuListView.run {
                    // The adapter is rebuilt on every emission. Each tab click builds a fresh
                    // ReactingHelper from this fragment instead of the field, sends the tab name
                    // as the text unit, and then opens the tab's link URL. Clicks on items that
                    // are not MenuTabItem do nothing.
                    adapter = SubMenuAdapter { view, position, item ->
                        if (item is MenuTabItem) {
                            val reactBuilder = ReactingHelper(this@BrandStoreTemplateFragment)
                                .makeDefaultReactBuilder("00042_000000090", null, CommonType.SPCSHOP, null)
                            sendReacting(
                                "t00014",
                                reactBuilder?.get(),
                                arrayOf(ReactingUnitText("text", item.tabItemNm))
                            )

                            // 헤더탭 링크 URL에 따라 페이지 이동
                            UrlOpener.openUrl(item.origin.linkUrl)
                        }
                    }.apply {
                        // The text colour comes from the category icon type, while the background
                        // above uses the category bgColor.
                        setTextColor(IconColorMapper.getColorByIconType(category.iconType))
                        setItems(category.menuTreeBaseItems)
                    }
                }
            }
        }

        // Every emission goes to onMenuItemChanged, which skips null items, so a null item keeps
        // the current template on screen.
        viewModel.currentMenuMainLiveData.observe(viewLifecycleOwner) {
            onMenuItemChanged(it)
        }
    }

    /**
     * Pull-to-refresh in the child template is enabled only while the app bar is fully expanded.
     * For example, offset 0 enables it, and offset -120 after the header scrolls up disables it.
     * Nothing happens if there is no child or it has no refresh view.
     */
    private fun updateRefreshEnabled(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val containeeFragment = containeeHelper?.getContaineeFragment(childFragmentManager)
        val refView = containeeFragment?.view?.findViewById<PullToRefreshView>(IdRes.fragmentRefreshView)
        refView?.setPullToRefreshEnable(verticalOffset == 0)
    }

    /**
     * The containee is set before reactingHelper is rebuilt, so presenterContext can resolve to
     * the new template fragment when the helper finds it.
     */
    private fun onMenuItemChanged(item: BrandStoreMenuItemDiData?) {
        when {
            item != null -> {
                Bundle().apply {
                    // The same link URL is stored under both keys.
                    putString("templateWebUrl", item.linkUrl)
                    putString("landingUrl", item.linkUrl)
                    putString("brandId", brandStoreInfo.storeId)
                    putDisplayMall(displayMall)
                }.also { bundle -> setContaineeTemplateFragment(containeeHelper, childFragmentManager, bundle, null) }

                reactingHelper = ReactingHelper(presenterContext()).apply {
                    setCommTypeAndId(CommonType.SPCSHOP, brandStoreInfo.storeId)
                }

                // 현재 템플릿에 RecyclerView 업데이트
                updateTargetRecyclerView(containeeHelper?.getContaineeFragment(childFragmentManager))
            }
        }
    }

    /**
     * Assigned in setupMenuViews during onCreateView. Observers touch this view only after that
     * point.
     */
    private lateinit var subMenuListView: CommonSwipeTabLayout
    private lateinit var appbarHeaderView: AppBarLayout

    /*
     * 헤더 이미지, 메뉴탭 Container Fragment를 호출하기 위한 Helper
     */
    private var containeeHelper: ContainerHelper? = null
    private lateinit var brandStoreMenuHeaderView: BrandStoreMenuHeaderView
    private lateinit var paramData: BrandStoreParamData

    /**
     * Scoped to this fragment, so the menu state lives only as long as this fragment does.
     */
    private val viewModel: BrandStoreTemplateViewModel by viewModels()
    private var reactingHelper: ReactingHelper? = null

    private fun setupMenuViews(view: View) {
        this.brandStoreMenuHeaderView = view.findViewById<BrandStoreMenuHeaderView>(IdRes.menuHeaderView)
        // Tapping the logo clears the current template and reloads the store from scratch.
        brandStoreMenuHeaderView.menuBarView.setCallback(object : BrandStoreMenuBar.Callback {
            override fun onClickLogo() {
                resetToHome()
            }
        })
        // Gets a white background here, which the observer later replaces with the category
        // colour.
        this.subMenuListView = view.findViewById<CommonSwipeTabLayout>(IdRes.cstlSubMenu).apply {
            this.setBgColor(Color.WHITE)
            this.setHorizontalAlign(1)

            val itemDecoration = SpaceItemDecoration(15, 5)
            this.addItemDecoration(itemDecoration)
        }
    }

    /**
     * setInitUpdateTargetRecyclerView runs first so the delegate has this fragment as its target
     * before any child template exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setInitUpdateTargetRecyclerView(this)
        // Bundle 설정 후 상위 Fragment의 extraData에서 파라미터 추출
        arguments?.let { bundle ->
            setBaseExtraData(bundle)
            // Returning from the let leaves paramData unassigned when the parent is not a
            // GnbAppBarContainerFragment or its extra data is not BrandStoreParamData. loadData
            // reads paramData, so it relies on the fragment being created through newInstance.
            paramData = (parentFragment as? GnbAppBarContainerFragment)?.let {
                it.extraData as? BrandStoreParamData
            } ?: return@let
        }

        observeMenuData()

        val view = inflater.inflate(LayoutRes.fragment_brandstore_template, container, false)
        setupMenuViews(view)

        appbarHeaderView = view.findViewById<AppBarLayout>(IdRes.appbarHeader)
        // offset 변경 시 refresh 활성화 여부 처리
        appbarHeaderView.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateRefreshEnabled(appBarLayout, verticalOffset)
        })

        // The helper places child fragments into flContainer.
        containeeHelper = ContainerHelper(
            IdRes.flContainer,
            this,
            null,
            object : ContainerHelper.OnFailureListener {
                override fun onFailure() {
                    // On failure, the back navigation is posted to the main looper, so it runs
                    // after the current call returns and not during it.
                    Handler(Looper.getMainLooper()).post {
                        fragmentActivity.back()
                    }
                }
            },
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingParam.isUsingLifeCycle = false
    }

    /**
     * Resets the parent's sliding state, then removes the current child template.
     * commitAllowingStateLoss does not throw if state has already been saved. loadData then
     * fetches fresh data, whose emissions build a new header, tabs and template.
     */
    private fun resetToHome() {
        (parentFragment as? GnbAppBarContainerFragment)?.let { it.resetSlidingHelper() }
        val containeeFragment = containeeHelper?.getContaineeFragment(childFragmentManager)
        containeeFragment?.let {
            childFragmentManager.beginTransaction().run {
                remove(it)
                commitAllowingStateLoss()
            }
        }
        loadData()
    }

    override fun loadData() {
        // Uses paramData, so it requires the assignment in onCreateView to have happened.
        viewModel.loadData(displayMall, paramData)
    }

    // 표시 중인 템플릿 Fragment가 있으면 그것을, 없으면 자신을 사용
    private fun presenterContext(): PresenterContext =
        containeeHelper?.getContaineeFragment(childFragmentManager) as? TemplateFragment ?: this@BrandStoreTemplateFragment

    /**
     * The answer depends on whichever child template is shown at call time, and on the container
     * being empty when there is none.
     */
    override fun isRemoveAsGroup() = GroupRemovableContainer.isContainerRemoveAsGroup(containeeHelper?.getContaineeFragment(childFragmentManager))

    /**
     * The remaining overrides forward to the delegate, so any state they touch is held there, not
     * in this fragment.
     */
    override fun setBaseExtraData(bundle: Bundle) = delegate.setBaseExtraData(bundle)

    override fun setContaineeTemplateFragment(
        helper: ContainerHelper?,
        childFm: FragmentManager,
        extraBundle: Bundle?,
        iSerializable: Serializable?,
    ) = delegate.setContaineeTemplateFragment(helper, childFm, extraBundle, iSerializable)

    override var fragment: WeakReference<Fragment>?
        get() = delegate.fragment
        set(reference) {
            delegate.fragment = reference
        }

    override fun moveHome(extraBundle: Bundle) = delegate.moveHome(extraBundle)

    override var brandStoreInfo: BrandStoreInfo
        get() = delegate.brandStoreInfo
        set(info) {
            delegate.brandStoreInfo = info
        }

    override val containeeBrandStoreHelper: ContaineeBrandStoreHelper
        get() = delegate.containeeBrandStoreHelper

    override fun setInitUpdateTargetRecyclerView(target: Fragment?) = delegate.setInitUpdateTargetRecyclerView(target)

    override fun updateBrandStoreId(storeId: String?) = delegate.updateBrandStoreId(storeId)

    override fun updateTargetRecyclerView(childFragment: Fragment?) = delegate.updateTargetRecyclerView(childFragment)
}
