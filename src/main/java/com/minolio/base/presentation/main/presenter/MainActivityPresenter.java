/*
 * Presenter behind the main screen that turns lifecycle callbacks, launch intents and server
 * responses into view calls, navigation and popups. Deep links arrive as intent extras. They may
 * first be resolved from a shortened URL, are then reported through a native-landing request, and
 * finally reach a callback that queues the actual navigation. On create and on foreground it fires
 * version, info2 and info3 requests, whose results feed CommonMenuManager and decide which popups
 * the view shows. processFinish tears down shared singletons in a fixed order. The inflow flags
 * set by setExternalInflowMode are shared state: external inflow later suppresses server popups,
 * and the recovery flag reopens a saved URL stack.
 */
package com.minolio.base.presentation.main.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.api.push.ReqUpdatePush;
import com.api.push.data.entity.GetUpdatePushStatus;
import com.admin.checker.AppLandingChecker;
import com.admin.imagehistory.ImageHistoryManager;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.ReqCheckVersion;
import com.minolio.base.data.datastore.ReqCommonMenu;
import com.minolio.base.data.datastore.ReqInfo1;
import com.minolio.base.data.datastore.ReqInfo2;
import com.minolio.base.data.datastore.ReqInfo3;
import com.minolio.base.data.datastore.ReqMainPopup;
import com.minolio.base.data.datastore.ReqNativeLanding;
import com.minolio.base.data.datastore.ReqOriginUrl;
import com.minolio.base.data.datastore.ReqTrackingAppEnd;
import com.minolio.base.data.datastore.login.ReqLoginTargetPopup;
import com.minolio.base.data.entity.ApiVersion;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ChannelPopupItem;
import com.minolio.base.data.entity.CommonMenu;
import com.minolio.base.data.entity.EmergencyNoticePopup;
import com.minolio.base.data.entity.EmorningPopup;
import com.minolio.base.data.entity.LaunchInfo1;
import com.minolio.base.data.entity.LaunchInfo2;
import com.minolio.base.data.entity.LaunchInfo3;
import com.minolio.base.data.entity.LoginTargetPopup;
import com.minolio.base.data.entity.MainPopup;
import com.minolio.base.data.entity.MainPopupItem;
import com.minolio.base.data.entity.MemberPopupItem;
import com.minolio.base.data.entity.OriginUrl;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.result.Result;
import com.minolio.base.data.entity.ssgtalk.AccountDefaultInfoData;
import com.minolio.base.data.entity.ssgtalk.AccountResult;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.infrastructure.performance.PerformanceMonitor;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.main.livecommerce.LiveCommerceManager;
import com.minolio.manager.SsgAppsRemoteConfig;
import com.web.presentation.constants.WebViewInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import unnamed.AccessibilityHelper;
import unnamed.ApiCallbacks;
import unnamed.AppInfo;
import unnamed.AppPreferences;
import unnamed.AppRunningState;
import unnamed.AppVersionUtils;
import unnamed.ActionQueue;
import unnamed.ActionRunner;
import unnamed.BackgroundTask;
import unnamed.BottomPopupController;
import unnamed.BundleDisplayMallUtil;
import unnamed.CommonMenuManager;
import unnamed.CountRequester;
import unnamed.DeepLinkCallback;
import unnamed.DispSiteUrlParser;
import unnamed.DisplayMallHolder;
import unnamed.EventBus;
import unnamed.EventReporter;
import unnamed.FcmTokenProvider;
import unnamed.FingerprintKeyManager;
import unnamed.FragmentNavigator;
import unnamed.ItemCacheRemover;
import unnamed.KeyValuePair;
import unnamed.ListCacheRemover;
import unnamed.ListUtils;
import unnamed.LayerWebViewNavigator;
import unnamed.Logger;
import unnamed.LoginChecker;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.MemberPopupHelper;
import unnamed.NavigationHelper;
import unnamed.OmniPopupChecker;
import unnamed.PopupKeyChecker;
import unnamed.PresenterContext;
import unnamed.RequestCallbacks;
import unnamed.RequestParams;
import unnamed.ServiceLifecycle;
import unnamed.SessionCleaner;
import unnamed.SplashImageLoader;
import unnamed.TalkManager;
import unnamed.TalkMessageChecker;
import unnamed.TalkUrlBuilder;
import unnamed.TodayPopupChecker;
import unnamed.TrackingScheduler;
import unnamed.UrlBuilder;
import unnamed.UrlOpener;
import unnamed.UrlQueryUtils;
import unnamed.UserInfoManager;

/**
 * Implements MainPresenter on top of AbstractPresenter, using the inherited getView and
 * getDisplayMall. Every server request here is asynchronous and reports back through
 * ApiCallbacks.ResultCallback, so most public methods return before their effect is visible.
 */
public class MainActivityPresenter extends AbstractPresenter<MainView> implements MainPresenter {

    /**
     * Set by setExternalInflowMode from the launch intent. While it is true,
     * setServerDataNoticePopup skips every server popup and only tells BottomPopupController that
     * none is shown.
     */
    private boolean mIsExternalInflow;
    /**
     * Set together with the other two flags. When true, it sends the push-status update event and
     * blocks stack recovery.
     */
    private boolean mIsFromNotification;
    /**
     * Recovery request flag. It only leads to startRecovery when remote config allows stack
     * recovery and neither of the other two flags is set.
     */
    private boolean mIsRecovery;

    public MainActivityPresenter(MainView view, PresenterContext context) {
        super(view, context);
    }

    @Override
    public void sendAppDeviceInfo() {
        RequestParams params = RequestParams.create();
        if (TextUtils.isEmpty(getDisplayMall().getSiteNo()) == false) {
            params.put("domainSiteNo", getDisplayMall().getSiteNo());
        }
        EventReporter.reactingEvent("DeviceInfoFisrtCheck", params);
    }

    @Override
    public void actionSsgDeepLink(Activity activity) {
        // An intent relaunched from the recents list still carries its old extras; returning here
        // keeps a stale deep link from being replayed.
        if (activity.getIntent() == null || (activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            return;
        }

        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            int dl_type = bundle.getInt("dl_type");
            if (dl_type != 0) {
                // Pending actions are dropped before this link queues its own, so navigation
                // queued by an earlier launch cannot run after it.
                ActionQueue.getInstance().clear();
                final int dl_action = bundle.getInt("dl_action");
                final String url = bundle.getString("dl_url", "");
                final String params = bundle.getString("dl_params", "");
                // Only the dl_type 1002 branch forwards this value. The other landing branches
                // call the overload that passes an empty ckwhere.
                String ckwhere = bundle.getString("dl_ckwhere", "");

                switch (dl_type) {
                    // Types 1000 and 1001 open dl_url directly, without the native-landing
                    // request.
                    case 1000:
                    case 1001: {
                        ActionRunner.startAction(() -> {
                            UrlOpener.INSTANCE.openUrl(url);
                            return null;
                        });
                    }
                    break;
                    case 1002: {
                        // The callback receives the URL that requestNativeLanding was given, and
                        // the mccode parameter is taken from the display site number parsed out of
                        // that URL.
                        refreshExternalCkwhere(url, params, ckwhere, new DeepLinkCallback() {
                            @Override
                            public void onFinished(String url) {
                                String siteNo = DispSiteUrlParser.getInstance().getDispSiteNoFromUrl(url);
                                String uriNew = UrlBuilder.addQueryParams(url, new KeyValuePair<>("mccode", siteNo));
                                ActionRunner.startAction(() -> {
                                    UrlOpener.INSTANCE.openUrl(uriNew);
                                    return null;
                                });

                            }
                        });
                    }
                    break;
                    case 1003: {
                        // Opens the landing URL in a layer web view. Zoom is always enabled, a
                        // title query parameter becomes the forced title only for hierarchical
                        // URIs, and the bundle carries the current top display mall.
                        refreshExternalCkwhere(url, params, new DeepLinkCallback() {
                            @Override
                            public void onFinished(String url) {
                                Uri uri = Uri.parse(url);
                                WebViewInfo webViewInfo = new WebViewInfo(url);
                                if (uri != null && uri.isHierarchical())
                                    webViewInfo.setForceTitle(uri.getQueryParameter("title"));
                                webViewInfo.setZoomable(true);
                                Bundle bundle = new Bundle();
                                DisplayMall display = DisplayMallHolder.getTopDisplayMall();
                                BundleDisplayMallUtil.putDisplayMall(bundle, display);
                                ActionRunner.startAction(() -> {
                                    LayerWebViewNavigator.Companion.addLayerWebViewFragment(webViewInfo, bundle);
                                    return null;
                                });
                            }
                        });
                    }
                    break;
                    case 1004: {
                        // Opening this link clears the push badge count before landing, and the
                        // event lets listeners refresh their push state.
                        AppPreferences.setPushGnbCount(0);
                        EventBus.get().send("UPDATE_PUSH_STATUS");
                        // This type reads its URL from link_url rather than dl_url, and its
                        // site-number parser call also receives the package mall's site number.
                        String url1 = bundle.getString("link_url");
                        refreshExternalCkwhere(url1, params, new DeepLinkCallback() {
                            @Override
                            public void onFinished(String url1) {
                                String siteNo = DispSiteUrlParser.getInstance().getDispSiteNoFromUrl(url1, DisplayMallHolder.getPackageMall().getSiteNo());
                                String uriNew = UrlBuilder.addQueryParams(url1, new KeyValuePair<>("mccode", siteNo));
                                ActionRunner.startAction(() -> {
                                    UrlOpener.INSTANCE.openUrl(uriNew);
                                    return null;
                                });
                            }
                        });
                    }
                    break;
                    case 1005: {
                        String user_id = bundle.getString("custom_type");
                        String cnslt_bll_no = bundle.getString("channel_url");
                        // The talk page opens only when custom_type and channel_url are both
                        // non-empty and TalkManager.openTalk reports true through its callback.
                        // Otherwise nothing navigates, and the dl_ extras are still removed below.
                        if (TextUtils.isEmpty(user_id) == false && TextUtils.isEmpty(cnslt_bll_no) == false) {
                            TalkManager.openTalk(isOpenTalk -> {
                                if (isOpenTalk) {
                                    ActionRunner.startAction(() -> {
                                        UrlOpener.INSTANCE.openUrl(TalkUrlBuilder.getTalkWebPageUrl(user_id, cnslt_bll_no));
                                        return null;
                                    });
                                }
                            });
                        }
                    }
                    break;
                    case 1006: {
                        // For this type the sub-action decides. 2000 shows login, 2001 shows the
                        // search home, the four listed values go through the native landing, and
                        // any other value does nothing.
                        switch (dl_action) {
                            case 2000:
                                ActionRunner.startAction(() -> {
                                    NavigationHelper.showLoginScreen(SsgApplication.sActivityContext);
                                    return null;
                                });
                                break;
                            case 2001:
                                ActionRunner.startAction(() -> {
                                    FragmentNavigator.Companion.addSearchHomeFragment(DisplayMallHolder.getPackageMall());
                                    return null;
                                });
                                break;
                            case 2005:
                            case 2009:
                            case 2010:
                            case 2011:
                                refreshExternalCkwhere(url, params, new DeepLinkCallback() {
                                    @Override
                                    public void onFinished(String url) {
                                        String siteNo = DispSiteUrlParser.getInstance().getDispSiteNoFromUrl(url);
                                        String uriNew = UrlBuilder.addQueryParams(url, new KeyValuePair<>("mccode", siteNo));
                                        ActionRunner.startAction(() -> {
                                            UrlOpener.INSTANCE.openUrl(uriNew);
                                            return null;
                                        });
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                    case 1007:
                    case 1008: {
                        // Types 1007 and 1008 ignore the URL the callback returns and work with
                        // the dl_url captured above.
                        refreshExternalCkwhere(url, params, new DeepLinkCallback() {
                            @Override
                            public void onFinished(String landingUrl) {

                                ActionRunner.startAction(() -> {

                                    // A URL carrying appLanding=H switches to a mall main screen,
                                    // but only while the app is running; if it is not, no
                                    // navigation happens. Any other URL is opened as is.
                                    if (url != null && url.contains("appLanding=H")) {
                                        if (AppRunningState.sIsAppRunning) {
                                            DisplayMall display = DisplayMallHolder.getTopDisplayMall();
                                            String siteNo = DispSiteUrlParser.getInstance().getSiteNoFromUrl(url);
                                            // The site number parsed from the URL is compared with
                                            // the top mall's. A match shows or refreshes that
                                            // mall's main screen; otherwise a DisplayMall built
                                            // from the parsed site number is opened.
                                            boolean isEquals = TextUtils.equals(siteNo, display.getSiteNo());
                                            // A와 B 서비스를 왔다갔다 하는 경우 처리 담당 부분.
                                            if (isEquals) {
                                                NavigationHelper.showMallMainOrRefresh(SsgApplication.sActivityContext, display);
                                            } else {
                                                NavigationHelper.showMallMain(SsgApplication.sActivityContext, new DisplayMall(siteNo));
                                            }
                                        }
                                    } else {
                                        UrlOpener.INSTANCE.openUrl(url);
                                    }
                                    return null;
                                });
                            }
                        });
                    }
                    break;
                    default:
                        break;
                }
                // Stripping these extras and setting the intent back means a later call with the
                // same activity sees dl_type 0 and exits early.
                activity.getIntent().removeExtra("dl_type");
                activity.getIntent().removeExtra("dl_action");
                activity.getIntent().removeExtra("dl_url");
                activity.getIntent().removeExtra("dl_params");
                activity.setIntent(activity.getIntent());
            }
        }
    }

    @Override
    public void setExternalInflowMode(final Intent intent) {
        mIsExternalInflow = null != intent && intent.getBooleanExtra("IS_EXTERNAL_INFLOW", false);
        mIsFromNotification = null != intent && intent.getBooleanExtra("IS_FROM_NOTIFICATION", false);
        mIsRecovery = null != intent && intent.getBooleanExtra("IS_RECOVERY", false);

        if (mIsFromNotification) {
            EventBus.get().send("UPDATE_PUSH_STATUS");
        }
        // Recovery runs only when remote config enables stack recovery and the launch is neither
        // external nor from a notification. For example, a notification launch with IS_RECOVERY
        // true skips it.
        if (SsgAppsRemoteConfig.getUseStackRecovery() && !mIsExternalInflow && !mIsFromNotification && mIsRecovery) {
            startRecovery();
        }

        // Intent에 외부유입/알림/복구 플래그가 있는경우 삭제
        SsgApplication.sActivityContext.getIntent().removeExtra("IS_EXTERNAL_INFLOW");
        SsgApplication.sActivityContext.getIntent().removeExtra("IS_FROM_NOTIFICATION");
        SsgApplication.sActivityContext.getIntent().removeExtra("IS_RECOVERY");
        SsgApplication.sActivityContext.setIntent(SsgApplication.sActivityContext.getIntent());
    }

    @Override
    public void processOnResume() {
        // Event registration and tracking here are paired with processOnPause, which unregisters
        // and stops them, so the two calls must stay symmetric.
        getView().registEvent();
        start3rdPartyTracking();
    }

    @Override
    public void processOnPause() {
        getView().unregistEvent();
        stop3rdPartyTracking();
    }

    @Override
    public void processBackgroundMain() {
        // Each lifecycle path sends the end-tracking request with its own one-letter type: B here,
        // F on foreground and E on finish.
        requestTrackingAppEnd("B");
    }

    @Override
    public void processForegroundMain() {
        requestTrackingAppEnd("F");
        // Foreground repeats the version check done on create, so the update popup can appear
        // again on return. It also refreshes info3, which may trigger a full info1 reload.
        requestCheckVersion();
        requestInfo3();

        // 지연로딩 이 필요한 API 추가
        CountRequester.getInstance().request("DELIVERY_COUNT", "CART_COUNT");
    }

    @Override
    public void processCreateMain() {
        if (LoginChecker.isLogin()) {
            // 위젯요청
            EventBus.get().send("UPDATE_WIDGET");
            // 메뉴정보 새로 세팅
            CountRequester.getInstance().request("CLIP",
                    "CART_COUNT",
                    "DELIVERY_COUNT",
                    "DELIVERY_MSG",
                    "THUMBNAIL");

            TalkManager.requestAccountTokenAndProfile(new ApiCallbacks.ResultCallback() {
                @Override
                public void onResultSuccess(final boolean refreshed, final DataStoreRequest request,
                                            final Object object) {
                    if (object == null) {
                        return;
                    }

                    if (object instanceof AccountResult) {
                        final AccountDefaultInfoData accountData = ((AccountResult) object).getData();
                        if (accountData == null) {
                            return;
                        }
                        TalkManager.getInstance().setMyProfile(accountData);

                        // checkPushUpdate is given the activity context, and the push setting is
                        // resent only when it returns true.
                        if (TalkManager.getInstance().checkPushUpdate(SsgApplication.sActivityContext)) {
                            boolean hasFcmToken = !TextUtils.isEmpty(FcmTokenProvider.getNewFcmToken());
                            // Only an account with push enabled and an existing FCM token is
                            // synced, so the request always carries true; an account with push off
                            // is never sent from here.
                            if (accountData.getPushed() && hasFcmToken) {
                                TalkManager.requestPushSettingUpdate(accountData.getPushed());
                            }
                        }

                        TalkMessageChecker.getInstance().checkUnReadMessage();
                    }
                }
            });

            TrackingScheduler.loginEvent();
        }

        // 첫설치시에는 requestInfo2를 바로 호출한다.
        if (AppPreferences.getPushAlarmFirstCheck() == true) {
            requestInfo2();
        }
        // 첫설치 이후에는 로컬팝업 노출한다.
        else {
            getView().showLocalDataNoticePopup();
        }
        requestCheckVersion();

        PerformanceMonitor.start(SsgApplication.getContext());
    }

    @Override
    public void processFinish() {

        // Navigation 초기화
        NavigationHelper.release();

        releaseData();

        stop3rdPartyTracking();

        requestTrackingAppEnd("E");
        ServiceLifecycle.getInstance().doDestroy();
        // Base Application 초기화
        SsgApplication.release();
        // 세션관리자 release
        SessionCleaner.getInstance().release();
        //이미지 다운로드 히스토리 관련처리
        ImageHistoryManager.getInstance().release();
        PerformanceMonitor.stop(SsgApplication.getContext());
        // 유저정보 저장소 초기화
        UserInfoManager.release();

        // 앱상태 종료
        AppRunningState.sIsAppRunning = false;
        AppPreferences.reset();

        // 라방캐스팅 재생 종료정보 초기화
        LiveCommerceManager.Companion.getInstance().reset();

        AppVersionUtils.finishApp((Activity) getView().getContext());
    }

    @Override
    public void processTalkWhenLoginFinish() {
        TalkManager.requestAccountTokenAndProfile(new ApiCallbacks.ResultCallback() {
            @Override
            public boolean onResultError(final DataStoreRequest request, final Object data) {
                return super.onResultError(request, data);
            }

            @Override
            public void onResultSuccess(final boolean refreshed, final DataStoreRequest request,
                                        final Object object) {
                if (object == null) {
                    return;
                }

                if (object instanceof AccountResult) {
                    final AccountDefaultInfoData accountData = ((AccountResult) object).getData();
                    if (accountData == null) {
                        return;
                    }
                    TalkManager.getInstance().setMyProfile(accountData);

                    if (TalkManager.getInstance().checkPushUpdate(SsgApplication.sActivityContext)) {
                        boolean hasFcmToken = !TextUtils.isEmpty(FcmTokenProvider.getNewFcmToken());
                        if (accountData.getPushed() && hasFcmToken) {
                            TalkManager.requestPushSettingUpdate(accountData.getPushed());
                        }
                    }

                    // 톡 커맨드 처리 중이 아니면 안읽은 메시지 확인
                    if (!getView().checkTalkCommand()) {
                        TalkMessageChecker.getInstance().checkUnReadMessage();
                    }
                }
            }

            @Override
            public void onRetryCancel() {
                super.onRetryCancel();
            }
        });
    }


    /**
     * Data 초기화 및 메모리 누수 해제
     */
    private void releaseData() {
        // 이미지뷰용 아이템 캐시 삭제
        ItemCacheRemover.removeAll(false);
        // 이미지뷰용 리스트 캐시 삭제
        ListCacheRemover.removeAll(false);
    }

    @Override
    public void checkMenuList() {
    }

    @Override
    public void initFingerPrintCreateKey() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new BackgroundTask<Void>() {
                @Override
                public Void doInBackground() {
                    try {
                        FingerprintKeyManager.getInstance().createKey(SsgApplication.getContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }.send();
        }
    }

    @Override
    public void requestMemberPopup() {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("siteNo", DisplayMallHolder.getTopDisplayMall().getSiteNo());

        ReqMainPopup reqMainPopup = new ReqMainPopup();
        reqMainPopup.send(
                new DataStoreRequest.SiteRequestConfig(DisplayMallHolder.getTopDisplayMall().getSiteNo()),
                requestParams, new ApiCallbacks.ResultCallback<ReqMainPopup, GetCommonData<MainPopup>>() {
                    @Override
                    public void onResultSuccess(boolean isCache, ReqMainPopup request,
                                                GetCommonData<MainPopup> data) {
                        if (data != null && data.getData() != null) {
                            ArrayList<MemberPopupItem> memberPopupItems = data.getData().getMemberPopup();
                            if (memberPopupItems != null && memberPopupItems.size() > 0
                                    && !TextUtils.isEmpty(memberPopupItems.get(0).getImgUrl())) {
                                MemberPopupHelper.showMemberPopup(getView().getContext(), memberPopupItems.get(0));
                            }
                        }
                    }
                });
    }

    /**
     * Sends the same request as requestMemberPopup, but a successful body goes through
     * setServerDataNoticePopup, so the external-inflow flag and the emergency and marketing rules
     * apply.
     */
    private void requestMainPopup() {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("siteNo", DisplayMallHolder.getTopDisplayMall().getSiteNo());

        ReqMainPopup reqMainPopup = new ReqMainPopup();
        reqMainPopup.send(
                new DataStoreRequest.SiteRequestConfig(DisplayMallHolder.getTopDisplayMall().getSiteNo()),
                requestParams, new ApiCallbacks.ResultCallback<ReqMainPopup, GetCommonData<MainPopup>>() {
                    @Override
                    public void onResultSuccess(boolean isCache, ReqMainPopup request,
                                                GetCommonData<MainPopup> data) {
                        if (data != null && data.getData() != null) {
                            setServerDataNoticePopup(data.getData());
                        }
                    }
                });
    }

    /**
     * Captures the top display mall once, so the request and the 7009 comparison use the same site
     * even if the top mall changes before the response. On success the stored e-morning popups are
     * reset and replaced. Unlike setServerDataNoticePopup, this path ignores the external-inflow
     * flag.
     */
    public void refreshEmorningServicePopup() {
        DisplayMall displayMall = DisplayMallHolder.getTopDisplayMall();
        RequestParams requestParams = RequestParams.create();
        requestParams.put("siteNo", displayMall.getSiteNo());

        ReqMainPopup reqMainPopup = new ReqMainPopup();
        reqMainPopup.send(
                new DataStoreRequest.SiteRequestConfig(displayMall.getSiteNo()),
                requestParams, new ApiCallbacks.ResultCallback<ReqMainPopup, GetCommonData<MainPopup>>() {
                    @Override
                    public void onResultSuccess(boolean isCache, ReqMainPopup request,
                                                GetCommonData<MainPopup> data) {
                        if (data != null && data.getData() != null) {
                            // E-Morning Local Popup 저장소 초기화
                            AppPreferences.resetEMorningPopup();
                            MainPopup mainPopup = data.getData();
                            setEMorningNoticePopup(mainPopup.getMorningNoticePopup());
                            setEMorningServicePopup(mainPopup.getMorningServicePopup());

                            if ("7009".equals(displayMall.getSiteNo())) {
                                EventBus.get().send("SHOW_EMORNING_SERVICE_POPUP");
                            }
                        }
                    }
                });

    }

    @Override
    public void requestLoginTarget() {
        ReqLoginTargetPopup reqLoginTargetPopup = new ReqLoginTargetPopup();
        reqLoginTargetPopup.send(
                new DataStoreRequest.SiteRequestConfig(
                        DisplayMallHolder.getTopDisplayMall().getSiteNo()),
                new ApiCallbacks.ResultCallback<ReqLoginTargetPopup, GetCommonData<LoginTargetPopup>>() {
                    @Override
                    public boolean onResultError(final ReqLoginTargetPopup request,
                                                 final GetCommonData<LoginTargetPopup> data) {
                        Logger.e("ReqLoginTargetPopup :onResultError");
                        return super.onResultError(request, data);
                    }

                    @Override
                    public void onResultSuccess(final boolean refreshed,
                                                final ReqLoginTargetPopup popup, final GetCommonData<LoginTargetPopup> data) {
                        if (data != null && data.getData() != null) {
                            ArrayList<EmergencyNoticePopup> targetPopupList = data.getData().getTargetPopupList();
                            if (targetPopupList != null && targetPopupList.size() > 0) {
                                setLoginTargetPopup(targetPopupList);
                            } else {
                                requestMemberPopup();
                            }
                        }
                    }
                });
    }

    /**
     * 로그인 타겟팅 팝업 세팅 후 타겟 팝업이 있을 때 보여준다.
     */
    private void setLoginTargetPopup(ArrayList<EmergencyNoticePopup> targetPopupList) {
        // The guard repeats the caller's check, so an empty list never reaches the view. Each item
        // is retyped to TARGET in place before being collected as a MainPopupItem.
        if (targetPopupList != null && targetPopupList.size() > 0) {
            ArrayList<MainPopupItem> popupList = new ArrayList<>();
            for (EmergencyNoticePopup item : targetPopupList) {
                item.setType(MainPopupItem.POPUP_TYPE.TARGET);
                popupList.add(item);
            }
            getView().showLoginTargetPopup(popupList);
        }

    }

    @Override
    public void requestSwipeMenu(final boolean isChangeCommonMenu) {
        ReqCommonMenu reqCommonMenu = new ReqCommonMenu();
        reqCommonMenu.send(
                new DataStoreRequest.SiteRequestConfig(DisplayMallHolder.getTopDisplayMall().getSiteNo()),
                new ApiCallbacks.ResultCallback<ReqCommonMenu, GetCommonData<CommonMenu>>() {
                    @Override
                    public boolean onResultError(final ReqCommonMenu request,
                                                 final GetCommonData<CommonMenu> data) {
                        Logger.e("ReqCommonMenu :onResultError");
                        return super.onResultError(request, data);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, ReqCommonMenu
                            request, final GetCommonData<CommonMenu> data) {
                        if (data != null && data.getData() != null) {
                            ReqCommonMenu.setSuccessSetting(data);
                            getView().updateSwipeMenu(isChangeCommonMenu);
                        }
                    }
                });
    }

    @Override
    public void reqInfo2AfterFirstPermAndPushNotice(boolean hasPushPerm, boolean isPushYn,
                                                    boolean isAdvPushYn) {
        // Push권한 설정된 경우
        if (hasPushPerm) {
            requestUpdatePush(isPushYn, isAdvPushYn);
        }
        // Push권한 설정하지 않은 경우
        else {
            requestInfo2();
        }
    }

    /**
     * Checks the server's app version for the top display mall. The update link is stored before
     * any comparison, so it is kept even when no popup is shown.
     */
    private void requestCheckVersion() {
        ReqCheckVersion reqCheckVersion = new ReqCheckVersion();
        reqCheckVersion.send(
                new DataStoreRequest.SiteRequestConfig(DisplayMallHolder.getTopDisplayMall().getSiteNo()),
                null, false,
                new ApiCallbacks.ResultCallback<ReqCheckVersion, GetCommonData<ApiVersion>>() {
                    @Override
                    public boolean onResultError(final ReqCheckVersion request,
                                                 final GetCommonData<ApiVersion> data) {
                        Logger.e("ReqCheckVersion :onResultError");
                        return super.onResultError(request, data);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, ReqCheckVersion
                            request, final GetCommonData<ApiVersion> data) {
                        Logger.d("ReqCheckVersion :onResultSuccess");
                        if (data != null && data.getData() != null) {
                            ApiVersion apiVersionData = data.getData();

                            AppPreferences.setUpdateLinkUrl(apiVersionData.getApl_ver_link_url1());

                            //업데이트 유무 확인
                            boolean isNewVersion = AppVersionUtils.isNewVersion(AppInfo.getVersionName(), apiVersionData.getApl_ver());
                            String updateVersionMessage = apiVersionData.getApl_ver_desc();

                            // The popup appears only when the server version is newer than the
                            // installed version name and the renew flag equals F. A newer version
                            // with any other flag value shows nothing here.
                            if (isNewVersion && apiVersionData.getForce_renew_yn().equals("F")) {

                                getView().showUpdateVersionPopup(updateVersionMessage);

                            }
                        }
                    }
                });
    }

    /**
     * Fetches info2 for the top display mall. Only a non-null body reaches processInfo2, so an
     * error or empty response leaves the popups, the splash image and the info2 live data
     * untouched.
     */
    private void requestInfo2() {
        RequestParams params = RequestParams.create();
        params.put("siteNo", DisplayMallHolder.getTopDisplayMall().getSiteNo());

        ReqInfo2 reqInfo2 = new ReqInfo2();
        reqInfo2.send(
                new DataStoreRequest.SiteRequestConfig(DisplayMallHolder.getTopDisplayMall().getSiteNo()),
                params, new ApiCallbacks.ResultCallback<ReqInfo2, GetCommonData<LaunchInfo2>>() {
                    @Override
                    public boolean onResultError(final ReqInfo2 request,
                                                 final GetCommonData<LaunchInfo2> data) {
                        Logger.e("ReqInfo2 :onResultError");
                        return super.onResultError(request, data);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, ReqInfo2
                            request, final GetCommonData<LaunchInfo2> data) {
                        Logger.d("ReqInfo2 : onResultSuccess");
                        if (data != null && data.getData() != null) {
                            processInfo2(data);
                        }
                    }
                });
    }

    /**
     * Fetches info3 on every foreground. A non-null body goes to processInfo3, which decides
     * between applying the info1 fields directly and reloading info1.
     */
    private void requestInfo3() {
        RequestParams params = RequestParams.create();
        params.put("siteNo", DisplayMallHolder.getTopDisplayMall().getSiteNo());

        ReqInfo3 reqInfo3 = new ReqInfo3();
        reqInfo3.send(
                new DataStoreRequest.SiteRequestConfig(DisplayMallHolder.getTopDisplayMall().getSiteNo()),
                params, false, new ApiCallbacks.ResultCallback<ReqInfo3, GetCommonData<LaunchInfo3>>() {
                    @Override
                    public boolean onResultError(final ReqInfo3 request,
                                                 final GetCommonData<LaunchInfo3> data) {
                        Logger.e("ReqInfo3 :onResultError");
                        return super.onResultError(request, data);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, ReqInfo3
                            request, final GetCommonData<LaunchInfo3> data) {
                        Logger.d("ReqInfo3 : onResultSuccess");
                        if (data != null && data.getData() != null) {
                            processInfo3(data);
                        }
                    }
                });
    }

    /**
     * Sends the user's push and advertising-push choices as Y or N, always marking the change as
     * user-made. Success, result error and network error all continue with requestInfo2, so a
     * failed update does not stop the launch flow.
     */
    private void requestUpdatePush(boolean isPushYn, boolean isAdvPushYn) {
        RequestParams params = RequestParams.create();
        params.put("push_rcv_chng_user", "Y");
        params.put("push_rcv_yn", isPushYn ? "Y" : "N");
        params.put("advert_push_rcv_yn", isAdvPushYn ? "Y" : "N");
        ReqUpdatePush reqUpdatePush = new ReqUpdatePush();
        reqUpdatePush.send(
                new DataStoreRequest.SiteRequestConfig(getDisplayMall().getSiteNo()),
                params,
                new ApiCallbacks.ResultCallback<ReqUpdatePush, GetUpdatePushStatus>() {
                    @Override
                    public boolean onResultError(ReqUpdatePush request, GetUpdatePushStatus data) {
                        requestInfo2();
                        return super.onResultError(request, data);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, ReqUpdatePush request, GetUpdatePushStatus data) {
                        // On success the returned status is stored through
                        // ReqUpdatePush.setSuccessSetting before info2 is requested.
                        ReqUpdatePush.setSuccessSetting(data.getData());
                        requestInfo2();
                    }
                },
                new RequestCallbacks.NetErrorListener() {
                    @Override
                    public void onNetError(int statusCode, Response response) {
                        requestInfo2();
                    }
                });
    }

    /**
     * info2
     */
    private void processInfo2(GetCommonData<LaunchInfo2> data) {
        // Applies info2 in order. The terms banner may open the omni popup, then the server popups
        // are evaluated, the splash image is prepared and the accessibility tutorial is offered.
        // The info2 live data in CommonMenuManager is set to true last, after all of these have
        // run.
        LaunchInfo2 info2 = data.getData();
        if (info2.getTermsBanner() != null) {
            // 약관 팝업 전
            setOmniPopup(info2.getTermsBanner());
        }

        if (info2.getMainPopup() != null) {
            setServerDataNoticePopup(info2.getMainPopup());
        }

        if (info2.getSplashImage() != null) {
            SplashImageLoader.init(info2.getSplashImage());
        }

        // 접근성 권한 세팅이 되어 있는지 확인
        if (AccessibilityHelper.checkAccessibilityPermissions(getView().getContext())) {
            getView().showAccessibilityTutorial();
        }

        CommonMenuManager.setInfo2LiveData(true);
    }


    /**
     * info3
     */
    private void processInfo3(GetCommonData<LaunchInfo3> data) {
        // If info1 is present and CommonMenuManager reports its update time as newer, a full info1
        // reload replaces the menu. Otherwise the info1 subset carried inside info3 is applied
        // field by field. A missing info1 changes nothing.
        LaunchInfo3 info3 = data.getData();

        if (info3.getInfo1() != null && CommonMenuManager.checkServerUpdate(info3.getInfo1().getInfoLastUpdateDateTime())) {
            refreshInfo1();  // info1 강제 호출
        } else if (info3.getInfo1() != null) {
            CommonMenuManager.setLiveCommerceFloatInfo(info3.getInfo1().getLiveCommerceFloatInfo());

            CommonMenuManager.setSsgSpecialLogo(info3.getInfo1().getSsgSpecialLogo());
            CommonMenuManager.setBigEventInfo(info3.getInfo1().getBigEventFloatingInfo());
            CommonMenuManager.setSeasonCornr(info3.getInfo1().getSeasonCornrDataInfo());
            CommonMenuManager.setGroupComCornr(info3.getInfo1().getGroupComCornrDataInfo());
            CommonMenuManager.setServiceFloatingLiveData(info3.getInfo1().getServiceFloatingInfo());
            // Only the first tooltip entry is kept, taken through ListUtils.safeGet with index 0.
            CommonMenuManager.setTooltipInfo(ListUtils.safeGet(info3.getInfo1().getTooltipInfo(), 0));
        }
    }

    /**
     * info1
     */
    private void refreshInfo1() {
        // Reloads info1 when info3 reports newer data. A response without a menu stops before
        // anything is stored, so the notice is not updated either. Otherwise the menu and the
        // notice are saved and the swipe menu is redrawn with false.
        ReqInfo1 reqInfo1 = new ReqInfo1();
        reqInfo1.send(
                new DataStoreRequest.SiteRequestConfig(DisplayMallHolder.getTopDisplayMall().getSiteNo()),
                new ApiCallbacks.ResultCallback<ReqInfo1, GetCommonData<LaunchInfo1>>() {
                    @Override
                    public boolean onResultError(final ReqInfo1 request,
                                                 final GetCommonData<LaunchInfo1> data) {
                        Logger.e("ReqInfo1 :onResultError");
                        return super.onResultError(request, data);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, ReqInfo1
                            request, final GetCommonData<LaunchInfo1> data) {
                        Logger.d("ReqInfo1 :onResultSuccess");
                        if (data != null && data.getData() != null) {
                            //커먼 메뉴
                            final CommonMenu menu = data.getData().getMenu();
                            if (menu == null) {
                                return;
                            }
                            CommonMenuManager.setCommonMenu(menu);
                            CommonMenuManager.setNotice(data.getData().getNotice());
                            getView().updateSwipeMenu(false);

                            // The push-agree flag is only ever cleared here, when the server sends
                            // N; any other value leaves the stored setting as it was.
                            if (TextUtils.equals(data.getData().getPushAgreeProcessChangeYn(), "N")) {
                                CommonMenuManager.setPushAgreeProcessChangeYn(false);
                            }

                        }
                    }
                });
    }

    /**
     * Channel Popup 세팅
     */
    private void setServerDataChannelPopup(ChannelPopupItem channelPopupItem) {
        // The channel popup item is stored in CommonMenuManager and shown at once; a null item
        // does neither.
        if (channelPopupItem != null) {
            CommonMenuManager.setChannelPopupItem(channelPopupItem);
            getView().showChannelPopup(channelPopupItem);
        }
    }

    /**
     * 이모닝 점포 팝업 (Local)
     */
    private void setEMorningNoticePopup(ArrayList<EmorningPopup> emorningPopupItems) {
        // Null or empty lists are ignored, so a response without these popups leaves whatever
        // CommonMenuManager already holds.
        if (emorningPopupItems != null && emorningPopupItems.size() > 0) {
            CommonMenuManager.setEmorningDeliveryPopup(emorningPopupItems);
        }
    }

    /**
     * 이모닝 서비스 팝업 (Local)
     */
    private void setEMorningServicePopup(ArrayList<MainPopupItem> emorningPopupItems) {
        // Same rule as the notice list: only a non-empty list replaces the stored e-morning
        // service popups.
        if (emorningPopupItems != null && emorningPopupItems.size() > 0) {
            CommonMenuManager.setEMorningServicePopup(emorningPopupItems);
        }
    }

    /**
     * Trip Service 팝업
     * 서버에서 가져온 데이타로 세팅한다.
     */
    private void setTripServicePopup(ArrayList<MainPopupItem> tripServicePopupItems) {
        // Only a non-empty list is handed to CommonMenuManager; this method never shows the trip
        // popups itself.
        if (tripServicePopupItems != null && tripServicePopupItems.size() > 0) {
            CommonMenuManager.setTripServicePopup(tripServicePopupItems);
        }
    }

    /**
     * 오므니 배너 세팅 후 노출 가능한 경우 보여준다.
     */
    private void setOmniPopup(@NotNull BannerList item) {

        // 추가로 로그인상태, 자동로그인 여부
        if (!(AppPreferences.getAutoLogin() & LoginChecker.isLogin())) {
            // Reached unless auto-login and a logged-in session are both true. The single &
            // evaluates both calls either way.
            return;
        }

        // 이미 노출된 오므니팝업은 다시 노출하지 않음
        if (OmniPopupChecker.isOmniPopup(item.getImgFileNm())) {
            // The already-shown check uses only the banner's image file name, so banners are told
            // apart by that name alone.
            return;
        }

        // 노출
        getView().showOmniPopup(item);
    }


    /**
     * 서버데이터 팝업 세팅 및 노출 모아놓음.
     */
    private void setServerDataNoticePopup(MainPopup data) {

        // An external inflow shows no server popup and tells the bottom popup controller that
        // nothing is displayed. This check comes before the null check, so it applies even to a
        // null payload.
        if (mIsExternalInflow) {
            BottomPopupController.INSTANCE.bottomPopupNone();
            return;
        }

        if (data == null) {
            return;
        }

        // 채널팝업 셋팅
        setServerDataChannelPopup(data.getChnlPopup());

        // 이모닝 공지사항/서비스 팝업
        setEMorningNoticePopup(data.getMorningNoticePopup());
        setEMorningServicePopup(data.getMorningServicePopup());

        // Trip 서비스 팝업
        setTripServicePopup(data.getTripServicePopup());

        // E-Morning Service 팝업
        if ("7009".equals(DisplayMallHolder.getTopDisplayMall().getSiteNo())) {
            getView().showEMorningServicePopup();
        }

        // Emergency and marketing popups are collected separately, because marketing popups are
        // shown only when no emergency, service, push or VVIP popup survives the key check.
        ArrayList<MainPopupItem> emergencyPopupItems = new ArrayList<>();        //긴급 공지사항 팝업 리스트
        ArrayList<MainPopupItem> mktPopupItems = new ArrayList<>();            //마케팅 팝업 리스트

        // The emergency and service lists are read without null checks, so the payload must supply
        // both lists, even if they are empty.
        if (data.getEmergencyNoticePopup().size() > 0) {
            for (int i = 0; i < data.getEmergencyNoticePopup().size(); i++) {
                EmergencyNoticePopup item = data.getEmergencyNoticePopup().get(i);
                // Items with popup type code 30 are treated as marketing and admitted only when
                // TodayPopupChecker accepts the stored marketing-popup preference; all other codes
                // become EMER items. For example, codes 30 and 10 with a failing check leave one
                // EMER item and no marketing item.
                if (TextUtils.equals(item.getPopupTypeCd(), "30")) {
                    if (TodayPopupChecker.isJustForToday(AppPreferences.getMktPopup())) {
                        item.setType(MainPopupItem.POPUP_TYPE.MAIN);
                        mktPopupItems.add(item);
                    }
                } else {
                    item.setType(MainPopupItem.POPUP_TYPE.EMER);
                    emergencyPopupItems.add(item);
                }
            }
        }


        for (MainPopupItem item : data.getServicePopup()) {
            item.setType(MainPopupItem.POPUP_TYPE.SERVICE);
            emergencyPopupItems.add(item);
        }
        // Push and VVIP popups join the emergency list only when they have a non-empty image file
        // name.
        if (data.getPushPopup() != null) {
            if (!TextUtils.isEmpty(data.getPushPopup().getImgFileNm())) {
                data.getPushPopup().setType(MainPopupItem.POPUP_TYPE.PUSH);
                emergencyPopupItems.add(data.getPushPopup());
            }
        }

        if (data.getVvipPopup() != null) {
            if (!TextUtils.isEmpty(data.getVvipPopup().getImgFileNm())) {
                data.getVvipPopup().setType(MainPopupItem.POPUP_TYPE.VVIP);
                emergencyPopupItems.add(data.getVvipPopup());
            }
        }

        // The result is null-checked below, so a null return from PopupKeyChecker is treated like
        // an empty list.
        emergencyPopupItems = PopupKeyChecker.checkPopupKey(emergencyPopupItems);

        if (emergencyPopupItems != null && emergencyPopupItems.size() > 0) {
            //긴급공지 (서비스 팝업 및 App Promotion 팝업)
            getView().showServerDataNoticePopup(emergencyPopupItems);
        } else {
            //긴급공지가 아닐 경우에는 메인 팝업을 마케팅 팝업 리스트에 추가
            ArrayList<MainPopupItem> mainPopup = data.getMainPopup();
            // Main popups are considered only in this branch. Each needs an image file name and
            // the same today check before joining the marketing items already gathered from type
            // 30. Example: no surviving emergency items, one type 30 item and two passing main
            // popups give three marketing popups.
            if (mainPopup != null && mainPopup.size() > 0) {
                for (MainPopupItem item : mainPopup) {
                    if (!TextUtils.isEmpty(item.getImgFileNm())) {
                        if (TodayPopupChecker.isJustForToday(AppPreferences.getMktPopup())) {
                            item.setType(MainPopupItem.POPUP_TYPE.MAIN);
                            mktPopupItems.add(item);
                        }
                    }
                }
            }

            if (mktPopupItems.size() > 0) {
                getView().showServerDataNoticePopup(mktPopupItems);
            } else {
                //하단표시 - 표시될 팝업 없음
                BottomPopupController.INSTANCE.bottomPopupNone();
            }
        }
    }

    /**
     * Fire-and-forget tracking request: the type is set on the request object and no callback is
     * passed, so results and failures are ignored.
     */
    private void requestTrackingAppEnd(String type) {
        ReqTrackingAppEnd request = new ReqTrackingAppEnd();
        request.setType(type);
        request.send(new DataStoreRequest.SiteRequestConfig(DisplayMallHolder.getTopDisplayMall().getSiteNo()), null, false, null);
    }


    @Override
    public void stop3rdPartyTracking() {

    }

    @Override
    public void start3rdPartyTracking() {
        // Resuming re-applies the TrackingScheduler schedule each time the screen comes back.
        TrackingScheduler.setSchedulingPreiod();
    }

    /**
     * 위젯 Update 이벤트 전송
     */
    @Override
    public void broadcastAppWidgetUpdate() {
        // Below API 24 the action is broadcast implicitly. From 24 on, the receivers matching the
        // action are queried, and the intent is sent explicitly once for each matching receiver in
        // this app's own package. The class name is set on the shared intent before the package
        // check, so each send targets the receiver just matched.
        Intent intent = new Intent("kr.co.ssgbase.intent.APPWIDGET_UPDATE");
        if (Build.VERSION.SDK_INT < 24) {
            SsgApplication.getContext().sendBroadcast(intent);
        } else {
            // 앱 자신의 리시버에만 명시적으로 전송
            List<ResolveInfo> list = SsgApplication.getContext().getPackageManager().
                    queryBroadcastReceivers(intent, 0);
            for (ResolveInfo resolveInfo : list) {
                intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                if (SsgApplication.getContext().getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                    SsgApplication.getContext().sendBroadcast(intent);
                }
            }
        }
    }

    /**
     * ssgdeeplink 외 외부를 거쳐서 딥링크 받은 경우 url을 한번 더 추출해서 받아야하는 경우가 존재.
     */
    private void refreshExternalCkwhere(String url, String extParams, DeepLinkCallback deepLinkCallback) {
        // Overload for branches without an external ckwhere. It forwards an empty string, so only
        // a ckwhere found in the URL itself is sent.
        refreshExternalCkwhere(url, extParams, "", deepLinkCallback);
    }

    private void refreshExternalCkwhere(String arg_url, String arg_params, String arg_ckwhere, DeepLinkCallback deepLinkCallback) {
        // An empty URL stops here and the callback never runs, so the deep link does nothing. URLs
        // containing the shortener marker are first resolved through requestOriginUrl, and only a
        // non-empty resolved URL continues to the native landing. Other URLs are used as given.
        if (!TextUtils.isEmpty(arg_url)) {
            // 단축 url이면 원본 url을 조회한 뒤 랜딩
            if (arg_url.contains("link.example")) {
                requestOriginUrl(arg_url, new ApiCallbacks.ResultCallback<ReqOriginUrl, GetCommonData<OriginUrl>>() {
                    @Override
                    public void onResultSuccess(boolean isCache, ReqOriginUrl request, GetCommonData<OriginUrl> data) {
                        if (data != null && data.getData() != null) {
                            String url = data.getData().getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                requestNativeLanding(url, arg_params, arg_ckwhere, deepLinkCallback);
                            }
                        }
                    }
                });
            } else {
                requestNativeLanding(arg_url, arg_params, arg_ckwhere, deepLinkCallback);
            }
        }
    }

    /**
     * Builds the native-landing parameters from the URL and the external values and sends them for
     * the top display mall. On success it runs the app-landing check and then calls the callback
     * with fullUrl as received, not the unwrapped inner URL. On error the callback is never
     * called, so no navigation happens.
     */
    private void requestNativeLanding(final String fullUrl, String extParams, String extCkwhere, DeepLinkCallback deepLinkCallback) {
        Logger.d("DeepLinkAnalysis", "===========================");
        Logger.d("DeepLinkAnalysis", "External Deeplink Analysis");
        Logger.d("DeepLinkAnalysis", "===========================");


        if (TextUtils.isEmpty(fullUrl)) {
            Logger.d("DeepLinkAnalysis", "fullUrl is empty!!");
            return;
        }

        Logger.d("DeepLinkAnalysis", "fullUrl : " + fullUrl);
        Logger.d("DeepLinkAnalysis", "extParams : " + extParams);
        Logger.d("DeepLinkAnalysis", "extCkwhere : " + extCkwhere);

        Uri uri = Uri.parse(fullUrl);

        {
            //full url에 또 다른 url을 포함하는 경우
            String newFullUrl = uri.getQueryParameter("url");
            if (!TextUtils.isEmpty(newFullUrl)) {
                Logger.d("DeepLinkAnalysis", "full url에 url파라미터를 포함하면 fullurl, extparam 값을 갱신한다.");
                Logger.d("DeepLinkAnalysis", "new fullUrl(갱신 full url) : " + newFullUrl);
                //해당 파라미터로 바꿔치기하기
                String moreExtParam = UrlQueryUtils.getUrlQueryParams(uri, "url");
                Logger.d("DeepLinkAnalysis", "new extparam(추가 파라미터) : " + moreExtParam);

                String newExtParams = TextUtils.isEmpty(extParams) ? moreExtParam : (extParams + "&" + moreExtParam);
                extParams = newExtParams;
                Logger.d("DeepLinkAnalysis", "extParams(최종 extParams 값, extParams + newExtParam) : " + extParams);
                uri = Uri.parse(newFullUrl);
            }
        }

        // A ckwhere in the URL wins over the external one, and the external value is kept only
        // when the URL has none. For example, URL X with external Y sends X, no URL value with
        // external Y sends Y, and both empty send no ckwhere key.
        String ckwhere = uri.getQueryParameter("ckwhere");
        Logger.d("DeepLinkAnalysis", "ckwhere : " + ckwhere);
        if (TextUtils.isEmpty(ckwhere)) {
            Logger.d("DeepLinkAnalysis", "ckwhere is empty");
            if (!TextUtils.isEmpty(extCkwhere)) {
                Logger.d("ckwhere값이 없고, 외부추가 ckwhere파라미터 값이 존재하면  외부 ckwhere 파라미터 값을 셋팅해서 nativeLanding api를 호출한다.");
            } else {
                extCkwhere = ckwhere;
            }
        } else {
            extCkwhere = ckwhere;
        }

        final RequestParams requestParams = RequestParams.create();
        if (!TextUtils.isEmpty(extCkwhere)) {
            requestParams.put("ckwhere", extCkwhere);
        }

        // Push ids are read from the possibly unwrapped URI and added only when non-empty.
        String pushId = uri.getQueryParameter("pushid");
        String pushDtlId = uri.getQueryParameter("pushdtlid");

        Logger.d("DeepLinkAnalysis", "pushId : " + pushId);
        Logger.d("DeepLinkAnalysis", "pushDtlId : " + pushDtlId);

        if (!TextUtils.isEmpty(pushId)) {
            requestParams.put("pushid", pushId);
        }

        if (!TextUtils.isEmpty(pushDtlId)) {
            requestParams.put("pushdtlid", pushDtlId);
        }

        if (!TextUtils.isEmpty(extParams)) {
            // extParams is split on & and then on =, and only pairs with exactly one = and a
            // non-empty trimmed value are added. For example, a=1&b=&c=3=4 adds only a=1: b=
            // splits into one part because trailing empty strings are dropped, and c=3=4 splits
            // into three.
            String params[] = extParams.split("&");

            for (String item : params) {
                if (item == null) {
                    continue;
                }
                String keyValue[] = item.split("=");
                if (keyValue.length == 2) {
                    String key = keyValue[0].trim();
                    String value = keyValue[1].trim();
                    Logger.d("DeepLinkAnalysis", "key : " + key);
                    Logger.d("DeepLinkAnalysis", "value : " + value);
                    if (!TextUtils.isEmpty(value)) {
                        requestParams.put(key, value);
                    }
                }
            }
        }

        // Copied into a final local because the callback below reads it after extCkwhere may have
        // been reassigned.
        final String finalCkwhere = extCkwhere;
        new ReqNativeLanding().send(new DataStoreRequest.SiteRequestConfig(DisplayMallHolder.getTopDisplayMall().getSiteNo()),
                requestParams, new ApiCallbacks.ResultCallback<ReqNativeLanding, Result>() {
                    @Override
                    public void onResultSuccess(boolean isCache, ReqNativeLanding request, Result data) {
                        // The landing check runs before the callback and uses the ckwhere that was
                        // actually sent, which may be null or empty.
                        AppLandingChecker.INSTANCE.checkAppLandingCkWhereAndShow(finalCkwhere);
                        if (deepLinkCallback != null) {
                            deepLinkCallback.onFinished(fullUrl);
                        }
                    }
                });
    }

    /**
     * Sends the shortened URL as the url parameter and passes the untyped callback straight
     * through, so the caller's typed callback receives the response.
     */
    private void requestOriginUrl(String url, ApiCallbacks.ResultCallback callback) {
        RequestParams params = RequestParams.create();
        params.put("url", url);
        ReqOriginUrl request = new ReqOriginUrl();
        request.send(new DataStoreRequest.SiteRequestConfig(DisplayMallHolder.getTopDisplayMall().getSiteNo()), params, callback);
    }

    @Override
    public void requestUserInfoAndEmSvcPopup(boolean mainActivityStatus) {
        UserInfoManager.asyncSetUserInfo(false, (success, responseOrErrorMessage) -> {
            if (mainActivityStatus) {
                //홈 -> gotoLogin 로그인후 메인돌아왔을 때 e모닝 서비스 팝업 호출
                refreshEmorningServicePopup();
            }

            return null;
        });
    }

    /**
     * 비정상 종료시 다시 재시작 한다.
     */
    private void startRecovery() {
        // Reopens the saved URL stack from the last entry to the first, posting each openUrl to
        // the main looper so they run after the current work in that order. For a stored list A,
        // B, C the posts open C, then B, then A.
        ArrayList<String> stack = AppPreferences.getStackInfo();
        ListIterator<String> iterator = stack.listIterator(stack.size());
        while (iterator.hasPrevious()) {
            final String stackItem = iterator.previous();
            new Handler(Looper.getMainLooper()).post(
                    new Runnable() {
                        @Override
                        public void run() {
                            UrlOpener.INSTANCE.openUrl(stackItem);
                        }
                    });

        }
        // The stored stack is cleared right away, before any posted open has run, so a second
        // recovery finds nothing to reopen.
        AppPreferences.setStackInfo(null);
    }
}
