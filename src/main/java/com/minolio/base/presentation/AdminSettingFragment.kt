/*
 * Builds an in-app admin screen that ties dozens of debug switches and action rows to stored
 * flags, and sends the user's choices on to test screens, web views, clipboard copies and app
 * restarts. onCreateView inflates the binding and then calls initView. initView first sets each
 * switch from its store and only then attaches its change handler, so opening the screen runs no
 * handler. Most handlers write one flag and then show a notice dialog, restart the app, or tell
 * the host through ButtonVisibilityCallback to show or hide a toolbar or floating button. The
 * fragment stays registered on EventBus from onCreate to onDestroy, and its tagged subscribers
 * re-sync switches or run the stored shake favorite, all through the shared binding, selectedType
 * and callback fields.
 */
package com.minolio.base.presentation

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.admin.checker.AppLandingChecker
import com.admin.fragment.component.icon.IconComponentTestFragment
import com.admin.urltest.fragment.UrlTestCaseFragment
import com.analytics.firebase.fcm.pushdatashow.PushDataShowFragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.minolio.base.SsgApplication
import com.minolio.base.data.datastore.admin.ReqAdultVerifyClear
import com.minolio.base.data.datastore.DataStoreRequest.SiteRequestConfig
import com.minolio.base.data.datastore.ssgtalk.ReqTalkToken
import com.minolio.base.data.entity.globalset.GlobalUnitSet
import com.minolio.base.data.entity.ssgtalk.AccountTokenData
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.infrastructure.admin.fragment.component.button.ButtonComponentTestFragment
import com.minolio.base.infrastructure.admin.fragment.component.label.LabelComponentTestFragment
import com.minolio.base.infrastructure.admin.fragment.pdunit.ProductUnitTestFragment
import com.minolio.base.infrastructure.performance.PerformanceMonitor
import com.minolio.feature.product.detail.presentation.test.fragment.ProdAdminSettingFragment
import com.minolio.feature.test.module.SearchModuleTestFragment
import com.minolio.feature.test.store.StoreTestLandingFragment
import com.web.infrastructure.abcmm.constants.WebViewType
import com.web.presentation.constants.WebViewInfo

import unnamed.AdminDebugSettingBinding
import unnamed.AdminPreferences
import unnamed.ApiCallbacks
import unnamed.AppInfo
import unnamed.AppNoProvider
import unnamed.AppPreferences
import unnamed.AppRestarter
import unnamed.AnimationParams
import unnamed.ClientUnitConfig
import unnamed.ClipboardUtil
import unnamed.DebugConfig
import unnamed.DialogHelper
import unnamed.DisplayMallHolder
import unnamed.DomainConfig
import unnamed.EventBus
import unnamed.EventSubscribe
import unnamed.FcmTokenProvider
import unnamed.KeyboardHelper
import unnamed.LayerWebViewNavigator
import unnamed.LayoutRes2
import unnamed.LogConfig
import unnamed.LoginChecker
import unnamed.MetaDataConfig
import unnamed.NavigationHelper
import unnamed.RemoteImageHelper
import unnamed.AppFlags
import unnamed.ShakeFavorites
import unnamed.StringRes2
import unnamed.ToastManager
import unnamed.ToastUtil
import unnamed.UrlOpener
import unnamed.WebViewRequestConfig
import unnamed.AdminDialogs
import unnamed.AppStorageHelper

/**
 * Every handler in this class reads views through binding, so all listeners are attached inside
 * initView, which onCreateView calls only after inflation.
 */
class AdminSettingFragment : BaseFragment() {
    
    /**
     * Holds the factory and a shared failure toast that the network callbacks in
     * checkAdultVerifyClear call without needing a fragment reference.
     */
    companion object {
        @JvmStatic
        fun newInstance(displayMall: DisplayMall, callback: ButtonVisibilityCallback): AdminSettingFragment {
            return AdminSettingFragment().apply {
                arguments = createBundle(displayMall);
                this.callback = callback
            }
        }
        
        /**
         * Called from both the request-error branch and the empty-member-id branch of
         * checkAdultVerifyClear; it takes its context from SsgApplication rather than from the
         * fragment.
         */
        fun showRequestFailedToast() {
            ToastManager.getInstance().showToast(
                SsgApplication.sActivityContext,
                "실패하였습니다. 잠시 후 재시도 해주세요.",
                3000L
            )
        }
    }
    
    /**
     * Assigned in onCreateView; every handler and every EventBus subscriber reads it, so none of
     * them may run before the view has been created.
     */
    private lateinit var binding: AdminDebugSettingBinding
    /**
     * Index picked in the Go long-press chooser, 0 for the first entry and 1 for the second; it
     * starts at 0, so a plain tap on Go opens product detail until the user picks otherwise.
     */
    private var selectedType: Int = 0
    /**
     * Host hooks for the toolbar and floating buttons; every call uses ?., so with no callback set
     * the flags still change and only the on-screen buttons are left as they were.
     */
    private var callback: ButtonVisibilityCallback? = null
    
    interface ShakeActionListener {
        fun shakeAction()
    }
    
    /**
     * Implemented by the host. Each feature toggle calls the show or hide member of its pair to
     * match the new state, and the secure-MAPI toggle calls updateToolbar after writing its flag.
     */
    interface ButtonVisibilityCallback {
        fun hideToolbar()
        
        fun showToolbar()
        
        fun updateToolbar()
        
        fun showWebHistoryButton()
        
        fun hideWebHistoryButton()
        
        fun showWebDataStorageButton()
        
        fun hideWebDataStorageButton()
        
        fun showLinkManagerTestButton()
        
        fun hideLinkManagerTestButton()
        
        fun showEmptyStackButton()
        
        fun hideEmptyStackButton()
        
        fun showAppStaticButton()
        
        fun hideAppStaticButton()
        
        fun showReactHistoryButton()
        
        fun hideReactHistoryButton()
        
        fun showAdPayHistoryButton()
        
        fun hideAdPayHistoryButton()
        
        fun showShakeButton()
        
        fun hideShakeButton()
    }
    
    /**
     * Both animation hooks are left empty: no enter animation is built, and no exit AnimatorSet is
     * returned.
     */
    override fun onCreateEnterAnimation(mutex: AnimationParams) {
    }
    
    override fun onCreateExitAnimation(): AnimatorSet? {
        return null;
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Registering before super.onCreate lets the @EventSubscribe methods receive tagged events
        // from the first lifecycle step, and the matching unRegister in onDestroy ends that span.
        EventBus.get().register(this)
        super.onCreate(savedInstanceState)
    }
    
    override fun onDestroy() {
        EventBus.get().unRegister(this)
        super.onDestroy()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates with attachToRoot false because the fragment host attaches the returned root
        // itself; initView must follow inflation since it reads every view from binding.
        binding = DataBindingUtil.inflate(
            inflater, LayoutRes2.admin_debug_setting, container, false
        )
        initView()
        return binding.root
    }
    
    /**
     * Uses the same order as initView: isChecked is set from the stored flag before the listener
     * exists, so setting the stored value does not open the info dialog.
     */
    private fun bindDebugTemplateUnit(binding: AdminDebugSettingBinding) {
        binding.swDebugTemplateUnit.isChecked = AppPreferences.isDebugTemplateUnit()
        binding.swDebugTemplateUnit.setOnCheckedChangeListener { buttonView, isChecked ->
            onDebugTemplateUnitChanged(
                buttonView, isChecked
            )
        }
    }
    
    /**
     * Writes the flag in both directions but explains the feature only when it is turned on; shake
     * favorite 5 repeats this write and dialog.
     */
    private fun onDebugTemplateUnitChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppPreferences.setDebugTemplateUnit(isChecked)
        if (isChecked) {
            DialogHelper.Builder(context).setMessage(StringRes2.admin_action_bar_app_template_unit_info)
                .setPositiveButton(StringRes2.ok)
                .setCancelable(true)
                .show()
        }
    }
    
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        binding.ivBack.setOnClickListener {
            onBackClicked(it)
        }
        
        // This switch reads AdminPreferences while many others read AppPreferences, LogConfig,
        // DebugConfig, ClientUnitConfig or MetaDataConfig; a switch must read the same store its
        // handler writes, or it shows a stale state on reopen.
        binding.swToolBar.isChecked = AdminPreferences.isForceHideToolbar()
        binding.swToolBar.setOnCheckedChangeListener { buttonView, isChecked ->
            onToolbarHideChanged(
                buttonView, isChecked
            )
        }
        // The server mode row hands the host activity to AppRestarter.changeServerMode; shake
        // favorite 1 reaches the same call.
        binding.lyServerSetting.setOnClickListener {
            onServerModeClicked(it)
        }
        
        binding.swCacheSetting.isChecked =
            AppPreferences.isServerNoCache()
        binding.swCacheSetting.setOnCheckedChangeListener { buttonView, isChecked ->
            onServerNoCacheChanged(
                buttonView, isChecked
            )
        }
        
        binding.swHttpToHttps.isChecked =
            AppPreferences.isSecureMapi()
        binding.swHttpToHttps.setOnCheckedChangeListener { buttonView, isChecked ->
            onSecureMapiChanged(
                buttonView, isChecked
            )
        }
        // URL landing opens an input dialog from AdminDialogs with this fragment passed in, and
        // the test-case row pushes UrlTestCaseFragment, the same screen shake favorite 2 opens.
        binding.lyUrlLanding.setOnClickListener { onUrlLandingClicked(it) }
        binding.lyTestUrlCase.setOnClickListener { openUrlTestCase(it) }
        
        binding.swMockUp.isChecked = AppPreferences.isShowMockUpData()
        binding.swMockUp.setOnCheckedChangeListener { buttonView, isChecked ->
            onMockUpDataChanged(
                buttonView, isChecked
            )
        }
        binding.swReplaceDataMode.isChecked =
            AppPreferences.isApplyReplaceData()
        binding.swReplaceDataMode.setOnCheckedChangeListener { buttonView, isChecked ->
            onApplyReplaceDataChanged(
                buttonView, isChecked
            )
        }
        
        binding.swBaseComponent.isChecked =
            AppPreferences.isShowBaseComponent()
        binding.swBaseComponent.setOnCheckedChangeListener { buttonView, isChecked ->
            onBaseComponentChanged(
                buttonView, isChecked
            )
        }
        
        binding.swViewHolderNm.isChecked =
            AppPreferences.isShowViewHolderName()
        binding.swViewHolderNm.setOnCheckedChangeListener { buttonView, isChecked ->
            onViewHolderNameChanged(
                buttonView, isChecked
            )
        }
        
        binding.swShowUnitData.isChecked =
            AppPreferences.isShowingUnitData()
        binding.swShowUnitData.setOnCheckedChangeListener { buttonView, isChecked ->
            onUnitDataChanged(
                buttonView, isChecked
            )
        }
        
        binding.swApiMonitor.isChecked =
            AppPreferences.isApiMonitoring()
        binding.swApiMonitor.setOnCheckedChangeListener { buttonView, isChecked ->
            onApiMonitoringChanged(
                buttonView, isChecked
            )
        }
        // Opens a chooser whose item positions onComponentTestChosen maps to test screens.
        binding.lyComponentTest.setOnClickListener { showComponentTestChooser(it) }
        binding.swSection.isChecked =
            AppPreferences.isShowingSectionInfo()
        binding.swSection.setOnCheckedChangeListener { buttonView, isChecked ->
            onSectionInfoChanged(
                buttonView, isChecked
            )
        }
        // This switch and the link manager, app static, web data storage, web history, new
        // reacting log, ad log and shake switches each have a dismiss subscriber at the end of the
        // class that re-reads the store when its event arrives.
        binding.swEmptyStack.isChecked =
            AdminPreferences.isShowEmptyStack()
        binding.swEmptyStack.setOnCheckedChangeListener { buttonView, isChecked ->
            onEmptyStackChanged(
                buttonView, isChecked
            )
        }
        // The image monitor and image debug handlers restart the app on every change, in either
        // direction.
        binding.swImageMonitor.isChecked =
            AppPreferences.isImageMonitoring()
        binding.swImageMonitor.setOnCheckedChangeListener { buttonView, isChecked ->
            onImageMonitoringChanged(
                buttonView, isChecked
            )
        }
        binding.swImageDebug.isChecked =
            AppPreferences.isShowingImageDebug()
        binding.swImageDebug.setOnCheckedChangeListener { buttonView, isChecked ->
            onImageDebugChanged(
                buttonView, isChecked
            )
        }
        // The remote image handler acts only on presses, and it may force this switch back off
        // when its OS check fails.
        binding.swRemoteImage.isChecked =
            AppPreferences.isRemoteImageViewMode()
        binding.swRemoteImage.setOnCheckedChangeListener { buttonView, isChecked ->
            onRemoteImageChanged(
                buttonView, isChecked
            )
        }
        binding.swImgTest.isChecked = AppPreferences.isImgTest()
        binding.swImgTest.setOnCheckedChangeListener { buttonView, isChecked ->
            onImgTestChanged(
                buttonView, isChecked
            )
        }
        binding.swTransTest.isChecked = AdminPreferences.isTransForceTest()
        binding.swTransTest.setOnCheckedChangeListener { buttonView, isChecked ->
            onTransForceTestChanged(
                buttonView, isChecked
            )
        }
        
        binding.swPerformance.isChecked =
            AppPreferences.isShowAppMonitoring()
        binding.swPerformance.setOnCheckedChangeListener { buttonView, isChecked ->
            onAppMonitoringChanged(
                buttonView, isChecked
            )
        }
        // Each of the three reset rows confirms through a dialog before acting; their handlers
        // differ in what the OK button does.
        binding.lyResetAll.setOnClickListener { onResetAllClicked(it) }
        binding.lyResetStaticJson.setOnClickListener { onResetStaticJsonClicked(it) }
        binding.lyResetLoginCookie.setOnClickListener { onResetLoginCookieClicked(it) }
        
        // All four log switches write to LogConfig; only the new reacting log and ad log handlers
        // also drive host buttons.
        binding.swTrackingLog.isChecked = LogConfig.isShowTrackingLog()
        binding.swTrackingLog.setOnCheckedChangeListener { buttonView, isChecked ->
            onTrackingLogChanged(
                buttonView, isChecked
            )
        }
        binding.swReactingLog.isChecked = LogConfig.isShowReactingLog()
        binding.swReactingLog.setOnCheckedChangeListener { buttonView, isChecked ->
            onReactingLogChanged(
                buttonView, isChecked
            )
        }
        binding.swReactingLog2.isChecked = LogConfig.isShowNewReactingLog()
        binding.swReactingLog2.setOnCheckedChangeListener { buttonView, isChecked ->
            onNewReactingLogChanged(
                buttonView, isChecked
            )
        }
        binding.swAdLog.isChecked = LogConfig.isShowAdvertiseTrackingLog()
        binding.swAdLog.setOnCheckedChangeListener { buttonView, isChecked ->
            onAdTrackingLogChanged(
                buttonView, isChecked
            )
        }
        
        binding.swLinkManagerTestCase.isChecked =
            AdminPreferences.isShowLinkManagerTest()
        binding.swLinkManagerTestCase.setOnCheckedChangeListener { buttonView, isChecked ->
            onLinkManagerTestChanged(
                buttonView, isChecked
            )
        }
        binding.swAppStatic.isChecked =
            AdminPreferences.isShowAppStatic()
        binding.swAppStatic.setOnCheckedChangeListener { buttonView, isChecked ->
            onAppStaticChanged(
                buttonView, isChecked
            )
        }
        binding.lyTestCustomUrl.setOnClickListener {
            openCustomUrlTestWebView(it)
        }
        binding.lyLocalWebTest.setOnClickListener {
            openLocalWebViewTest(it)
        }
        
        binding.swWebViewMasking.isChecked = AppPreferences.isMaskWebView()
        binding.swWebViewMasking.setOnCheckedChangeListener { buttonView, isChecked ->
            onWebViewMaskingChanged(
                buttonView, isChecked
            )
        }
        // Set from DebugConfig.isDebuggable, and its handler writes through
        // DebugConfig.setDebuggable.
        binding.swChromeWebDebug.isChecked = DebugConfig.isDebuggable()
        binding.swChromeWebDebug.setOnCheckedChangeListener { buttonView, isChecked ->
            onChromeWebDebugChanged(
                buttonView, isChecked
            )
        }
        binding.swWebViewJs.isChecked = AppPreferences.isWebviewJsDebug()
        binding.swWebViewJs.setOnCheckedChangeListener { buttonView, isChecked ->
            onWebViewJsDebugChanged(
                buttonView, isChecked
            )
        }
        binding.swWebViewJsErrorDebug.isChecked = AppPreferences.isWebviewJsErrorDebug()
        binding.swWebViewJsErrorDebug.setOnCheckedChangeListener { buttonView, isChecked ->
            onWebViewJsErrorDebugChanged(
                buttonView, isChecked
            )
        }
        binding.swWebViewWebMessage.isChecked = AppPreferences.isShowWebViewWebMessage()
        binding.swWebViewWebMessage.setOnCheckedChangeListener { buttonView, isChecked ->
            onWebViewWebMessageChanged(
                buttonView, isChecked
            )
        }
        binding.swShowCustomUrl.isChecked = AppPreferences.isShowCustomUrlInfo()
        binding.swShowCustomUrl.setOnCheckedChangeListener { buttonView, isChecked ->
            onCustomUrlInfoChanged(
                buttonView, isChecked
            )
        }
        binding.swWebViewCache.isChecked = AppPreferences.isWebViewCache()
        binding.swWebViewCache.setOnCheckedChangeListener { buttonView, isChecked ->
            onWebViewCacheChanged(
                buttonView, isChecked
            )
        }
        binding.swWebDataStorage.isChecked =
            AdminPreferences.isShowWebDataStorage()
        binding.swWebDataStorage.setOnCheckedChangeListener { buttonView, isChecked ->
            onWebDataStorageChanged(
                buttonView, isChecked
            )
        }
        binding.swWebHistory.isChecked = AdminPreferences.isShowWebHistory()
        binding.swWebHistory.setOnCheckedChangeListener { buttonView, isChecked ->
            onWebHistoryChanged(
                buttonView, isChecked
            )
        }
        binding.lyInAppSampleHtml.setOnClickListener {
            openSampleHtmlWebView(it)
        }
        binding.swShowHttpCookieInfo.isChecked = AppPreferences.isShowCookieInfo()
        binding.swShowHttpCookieInfo.setOnCheckedChangeListener { buttonView, isChecked ->
            onHttpCookieInfoChanged(
                buttonView, isChecked
            )
        }
        // The copy row opens a four-item chooser handled by onCopyInfoChoice; the push data row
        // opens PushDataShowFragment.
        binding.lyCopyCommonInfo.setOnClickListener { showCopyCommonInfoDialog(it) }
        binding.lyShowPushData.setOnClickListener { showPushDataDialog(it) }
        // Turning this switch on asks for a favorite right away, and cancelling that chooser turns
        // the switch back off.
        binding.swShake.isChecked = AppPreferences.isShakeOnOff()
        binding.swShake.setOnCheckedChangeListener { buttonView, isChecked ->
            onShakeChanged(
                buttonView, isChecked
            )
        }
        // Only visible in server modes 2 and 3
        binding.lyAdultVerfiyClear.visibility =
            if (AppFlags.SEVER_MODE == 2 || AppFlags.SEVER_MODE == 3) View.VISIBLE else View.GONE
        // The click listener is attached even when the row is gone; the request chain runs in
        // checkAdultVerifyClear.
        binding.btnAdultVerfiyClear.setOnClickListener { onAdultVerifyClearClicked(it) }
        // The client unit switches and the metadata switch use ClientUnitConfig and MetaDataConfig
        // rather than the preference stores.
        binding.swClientModuleDebug.isChecked = ClientUnitConfig.isDebugClientUnit()
        binding.swClientModuleDebug.setOnCheckedChangeListener { buttonView, isChecked ->
            onClientDebugChanged(
                buttonView, isChecked
            )
        }
        binding.swClientModuleLocalData.isChecked = ClientUnitConfig.isShowLocalUnits()
        binding.swClientModuleLocalData.setOnCheckedChangeListener { buttonView, isChecked ->
            onLocalUnitsChanged(
                buttonView, isChecked
            )
        }
        binding.swMetaDataDebug.isChecked = MetaDataConfig.isDisableUnit()
        binding.swMetaDataDebug.setOnCheckedChangeListener { buttonView, isChecked ->
            onMetaDataDebugChanged(
                buttonView, isChecked
            )
        }
        binding.lyTestCaseStore.setOnClickListener { openStoreTest(it) }
        binding.lyTestCaseSearch.setOnClickListener { openSearchModuleTest(it) }
        // A tap opens a page for the entered id according to selectedType.
        binding.btnGo.setOnClickListener {
            onGoClicked(it)
        }
        
        // A long press opens the type chooser instead of navigating.
        binding.btnGo.setOnLongClickListener {
            onGoLongClicked(it)
        }
        binding.lyTestCaseProd.setOnClickListener { openProdAdminSetting(it) }
        
        // The hint is set before the watcher is attached, and shows the stored date or a default
        // string when none is stored.
        refreshCurDateHint()
        // The watcher only relabels the set button: an empty field means pressing clears the
        // stored date, and any text means pressing stores that text, matching the two branches of
        // applyTemplateCurDate.
        binding.editCurDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty, so both cases give the reset label.
                if (s == null || s.isEmpty()) {
                    binding.btnSetCurDate.text = "초기화"
                } else {
                    binding.btnSetCurDate.text = "세팅"
                }
            }
        })
        binding.btnSetCurDate.setOnClickListener { onSetCurDateClicked(it) }
        // The template unit switch is bound through its own helper, with the same order of setting
        // before listening.
        bindDebugTemplateUnit(binding)
        
        // This switch only stores the enable flag; the button next to it asks AppLandingChecker to
        // show its view.
        binding.swChecker.isChecked = AppPreferences.isCheckerEnable()
        binding.swChecker.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckerEnableChanged(
                buttonView, isChecked
            )
        }
        binding.btnChecker.setOnClickListener {
            showCheckerView(it)
        }
    }
    
    /**
     * The flag is written in both directions; the snackbar is anchored to the switch itself and
     * appears only when masking is enabled.
     */
    private fun onWebViewMaskingChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppPreferences.setMaskWebView(isChecked)
        if (isChecked) {
            Snackbar.make(
                buttonView, "웹뷰 영역은 빨간 색으로 마스킹 처리됩니다.", Snackbar.LENGTH_SHORT
            ).show()
        }
    }
    
    private fun onBackClicked(view: View) {
        NavigationHelper.back(activity);
    }
    
    private fun onToolbarHideChanged(buttonView: CompoundButton, checked: Boolean) {
        // Hiding asks for confirmation first: the flag write and hideToolbar run only from the OK
        // button, so closing the dialog any other way writes nothing. Showing needs no
        // confirmation and takes effect at once.
        if (checked) {
            DialogHelper.Builder(context).setTitle(StringRes2.admin_action_bar_hide_toolbar_title)
                .setMessage(StringRes2.admin_action_bar_hide_msg)
                .setPositiveButton(
                    StringRes2.ok,
                    DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                        AdminPreferences.setForceHideToolbar(true)
                        callback?.hideToolbar()
                    })
                .show();
        } else {
            // checked is false in this branch, so this stores false.
            AdminPreferences.setForceHideToolbar(checked)
            callback?.showToolbar()
        }
    }
    
    private fun onServerModeClicked(view: View) {
        AppRestarter.changeServerMode(fragmentActivity)
    }
    
    private fun onServerNoCacheChanged(button: CompoundButton, isChecked: Boolean) {
        AppPreferences.setServerNoCache(isChecked)
    }
    
    /**
     * updateToolbar lets the host redraw its toolbar after the HTTPS flag changes; no dialog or
     * restart follows.
     */
    private fun onSecureMapiChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppPreferences.setSecureMapi(isChecked)
        callback?.updateToolbar()
    }
    
    private fun onUrlLandingClicked(view: View) {
        // Passes this fragment and a required context, which throws if the fragment is not
        // attached.
        AdminDialogs.showAdminInputDialog(this, requireContext())
    }
    
    private fun openUrlTestCase(view: View) {
        // Pushed through the activity context held by SsgApplication, like the other test screens
        // opened below.
        NavigationHelper.addScreen(
            SsgApplication.sActivityContext, UrlTestCaseFragment.newInstance()
        )
    }
    
    /**
     * Same write-then-notify pattern as the template unit handler: the flag follows the switch,
     * and the notice dialog appears only on enabling.
     */
    private fun onMockUpDataChanged(button: CompoundButton, isChecked: Boolean) {
        AppPreferences.setShowMockUpData(isChecked)
        if (isChecked) {
            DialogHelper.Builder(context).setMessage(StringRes2.admin_action_bar_app_mock_up_data_noti)
                .setPositiveButton(StringRes2.ok)
                .setCancelable(true)
                .show()
        }
    }
    
    private fun onApplyReplaceDataChanged(button: CompoundButton, isChecked: Boolean) {
        AppPreferences.setApplyReplaceData(isChecked)
    }
    
    /**
     * Writes the flag either way and explains the base component display only when it is turned
     * on.
     */
    private fun onBaseComponentChanged(button: CompoundButton, isChecked: Boolean) {
        AppPreferences.setShowBaseComponent(isChecked)
        if (isChecked) {
            DialogHelper.Builder(context).setMessage(StringRes2.admin_action_bar_show_base_component)
                .setPositiveButton(StringRes2.ok)
                .setCancelable(true)
                .show()
        }
    }
    
    private fun onViewHolderNameChanged(button: CompoundButton, isChecked: Boolean) {
        AppPreferences.setShowViewHolderName(isChecked)
        if (isChecked) {
            DialogHelper.Builder(context).setMessage(StringRes2.admin_action_bar_app_viewholder_name_noti)
                .setPositiveButton(StringRes2.ok)
                .setCancelable(true)
                .show()
        }
    }
    
    /**
     * Writes the unit data flag either way and shows its notice only when it is turned on.
     */
    private fun onUnitDataChanged(button: CompoundButton, isChecked: Boolean) {
        AppPreferences.setShowUnitData(isChecked)
        if (isChecked) {
            DialogHelper.Builder(context).setMessage(StringRes2.admin_action_bar_app_unit_data)
                .setPositiveButton(StringRes2.ok)
                .setCancelable(true)
                .show()
        }
    }
    
    private fun onApiMonitoringChanged(button: CompoundButton, isChecked: Boolean) {
        // Writes before restarting, so the restarted app reads the new value; the string resource
        // is handed to AppRestarter with the activity.
        AppPreferences.setApiMonitoring(isChecked)
        AppRestarter.restartApp(activity, StringRes2.admin_menu_api_capture)
    }
    
    private fun showComponentTestChooser(view: View) {
        // Item positions are the indices onComponentTestChosen switches on: 0 label, 1 button, 2
        // icon, 3 product unit. Reordering this list needs the same change there.
        DialogHelper.Builder(view.context).setTitle("확인하실 UI를 선택하세요.")
            .setItems(
                listOf(
                    "Label Component",
                    "Button Component",
                    "Icon Component",
                    "상품 유닛"
                )
            ) { dialog, i: Int ->
                onComponentTestChosen(view, dialog, i)
            }.setNegativeButton(StringRes2.cancel)
            .show()
    }
    
    private fun onEmptyStackChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Store first, then mirror: the host shows the empty stack button when the switch is on
        // and hides it when off.
        AdminPreferences.setShowEmptyStack(isChecked)
        if (isChecked) {
            callback?.showEmptyStackButton()
        } else {
            callback?.hideEmptyStackButton()
        }
    }
    
    private fun onSectionInfoChanged(button: CompoundButton, isChecked: Boolean) {
        // Only stores the section info flag; nothing else happens on this screen.
        AppPreferences.setShowSectionInfo(isChecked)
    }
    
    private fun onImageMonitoringChanged(button: CompoundButton, isChecked: Boolean) {
        // Like the API monitor switch, the flag is written before the restart so the new process
        // reads it.
        AppPreferences.setImageMonitoring(isChecked)
        AppRestarter.restartApp(activity, StringRes2.admin_menu_image_capture)
    }
    
    private fun onImageDebugChanged(button: CompoundButton, isChecked: Boolean) {
        // Stores the image debug flag and restarts the app on every change.
        AppPreferences.setShowImageDebug(isChecked)
        AppRestarter.restartApp(activity, 0)
    }
    
    private fun onCheckerEnableChanged(button: CompoundButton, isChecked: Boolean) {
        // Only the flag is stored; showCheckerView relies on it being set.
        AppPreferences.setCheckerEnable(isChecked)
    }
    
    private fun showCheckerView(view: View) {
        AppLandingChecker.showCheckerViewWhenEnable()
    }
    
    private fun onRemoteImageChanged(button: CompoundButton, isChecked: Boolean) {
        //사용자의 터치에 의한 변경일 경우에만 리로드한다.
        if (button.isPressed) {
            if (RemoteImageHelper.checkOsVersion()) {
                AppPreferences.setRemoteImageViewMode(isChecked)
                RemoteImageHelper.getInstance().reloadAdminRemoteImageViewSetting()
                if (isChecked) {
                    DialogHelper.Builder(context).setMessage(StringRes2.admin_menu_remote_image)
                        .setPositiveButton(StringRes2.ok)
                        .setCancelable(true)
                        .show()
                }
            } else {
                button.isChecked = false
                DialogHelper.Builder(context)
                    .setMessage(StringRes2.admin_menu_remote_image_alert)
                    .setPositiveButton(StringRes2.ok)
                    .setCancelable(true)
                    .show()
            }
        }
    }
    
    private fun onImgTestChanged(button: CompoundButton, isChecked: Boolean) {
        // The dialog condition re-reads the stored flag instead of using isChecked; the notice
        // appears only when that read returns true.
        AppPreferences.setImgTest(isChecked)
        if (AppPreferences.isImgTest()) {
            DialogHelper.Builder(context).setMessage(StringRes2.admin_action_bar_img_optimize_test)
                .setPositiveButton(StringRes2.ok)
                .setCancelable(true)
                .show()
        }
    }
    
    private fun onTransForceTestChanged(button: CompoundButton, isChecked: Boolean) {
        // Same read-back check as the image test handler, against AdminPreferences.
        AdminPreferences.setTransForceTest(isChecked)
        if (AdminPreferences.isTransForceTest()) {
            DialogHelper.Builder(context).setMessage(StringRes2.admin_action_bar_trans_force_test)
                .setPositiveButton(StringRes2.ok)
                .setCancelable(true)
                .show()
        }
    }
    
    private fun onAppMonitoringChanged(button: CompoundButton, isChecked: Boolean) {
        // Enabling starts PerformanceMonitor with the application context. Disabling stops it and
        // writes a notice into the action bar subtitle, which needs the host to be an
        // AppCompatActivity with a support action bar.
        AppPreferences.setShowAppMonitoring(isChecked)
        if (isChecked) {
            PerformanceMonitor.start(SsgApplication.getContext())
        } else {
            PerformanceMonitor.stop(SsgApplication.getContext())
            val sSgActionBar: ActionBar? =
                (activity as AppCompatActivity).supportActionBar
            sSgActionBar!!.setSubtitle(SsgApplication.getContext().getString(StringRes2.admin_action_bar_app_monitoring_disable_noti))
        }
    }
    
    private fun onResetAllClicked(it: View) {
        // On OK, clearAll wipes stored data first and then the app restarts, so it comes back up
        // on cleared data; cancel or backing out leaves everything as it was.
        DialogHelper.Builder(context).setTitle("앱 초기화").setMessage(StringRes2.app_reinstall)
            .setPositiveButton(
                StringRes2.ok,
                DialogInterface.OnClickListener { _dialog: DialogInterface, _: Int ->
                    AppStorageHelper.getInstance().clearAll()
                    AppRestarter.restartApp(
                        activity, StringRes2.app_restart_and_completely_change_server_zone
                    )
                })
            .setNegativeButton(StringRes2.cancel).setCancelable(true).show()
    }
    
    fun onResetStaticJsonClicked(it: View) {
        // Public, unlike its neighbours. On OK it restarts the app with the same message as the
        // full reset, and unlike onResetAllClicked it calls no clearAll.
        DialogHelper.Builder(context).setTitle("앱 레이아웃 JSON 초기화")
            .setMessage(StringRes2.app_reset_static_json)
            .setPositiveButton(
                StringRes2.ok,
                DialogInterface.OnClickListener { _dialog: DialogInterface, _: Int ->
                    AppRestarter.restartApp(
                        activity, StringRes2.app_restart_and_completely_change_server_zone
                    )
                })
            .setNegativeButton(StringRes2.cancel).setCancelable(true).show()
    }
    
    private fun onResetLoginCookieClicked(view: View) {
        // Login is checked twice: first to decide whether to offer the dialog at all, and again
        // inside OK, since the user may log out while the dialog is open. In that case OK does
        // nothing and shows no toast.
        if (!LoginChecker.isLogin()) {
            val message = SsgApplication.getContext().getString(StringRes2.app_reset_fail_logout)
            ToastUtil.toast(message)
        } else {
            DialogHelper.Builder(context).setTitle("로그인 쿠키정보 초기화")
                .setMessage(StringRes2.app_reset_login_cookies)
                .setPositiveButton(
                    StringRes2.ok,
                    DialogInterface.OnClickListener { _dialog: DialogInterface, _: Int ->
                        if (LoginChecker.isLogin()) {
                            // Removes only the auth session cookies through LoginChecker, then
                            // confirms with a success toast.
                            LoginChecker.removeAuthSessionCookies()
                            val message = SsgApplication.getContext().getString(StringRes2.app_reset_login_success)
                            ToastUtil.toast(message)
                        }
                    })
                .setNegativeButton(StringRes2.cancel).setCancelable(true).show()
        }
    }
    
    private fun onTrackingLogChanged(button: CompoundButton, isChecked: Boolean) {
        // Tracking and reacting log switches only write LogConfig and drive no host button.
        LogConfig.setShowTrackingLog(isChecked)
    }
    
    private fun onReactingLogChanged(button: CompoundButton, isChecked: Boolean) {
        LogConfig.setShowReactingLog(isChecked)
    }
    
    private fun onNewReactingLogChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The new reacting log flag also controls the react history button; onDismissReact keeps
        // the switch in line when ADMIN_REACT_DISMISS arrives.
        LogConfig.setShowNewReactingLog(isChecked)
        if (isChecked) {
            callback?.showReactHistoryButton()
        } else {
            callback?.hideReactHistoryButton()
        }
    }
    
    private fun onLinkManagerTestChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Mirrors the flag onto the link manager test button; the ADMIN_LINK_MANAGER_TEST_DISMISS
        // subscriber re-syncs the switch.
        AdminPreferences.setShowLinkManagerTest(isChecked)
        if (isChecked) {
            callback?.showLinkManagerTestButton()
        } else {
            callback?.hideLinkManagerTestButton()
        }
    }
    
    private fun onAdTrackingLogChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The ad tracking log flag drives the ad pay history button; onDismissAdPay re-reads this
        // LogConfig flag.
        LogConfig.setShowAdvertiseTrackingLog(isChecked)
        if (isChecked) {
            callback?.showAdPayHistoryButton()
        } else {
            callback?.hideAdPayHistoryButton()
        }
    }
    
    private fun onAppStaticChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Mirrors the flag onto the app static button; the ADMIN_APP_STATIC_DISMISS subscriber
        // re-syncs the switch.
        AdminPreferences.setShowAppStatic(isChecked)
        if (isChecked) {
            callback?.showAppStaticButton()
        } else {
            callback?.hideAppStaticButton()
        }
    }
    
    private fun openCustomUrlTestWebView(buttonView: View) {
        // Opens a bundled asset page in a layered web view with a forced title, using this
        // fragment's display mall bundle and ZoneJsonInjectClient as the request state callback.
        var info = WebViewInfo(
            WebViewType.DEFAULT, "file:///android_asset/web/webViewTester.html"
        )
        info.setForceTitle("웹뷰 실험실")
        LayerWebViewNavigator.addWebViewFragment(
            info, createBundle(displayMall), WebViewRequestConfig.Builder().setStateCallback(
                ZoneJsonInjectClient()
            ).build()
        )
    }
    
    private fun openLocalWebViewTest(view: View) {
        // Opens a different bundled asset page through the full-screen web view path, with no
        // display mall bundle or request config.
        LayerWebViewNavigator.addFullWebViewFragment("file:///android_asset/web/localWebViewTest.html");
    }
    
    private fun onWebViewJsDebugChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only stores the flag; no dialog is shown for this switch.
        AppPreferences.setWebviewJsDebug(isChecked)
    }
    
    private fun onWebViewJsErrorDebugChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The explanation dialog appears only when enabling, and the flag is written in both cases
        // after the dialog is shown.
        if (isChecked) DialogHelper.Builder(buttonView.context)
            .setTitle("알림")
            .setMessage("웹뷰 자바스크립트 오류를 디버깅 할 수 있습니다.")
            .setPositiveButton("OK")
            .show()
        AppPreferences.setWebviewJsErrorDebug(isChecked)
    }
    
    private fun onWebViewCacheChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The web view cache and web message switches only store their flags.
        AppPreferences.setWebViewCache(isChecked)
    }
    
    private fun onWebViewWebMessageChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppPreferences.setShowWebViewWebMessage(isChecked)
    }
    
    private fun onWebDataStorageChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Store, then mirror onto the web data storage button; the dismiss subscriber for this
        // button re-syncs the switch.
        AdminPreferences.setShowWebDataStorage(isChecked)
        if (isChecked) {
            callback?.showWebDataStorageButton()
        } else {
            callback?.hideWebDataStorageButton()
        }
    }
    
    private fun onWebHistoryChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Store, then mirror onto the web history button; the ADMIN_WEB_HISTORY_DISMISS subscriber
        // re-syncs the switch.
        AdminPreferences.setShowWebHistory(isChecked)
        if (isChecked) {
            callback?.showWebHistoryButton()
        } else {
            callback?.hideWebHistoryButton()
        }
    }
    
    private fun openSampleHtmlWebView(view: View) {
        // Same route as the custom URL test page, but with no forced title and a null request
        // config.
        var info = WebViewInfo(
            WebViewType.DEFAULT, "file:///android_asset/web/sample.html"
        )
        LayerWebViewNavigator.addWebViewFragment(
            info, BaseFragment.createBundle(
                displayMall
            ), null
        )
    }
    
    private fun onChromeWebDebugChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The message tells the user to open the inspect page of a desktop browser and connect to
        // this device; setDebuggable stores the choice either way.
        if (isChecked) DialogHelper.Builder(buttonView.context)
            .setTitle("알림")
            .setMessage(
                "PC " + "Chrome 브라우저를 이용해서 웹뷰 디버깅을 할 수 있습니다." + "\n" + "PC " + "Chrome " + "브라우저 주소창에" + "\n" + "\"chrome://inspect\"" + "\n" + "입력 후 현재 디바이스에 연결하면 됩니다. "
            )
            .setPositiveButton("OK")
            .show()
        
        DebugConfig.setDebuggable(isChecked)
    }
    
    private fun onPushTokenTaskComplete(task: com.google.android.gms.tasks.Task<String>) {
        // Receives the asynchronous task from fetchPushToken. On failure it returns with no
        // message; on success it copies the token and shows it under the same title as
        // copyPushToken.
        if (!task.isSuccessful) return
        
        val token = task.result;
        ClipboardUtil.setClipBoardCopy(SsgApplication.getContext(), token)
        DialogHelper.Builder(context).setTitle(StringRes2.admin_action_bar_push_token_copy)
            .setMessage(token).setPositiveButton(StringRes2.ok).setCancelable(true).show()
    }
    
    private fun onCustomUrlInfoChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Stores the custom URL info flag and shows its notice only when it is turned on.
        AppPreferences.setShowCustomUrlInfo(isChecked)
        if (isChecked) {
            DialogHelper.Builder(context).setMessage(StringRes2.admin_action_bar_show_custom_url)
                .setPositiveButton(StringRes2.ok)
                .setCancelable(true)
                .show()
        }
    }
    
    private fun onHttpCookieInfoChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Like the image test handler, the condition re-reads the stored cookie info flag after
        // writing it.
        AppPreferences.setShowCookieInfo(isChecked)
        if (AppPreferences.isShowCookieInfo()) {
            DialogHelper.Builder(context).setMessage(StringRes2.admin_action_bar_cookie_info)
                .setPositiveButton(StringRes2.ok).setCancelable(true).show()
        }
    }
    
    private fun showCopyCommonInfoDialog(view: View) {
        // Indices: 0 token from FcmTokenProvider, 1 common cookie block, 2 token fetched fresh
        // from FirebaseMessaging, 3 CKWHERE; onCopyInfoChoice depends on this order.
        DialogHelper.Builder(view.context).setTitle("복사 하실 정보를 선택하세요.")
            .setItems(
                listOf(
                    "Push Token", "공통 쿠키 정보", "Push Token for Test", "CKWHERE"
                )
            ) { dialog, i: Int ->
                onCopyInfoChoice(dialog, i)
            }.setNegativeButton(StringRes2.cancel).show()
    }
    
    private fun showPushDataDialog(view: View) {
        // Casts the host activity to BaseActivity, so this screen must be hosted by one.
        PushDataShowFragment.newInstance(activity as BaseActivity).show()
    }
    
    private fun onShakeChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Enabling writes true first and then asks for a favorite: picking one stores its index
        // and shows the shake button, and cancelling reverts everything. Disabling writes false
        // and hides the button.
        AppPreferences.setShakeOnOff(isChecked)
        if (isChecked) {
            val context = binding.swShake.context
            DialogHelper.Builder(context).setTitle("즐겨찾기 할 기능을 선택하세요.")
                .setItems(ShakeFavorites.getFavoriteList()) { dialog, i: Int ->
                    onShakeFavoriteChosen(dialog, i)
                }
                .setNegativeButton(StringRes2.cancel) { dialog, i: Int ->
                    onShakeFavoriteCanceled(dialog, i)
                }
                .show()
        } else {
            callback?.hideShakeButton()
        }
    }
    
    private fun onShakeFavoriteChosen(dialog: DialogInterface?, i: Int) {
        // Stores the chooser index as the favorite; onShakeAction later matches that number
        // against 1 to 6.
        AppPreferences.setShakeFavorite(i)
        callback?.showShakeButton()
    }
    
    private fun onShakeFavoriteCanceled(dialog: DialogInterface?, i: Int) {
        // Undoes the enable: hide the button, write false and uncheck the switch. Unchecking fires
        // onShakeChanged with false, which writes false and hides the button again, so the end
        // state is off either way.
        callback?.hideShakeButton()
        AppPreferences.setShakeOnOff(false)
        binding.swShake.isChecked = false
    }
    
    private fun showGoOptions() {
        
        // Item 0 is product detail and item 1 is the event page; onProductTypeChosen stores the
        // index.
        DialogHelper.Builder(context).setTitle("선택").setItems(
            listOf(
                "상품상세", "기획전"
            )
        ) { dialog, i: Int ->
            onProductTypeChosen(dialog, i)
        }.setNegativeButton(StringRes2.cancel).show()
    }
    
    private fun onProductTypeChosen(dialog: DialogInterface?, i: Int) {
        // With this two-item list, i is 0 or 1; both values are kept in selectedType and relabel
        // the Go button.
        selectedType = i
        when (i) {
            0 -> binding.btnGo.text = "상품상세 바로가기"
            1 -> binding.btnGo.text = "기획전 바로가기"
        }
    }
    
    private fun onComponentTestChosen(view: View, dialog: DialogInterface?, i: Int) {
        // Indices 0 to 2 push a component test screen directly; index 3 opens a second chooser for
        // the product unit set.
        when (i) {
            0 -> {
                NavigationHelper.addScreen(
                    SsgApplication.sActivityContext, LabelComponentTestFragment.newInstance()
                )
            }
            1 -> {
                NavigationHelper.addScreen(
                    SsgApplication.sActivityContext, ButtonComponentTestFragment.newInstance()
                )
            }
            2 -> {
                NavigationHelper.addScreen(
                    SsgApplication.sActivityContext, IconComponentTestFragment.newInstance()
                )
            }
            3 -> {
                // The nested chooser's index goes to onUnitSetChosen.
                DialogHelper.Builder(view.context).setTitle("확인 하실 세트를 선택하세요.")
                    .setItems(listOf("기본 Set", "비식품군 Set")) { setDialog, setIndex: Int ->
                        onUnitSetChosen(setDialog, setIndex)
                    }.setNegativeButton(StringRes2.cancel).show()
            }
        }
    }
    
    private fun openStoreTest(view: View) {
        NavigationHelper.addScreen(
            SsgApplication.sActivityContext, StoreTestLandingFragment.newInstance()
        )
    }
    
    private fun openSearchModuleTest(view: View) {
        NavigationHelper.addScreen(
            SsgApplication.sActivityContext, SearchModuleTestFragment.newInstance()
        )
    }
    
    private fun openProdAdminSetting(view: View) {
        NavigationHelper.addScreen(
            SsgApplication.sActivityContext, ProdAdminSettingFragment.newInstance()
        )
    }
    
    private fun onUnitSetChosen(dialog: DialogInterface?, i: Int) {
        // Maps the set index: 1 gives NON_FOOD, and any other index, here 0, gives BASIC, so BASIC
        // is the fallback.
        NavigationHelper.addScreen(
            SsgApplication.sActivityContext, ProductUnitTestFragment.newInstance(
                when (i) {
                    1 -> GlobalUnitSet.NON_FOOD
                    else -> GlobalUnitSet.BASIC
                }
            )
        )
    }
    
    private fun onGoClicked(view: View) {
        goToProductDetail()
    }
    
    private fun onGoLongClicked(view: View): Boolean {
        // Returning true consumes the long press, so no click follows that would open a page.
        showGoOptions()
        return true
    }
    
    private fun onSetCurDateClicked(view: View) {
        // The same button clears or stores the date depending on whether the field holds text.
        applyTemplateCurDate()
    }
    
    private fun onClientDebugChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Stores the client unit debug flag and shows a notice only on enabling.
        ClientUnitConfig.setDebugClientUnit(isChecked)
        if (isChecked) {
            DialogHelper.Builder(context).setMessage("클라이언트 모듈 유닛에 대한 정보를 볼 수 있습니다.")
                .setPositiveButton(StringRes2.ok)
                .setCancelable(true)
                .show()
        }
    }
    
    private fun onLocalUnitsChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Stores the local units flag; the notice says locally saved data is added when screens
        // using the client API load.
        ClientUnitConfig.setShowLocalUnits(isChecked)
        if (isChecked) {
            DialogHelper.Builder(context).setMessage(
                "Client Api를 사용하는 화면에서 데이터 로딩 시,\n" + "로컬에 저장된 데이터가 추가되어 나옵니다."
            ).setPositiveButton(StringRes2.ok).setCancelable(true)
                .show()
        }
    }
    
    private fun onMetaDataDebugChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Stores the metadata flag through setDisableUnit and shows a notice only on enabling.
        MetaDataConfig.setDisableUnit(isChecked)
        if (isChecked) {
            DialogHelper.Builder(context).setMessage("검색결과 메타데이터를 볼 수 있습니다.")
                .setPositiveButton(StringRes2.ok).setCancelable(true)
                .show()
        }
    }
    
    private fun applyTemplateCurDate() {
        // Non-empty field: store the text as the template date, confirm with a toast and clear the
        // field. Empty field: store an empty value and show the reset toast. Both paths refresh
        // the hint and hide the keyboard.
        if (binding.editCurDate.text.isNotEmpty()) {
            AppPreferences.setTemplateCurDate(binding.editCurDate.text.toString())
            Toast.makeText(
                context,
                StringRes2.admin_action_bar_template_curdate_setting_complete_message,
                Toast.LENGTH_SHORT
            ).show()
            // Clearing the field fires the watcher, which relabels the button back to reset, and
            // leaves the hint visible with the new stored value.
            binding.editCurDate.text = null
        } else {
            // refreshCurDateHint treats this empty value as no date and shows the default hint
            // again.
            AppPreferences.setTemplateCurDate("")
            Toast.makeText(
                context,
                StringRes2.admin_action_bar_template_curdate_setting_reset_message,
                Toast.LENGTH_SHORT
            ).show()
        }
        refreshCurDateHint()
        KeyboardHelper.hide(activity)
    }
    
    private fun refreshCurDateHint() {
        // isNullOrEmpty covers both a missing and an empty stored date; either way the default
        // hint string is shown.
        if (AppPreferences.getTemplateCurDate()
                .isNullOrEmpty()
        ) binding.editCurDate.hint = SsgApplication.getContext().resources.getString(
            StringRes2.admin_action_bar_template_curdate_setting_hint
        )
        else binding.editCurDate.hint = AppPreferences.getTemplateCurDate()
    }
    
    private fun checkAdultVerifyClear() {
        // Two requests run one after the other: ReqTalkToken for the top display mall's site
        // number returns the member id text, then ReqAdultVerifyClear is sent for that id and its
        // result goes to AdultVerifyClearCallback. A failed first request or an empty id shows the
        // shared failure toast and stops. When logged out, no request is sent; a toast asks for
        // login and the login screen opens.
        val isLogin = LoginChecker.isLogin()
        if (isLogin) {
            ReqTalkToken().send(
                SiteRequestConfig(DisplayMallHolder.getTopDisplayMall().siteNo),
                null,
                false,
                object :
                    ApiCallbacks.ResultCallback<ReqTalkToken, AccountTokenData>() {
                    override fun onResultError(
                        request: ReqTalkToken?, response: AccountTokenData?
                    ): Boolean {
                        showRequestFailedToast()
                        return false
                    }
                    
                    override fun onResultSuccess(
                        bCacheData: Boolean, request: ReqTalkToken?, response: AccountTokenData?
                    ) {
                        // mbrIdText is null when response is null; isNullOrEmpty catches that case
                        // and the empty case before the second request is built.
                        val mbrIdText = response?.mbrIdText
                        if (mbrIdText.isNullOrEmpty()) {
                            showRequestFailedToast()
                        } else {
                            val req = ReqAdultVerifyClear(mbrIdText)
                            // The callback gets this fragment instance.
                            req.send(
                                SiteRequestConfig(""),
                                null,
                                false,
                                AdultVerifyClearCallback(this@AdminSettingFragment)
                            )
                        }
                    }
                })
        } else {
            ToastManager.getInstance().showToast(
                SsgApplication.sActivityContext,
                StringRes2.admin_action_bar_mbrid_login,
                3000L
            )
            NavigationHelper.showLoginScreen(SsgApplication.sActivityContext)
        }
    }
    
    private fun onAdultVerifyClearClicked(view: View) {
        checkAdultVerifyClear()
    }
    
    private fun copyCkWhere() {
        // Copies the CKWHERE value from LoginChecker to the clipboard and shows the same text in a
        // dialog.
        val tempText = LoginChecker.getCkWhere()
        ClipboardUtil.setClipBoardCopy(SsgApplication.getContext(), tempText)
        DialogHelper.Builder(context).setTitle(StringRes2.admin_action_bar_ckwhere).setMessage(
            tempText
        ).setPositiveButton(StringRes2.ok).setCancelable(true).show()
    }
    
    private fun copyCommonCookieInfo() {
        // Builds one key = value line per item, joined with newlines: app number, version name,
        // PCID, two fixed literal values, build number, function number and the current FCM token.
        // The build number comes from casting the application context to SsgApplication, and the
        // same text goes to both the clipboard and the dialog.
        val tempText = "MOBIL_APP_NO = " + AppNoProvider.getInstance().appNo + "\n" + "APL_VER = " + AppInfo.getVersionName() + "\n" + "PCID = " + LoginChecker.getPcid() + "\n" + "APP_OS_CD = 10\n" + "APP_GRP_NO = 1\n" + "APP_BUILD_NO = " + (SsgApplication.getContext() as SsgApplication).buildNo + "\n" + "APP_FUNC_NO = " + LoginChecker.getAppFuncNo() + "\n" + "pushToken = " + FcmTokenProvider.getNewFcmToken()
        ClipboardUtil.setClipBoardCopy(SsgApplication.getContext(), tempText)
        DialogHelper.Builder(context).setTitle("공통 쿠키 정보").setMessage(tempText)
            .setPositiveButton(StringRes2.ok).setCancelable(true).show()
    }
    
    private fun copyPushToken() {
        // Reads the token from FcmTokenProvider at once, unlike fetchPushToken, which asks
        // FirebaseMessaging and handles the result later.
        val pushToken = FcmTokenProvider.getNewFcmToken()
        ClipboardUtil.setClipBoardCopy(SsgApplication.getContext(), pushToken)
        DialogHelper.Builder(context).setTitle(StringRes2.admin_action_bar_push_token_copy)
            .setMessage(pushToken).setPositiveButton(StringRes2.ok).setCancelable(true).show()
    }
    
    private fun fetchPushToken() {
        // The listener runs when the task completes, successful or not; onPushTokenTaskComplete
        // checks for success.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onPushTokenTaskComplete(task)
        }
    }
    
    private fun onCopyInfoChoice(dialog: DialogInterface?, i: Int) {
        // Has no else branch, so an index outside 0 to 3 does nothing.
        when (i) {
            0 -> {
                copyPushToken()
            }
            1 -> {
                copyCommonCookieInfo()
            }
            2 -> {
                fetchPushToken()
            }
            3 -> {
                copyCkWhere()
            }
        }
    }
    
    private fun goToProductDetail() {
        
        // With a non-empty id and selectedType 0, opens the app domain plus the item view path;
        // for id 1000 this gives the domain followed by /item/itemView.ssg?itemId=1000. The
        // keyboard is hidden whenever the id is non-empty, and an empty id only shows a toast
        // asking for it.
        if (binding.edtProdId.text.isNotEmpty()) {
            val webDomain = DomainConfig.getAppDomain()
            when (selectedType) {
                0 -> UrlOpener.openUrl(webDomain + "/item/itemView.ssg?itemId="
                    .plus(binding.edtProdId.text))
            }
            KeyboardHelper.hide(activity)
        } else {
            Toast.makeText(context, "상품번호를 입력해주세요.", Toast.LENGTH_SHORT).show()
        }
    }
    
    @EventSubscribe(eventTag = "ADMIN_SHAKE_ACTION")
    fun onShakeAction() {
        // Runs the stored shake favorite when ADMIN_SHAKE_ACTION arrives: 1 changes server mode, 2
        // opens URL test cases, 3 turns on API monitoring and restarts, 4 turns on view holder
        // names with a notice, 5 turns on template unit debug with a notice, 6 opens the product
        // admin screen. Any other stored value does nothing.
        when (AppPreferences.getShakeFavorite()) {
            1 -> {
                AppRestarter.changeServerMode(fragmentActivity)
            }
            2 -> {
                NavigationHelper.addScreen(
                    SsgApplication.sActivityContext, UrlTestCaseFragment.newInstance()
                )
            }
            3 -> {
                binding.swApiMonitor.isChecked = true
                AppPreferences.setApiMonitoring(true)
                AppRestarter.restartApp(activity, StringRes2.admin_menu_api_capture)
            }
            4 -> {
                binding.swViewHolderNm.isChecked = true
                AppPreferences.setShowViewHolderName(true)
                DialogHelper.Builder(context).setMessage(StringRes2.admin_action_bar_app_viewholder_name_noti)
                    .setPositiveButton(StringRes2.ok)
                    .setCancelable(true)
                    .show()
            }
            5 -> {
                binding.swDebugTemplateUnit.isChecked = true
                AppPreferences.setDebugTemplateUnit(true)
                DialogHelper.Builder(context).setMessage(StringRes2.admin_action_bar_app_template_unit_info)
                    .setPositiveButton(StringRes2.ok)
                    .setCancelable(true)
                    .show()
            }
            6 -> {
                NavigationHelper.addScreen(
                    SsgApplication.sActivityContext, ProdAdminSettingFragment.newInstance()
                )
            }
        }
    }
    
    @EventSubscribe(eventTag = "ADMIN_ADPAY_DISMISS")
    fun onDismissAdPay() {
        // Each dismiss subscriber re-reads its store and sets its switch to match. Setting
        // isChecked to a different value fires that switch's change handler, which writes the same
        // value back and calls the matching show or hide hook; setting the same value fires
        // nothing.
        binding.swAdLog.isChecked = LogConfig.isShowAdvertiseTrackingLog()
    }
    
    @EventSubscribe(eventTag = "ADMIN_APP_STATIC_DISMISS")
    fun onDismissAppStatic() {
        // Re-syncs the app static switch from AdminPreferences when the host reports that its
        // button was dismissed.
        binding.swAppStatic.isChecked = AdminPreferences.isShowAppStatic()
    }
    
    @EventSubscribe(eventTag = "ADMIN_EMPTY_STACK")
    fun onDismissEmptyStack() {
        binding.swEmptyStack.isChecked = AdminPreferences.isShowEmptyStack()
    }
    
    @EventSubscribe(eventTag = "ADMIN_LINK_MANAGER_TEST_DISMISS")
    fun onDismissLinkManagerTest() {
        binding.swLinkManagerTestCase.isChecked = AdminPreferences.isShowLinkManagerTest()
    }
    
    @EventSubscribe(eventTag = "ADMIN_REACT_DISMISS")
    fun onDismissReact() {
        binding.swReactingLog2.isChecked = LogConfig.isShowNewReactingLog()
    }
    
    @EventSubscribe(eventTag = "ADMIN_SHAKE_DISMISS")
    fun onDismissShake() {
        // Re-syncs the shake switch; if the flag is now off, the change handler also hides the
        // shake button.
        binding.swShake.isChecked = AppPreferences.isShakeOnOff()
    }
    
    @EventSubscribe(eventTag = "ADMIN_WEB_DATA_STORAGE_DISMISS")
    fun onDismissWebDataStorage() {
        binding.swWebDataStorage.isChecked = AdminPreferences.isShowWebDataStorage()
    }
    
    @EventSubscribe(eventTag = "ADMIN_WEB_HISTORY_DISMISS")
    fun onDismissWebHistory() {
        // Re-syncs the web history switch from AdminPreferences when ADMIN_WEB_HISTORY_DISMISS
        // arrives.
        binding.swWebHistory.isChecked = AdminPreferences.isShowWebHistory()
    }
}
