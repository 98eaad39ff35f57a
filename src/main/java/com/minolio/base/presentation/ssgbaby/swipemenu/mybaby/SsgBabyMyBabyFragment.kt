/*
 * Builds an endless-list screen with a title bar and a sticky tab strip, whose rows come from
 * SsgBabyMyBabyPresenter fed with the list controller's model. The base fragment calls the create
 * hooks to assemble the views, and postLoadData starts the first load. Tab selection,
 * pull-to-refresh, auto-paging and a bus event each end in a presenter call. The event-bus
 * subscription exists only between onStart and onStop.
 */
package com.minolio.base.presentation.ssgbaby.swipemenu.mybaby

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.AbstractGnbAppbarEndlessListFragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.tab.CommonSwipeTabLayout
import com.minolio.base.presentation.common.tab.base.CenterScrollableRecyclerView
import com.minolio.base.presentation.titlebar.GlobalTitleBarView
import unnamed.BridgeCallback
import unnamed.EventTag
import unnamed.StickyAdapter
import unnamed.StickyTabAdapter
import unnamed.SsgBabyAdapter
import unnamed.RecyclerAdapter
import unnamed.Presenter
import unnamed.TitleBarCallback
import unnamed.DisplayUtils
import unnamed.SpacingItemDecoration
import unnamed.ReactingTracker
import unnamed.ReactingParam
import unnamed.ReactBuilderFactory
import unnamed.EventBusHub
import unnamed.EventRegistry
import unnamed.MenuItemBase
import unnamed.StringResources
import unnamed.LoginLauncher

/**
 * 어린이서비스 대표 화면 : 사이드 메뉴 - 나의 아이 탭
 */
class SsgBabyMyBabyFragment : AbstractGnbAppbarEndlessListFragment(), BridgeCallback {
    companion object {
        @JvmStatic
        fun newInstance(displayMall: DisplayMall): SsgBabyMyBabyFragment {
            // Arguments are set right after construction, before the fragment is added, carrying
            // the display mall in the bundle.
            return SsgBabyMyBabyFragment().also {
                it.arguments = BaseFragment.createBundle(displayMall)
            }
        }
    }

    /**
     * One adapter instance, returned by every getAdapter call.
     */
    private val adapter = SsgBabyAdapter(getDisplayMall())

    override fun createHeaderView(inflater: LayoutInflater?, savedInstanceState: Bundle?): View? {
        return null
    }

    override fun createContentView(
        inflater: LayoutInflater?,
        root: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return onCreateContentView(inflater, root)
    }

    override fun createTitleBar(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Returns null when the fragment has no context, so no title bar is built then.
        return context?.let { ctx ->
            GlobalTitleBarView(ctx).also { titleBar ->
                titleBar.setTitle(getString(StringResources.ssgbaby_my_baby_title))

                titleBar.addCallback(object : TitleBarCallback {
                    override fun onClickButton(buttonType: String, data: Any?) {
                        // Only the BACK button type is handled; every other button type is
                        // ignored.
                        if (TextUtils.equals(buttonType, "BACK")) {
                            LoginLauncher.back(activity)
                        }
                    }
                })
            }
        }
    }

    /**
     * Lazy, so listController is read on the presenter's first use (createPresenter or
     * postLoadData) rather than during construction, and the same presenter serves every later
     * call.
     */
    private val presenter: SsgBabyMyBabyPresenter by lazy { SsgBabyMyBabyPresenter(this, this, listController.getModel()) }

    override fun createPresenter(): Presenter<*> {
        return presenter
    }

    override fun postLoadData() {
        presenter.loadData()
    }

    override fun onPostLoad() {}

    override fun isTabEnabled(): Boolean {
        return false
    }

    override fun createStickyAdapter(stickyType: Int): StickyAdapter<*> {
        return StickyTabAdapter(this@SsgBabyMyBabyFragment, getDisplayMall())
    }

    override fun createStickyRecyclerView(stickyType: Int): CenterScrollableRecyclerView {
        // The sticky tab strip gets a white background, spacing of 15 and 6 passed to
        // SpacingItemDecoration, and top and bottom padding of 8dp and 5dp converted to pixels for
        // the device density.
        return CommonSwipeTabLayout(activity).also {
            it.setBgColor(Color.WHITE)
            it.addItemDecoration(SpacingItemDecoration(15, 6))
            it.setPadding(0, DisplayUtils.dpToPx(it.context, 8), 0, DisplayUtils.dpToPx(it.context, 5))
        }
    }

    override fun getAdapter(): RecyclerAdapter {
        // The bridge callback is set again on each call, so whichever caller obtains the adapter
        // finds it pointing back at this fragment.
        adapter.setBridgeCallback(this)
        return adapter
    }

    /**
     * Called through the event bus while registered; the sticky view is reset before the presenter
     * refreshes the data.
     */
    @EventTag(eventTag = "SSGBABY_MY_KID_SETTING")
    fun onReload() {
        resetStickyView(activity)
        presenter.refreshData()
    }

    override fun onStart() {
        super.onStart()
        // Registers and unregisters with the same registry class, so each onStart subscription is
        // removed by the matching onStop.
        EventBusHub.get().register(this, EventRegistry.getRegistClass(this, SsgBabyMyBabyFragment::class.java))
    }

    override fun onStop() {
        super.onStop()
        EventBusHub.get().unRegister(this, EventRegistry.getRegistClass(this, SsgBabyMyBabyFragment::class.java))
    }

    override fun onTabSelected(tabView: View?, position: Int, tabItem: MenuItemBase?) {
        super.onTabSelected(tabView, position, tabItem)

        // Scrolls the list to data position 16 before the presenter loads data for the tab at the
        // selected position.
        scrollToDataPosition(16)
        presenter.loadDataSelectTab(position)

        // Sends a reacting log for the tab tap using the default builder plus one extra area
        // parameter.
        val reactBuilder = ReactBuilderFactory(this).makeDefaultReactBuilder("00083_000000600")
        ReactingTracker.sendReacting("t00060", reactBuilder.get(), ReactingParam("tarea_addt_val", "유아동키워드"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh reloads through the presenter, while reaching the end of the list
        // fetches more without sending a reacting log.
        listController.supportPullToRefresh { onPullToRefresh() }
        listController.supportAutoMoreData { onAutoMoreData() }
    }

    private fun onPullToRefresh() {
        presenter.refreshData()
    }

    private fun onAutoMoreData() {
        presenter.moreDataWithoutReacting()
    }
}
