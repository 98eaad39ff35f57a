package com.minolio.feature.mlnb

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.analytics.reacting.dao.ReactingLogData
import com.analytics.reacting.dao.UnitTextInfo
import com.minolio.base.SsgApplication
import com.google.android.material.tabs.TabLayout
import com.infrastructure.data.DisplayMall
import com.infrastructure.fragment.BaseFragment
import com.infrastructure.fragment.GnbAppBarContainerFragment
import com.infrastructure.fragment.constants.AppBarOption
import com.infrastructure.fragment.constants.GnbOption
import com.minolio.feature.mlnb.viewmodel.MLNBViewModel
import com.tool.drawable.dsystem.SsgBrandDrawable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BannerTrackingHelper
import unnamed.ClickGuard
import unnamed.EmployeeChecker
import unnamed.EventBusHolder
import unnamed.EventSubscriber
import unnamed.FragmentExtensions
import unnamed.FragmentUtils
import unnamed.GnbMenuItem
import unnamed.LayoutIds
import unnamed.LoginChecker
import unnamed.MallNames
import unnamed.MenuData
import unnamed.MenuPagerAdapter
import unnamed.MenuRepository
import unnamed.MenuState
import unnamed.MlnbBinding
import unnamed.MlnbTabBinding
import unnamed.NullableIntUtils
import unnamed.ReactingLog
import unnamed.ReactingSender
import unnamed.ResourceIds
import unnamed.ServiceUrls
import unnamed.StaticDataHolder
import unnamed.SystemBars
import unnamed.UrlOpener
import unnamed.ViewAccessibility
import unnamed.setBold
import unnamed.toColorStateList

/**
 * MLNB 화면 (MLNB screen)
 * 상단 탭 메뉴와 탭별 ViewPager2 페이지 표시 (Shows the tab menu and a ViewPager2 page per tab)
 */
@AndroidEntryPoint
class MLNBFragment : Hilt_MLNBFragment() {

    private var _binding: MlnbBinding? = null

    @Inject
    lateinit var repository: MenuRepository

    override fun isRemoveAsGroup(): Boolean {
        return true
    }

    /**
     * 기본 탭 식별을 위한 tabId (Default tab identifier for initial tab selection)
     */
    private var defaultTabId: String = ""
    private var defaultCategoryId: String = ""

    /**
     * The view model is created on first access. The factory only ever builds MLNBViewModel, which
     * is what makes the unchecked cast hold.
     */
    private val viewModel: MLNBViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return MLNBViewModel(
                    repository,
                    this@MLNBFragment,
                    if (tabConfig.isTabHeader) "7025" else null
                ) as T
            }
        }
    }

    private val tabConfig: GnbMenuItem by lazy {
        GnbMenuItem(displayMall.gnbType)
    }

    // 탭별 Fragment 어댑터 (Per-tab fragment adapter for ViewPager2)
    private val menuAdapter: MenuPagerAdapter by lazy {
        MenuPagerAdapter(
            this@MLNBFragment,
            displayMall,
            if (tabConfig.isTabHeader) "7025" else null
        )
    }

    companion object {

        // Default tab ID constants
        const val BUNDLE_MLNB_TAB = "BUNDLE_MLNB_TAB"
        const val BUNDLE_CATEGORY_ID = "BUNDLE_CATEGORY_ID"
        const val CATEGORY_TAB_ID = "category"
        const val GROCERY_TAB_ID = "grocery_food"

        /**
         * MLNBFragment를 담은 GnbAppBarContainerFragment 인스턴스를 생성합니다.
         * Creates a GnbAppBarContainerFragment holding an MLNBFragment.
         *
         * @param displayMall 표시 몰 정보
         * @param tabId 처음 선택할 탭 ID (빈 문자열이면 기본 탭 선택)
         * @param categoryId 기본 카테고리 ID
         * @return GnbAppBarContainerFragment 인스턴스
         */
        @JvmStatic
        fun newInstance(
            displayMall: DisplayMall,
            tabId: String = "",
            categoryId: String? = null
        ): GnbAppBarContainerFragment {
            // A null categoryId is stored as null and read back as "" in onCreateView.
            val args = BaseFragment.createBundle(displayMall).apply {
                putString(BUNDLE_MLNB_TAB, tabId)
                putString(BUNDLE_CATEGORY_ID, categoryId)
            }

            // GNB/AppBar of the outer GnbAppBarContainerFragment are not displayed.
            return GnbAppBarContainerFragment.newInstance(
                displayMall,
                MLNBFragment::class.java,
                args,
                GnbOption.Builder()
                    .setDisplayGnb(false)
                    .build(),
                AppBarOption(false)
            )
        }
    }

    override fun loadData() {
        // tabId가 지정된 경우 해당 탭을 기본 탭으로 설정 (Set default tab if tabId is specified)
        if (defaultTabId.isNotEmpty()) {
            // An explicit tab wins. Site 7025 normally reaches this branch too, because
            // onCreateView sets the grocery tab for it when the argument is not valid.
            viewModel.setDefaultTabId(defaultTabId)
        } else if (displayMall.siteNo == "6005" || displayMall.isEmartMallOrGrocery()) {
            // 6005 몰 또는 마트/그로서리 몰은 카테고리 탭을 기본으로 (Default to category tab for these malls)
            viewModel.setDefaultTabId(CATEGORY_TAB_ID)
        }
        // 기본 카테고리 설정 (Set default category)
        if (defaultCategoryId.isNotEmpty()) {
            // Empty means no default category, and the view model is left unchanged.
            viewModel.setDefaultCategoryId(defaultCategoryId)
        }
        viewModel.loadInit()

    }

    /**
     * Registration is paired with onDestroy, not the view callbacks, so login events can arrive
     * while there is no view. Code they reach uses _binding with ?.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus 등록 (Register EventBus)
        EventBusHolder.get().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 기본 탭 ID 읽기 (Read default tab ID from arguments)
        arguments?.getString(BUNDLE_MLNB_TAB, "")?.let { tabId ->
            if (NullableIntUtils.isValid(tabId)) {
                defaultTabId = tabId
            } else if (displayMall.siteNo == "7025") {
                // tabId가 없을 때 기본 탭 설정 (Set default tab when tabId is empty)
                defaultTabId = GROCERY_TAB_ID
            }
        }
        arguments?.getString(BUNDLE_CATEGORY_ID, "")?.let { catId ->
            defaultCategoryId = catId
        }
        // Fields read below must be set before loadData uses them. Bundle.getString returns the ""
        // default both when the key is missing and when null was stored, so a null categoryId from
        // newInstance ends up as "".
        val viewBinding = MlnbBinding.inflate(inflater)
        _binding = viewBinding
        // ViewPager2 설정 (Setup ViewPager2)
        viewBinding.vpMenu.apply {
            // Page state is not restored from the saved view hierarchy; the current page is set by
            // setMenuTabs once the menu arrives. One page on each side of the current one is kept
            // alive.
            isSaveFromParentEnabled = false
            offscreenPageLimit = 1
            adapter = this@MLNBFragment.menuAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // selectTab on the tab that is already selected only fires onTabReselected, which
                // does nothing, so this and onTabSelected do not call each other in a loop.
                override fun onPageSelected(position: Int) {
                    // ViewPager 페이지 변경 시 TabLayout 동기화
                    // Synchronize TabLayout when ViewPager changes
                    viewBinding.tlMenu.selectTab(viewBinding.tlMenu.getTabAt(position))
                }
            })
        }
        applyHeaderBackground()
        updateBugReportVisibility()
        bindLogos()
        return viewBinding.root
    }

    override fun onDestroy() {
        // EventBus 등록 해제 (Unregister EventBus)
        EventBusHolder.get().unRegister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are released here; every later access goes through _binding?. and is skipped until
        // the next onCreateView.
        _binding = null
    }

    /**
     * 로그인 완료 이벤트 (Login completed event)
     * - 버그리포트 버튼 노출 갱신 (Update bug report button visibility)
     * - API 재호출 (Re-call API)
     * - 프래그먼트갱신 (Refresh fragments)
     */
    @EventSubscriber(eventTag = "LOGIN_COMPLETED")
    fun onLoginCompleted() {
        refreshMenu()
    }

    /**
     * 로그아웃 완료 이벤트 (Logout completed event)
     * - 버그리포트 버튼 노출 갱신 (Update bug report button visibility)
     * - API 재호출 (Re-call API)
     * - 프래그먼트갱신 (Refresh fragments)
     */
    @EventSubscriber(eventTag = "LOGOUT_COMPLETED")
    fun onLogoutCompleted() {
        refreshMenu()
    }

    /**
     * Cached page fragments are dropped before going back to page 0, so the reloaded menu rebuilds
     * them.
     */
    private fun refreshMenu() {
        // 버그리포트 버튼 visibility 업데이트 (Update bug report button visibility)
        updateBugReportVisibility()

        // Fragment 캐시 초기화 및 첫 페이지로 이동 (Reset fragment cache and navigate to first page)
        menuAdapter.clearFragments()
        _binding?.vpMenu?.setCurrentItem(0)

        // 데이터 새로고침 (Refresh data)
        viewModel.refreshData()
    }

    override fun onResumeOption() {
        super.onResumeOption()
        // 7025 몰은 상태바 흰색 처리 (White status bar for site 7025)
        if (displayMall.siteNo == "7025") {
            // Only the bar color changes; the light-status-bar flag is read back from the current
            // state and passed through unchanged.
            SystemBars.setSystemBarColor(
                Color.WHITE,
                SystemBars.isLightStatusBar(SsgApplication.sActivityContext)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 리엑팅 노출 로그는 직접 전송 (Impression logs are sent manually)
        trackingParam.isUsingLifeCycle = false
        viewModel.fragmentAction.observe(viewLifecycleOwner) { action ->
            createTopFragment(action)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) loadingManager?.showLoading() else loadingManager?.abort()
        }
    }

    /**
     * 탭 커스텀 뷰 생성 (Create custom tab view)
     */
    fun createTabView(
        tabLayout: TabLayout?,
        tab: TabLayout.Tab,
        menuData: MenuData
    ): View {
        // Inflated without attaching; TabLayout attaches it as the tab's custom view.
        val tabView = LayoutInflater.from(context).inflate(
            LayoutIds.view_mlnb_tab,
            tabLayout,
            false
        )

        val tabViewBinding = MlnbTabBinding.bind(tabView)

        with(tabViewBinding) {
            tvTabName.text = menuData.tabName

            if (menuData.useImageLogo) {
                tvTabName.visibility = View.GONE
                ivTabLogo.visibility = View.VISIBLE

                // 몰 종류에 따라 탭 아이콘 선택 (Pick tab icon by mall type)
                if (displayMall.isEmartMallOrGrocery()) {
                    // Mart and grocery malls always get an icon resource. For other malls a null
                    // result leaves the image empty.
                    ivTabLogo.setImageResource(tabConfig.getEmartMallIconByTabId(menuData.tabId))
                } else {
                    val logoResId = tabConfig.getMallIconByTabId(menuData.tabId)
                    logoResId?.let {
                        ivTabLogo.setImageResource(it)
                    }
                }

                // Sets the starting look; later changes come only from the selection listener in
                // setMenuTabs.
                if (menuData.isDefaultTab) {
                    ivTabLogo.imageTintList = null
                } else {
                    // Deselected 상태 아이콘 색상: gray500 (Deselected tab icon color)
                    ivTabLogo.imageTintList =
                        ContextCompat.getColor(tabView.context, ResourceIds.gray500).toColorStateList()
                }
                ViewAccessibility.setContentDescription(ivTabLogo, menuData.tabName)
            } else {
                tvTabName.visibility = View.VISIBLE
                ivTabLogo.visibility = View.GONE
            }

            // Inside mart and grocery malls, the grocery tab gets its own underline drawable.
            vTabUnderline.background = if (displayMall.isEmartMallOrGrocery()) {
                if (menuData.tabId == GROCERY_TAB_ID)
                    ContextCompat.getDrawable(requireContext(), ResourceIds.ssgfood_secondary_01)
                else
                    ContextCompat.getDrawable(requireContext(), ResourceIds.emart_brand)
            } else {
                SsgBrandDrawable()
            }

            // New 아이콘 처리 (New icon handling)
            ivNew.visibility = if (menuData.isNew) View.VISIBLE else View.GONE
        }

        // Clicking the selected tab does nothing, so re-selection sends no log.
        tabView.setOnClickListener { view: View ->
            if (!tab.isSelected) {
                // 리엑팅 로그 전송 (Send reacting log)
                trackTabClick(menuData)
                _binding?.tlMenu?.selectTab(tab)
            }
        }

        return tabView
    }

    private fun trackTabClick(menuData: MenuData) {
        val logData = ReactingLog.createBuilder(
            fragment = this,
            tabTareaCd = BannerTrackingHelper.getTabTareaCd(displayMall),
            unittextInfo = ReactingLogData.Builder("text")
                .addUnitText(
                    UnitTextInfo("text", menuData.tabName)
                )
        ).apply {
            setSiteNo(displayMall.siteNo)
        }
        ReactingSender.sendReacting("t00014", logData.get())
    }

    fun trackImpression() {
        val impLogData =
            ReactingLog.createBuilder(this, BannerTrackingHelper.getTabTareaCd(displayMall))
                .apply {
                    setSiteNo(displayMall.siteNo)
                    setImpression()
                }
        ReactingSender.enqueueImpression(this, impLogData.get())
    }

    fun bindLogos() {
        _binding?.let { currentBinding ->
            // 탭 헤더 사용 시 로고 영역 숨김 (Hide logo area when the tab header is used)
            currentBinding.llLogo.visibility = if (!tabConfig.isTabHeader) View.VISIBLE else View.GONE

            if (displayMall.siteNo != "6005") {
                // Site 6005 keeps the logo from the layout.
                tabConfig.logoImage?.let {
                    currentBinding.ivLogo.setImageResource(it)
                }
            }

            // Icon tint: iconColor가 없으면 tint 없음 (null = no tint)
            if (!displayMall.isEmartMall()) {
                // A null iconColor clears any tint.
                currentBinding.ivLogo.imageTintList = tabConfig.iconColor?.toColorStateList()
            }

            currentBinding.ivLogo.setOnClickListener { v ->
                if (ClickGuard.checkDoubleClick()) {
                    return@setOnClickListener
                }
                // Site 7013 opens the 6005 mall main; every other mall opens its own main.
                FragmentUtils.showMallMain(
                    fragmentActivity,
                    if (shouldShowDefaultMallMain()) DisplayMall("6005") else displayMall
                )
            }
            ViewAccessibility.setContentDescription(
                currentBinding.ivLogo,
                MallNames.getMallName("6005") + "_홈이동"
            )

            // 서브 로고: 이미지가 있을 때만 노출 (Sub logo shown only when an image exists)
            tabConfig.subLogoImage?.let { resId ->
                currentBinding.ivLogoSub.visibility = View.VISIBLE
                currentBinding.ivLogoSub.setImageResource(resId)
                currentBinding.ivLogoSub.setOnClickListener {
                    if (ClickGuard.checkDoubleClick()) {
                        return@setOnClickListener
                    }
                    FragmentUtils.showMallMain(fragmentActivity, displayMall)
                }
                ViewAccessibility.setContentDescription(
                    currentBinding.ivLogoSub,
                    MallNames.getMallName(displayMall.siteNo) + "_홈이동"
                )
            } ?: run {
                currentBinding.ivLogoSub.visibility = View.GONE
            }
        }
    }

    // 로고 클릭 시 6005 몰 메인으로 이동할지 여부 (Whether the logo opens the 6005 mall main)
    fun shouldShowDefaultMallMain(): Boolean {
        return displayMall.siteNo == "7013"
    }

    /**
     * 버그리포트 버튼 노출 조건 (Bug report button visibility):
     *    - 정적 데이터의 임직원 버그리포트 설정이 ON인 경우
     *    - 마트/그로서리 몰 또는 6005 몰에서만 노출
     *    - 로그인 회원이면서 임직원인 경우
     */
    fun updateBugReportVisibility() {
        // All conditions must hold. Static data is checked first, and the flag counts as off when
        // the static data is null.
        val isShowBugReport =
            StaticDataHolder.isDataValid() && (StaticDataHolder.staticData?.isFindBugByEmployee == true) &&
                (displayMall.isEmartMallOrGrocery() || displayMall.siteNo == "6005") &&
                LoginChecker.isLogin() && EmployeeChecker.isSsgEmployeeMember()

        if (isShowBugReport) {
            _binding?.gBugReport?.visibility = View.VISIBLE
            // The listener is set only when the button is shown; hiding leaves any earlier
            // listener in place.
            _binding?.vBugReport?.setOnClickListener { view ->
                openErrorReport(view)
            }
        } else {
            _binding?.gBugReport?.visibility = View.GONE
        }
    }

    private fun openErrorReport(view: View) {
        UrlOpener.openUrl(ServiceUrls.appErrorReportUrl)
    }


    fun applyHeaderBackground() {
        val bgColor = tabConfig.bgColor
        _binding?.llLogo?.setBackgroundColor(bgColor)
    }

    private fun createTopFragment(action: MenuState) {
        when (action) {
            is MenuState.SetFragment -> setMenuTabs(action.menuList)

            is MenuState.Empty -> runOnTopFragment {
                // 메뉴가 없으면 푸터만 표시 (Show only the footer when there is no menu)
                menuAdapter.setFragmentDataList(MenuData().apply {
                    showFooterOnly = true
                })
            }
        }
    }

    /**
     * 메뉴 목록으로 탭을 구성하고, ViewPager에서 보여줄 Fragment를 표시합니다.
     * Configures tabs from the menu list and shows the corresponding ViewPager Fragments.
     *
     * @param menuList 표시할 메뉴 목록 (List of menus to display)
     */
    fun setMenuTabs(menuList: ArrayList<MenuData>) {
        val tablist = arrayListOf<TabLayout.Tab>()
        // Holds the last tab flagged isDefaultTab, or 0 when no tab is flagged.
        var selectedIdx = 0
        _binding?.tlMenu?.let { tlMenu ->
            tlMenu.removeAllTabs()
            for ((idx, menuData) in menuList.withIndex()) {
                val tabLayout = tlMenu.newTab()
                tabLayout.customView = createTabView(tlMenu, tabLayout, menuData)
                tablist.add(tabLayout)
                if (menuData.isDefaultTab) {
                    selectedIdx = idx
                }
            }

            // The tab strip, its listener and the impression log apply only with two or more tabs.
            if (tablist.size > 1) {
                // 탭 클릭 이벤트 설정 (Set tab click event)
                tlMenu.visibility = View.VISIBLE
                // Selection scrolls the pager and restyles the tab view: gray900 bold text,
                // visible underline and no icon tint.
                tlMenu.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // ViewPager 페이지 변경 (smooth scroll)
                        // Change ViewPager page (smooth scroll)
                        _binding?.vpMenu?.setCurrentItem(
                            tab?.position ?: 0,
                            true
                        )

                        // 선택된 탭 스타일 변경 (Change selected tab style)
                        tab?.customView?.let { view ->
                            val tabBinding = MlnbTabBinding.bind(view)

                            // Selected 상태 색상: gray900, Bold (Selected state color and bold)
                            tabBinding.tvTabName.setTextColor(
                                ContextCompat.getColor(view.context, ResourceIds.gray900)
                            )
                            tabBinding.tvTabName.setBold(true)
                            tabBinding.vTabUnderline.visibility = View.VISIBLE

                            // 선택된 탭은 아이콘 원래 색상 유지 (Keep original icon color for selected tab)
                            tabBinding.ivTabLogo.imageTintList = null
                        }
                    }

                    // Reverses onTabSelected: gray500 normal text, hidden underline and gray500
                    // icon tint.
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        // 선택 해제된 탭 스타일 변경 (Change unselected tab style)
                        tab?.customView?.let { view ->
                            val tabBinding = MlnbTabBinding.bind(view)

                            // Deselected 상태 색상: gray500, Normal (Deselected state color and weight)
                            tabBinding.tvTabName.setTextColor(
                                ContextCompat.getColor(view.context, ResourceIds.gray500)
                            )
                            tabBinding.tvTabName.setBold(false)
                            tabBinding.vTabUnderline.visibility = View.GONE

                            // 선택 해제는 회색 tint 적용 (Apply gray tint for deselected tab)
                            tabBinding.ivTabLogo.imageTintList =
                                ContextCompat.getColor(view.context, ResourceIds.gray500).toColorStateList()
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        // 재선택 시 아무 동작 안함
                    }
                })

                trackImpression()
            } else {
                // With a single tab the logo area is shown even when bindLogos hid it for a tab
                // header.
                tlMenu.visibility = View.GONE
                _binding?.llLogo?.visibility = View.VISIBLE
            }
        }

        // Nothing is added when the topmost fragment is not a BaseFragment, because
        // runOnTopFragment then skips the action. Expects a non-empty menuList: first() and
        // tablist[selectedIdx] both throw on an empty list.
        runOnTopFragment {
            // 기본 탭 데이터를 먼저 설정 (Set the default tab's data first)
            val defaultMenu = menuList.firstOrNull { it.isDefaultTab }
            if (defaultMenu != null) {
                menuAdapter.setFragmentDataList(defaultMenu)
            } else {
                menuAdapter.setFragmentDataList(menuList.first())
            }
            _binding?.tlMenu?.addTab(tablist[selectedIdx])

            // 기본 탭 앞뒤로 나머지 탭 추가, 앞에 추가될 때마다 현재 페이지 유지
            // Add the other tabs around the default tab, keeping the current page when inserting before it
            var pageIdx = 0
            // Tabs before the default are inserted in front of it, and each insert shifts the
            // default page right, so the current item is moved forward to keep it on screen.
            // Example: 4 tabs with selectedIdx 2 gives adds of [2], [0,2] at page 1, [0,1,2] at
            // page 2, then [0,1,2,3], with page 2 still shown.
            tablist.forEachIndexed { idx, tab ->
                if (idx < selectedIdx) {
                    _binding?.tlMenu?.addTab(tab, idx)
                    menuAdapter.addFragmentData(menuList[idx], idx)
                    _binding?.vpMenu?.setCurrentItem(++pageIdx, false)
                } else if (idx > selectedIdx) {
                    _binding?.tlMenu?.addTab(tab)
                    menuAdapter.addFragmentData(menuList[idx])
                }
            }
        }
    }

    /**
     * Runs action under the top BaseFragment's runWithLock and returns null without running it
     * when the topmost fragment is not a BaseFragment.
     */
    fun runOnTopFragment(action: () -> Unit): Unit? {
        return (FragmentExtensions.findTopMostFragment(this) as? BaseFragment)?.run {
            runWithLock {
                action()
            }
        }
    }

}
