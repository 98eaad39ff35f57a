/*
 * Shows a plan shop detail screen inside the recycler host that the base class supplies, with this
 * fragment driving the recycler and the view model supplying the data. onViewCreated reads the
 * arguments and seeds the view model's state. It also wires pull-to-refresh and auto-load to the
 * view model and keeps the header container from created view holders so its web view can be torn
 * down with the view. initObserve collects the view model's event flow and turns each event into a
 * title update, scroll, popup, dialog, toast, URL open or log send. titleBarData is one shared
 * object that setTitle and showEndPopup mutate and push to titleBarView, which exists only once
 * buildTitleBar has run. The login confirm dialog sets loginPending, and onResumeFragment reads it
 * to leave the screen if the user is still logged out.
 */
package com.minolio.base.presentation.productlist.planshop

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.infrastructure.recycler.adapter.AbstractGlobalAdapter
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.CommonPopupData
import com.minolio.base.data.entity.common.planshopdetail.EndPlanShopLayer
import com.minolio.base.data.entity.common.planshopdetail.GroupPlanShop
import com.minolio.base.data.entity.common.planshopdetail.PlanShopBrandInfo
import com.minolio.base.data.entity.common.planshopdetail.PlanShopCategoryInfo
import com.minolio.base.data.entity.common.planshopdetail.PlanShopInfo
import com.minolio.base.presentation.appbar.view.AppBarViewTop
import com.minolio.base.presentation.common.popup.commonpopup.CommonPopupFragment
import com.minolio.base.presentation.productlist.planshop.view.PlanShopDetailHeaderContainer
import com.minolio.base.presentation.productlist.planshop.viewmodel.PlanShopDetailViewModel
import com.tool.titlebar.GlobalTitleBarView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AlertDialogBuilder
import unnamed.Code
import unnamed.CommonPopupListener
import unnamed.EventReporter
import unnamed.LoginChecker
import unnamed.NavigationHelper
import unnamed.SwipeConfig
import unnamed.TitleBarClickListener
import unnamed.TitleBarData
import unnamed.TitleBarUtil
import unnamed.ToastManager
import unnamed.UrlOpener
import unnamed.PlanShopRepository
import unnamed.PlanShopDetailCustomProperty
import unnamed.PlanShopDetailHolder
import unnamed.PlanShopEvent
import unnamed.R

@Suppress("DEPRECATION")
@AndroidEntryPoint
class PlanShopDetailFragment : Hilt_PlanShopDetailFragment() {

    @set:Inject
    lateinit var repository: PlanShopRepository

    /**
     * The factory passes the injected repository and this fragment to the view model, so
     * repository must be set before viewModel is first read; in this class that happens from
     * onViewCreated onward.
     */
    override val viewModel: PlanShopDetailViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return PlanShopDetailViewModel(repository, this@PlanShopDetailFragment) as T
            }
        }
    }

    /**
     * getString needs an attached context, so the first read must come after attach; setTitle and
     * showEndPopup later change this same instance in place rather than building a new one.
     */
    private val titleBarData: TitleBarData by lazy {
        TitleBarData.Builder()
            .setTitle(getString(R.string.planshop_detail))
            .build()
    }

    /**
     * Stays null until buildTitleBar runs, and setTitle and showEndPopup use safe calls, so before
     * then they only change titleBarData without pushing it.
     */
    private var titleBarView: GlobalTitleBarView? = null

    /**
     * Created once per fragment, so it can outlive a destroyed view; createContentView detaches it
     * from any old parent and empties it before reuse.
     */
    private val contentLayout: FrameLayout by lazy {
        FrameLayout(requireContext()).apply {
            id = View.generateViewId()
        }
    }

    /**
     * Taken from the view holder callback; if several PlanShopDetailHolder instances are created,
     * only the last one is kept.
     */
    private var headerContainer: PlanShopDetailHeaderContainer? = null

    // Set when the login screen was opened from the confirm dialog; checked on resume.
    private var loginPending: Boolean = false


    /**
     * Null when there is no parent fragment, the parent's view is not created, or the id is not
     * found in it.
     */
    val appBarTop: AppBarViewTop?
        get() = parentFragment?.view?.findViewById(R.id.layout_appbar_top)

    /**
     * Bundle.getString with a default returns "" when the key is absent, so this is null only when
     * the fragment has no arguments at all.
     */
    private val dispCmptId: String?
        get() = arguments?.getString("dispCmptId", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        displayMall.setUsingSet(true)
    }

    /**
     * The header's web view is destroyed before super tears down the view, and the reference is
     * dropped so a rebuilt view never reaches the old header.
     */
    override fun onDestroyView() {
        headerContainer?.onDestroyWebView()
        headerContainer = null
        super.onDestroyView()
    }

    override fun onResumeFragment() {
        // The flag is cleared first so the check runs once per login attempt; returning from the
        // login screen without logging in leaves this screen.
        if (loginPending) {
            loginPending = false
            if (!LoginChecker.isLogin()) {
                NavigationHelper.back(activity)
            }
        }
        super.onResumeFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(android.R.color.white)
        val bundle = arguments
        // Without arguments there is no plan shop to load, so the screen closes at once.
        if (bundle == null) {
            NavigationHelper.back(activity)
            return
        }
        // Missing ids become empty strings, forcedSiteNo is false when absent, and url may be
        // passed as null.
        val planShopId = bundle.getString("planShopId") ?: ""
        val forcedSiteNo = bundle.getBoolean("forcedSiteNo")
        val themeId = bundle.getString("themeId") ?: ""
        viewModel.initPlanShopDetailState(planShopId, dispCmptId, themeId, forcedSiteNo, bundle.getString("url"))
        // SendLog events report trackingParam, so this id must be set before any event is
        // collected.
        trackingParam.planshopId = dispCmptId
        getRecyclerHost()?.apply {
            val abstractGlobalAdapter = getAdapter()
            abstractGlobalAdapter?.apply {
                setCustomProperty(PlanShopDetailCustomProperty(viewModel))
                // Registered before the adapter creates holders, so the detail holder's header is
                // captured as soon as it appears.
                addViewHolderCallback(object : AbstractGlobalAdapter.ViewHolderCallback() {
                    override fun onViewHolderCreated(viewHolder: SwipeConfig, viewType: Int) {
                        super.onViewHolderCreated(viewHolder, viewType)
                        if (viewHolder is PlanShopDetailHolder) {
                            headerContainer = viewHolder.planShopDetailHeaderContainer
                        }
                    }
                })
            }
        }
        // Refresh and paging only ask the view model for data; the results reach the screen
        // through the view model, not through these callbacks.
        getRecyclerHost()?.setSupportPullToRefresh {
            viewModel.refreshData()
        }
        getRecyclerHost()?.setSupportAutoLoad(viewModel.hasNext) {
            viewModel.loadData()
        }

        initObserve()
        appBarTop?.setReactingLogExtra(Code.PNSHOP, dispCmptId)

    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View? {
        (contentLayout.parent as? ViewGroup)?.removeView(contentLayout)
        contentLayout.removeAllViews()
        return contentLayout
    }

    private fun initObserve() {
        // The collector runs in the view lifecycle's scope and is cancelled when the view is
        // destroyed; repeatOnLifecycle restarts it each time the view lifecycle reaches CREATED
        // again.
        viewLifecycleOwner.lifecycleScope.launch {
            // Main.immediate handles events without an extra dispatch when the code is already on
            // the main thread.
            withContext(Dispatchers.Main.immediate) {
                launch {
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        viewModel.eventChannelFlow.collect {
                            when (it) {
                                is PlanShopEvent.TitleChanged -> {
                                    setTitle(it.planShopInfo)
                                }
                                is PlanShopEvent.ScrollToPosition -> {
                                    getRecyclerView()?.apply {
                                        // stopScroll halts any running fling so it cannot move the
                                        // list away from the requested position; layout managers
                                        // other than LinearLayoutManager ignore the event.
                                        stopScroll()
                                        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                                            it.position,
                                            it.offset
                                        )
                                    }
                                }
                                is PlanShopEvent.ShowEndPopup -> {
                                    showEndPopup(it.planShopInfo)
                                }
                                is PlanShopEvent.ShowToast -> {
                                    // Posted on the view 100 ms later; if the view is already
                                    // gone, neither the toast nor the removal of the parent
                                    // fragment in showToast2 happens.
                                    view?.postDelayed({
                                        showToast2(it.retMsg)
                                    }, 100)
                                }
                                is PlanShopEvent.ShowConfirm -> {
                                    showConfirmDialog(it.retMsg)
                                }
                                is PlanShopEvent.ShowGroupPopup -> {
                                    showGroupPopup(it.groupPlanShop)
                                }
                                is PlanShopEvent.OpenUrl -> {
                                    openUrl(it.url)
                                }
                                is PlanShopEvent.SendLog -> {
                                    EventReporter.sendPlanShopDetailLogEvent(this@PlanShopDetailFragment.trackingParam)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun createTitleBarView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View? {
        return buildTitleBar()
    }

    /**
     * Each call creates a new bar and replaces titleBarView, so later setTitle and showEndPopup
     * pushes reach only the newest bar.
     */
    fun buildTitleBar(): View? {
        titleBarView = GlobalTitleBarView(fragmentActivity).apply {
            // titleBarView is assigned only after this apply block returns, so the current data
            // is applied to the new bar directly; setTitle pushes later changes.
            setData(this@PlanShopDetailFragment.titleBarData)
            addCallback(object :
                TitleBarClickListener {
                override fun onClickButton(buttonType: String, data: Any?) {
                    // Only BACK is handled here; CLIP and SHARE buttons added by setTitle send
                    // button types that this listener does not act on.
                    when (buttonType) {
                        "BACK" -> {
                            NavigationHelper.back(this@PlanShopDetailFragment.activity)
                        }
                    }
                }
            })


            this.setReactingLogExtra(Code.PNSHOP, dispCmptId)

        }
        return titleBarView
    }

    /**
     * A null info leaves the title unchanged; otherwise the shared data gets the plan shop name
     * plus CLIP and SHARE buttons built from its clip and share info.
     */
    fun setTitle(planShopInfo: PlanShopInfo?) {
        if (planShopInfo == null) return
        titleBarData.apply {
            this.title = planShopInfo.dispCmptNm
            TitleBarUtil.setRightBtnList(
                this,
                arrayListOf(
                    "CLIP",
                    "SHARE",
                ),
                "",
                planShopInfo.clipInfo,
                planShopInfo.shareInfo
            )
        }
        titleBarView?.setData(titleBarData)
    }

    /**
     * Clears the right-hand buttons so clip and share vanish, then inflates the end layout through
     * a ViewStub added to contentLayout; each call adds another stub on top of any earlier one.
     */
    private fun showEndPopup(planShopInfo: PlanShopInfo?) {
        if (planShopInfo == null) return
        val context = context ?: return
        titleBarData.rightBtnMap.clear()
        titleBarView?.setData(titleBarData)
        val resId = R.layout.layout_planshop_end_pop
        val popupStub = ViewStub(context)
        popupStub.layoutResource = resId
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        val dpHeight = context.resources.getDimensionPixelSize(R.dimen.appbar_unit_height)
        // The bottom margin of appbar_unit_height pixels leaves a strip at the bottom of
        // contentLayout that the popup does not cover.
        params.setMargins(0,0,0, dpHeight)
        popupStub.layoutParams = params
        contentLayout.addView(popupStub)
        val inflated = popupStub.inflate()
        val btnBack = inflated.findViewById<View>(R.id.img_back)
        val layoutBrandBtn = inflated.findViewById<View>(R.id.layout_brand_btn)
        val layoutCategoryBtn = inflated.findViewById<View>(R.id.layout_category_btn)
        val alertText = inflated.findViewById<TextView>(R.id.alert_text)
        val ivEndBadge = inflated.findViewById<ImageView>(R.id.end_badge)

        val endPlanShop: EndPlanShopLayer? = planShopInfo.endPlanShopLayer
        val brandInfo: PlanShopBrandInfo? = endPlanShop?.brandInfo
        val categoryInfo: PlanShopCategoryInfo? = endPlanShop?.categoryInfo
        // When the flag is false, the message text and badge keep whatever the inflated layout
        // defines.
        if(planShopInfo.useEndPlanShopLayer) {
            alertText.text = context.getString(R.string.planshop_end_msg5)
            ivEndBadge.visibility = View.VISIBLE
        }
        val brandName = brandInfo?.brandNm
        val brandLink = brandInfo?.linkUrl
        // The brand button shows only with brand info whose name and link are both non-blank; for
        // example a name of "  " hides it. Zeroing the category button's top margin then moves it
        // up into the freed space.
        if (brandInfo == null || brandName.isNullOrBlank() || brandLink.isNullOrBlank()) {
            layoutBrandBtn.visibility = View.GONE
            val layoutParams = layoutCategoryBtn.layoutParams as? LinearLayout.LayoutParams
            layoutParams?.topMargin = 0
        }
        val categoryName = categoryInfo?.dispCtgNm
        val categoryLink = categoryInfo?.linkUrl
        // Uses the same rule as the brand button: null info, or a blank name or link, hides the
        // category button.
        if (categoryInfo == null || categoryName.isNullOrBlank() || categoryLink.isNullOrBlank()) {
            layoutCategoryBtn.visibility = View.GONE
        }

        btnBack.setOnClickListener {
            // Once the stub is inflated, setting its visibility applies to the inflated popup, so
            // the popup hides before the fragment navigates back.
            popupStub.visibility = View.GONE
            NavigationHelper.back(activity)
        }
        layoutBrandBtn.setOnClickListener { view ->
            onBrandClick(brandInfo, view)
        }
        layoutCategoryBtn.setOnClickListener { view ->
            onCategoryClick(categoryInfo, view)
        }
    }

    /**
     * A null brandInfo passes a null link to UrlOpener.
     */
    private fun onBrandClick(brandInfo: PlanShopBrandInfo?, view: View) {
        UrlOpener.openUrl(brandInfo?.linkUrl)
    }

    private fun onCategoryClick(categoryInfo: PlanShopCategoryInfo?, view: View) {
        UrlOpener.openUrl(categoryInfo?.linkUrl)
    }

    /**
     * A null or empty list shows nothing; otherwise items keep list order, so a clicked position
     * maps back to the same group, and getOrNull ignores positions outside the list.
     */
    private fun showGroupPopup(groupPlanShop: ArrayList<GroupPlanShop>?) {
        if (groupPlanShop == null) return
        if (groupPlanShop.isEmpty()) return
        val commonPopupDataList = arrayListOf<CommonPopupData>()
        groupPlanShop.forEach { group ->
            commonPopupDataList.add(CommonPopupData(group.dispCmptNm))
        }
        val popup = CommonPopupFragment.newInstance(displayMall)
        popup.title = getString(R.string.planshop_group_list)
        popup.setItems(commonPopupDataList)
        popup.setItemClickListener(object : CommonPopupListener.ItemClickAdapter() {
            override fun onPopupItemClick(position: Int) {
                groupPlanShop.getOrNull(position)?.let { group ->
                    UrlOpener.openUrl(group.lnkdUrl)
                }
            }
        })
        popup.show()
    }

    private fun showConfirmDialog(retMsg: String?) {
        // OK runs onLoginConfirm and Cancel runs onLoginCancel; the dialog itself holds no state.
        AlertDialogBuilder(fragmentActivity).setMessage(retMsg).setPositiveButton(R.string.ok) { dialog, which ->
            onLoginConfirm(dialog, which)
        }.setNegativeButton(R.string.cancel) { dialog, which ->
            onLoginCancel(dialog, which)
        }.show()
    }

    /**
     * When the user is already logged in, OK does nothing. Otherwise the login screen opens and
     * the flag makes onResumeFragment recheck the login state on return.
     */
    private fun onLoginConfirm(dialogInterface: DialogInterface?, i: Int) {
        if(!LoginChecker.isLogin()) {
            NavigationHelper.showLoginScreen(fragmentActivity)
            loginPending = true
        }
    }

    /**
     * requireParentFragment throws IllegalStateException when there is no parent fragment; any
     * exception is swallowed, so the screen then simply stays open.
     */
    private fun onLoginCancel(dialogInterface: DialogInterface?, i: Int) {
        try {
            NavigationHelper.remove(activity, requireParentFragment().tag)
        }
        catch (e: Exception){
        }
    }

    /**
     * Shows the message for 3000 ms, with null shown as an empty string, then removes the parent
     * fragment; if the toast call throws, the removal is skipped.
     */
    private fun showToast2(retMsg: String?) {
        try {
            ToastManager.getInstance().showToast(SsgApplication.sActivityContext, retMsg ?: "", 3000L)
            NavigationHelper.remove(activity, requireParentFragment().tag)
        } catch (e: Exception) {
        }
    }

    private fun openUrl(url: String?) {
        UrlOpener.openUrl(url)
    }

    companion object {
        const val THEME_ID_SEPARATOR = "_sectionTitle"
    }
}
