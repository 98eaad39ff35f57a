/*
 * Runs one mall's main screen: a tab strip over a horizontal ViewPager2 of menu pages, with a
 * rolling banner and, for siteNo "6005" with a GNBView, a GNB tooltip in the app bar header. The
 * view model supplies the menu list and the current position. When the list arrives, the pager
 * adapter is refilled, the banner is rebuilt and page 0 is announced. MallMainTabMediator keeps
 * tabs and pages in step and calls setupTab for each tab. Page changes and child view creation
 * both lead to notifyPageSelected, which gives the shown page its selection hooks once that page
 * is resumed.
 */
package com.minolio.base.presentation.mallmain

import android.animation.AnimatorSet
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.gesture.GestureOverlayView
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.disableNestedScrolling

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.analytics.reacting.dao.ReactingLogData
import com.google.android.material.tabs.TabLayout
import com.infrastructure.fragment.GnbAppBarContainerFragment
import com.minolio.base.R
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.MenuList
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.gnb.GNBView
import com.minolio.base.presentation.gnb.view.gnbrollingbannerview.GnbRollingBannerView
import com.minolio.base.presentation.gnb.tooltip.GNBTooltipView
import com.minolio.base.presentation.mallmain.adapter.MallMainAdapter
import com.minolio.base.presentation.mallmain.vm.MallMainViewModel
import com.minolio.viewlib.appbarlayout.AppBarLayout

import org.json.JSONObject

import kotlin.math.abs
import kotlin.math.roundToInt

import unnamed.AnimationParams
import unnamed.AppBarUtils
import unnamed.DisplayMallHolder
import unnamed.EventBus
import unnamed.EventSubscribe
import unnamed.GnbTooltipBridge
import unnamed.IFragmentNavi
import unnamed.ImageInfo
import unnamed.ImageLoadKey
import unnamed.ImageLoadListener
import unnamed.ImageLoader
import unnamed.ListUtils
import unnamed.Logger
import unnamed.LogBuilder
import unnamed.MainTabResources
import unnamed.MallMainTabBinding
import unnamed.MallMainTabMediator
import unnamed.MallPreCache
import unnamed.MenuTypeUtils
import unnamed.OnListBaseFragmentEventListener
import unnamed.PresenterContext
import unnamed.ReactingLogger2
import unnamed.ReactingUnitText
import unnamed.RecyclerScrollHelper
import unnamed.RollingBannerData
import unnamed.RollingBannerItem
import unnamed.BannerImageTypes
import unnamed.SiteListProvider
import unnamed.TrackingScheduler
import unnamed.ViewPagerGestureListener

class MallMainFragment : GnbAppBarContainerFragment() {

	/**
	 * These view lookups are getters that search requireView on each access, so they hold no
	 * reference across view recreation, but they throw when there is no view.
	 */
	private val tabLayout get() = requireView().findViewById<TabLayout>(R.id.tlMenu)

	private val tabLine get() = requireView().findViewById<View>(R.id.vLine)

	private val tabLayoutContainer get() = requireView().findViewById<FrameLayout>(R.id.tlMenuLayout)

	private val viewPager get() = requireView().findViewById<ViewPager2>(R.id.vpMenu)

	private val gestureOverlay get() = requireView().findViewById<GestureOverlayView>(R.id.vGesture)

	/** Made for each view in setupViewPager, as it lives by the view's lifecycle. */
	private lateinit var pagerAdapter: MallMainAdapter

	/**
	 * The factory builds the view model by reflection, so MallMainViewModel needs a public
	 * constructor taking a PresenterContext and a String. This fragment is passed as the former
	 * and the DISPLAY_MENU_ID argument, which may be null, as the latter.
	 */
	private val viewModel: MallMainViewModel by viewModels {
		object : ViewModelProvider.Factory {
			override fun <T : ViewModel> create(modelClass: Class<T>): T {
				return modelClass.getConstructor(PresenterContext::class.java, String::class.java)
					.newInstance(this@MallMainFragment, arguments?.getString("DISPLAY_MENU_ID"))
			}
		}
	}
	/** Made for each view in onViewCreated, over that view's tabs and pager. */
	private lateinit var tabMediator: MallMainTabMediator

	private var selectedPosition = RecyclerView.NO_POSITION

	/**
	 * Set by newInstance; while it is false, each onViewCreated precaches the mall through
	 * MallPreCache.
	 */
	private var isInit = false

	/**
	 * Both are set together by setupGnbTooltip, which runs only from addGnb for siteNo "6005" with
	 * a GNBView; otherwise they stay null.
	 */
	private var gnbTooltipBridge: GnbTooltipBridge? = null
	private var gnbTooltipView: GNBTooltipView? = null

	lateinit var menuLayoutAppBarHeaderOffsetChangedListener: AppBarLayout.OnOffsetChangedListener

	/** The mall's main banners, rolling in the header under the GNB; made once the mall has some. */
	private var gnbRollingBanner: GnbRollingBannerView? = null

	override fun onCreateContentView(inflater: LayoutInflater, parent: ViewGroup) = inflater.inflate(R.layout.fragment_mall_main, parent, false)

	override fun onCreateEnterAnimation(mutex: AnimationParams) {
	}

	override fun onCreateExitAnimation(): AnimatorSet? {
		return null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The application's isFirstSendMallMainBraze flag is cleared before the event is logged,
		// so while the flag stays false, later views send nothing; depth1 carries this fragment's
		// toString().
		if (displayMall.siteNo == "6005") {
			(SsgApplication.getContext() as? SsgApplication)?.let {
				if (it.isFirstSendMallMainBraze) {
					it.isFirstSendMallMainBraze = false
					Braze.getInstance(it)
						.logCustomEvent(
							"SSG메인진입", BrazeProperties(
								JSONObject()
									.put("depth1", toString())
									.put("installSiteNo", DisplayMallHolder.packageMall.siteNo)
									.put("viewSiteNo", "6005")
							)
						)
				}
			}
		}

		// The observers are registered before setupViewPager creates pagerAdapter. This holds
		// because LiveData delivers to viewLifecycleOwner only once that lifecycle is at least
		// STARTED, which is after onViewCreated returns.
		observeData()
		super.onViewCreated(view, savedInstanceState)
		initTabLayout()
		setupViewPager()
		tabMediator = MallMainTabMediator(tabLayout, viewPager, viewModel) { tab, position ->
			setupTab(tab, position)
		}
		// Each view gets a new mediator; onDestroyView detaches the one of the view before.
		tabMediator.attach()

		// Registering lets EventBus call showMallLayer for MALL_LAYER_OPEN; unregistering happens
		// in onDestroy, not in onDestroyView.
		EventBus.get().register(this)
		if (!isInit)
			MallPreCache.preCache(displayMall)
	}

	override fun onDestroyView() {
		if (tabMediator.isAttached())
			tabMediator.detach()

		// This drops the ViewPagerGestureListener that setupViewPager added to this view's
		// overlay.
		gestureOverlay.removeAllOnGestureListeners()
		// The banner sits in this view's header; a new view makes its own.
		gnbRollingBanner = null
		super.onDestroyView()
	}

	private fun observeData() {
		viewModel.menuList.observe(viewLifecycleOwner) {
			// Both callbacks are removed while the adapter takes the new list, so page or
			// child-view events raised during the refill are not handled, and then they are added
			// back. registerFragmentLifecycleCallbacks with false watches only direct children of
			// childFragmentManager.
			viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
			childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
			pagerAdapter.dataList = it
			updateGnbRollingBanner()
			viewPager.registerOnPageChangeCallback(pageChangeCallback)
			childFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)

			// This is called directly with 0, whatever item the pager shows. It clears the image
			// caches and then either notifies page 0 or, for an expired template menu, sends the
			// reload event.
			pageChangeCallback.onPageSelected(0)
		}

		viewModel.currentPosition.observe(viewLifecycleOwner) {
			// Selecting the tab from code leaves its custom view unpressed, so the listener in
			// initTabLayout neither logs nor calls handleTabSelected.
			tabLayout.selectTab(tabLayout.getTabAt(it))
		}
	}

	override fun onPauseOption() {
		gnbRollingBanner?.onPauseView()
		videoViewModel.onStop()
		(getCurrentFragment() as? BaseFragment)?.onPauseFragment()

		setLogQueueResume(false)
	}

	override fun onResumeOption() {
		// The view is tracked on every resume, not only the first one.
		TrackingScheduler.viewHome(displayMall.siteNo)
		videoViewModel.onResume()
		(getCurrentFragment() as? BaseFragment)?.onResumeFragment()
		setLogQueueResume(true)
		gnbRollingBanner?.onResumeView()
	}

	/** Shows the mall's main banners (the common menu's) in the header; none hides it. */
	private fun updateGnbRollingBanner() {
		// A missing site entry or a missing banner list counts as empty.
		val banners = SiteListProvider.getSiteList(displayMall.siteNo)?.mainBanrList.orEmpty()
		// The banner view is made lazily: with no view yet and no banners, nothing is created. A
		// view that already exists is hidden when the list turns empty.
		val bannerView = gnbRollingBanner ?: if (banners.isEmpty()) return else createGnbRollingBanner()
		bannerView.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
		if (banners.isEmpty()) return
		// Each banner gets its own log builder with the same unit and detail tags.
		val items = banners.map {
			RollingBannerItem(it, LogBuilder.createBuilder(this, "00042_000000090", ReactingLogData.UnitData("banr"), ReactingLogData.TareaDtlInfo("banr")).get())
		}
		// The ratio comes from the first banner only; when BannerImageTypes.ratioOf gives null for
		// it, 2f is used. A copy of the list is passed along.
		bannerView.setGnbRollingBanner(RollingBannerData(items, BannerImageTypes.ratioOf(banners[0]) ?: 2f, ArrayList(banners)))
		// onResumeOption reaches only a banner that exists at resume time, so a banner filled
		// while the fragment is already resumed is resumed here.
		if (isResumeFragment().value == true) bannerView.onResumeView()
	}

	private fun createGnbRollingBanner() = GnbRollingBannerView(requireContext()).also { banner ->
		gnbRollingBanner = banner
		banner.bridgeCallback = this
		// SCROLL_FLAG_SCROLL makes the banner scroll away with the content. The banner is also an
		// offset listener itself, and its bridgeCallback is this fragment.
		binding.appbarLayout.addView(banner, com.google.android.material.appbar.AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
			scrollFlags = com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
		})
		binding.appbarLayout.addOnOffsetChangedListener(banner)
		// the banner rolls while the header is open and stops once it has scrolled away
		binding.appbarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
			var collapsed = false

			override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
				// Collapsed means the header has scrolled through its whole range. For example,
				// with totalScrollRange 300, an offset of -300 gives true and -299 gives false. A
				// zero range or a null layout never counts as collapsed.
				val now = appBarLayout != null && appBarLayout.totalScrollRange > 0 && -verticalOffset >= appBarLayout.totalScrollRange
				// Only changes of state are passed on, so onCollapsed and onExpand are not
				// repeated for every offset in the same state.
				if (now != collapsed) {
					collapsed = now
					if (now) banner.onCollapsed() else banner.onExpand()
				}
			}
		})
	}

	private fun initTabLayout() {
		// The line and container backgrounds are chosen by siteNo from MainTabResources.
		tabLine.background = MainTabResources.getMainTabLineDrawable(displayMall.siteNo)
		tabLayoutContainer.background = MainTabResources.getMainTabBackgroundDrawable(displayMall.siteNo)
		tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab?) {
				// only taps by the user are logged and handled
				if (tab != null && tab.customView?.isPressed == true) {
					ReactingLogger2.sendReacting(
						"t00060",
						LogBuilder.createBuilder(this@MallMainFragment, "00042_000000090").get(),
						arrayOf(ReactingUnitText("text", tab.text?.toString()))
					)

					handleTabSelected(tabLayout.selectedTabPosition)
				}
			}

			override fun onTabUnselected(tab: TabLayout.Tab?) {

			}

			override fun onTabReselected(tab: TabLayout.Tab?) {

			}
		})
	}

	private fun setupViewPager() {
		gestureOverlay.addOnGestureListener(
			ViewPagerGestureListener(
				viewPager
			)
		)
		viewPager.disableNestedScrolling()

		// ViewPager2's first child is its internal RecyclerView. Removing its item animator stops
		// change animations when the adapter's list is replaced.
		val recyclerView = (viewPager[0] as RecyclerView)
		recyclerView.itemAnimator = null

		viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
		// A limit of 1 keeps one page on each side of the current page created.
		viewPager.offscreenPageLimit = 1
		// Pages are child fragments held by childFragmentManager and tied to the view lifecycle
		// rather than to the fragment's own lifecycle.
		pagerAdapter = MallMainAdapter(this, childFragmentManager, viewLifecycleOwner.lifecycle)
		viewPager.adapter = pagerAdapter
	}

	private fun setupTab(tab: TabLayout.Tab, position: Int) {
		val tabViewBinding = MallMainTabBinding.bind(
			LayoutInflater.from(tabLayout.context).inflate(
				R.layout.view_mall_main_tab,
				tabLayout,
				false
			)
		)
		// data may be null here, and every use below tolerates that: a null entry shows the text
		// view with no text, hides the new icon and applies the default colors.
		val data = ListUtils.safeGet(viewModel.menuList.value, position)

		if (data?.banrImgNm?.isNotEmpty() == true) {
			with(tabViewBinding.sdMenuImg) {
				visibility = View.VISIBLE
				// banrImgSize is read as "w:h". For example, "120:40" gives an aspectRatio of 3.0.
				// A missing size or a non-numeric part leaves the ratio unchanged.
				data.banrImgSize?.split(":")?.takeIf { it.isNotEmpty() }?.let {
					ListUtils.safeGet(it, 0)?.let { w ->
						ListUtils.safeGet(it, 1)?.let { h ->
							try {
								aspectRatio = w.toFloat() / h.toFloat()
							} catch (e: Exception) {
								e.printStackTrace()
							}
						}
					}
				}
				// If banrImgSize set no ratio and aspectRatio is still 0, the listener takes it
				// from the loaded image. For example, a 90x30 image gives 3.0.
				val imageLoadKey = ImageLoadKey(javaClass, "configureTab")
				ImageLoader.loadImage(
					imageLoadKey,
					0,
					this,
					data.banrImgNm ?: "",
					null,
					object : ImageLoadListener<ImageInfo>() {
						override fun onFinalImageSet(
							id: String?,
							imageInfo: ImageInfo?,
							animatable: Animatable?
						) {
							if (aspectRatio == 0F && imageInfo != null) {
								aspectRatio = imageInfo.width.toFloat() / imageInfo.height
							}
						}

					})

			}
		} else {
			with(tabViewBinding.tvMenuNm) {
				visibility = View.VISIBLE
				text = data?.menuDispNm
			}
		}

		with(tabViewBinding.vNewIcon) {
			// The tint is a color resource chosen by siteNo and resolved with the application
			// context.
			ImageViewCompat.setImageTintList(
				this,
				ColorStateList.valueOf(
					ContextCompat.getColor(
						SsgApplication.getContext(),
						MainTabResources.getMainTabNewIconColor(displayMall.siteNo),
					)
				)
			)
			visibility = if (data?.iconTypeCd == "10") View.VISIBLE else View.GONE
		}

		applyTabColor(data = data, tabBinding = tabViewBinding)

		// Only the first tab gets a left guideline. 16dp is converted with the tab's display
		// metrics and rounded, so at density 2.0 it gives 32px.
		if (position == 0) {
			val guidelinePx = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				16f,
				tabViewBinding.root.resources.displayMetrics
			).roundToInt()

			tabViewBinding.gLeft.setGuidelineBegin(guidelinePx)
		}
		// The text is set on the tab as well as on the custom view, because the tap log in
		// initTabLayout reads tab.text.
		tab.text = data?.menuDispNm
		tab.customView = tabViewBinding.root
	}

	/**
	 * This relies on pagerAdapter, which exists only once setupViewPager has run for a view.
	 */
	override fun getCurrentFragment(): Fragment? = pagerAdapter.getChildFragment(viewPager.currentItem)

	/**
	 * The hooks run in a coroutine on the child's lifecycleScope that waits until the child is
	 * resumed. A page still being created gets them once it resumes, and a child destroyed first
	 * never gets them. List pages reselect before onPageTabSelected and update the app bar inside
	 * the coroutine. Navigation pages update first and then reselect, and their app bar update
	 * runs at once, outside the coroutine.
	 */
	private fun notifyPageSelected(n: Int) {
		val fragment = pagerAdapter.getChildFragment(n)
		updateTargetFragment(fragment)
		fragment?.let { f ->
			if (f is OnListBaseFragmentEventListener) {
				f.lifecycleScope.launchWhenResumed {
					if (isActiveFragment()) {
						// Only the side effect is used here: when n is the focus menu's position,
						// the header expands and scrolls to the top. The returned value is
						// ignored.
						handleTabReselect(n)
					}
					f.onPageTabSelected()
					appBar.mallMainPageChanged()

				}
			} else if (f is IFragmentNavi) {
				f.lifecycleScope.launchWhenResumed {
					f.onUpdateFromNav()
					if (isActiveFragment()) {
						handleTabReselect(n)
					}
				}
				appBar.mallMainPageChanged()
			}
		}
	}

	/**
	 * Works only when this fragment is active and handleTabReselect returns true. Then onTopClick
	 * runs if the app bar is expanded. If the header has not fully scrolled away, the banner
	 * expands for mall-stack menus and collapses otherwise; for example, offset -120 with range
	 * 300 qualifies and -300 does not. Finally the sliding helper is hidden.
	 */
	fun handleTabSelected(position: Int) {
		if (isActiveFragment() && handleTabReselect(position)) {
			if (AppBarUtils.isAppBarExpanded(binding.appbarLayout)
			) {
				appBarScrollHelper?.onTopClick()
			}
			if (abs(binding.appbarLayout.currentOffset) < binding.appbarLayout.totalScrollRange) {
				val data = ListUtils.safeGet(viewModel.menuList.value, position)
				setHeaderBannerExpand(data?.isMallStackType ?: false)
			}
			baseSlidingHelper.forceHide()
		}
	}

	/**
	 * Returns false for the focus menu's position, after expanding the header and scrolling to the
	 * top, so callers treat the tap as handled. Any other position returns true with no side
	 * effects; for example, with the focus menu at 0, position 0 gives false and 2 gives true.
	 */
	fun handleTabReselect(position: Int): Boolean {
		if (position == viewModel.getMenuPositionByFocusMenuId()) {
			setHeaderBannerExpand(true)
			appBarScrollHelper?.onTopClick()

			return false
		}

		return true
	}

	fun setCurrentMenuFromNav(dispMenuId: String?) {
		viewModel.setCurrentMenuTo(dispMenuId)
		// Only a page the adapter has already created is updated here; other pages are reached
		// later through notifyPageSelected.
		pagerAdapter.getChildFragment(viewModel.getMenuPosition(dispMenuId))?.let {
			if (it is IFragmentNavi) {
				it.onUpdateFromNav()
			}
		}
	}

	/**
	 * Returns true when it has handled back. An open child stack yields false. A pager away from
	 * the focus menu's position is reset with setCurrentMenuTo(null, null). A list scrolled more
	 * than one screen is stopped and jumped to the top, the header is expanded and the sliding
	 * helper is reset.
	 */
	fun processBackPolicy(): Boolean {
		if (isShowChildStackFragment(this).isNotEmpty()) {
			return false
		}

		if (viewPager.currentItem != viewModel.getMenuPositionByFocusMenuId()) {
			setCurrentMenuTo(null, null)
			return true
		}

		baseSlidingHelper.recyclerView?.run {
			// With an extent of 1000, an offset of 1500 is handled and 800 falls through to false.
			if (computeVerticalScrollOffset() > computeVerticalScrollExtent() * 1F) {
				stopScroll()
				RecyclerScrollHelper.scrollToPosition(this, 0, 0)
				setHeaderBannerExpand(true)
				baseSlidingHelper.reset()
				return true
			}
		}

		return false
	}

	fun refreshData(isMaintainDispTab: Boolean) {
		MallPreCache.preCache(displayMall)
		appBarScrollHelper?.onTopClick()

		setHeaderBannerExpand(true)
		viewModel.refreshData()
		// currentMenuId is read after viewModel.refreshData() has been called; when the tab is not
		// kept, null is passed.
		setCurrentMenuTo(
			if (isMaintainDispTab) {
				currentMenuId
			} else {
				null
			}, null
		)
	}

	fun setCurrentMenuTo(dispMenuId: String?, dispSubMenuUrl: String?) {
		viewModel.setCurrentMenuTo(dispMenuId)
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// tabMediator is made with the view, so without a view there is none to tell.
		if (view != null) {
			tabMediator.onConfigurationChanged()
		}
	}

	/**
	 * This is the menu id of the page the pager shows, looked up in the current list. Reading it
	 * with no view throws, because viewPager calls requireView.
	 */
	val currentMenuId: String?
		get() {
			return ListUtils.safeGet(viewModel.menuList.value, viewPager.currentItem)?.menuID
		}

	/**
	 * banrColor goes through Color.parseColor. For example, "#FF0000" gives bold red text and a
	 * red indicator. A null entry, a null color or a string that cannot be parsed falls back to
	 * the site's text color list and indicator drawable.
	 */
	private fun applyTabColor(data: MenuList?, tabBinding: MallMainTabBinding) {
		val tabTextColor = data?.banrColor
		if (data == null || tabTextColor == null) {
			// 탭 텍스트 색상 초기화
			tabBinding.tvMenuNm.setTextColor(MainTabResources.getMainTabTextColorStateList(displayMall.siteNo))
			tabBinding.vIndicator.background = MainTabResources.getMainTabIndicatorDrawable(displayMall.siteNo)
		} else {
			try {
				val colorInt = Color.parseColor(tabTextColor)
				tabBinding.tvMenuNm.setTextColor(colorInt)
				tabBinding.tvMenuNm.setForceBold(true)
				tabBinding.vIndicator.setBackgroundColor(colorInt)
			} catch (e: Exception) {
				tabBinding.tvMenuNm.setTextColor(MainTabResources.getMainTabTextColorStateList(displayMall.siteNo))
				tabBinding.vIndicator.background = MainTabResources.getMainTabIndicatorDrawable(displayMall.siteNo)
			}
		}
	}

	/**
	 * This covers a page whose view is created after it was selected: if the new view belongs to
	 * the current item, that page is notified. Both this callback and onPageSelected may then
	 * notify the same page.
	 */
	private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
		override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
			val position = viewPager.currentItem
			if (pagerAdapter.getChildFragment(position) === f) {
				notifyPageSelected(position)
			}
		}
	}

	/**
	 * Every page change first clears the image memory caches. A template menu that the site list
	 * reports as expired sends RELOAD_MALL_SWIPE_MENU_DATA instead of being notified; every other
	 * page is notified.
	 */
	private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
		override fun onPageSelected(position: Int) {
			clearImageMemoryCaches()

			val menuList = ListUtils.safeGet(viewModel.menuList.value, position)
			if (MenuTypeUtils.isTemplateMenu(
					menuList?.menuType
				) && SiteListProvider.isExpiredMenu(menuList)
			) {
				Logger.w("Template Menu Expired >> Reload Data")
				EventBus.get().send("RELOAD_MALL_SWIPE_MENU_DATA", 0)
			} else {
				notifyPageSelected(position)
			}
		}
	}

	/**
	 * EventBus calls this while the fragment is registered; it ends the tooltip only if
	 * setupGnbTooltip has made one.
	 */
	@EventSubscribe(eventTag = "MALL_LAYER_OPEN")
	fun showMallLayer() {
		gnbTooltipView?.end()
	}

	override fun onDestroy() {
		EventBus.get().unRegister(this@MallMainFragment)
		super.onDestroy()
	}

	override fun loadData() {
		viewModel.loadData(arguments?.getString("DISPLAY_MENU_ID"))
	}

	/**
	 * Returns false after placing the GNB with the tooltip itself, and true after delegating to
	 * super, whose own result is not used.
	 */
	override fun addGnb(container: ViewGroup): Boolean {
		var para = true
		if (displayMall.siteNo == "6005" && gnb is GNBView) {
			setupGnbTooltip(container)
			para = false
		} else
			super.addGnb(container)
		return para
	}

	/**
	 * The bridge is wired into the GNB, llNonBehavior is cleared, and the GNB and tooltip are
	 * stacked in one FrameLayout, where the tooltip is drawn over the GNB because it is added
	 * later. The lambda passed to replaceChildInNonBehaviorContainer adds a scroll callback that
	 * stops the tooltip when the content scrolls down.
	 */
	private fun setupGnbTooltip(view: View) {
		val gnbTooltipView = GNBTooltipView(view.context)
		GnbTooltipBridge(this, binding.llNonBehavior, gnb as GNBView, gnbTooltipView).also {
			(gnb as GNBView).setIGnbToolTip(it)
			gnbTooltipBridge = it
			this.gnbTooltipView = gnbTooltipView
		}
		binding.llNonBehavior.removeAllViews()
		replaceChildInNonBehaviorContainer(FrameLayout(view.context).apply {
			addView(
				gnb,
				ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT,
				)
			)
			addView(
				this@MallMainFragment.gnbTooltipView,
				ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT,
				))
		}, gnb) {
			baseSlidingHelper.addOnScrolledCallback { recyclerView, dx, dy ->
				if (dy > 0) {
					if (this.gnbTooltipView != null)
						this.gnbTooltipView?.stop()
				}
			}
		}
	}

	companion object {

		@JvmOverloads
		fun newInstance(displayMall: DisplayMall, dispMenuId: String?, dispSubMenuUrl: String?, isInit: Boolean = false): MallMainFragment {
			return MallMainFragment().apply {
				arguments = BaseFragment.createBundle(displayMall).apply {
					putString("DISPLAY_MENU_ID", dispMenuId)
					putString("DISPLAY_SUB_MENU_URL", dispSubMenuUrl)
				}
				this.isInit = isInit
			}
		}
	}

}
