/*
 * Hosts the app's main screen stack and runs its startup sequence. onCreate does one of three
 * things. It shows a no-WebView dialog, or it relaunches the app when a recreated instance finds
 * changed font or display settings or missing menu data, or it builds the presenter, shows the
 * splash and starts two asynchronous loaders. Each loader reports through its own callback.
 * checkSplashComplete waits for both flags and a finished splash before startMainFlow launches a
 * background StartupThread for delayed work. The landingCompleted flag gates back handling and the
 * pause and resume work. Event-bus subscriptions and MainView callbacks drive login, logout, the
 * loading overlay and several popup flows, and most popups are posted to a Handler so they open
 * after the current call returns.
 */
package com.minolio.base.presentation.main.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.popup.bottom.BottomPopupFragment;
import com.popup.notice.NoticePopupFragment;
import com.popup.update.UpdatePopupActivity;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkAccountLogout;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ChannelPopupItem;
import com.minolio.base.data.entity.EmorningPopup;
import com.minolio.base.data.entity.MainPopupItem;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.BaseActivity;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.popup.fullpopup.ChannelPopupFragment;
import com.minolio.base.presentation.common.popup.fullpopup.EMorningPopupFragment;
import com.minolio.base.presentation.common.popup.fullpopup.MainTutorialFragment;
import com.minolio.base.presentation.common.popup.fullpopup.OmniPopupFragment;
import com.minolio.base.presentation.intro.view.SplashFragment;
import com.minolio.base.presentation.main.livecommerce.LiveCommerceWebViewFragment;
import com.minolio.base.presentation.main.presenter.MainActivityPresenter;
import com.minolio.base.presentation.mallmain.MallMainFragment;
import com.minolio.manager.SsgAppsRemoteConfig;
import com.minolio.manager.SsgAppsRemoteStatic;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import unnamed.RegistUtil;
import unnamed.AppConfig;
import unnamed.LayoutRes2;
import unnamed.ThemeGnbVersionProvider;
import unnamed.PushSyncHelper;
import unnamed.LogConst;
import unnamed.CommonMenuManager;
import unnamed.PopupKeyChecker;
import unnamed.ThemeGnbFileHelper;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.VideoEventBus;
import unnamed.AppRunningState;
import unnamed.FcmTokenProvider;
import unnamed.TalkCommandChecker;
import unnamed.GlobalLoadingView;
import unnamed.OnCreateJobRunner;
import unnamed.EventSubscribe;
import unnamed.AppShortcutHelper;
import unnamed.MallImagePreCacher;
import unnamed.ImageLoader;
import unnamed.ColorRes;
import unnamed.CountRequester;
import unnamed.AppVersionUtils;
import unnamed.AdminPreferences;
import unnamed.ToastUtil;
import unnamed.DisplayMallHolder;
import unnamed.ChangeMallListener;
import unnamed.OnBackPressedHandler;
import unnamed.PermissionRequester;
import unnamed.IdRes;
import unnamed.PresenterContext;
import unnamed.LogMonitorPreferences;
import unnamed.AdminHelper;
import unnamed.StringUtils;
import unnamed.AccessibilityTutorialHelper;
import unnamed.ContentViewHelper;
import unnamed.EventRegistrant;
import unnamed.PermissionResultHelper;
import unnamed.SystemBarHelper;
import unnamed.LoginChecker;
import unnamed.NavigationHelper;
import unnamed.TalkManager;
import unnamed.ApiCallbacks;
import unnamed.Logger;
import unnamed.StringRes2;
import unnamed.UrlOpener;
import unnamed.AppPreferences;
import unnamed.CookieUtil;
import unnamed.ActionQueue;
import unnamed.PermissionManager;
import unnamed.TalkCommandState;
import unnamed.AlertDialogBuilder;
import unnamed.AdminToolbar;
import unnamed.AppInfo;
import unnamed.DeviceConfigManager;
import unnamed.ArrayRes;
import unnamed.DoubleClickChecker;
import unnamed.AppBuildConfig;
import unnamed.TalkMessageChecker;
import unnamed.EventBus;
import unnamed.TimeLogger;

/**
 * Subclasses supply only the splash fragment. The instance acts as the presenter's view, the
 * mall-change listener, the splash listener, the event-bus target and the permission-result
 * target.
 */
public abstract class MainActivity extends BaseActivity implements MainView, ChangeMallListener, SplashFragment.OnSplashListener, EventRegistrant, TalkCommandChecker, PermissionRequester, PermissionResultHelper.PermissionCallbacks {

    public static final String EXTRA_KEY_IS_FROM_NOTIFICATION = "IS_FROM_NOTIFICATION";
    public static final String EXTRA_KEY_IS_EXTERNAL_INFLOW = "IS_EXTERNAL_INFLOW";
    /**
     * Put on relaunch intents built in onCreate when the app restarts itself after a settings
     * change or a recent loss of state.
     */
    public static final String EXTRA_KEY_IS_RECOVERY = "IS_RECOVERY";
    /**
     * Assigned in onCreate only after the restart checks pass. It stays null when onCreate returns
     * early, which is why the lifecycle methods check it before use.
     */
    public MainPresenter presenter;

    /**
     * Set to true only in onCompletedLandingOnSplash. Until then a back press exits the app, and
     * onPause and onResume skip their main-screen work.
     */
    public boolean landingCompleted = false;

    /**
     * Set by showSplash and cleared once landing completes. checkSplashComplete reads
     * isCompleteAll from it.
     */
    public SplashFragment splashFragment;
    /**
     * Created on the first SHOW_GLOBAL_LOADING_VIEW event and dropped on abort. While it is
     * showing, back presses are ignored.
     */
    public GlobalLoadingView loadingView;
    /**
     * Created only in debug builds, so every use checks it for null first.
     */
    public AdminToolbar adminToolbar;

    public Thread startupThread;

    /**
     * Written by the remote config and static data callbacks. The main flow starts only once both
     * are true.
     */
    public boolean configLoaded = false;
    public boolean staticLoaded = false;

    @Override
    public int getHashCode() {
        return System.identityHashCode(this);
    }

    /**
     * Resolves a back press in priority order. The live commerce area is checked first, then the
     * regular screen stack. When more than one screen is stacked, only a top fragment that
     * implements OnBackPressedHandler is acted on, and NavigationHelper.back runs when that
     * handler returns false.
     */
    public final void handleBackPress() {
        Logger.d("APPDEV : onBackSingleClick()");

        Fragment currentLiveFragment = NavigationHelper.getTopFragmentAtSsgLiveArea(this);
        if (currentLiveFragment != null) {
            if (currentLiveFragment instanceof LiveCommerceWebViewFragment) {
                final LiveCommerceWebViewFragment liveCommerceWebViewFragment = (LiveCommerceWebViewFragment) currentLiveFragment;
                // An expanded live screen consumes the back press itself.
                if (!liveCommerceWebViewFragment.isMinimized()) {
                    liveCommerceWebViewFragment.onBackPressed();
                    return;
                }
                // A minimized live screen is removed only when it sits over a single stacked
                // screen. Otherwise handling falls through to the regular stack and the live view
                // stays minimized.
                if (NavigationHelper.getStackCount() == 1) {
                    NavigationHelper.liveScreenRemove(this, currentLiveFragment.getTag());
                    return;
                }
            } else {
                // Any other fragment in the live area is removed outright.
                NavigationHelper.liveScreenRemove(this, currentLiveFragment.getTag());
                return;
            }
        }
        Fragment currentFragment = NavigationHelper.getTopFragment(this);
        if (NavigationHelper.getStackCount() > 1) {
            if (currentFragment instanceof OnBackPressedHandler) {
                if (!((OnBackPressedHandler) currentFragment).onBackPressed()) {
                    NavigationHelper.back(this);
                }
            }
        } else {
            // At the root screen the mall main fragment may consume back through its own policy
            // before any exit logic runs.
            if (currentFragment instanceof MallMainFragment) {
                if (((MallMainFragment) currentFragment).processBackPolicy()) return;
            }
            if (currentFragment instanceof BaseFragment) {
                // A root fragment marked to be removed as a group is never popped. It leads to the
                // double-back exit instead.
                if (((BaseFragment) currentFragment).isRemoveAsGroup()) {
                    finishAppOnDoubleBack();
                    return;
                }
                if (!((BaseFragment) currentFragment).onBackPressed()) {
                    NavigationHelper.back(this);
                }
            } else {
                finishAppOnDoubleBack();
            }
        }
    }

    /**
     * Passed as a function reference to the remote config request. The Boolean result becomes
     * configLoaded and the splash check runs again, so whichever loader reports last can start the
     * main flow. A false result keeps the main flow waiting.
     */
    private Unit onConfigLoaded(Boolean result) {
        configLoaded = result;
        checkSplashComplete();
        return null;
    }
    
    /**
     * Counterpart of onConfigLoaded for static data. It sets staticLoaded and repeats the same
     * completion check.
     */
    private Unit onStaticLoaded(Boolean result) {
        staticLoaded = result;
        checkSplashComplete();
        return null;
    }

    // 원격 설정과 스태틱 데이터가 모두 로드되고 스플래시가 끝났으면 메인 흐름을 시작한다.
    public final void checkSplashComplete() {
        // Both loader flags must be true and the splash must report completion. Any one missing
        // condition leaves the app on the splash until a later callback calls this method again.
        if (configLoaded && staticLoaded) {
            if (splashFragment != null && splashFragment.isCompleteAll()) {
                startMainFlow();
                // Landing finishes here only when the common menu data is already available.
                if (CommonMenuManager.getCommonMenu() != null) {
                    onCompletedLandingOnSplash();
                }
            }
        }
    }

    /**
     * Only the onCreate call registers callbacks. The refresh made from onResume passes null, so
     * its results never run the splash completion check again.
     */
    public final void requestRemoteConfig(boolean isOnCreate) {
        if (isOnCreate) {
            SsgAppsRemoteConfig.requestSsgConfig(this::onConfigLoaded);
            SsgAppsRemoteStatic.requestStatic(this::onStaticLoaded);
        } else {
            SsgAppsRemoteConfig.requestSsgConfig(null);
            SsgAppsRemoteStatic.requestStatic(null);
        }

    }

    public final void finishAppOnDoubleBack() {
        // DoubleClickChecker decides whether this press is the confirming second press. The first
        // press only shows a toast for 2500 ms.
        if (DoubleClickChecker.checkAppFinishDoubleClick()) {
            finishApp2();
        } else {
            ToastUtil.showToast(this, getResources().getString(StringRes2.app_finish_toast_msg), 2500);
        }
    }

    /**
     * The order matters. External inflow mode is read from the current intent, the mall main UI
     * refresh is sent without animation, and the activity registers for mall changes. Then the
     * optional tutorial is queued and the background startup thread starts.
     */
    public final void startMainFlow() {
        presenter.setExternalInflowMode(getIntent());
        updateSwipeMenu(false);
        DisplayMallHolder.addChangeMallListener(this);

        if (AppPreferences.willShowMainTutorial()) {
            // Posting to the main looper adds the tutorial after the current main-thread work has
            // finished. showMainTutorial is static and uses the application's activity context.
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(MainActivity::showMainTutorial);
        }

        // A new thread is created on each call and replaces any earlier one stored in the field.
        startupThread = new StartupThread(this, presenter, (SsgApplication) getApplication());
        startupThread.start();
    }

    /**
     * Holds weak references so the sleeping thread does not keep a destroyed activity, presenter
     * or application reachable. The references are read again before each step.
     */
    public static class StartupThread extends Thread {
        public final WeakReference<MainActivity> activityRef;
        public final WeakReference<MainPresenter> presenterRef;
        public final WeakReference<SsgApplication> applicationRef;

        public StartupThread(MainActivity activity, MainPresenter presenter, SsgApplication application) {
            activityRef = new WeakReference<>(activity);
            presenterRef = new WeakReference<>(presenter);
            applicationRef = new WeakReference<>(application);

        }

        @Override
        public void run() {
            // Raw WeakReference locals, which is why each get() below is cast back to its type.
            final WeakReference activityRef = this.activityRef;
            final WeakReference presenterRef = this.presenterRef;
            final WeakReference applicationRef = this.applicationRef;

            // The references are checked here and again after each sleep. The work below runs only
            // if the activity, presenter and application were all still reachable when the thread
            // began.
            if (activityRef.get() != null && presenterRef.get() != null && applicationRef.get() != null) {
                // The push count is requested only when a new FCM token has been produced.
                if (!TextUtils.isEmpty(FcmTokenProvider.getNewFcmToken())) {
                    CountRequester.getInstance().request("PUSH");
                }

                try {
                    // Waits 700 ms before the UI work. An interruption is printed and the sequence
                    // continues.
                    Thread.sleep(700);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The activity may have been collected during the sleep. In that case all
                // remaining work is skipped.
                final MainActivity activity = (MainActivity) activityRef.get();
                if (activity == null) return;
                // Toolbar changes and the presenter's main creation and deep-link handling need
                // the UI thread.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // The captured activity local keeps the referent strongly reachable until
                        // this runnable runs. The activityRef.get() calls inside therefore return
                        // this same activity.
                        if (activity.adminToolbar != null) {
                            ((MainActivity) activityRef.get()).adminToolbar.showAdminToolbar();
                            ((MainActivity) activityRef.get()).adminToolbar.updateAdminToolbar();

                            // Each admin toolbar button appears only when its matching monitoring
                            // or admin preference is enabled.
                            if (AppPreferences.isApiMonitoring())
                                ((MainActivity) activityRef.get()).adminToolbar.showApiMonitoringButton();

                            if (AdminPreferences.isShowEmptyStack())
                                ((MainActivity) activityRef.get()).adminToolbar.showEmptyStackButton();

                            if (AppPreferences.isImageMonitoring())
                                ((MainActivity) activityRef.get()).adminToolbar.showImageMonitoringButton();

                            if (AppPreferences.isShakeOnOff())
                                ((MainActivity) activityRef.get()).adminToolbar.showShakeFavoriteButton();

                            if (LogMonitorPreferences.isShowNewReactingLog())
                                ((MainActivity) activityRef.get()).adminToolbar.showReactMonitoringButton();

                            if (LogMonitorPreferences.isShowAdvertiseTrackingLog())
                                ((MainActivity) activityRef.get()).adminToolbar.showAdPayMonitoringButton();

                            if (AdminPreferences.isShowWebDataStorage())
                                ((MainActivity) activityRef.get()).adminToolbar.showWebDataStorageButton();

                            if (AdminPreferences.isShowWebHistory())
                                ((MainActivity) activityRef.get()).adminToolbar.showWebHistoryButton();

                            if (AdminPreferences.isShowLinkManagerTest())
                                ((MainActivity) activityRef.get()).adminToolbar.showLinkManagerTestButton();

                            if (AdminPreferences.isShowAppStatic())
                                ((MainActivity) activityRef.get()).adminToolbar.showAppStaticButton();
                        }
                        ((MainPresenter) presenterRef.get()).processCreateMain();
                        ((MainPresenter) presenterRef.get()).actionSsgDeepLink(((MainActivity) activityRef.get()));
                    }
                });

                // Fingerprint key setup runs on this background thread right after the UI work has
                // been posted. It does not wait for that work to run.
                final MainPresenter keyPresenter = (MainPresenter) presenterRef.get();
                if (keyPresenter == null) return;
                keyPresenter.initFingerPrintCreateKey();

                try {
                    // A second pause of 2000 ms, so the widget update and later steps start about
                    // 2.7 seconds after the thread begins.
                    Thread.sleep(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The widget broadcast is followed by notification channel creation, push sync and
                // shortcut creation. Only the presenter reference is checked for this stage.
                final MainPresenter widgetPresenter = (MainPresenter) presenterRef.get();
                if (widgetPresenter == null) return;
                widgetPresenter.broadcastAppWidgetUpdate();

                ((SsgApplication) applicationRef.get()).createNotificationChannel();
                PushSyncHelper.syncOnResumePush();
                AppShortcutHelper.getInstance().createShortcut(SsgApplication.getContext());
            }
        }
    }

    /**
     * Null or empty URLs are ignored. The open call is posted to the current thread's looper, so
     * it runs after the caller's own navigation changes, such as removing all screens on logout.
     */
    public final void openReturnUrl(String returnUrl) {
        if (!TextUtils.isEmpty(returnUrl)) {
            final Handler handler = new Handler();
            handler.post(() -> openWebUrl(returnUrl));
        }
    }

    /**
     * The splash receives the launch intent's extras, or null when there is no intent.
     */
    public final void showSplash() {
        Bundle bundle = getIntent() != null ? getIntent().getExtras() : null;
        splashFragment = getSplashFragment(bundle);
        NavigationHelper.showSplashScreen(this, splashFragment);
    }

    /**
     * Records install and update state. A stored version below zero takes the install branch, and
     * a stored value above zero takes the update branch only when the current code is higher. For
     * example, stored 120 with current 125 saves 125, stores the theme GNB version and deletes the
     * cached theme GNB file. Stored 125 with current 125, or a stored 0, changes nothing.
     */
    public final void checkVersionUpdate() {
        int currentVersionCode = AppInfo.getVersionCode();
        int previousVersionCode = AppPreferences.getAppVersion();

        if (previousVersionCode < 0 || (previousVersionCode > 0 && currentVersionCode > previousVersionCode)) {
            // 설치 또는 업데이트 시 저장 할 값 설정

            AppPreferences.setAppVersion(currentVersionCode);
            AppPreferences.setThemeGnbVersion(ThemeGnbVersionProvider.INSTANCE.getVersion());
            // The delete result is ignored, so a file that is already missing is not an error.
            new File(ThemeGnbFileHelper.INSTANCE.getThemeGnbFilePath()).delete();
        }
    }

    @Override
    public boolean checkTalkCommand() {
        if (!TalkCommandState.getInstance().isCommand() || TalkCommandState.getInstance().isEnded()) {
            return false;
        }
        EventBus.get().send("CLOSE_LEFT_MENU");
        TalkManager.openTalk(null, false);
        return true;
    }

    /**
     * Resets the delivery message flag and detaches every mall listener. It then asks the
     * presenter to finish, and is skipped when onCreate never built one.
     */
    public final void finishApp2() {
        Logger.d("APPDEV : finishApp()");
        CountRequester.resetDeliveryMsgBoolValue();
        DisplayMallHolder.removeAllChangeMallListener();

        if (presenter != null) {
            presenter.processFinish();
        }
    }

    @Override
    public void onBackPressed() {
        Logger.d("APPDEV : onBackPressed");
        if (!landingCompleted) {
            finishApp2();
            return;
        }
        if (loadingView != null && loadingView.isShowing()) {
            return;
        }
        Fragment topFragmentAtAlwaysOnTopArea = NavigationHelper.getTopFragmentAtAlwaysOnTopArea(this);
        if (topFragmentAtAlwaysOnTopArea != null) {
            handleBackPress();
        } else {
            handleBackPress();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && NavigationHelper.getTopFragmentAtAlwaysOnTopArea(this) != null) {
            onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        NavigationHelper.saveStackInfo(SsgApplication.sActivityContext);
        AppPreferences.setLifecyclePauseTime(System.currentTimeMillis());
        if (presenter == null) {
            return;
        }
        presenter.processOnPause();
        if (!landingCompleted) {
            Logger.d("APPDEV : Intro is not complete......");
            return;
        }
        Logger.d("APPDEV : onPause()");
        presenter.processBackgroundMain();
        PushSyncHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter == null) {
            return;
        }
        presenter.processOnResume();
        if (!landingCompleted) {
            Logger.d("APPDEV : Intro is not complete......");
            return;
        }
        // A resume caused by closing a permission dialog only clears the flag. It skips the
        // foreground refresh, deep-link handling, toolbar update, config refresh and push sync.
        if (AppRunningState.sIsShowingPermissionDialog) {
            AppRunningState.sIsShowingPermissionDialog = false;
        } else {
            Logger.d("APPDEV : onResume()");
            presenter.processForegroundMain();
            presenter.actionSsgDeepLink(SsgApplication.sActivityContext);
            if (adminToolbar != null) {
                adminToolbar.updateAdminToolbar();
            }
            requestRemoteConfig(false);
            PushSyncHelper.syncOnResumePush();
        }
    }

    @Override
    public void onDestroy() {
        Logger.d("APPDEV : onDestroy()");
        super.onDestroy();
    }

    @Override
    public void finish() {
        Logger.d("APPDEV : finish()");
        super.finish();
    }

    @Override
    public void onCompletedLandingOnSplash() {
        CommonMenuManager.onStartMenuInit();

        landingCompleted = true;

        NavigationHelper.removeSplashParentView(this);
        splashFragment = null;

        DisplayMall displayMall = DisplayMallHolder.getPackageMall();
        SystemBarHelper.setSystemBarTheme(displayMall.getSiteNo());

        final Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(ColorRes.white);
        }
        
        // 스플래시 종료 후 여기서 처리 해준다.
        TalkMessageChecker.getInstance().checkUnReadMessage(); // 상담톡 읽지 않은 메세지 가져오기

        MallImagePreCacher.preCache(displayMall); // 이미지 preCache

        com.admin.checker.AppLandingChecker.INSTANCE.showValidateAndCheckerView();
    }

    @Override
    public void onCompletedNetOnSplash() {
        startMainFlow();
    }

    @Override
    public void onFinishAppOnSplash() {
        finishApp2();
    }

    /**
     * Forwards the splash's first-permission and push-consent results to the presenter.
     */
    @Override
    public void onCheckedFirstPermAndPushNotice(boolean isFirstCheckPermission, boolean pushMsg, boolean pushAd) {
        presenter.reqInfo2AfterFirstPermAndPushNotice(isFirstCheckPermission, pushMsg, pushAd);
    }

    // /**************************************************************************************************************
    // ****************************************** ANDROID LIFE CYCLE ************************************************
    // /**************************************************************************************************************
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a WebView the app cannot run. The dialog's OK button and its cancel action both
        // finish the app, and onCreate returns before a presenter exists.
        if (SsgApplication.noWebview) {
            // 웹뷰가 없으면 메시지 표시
            setContentView(LayoutRes2.activity_nowebview);

            // Only builds whose package name contains this substring recolor the root layout.
            if (SsgApplication.getContext().getPackageName().contains("com.example.mobile.froyo")) {
                View rootLayout = findViewById(IdRes.root_layout);
                rootLayout.setBackgroundColor(getResources().getColor(ColorRes.shinsegaemall_primary));
            }

            new AlertDialogBuilder(getContext())
                    .setCancelable(true)
                    .setMessage(SsgApplication.getContext().getString(StringRes2.noti_noinstall_webview))
                    .setPositiveButton(StringRes2.ok, MainActivity.this::onExitConfirmClick)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            AppVersionUtils.finishApp(SsgApplication.sActivityContext);
                        }
                    })
                    .show();

            return;
        }

        TimeLogger.v("AppTimeCheck", String.format("[%s] %s", this.getClass().getSimpleName(), "onCreate start"));

        AppRunningState.sIsAppRunning = true;
        LoginChecker.setAppDvicCdCookie();
        ContentViewHelper.setSsgContentView(this);

        // A non-null saved state means the system recreated the activity. Stored font and display
        // settings are compared with the current configuration, and any difference forces a full
        // relaunch.
        if (savedInstanceState != null) {
            boolean needReload = false;

            float fontScale = AppPreferences.getFontScale();
            // A stored scale of 0 means nothing was recorded. For example, stored 1.0 against
            // current 1.3 sets needReload.
            if (fontScale != 0 && fontScale != getResources().getConfiguration().fontScale) {
                needReload = true; // 시스템 폰트 사이즈가 달라진 경우 : 앱을 재시작 한다.
            }

            // fontWeightAdjustment exists only from API 31. A stored -1 skips the comparison.
            if (Build.VERSION.SDK_INT >= 31) {
                int prevFontWeightAdjustment = AppPreferences.getFontWeightAdjustment();
                if (prevFontWeightAdjustment != -1 && prevFontWeightAdjustment != getResources().getConfiguration().fontWeightAdjustment) {
                    needReload = true; // 시스템 폰트 Bold 설정이 달라진 경우 : 앱을 재시작 한다.
                }
            }

            // A stored -1 skips the density comparison. Stored 420 against current 480 forces a
            // reload.
            int prevDensityDpi = AppPreferences.getDensityDpi();
            if (prevDensityDpi != -1 && prevDensityDpi != getResources().getConfiguration().densityDpi) {
                needReload = true; // 디스플레이 배율이 달라진 경우 : 앱을 재시작 한다.
            }

            // The metrics of a default Paint act as a font signature, joined as
            // descent:ascent:leading:top:bottom. When no signature is stored, the comparison is
            // skipped.
            Paint paint = new Paint();
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            if (fontMetrics != null) {
                String prevFontInfo = AppPreferences.getFontInfo();
                String currFontInfo = fontMetrics.descent + ":" + fontMetrics.ascent + ":" + fontMetrics.leading + ":" + fontMetrics.top + ":" + fontMetrics.bottom;
                if (!TextUtils.isEmpty(prevFontInfo) && !(prevFontInfo.equals(currFontInfo))) {
                    needReload = true; // 시스템 폰트 설정이 달라졌을 경우 : 앱을 재시작 한다.
                }
            }

            // This instance finishes and the launch intent is started with the recovery extra. The
            // method returns before any presenter or screen is created.
            if (needReload) {
                finish();
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (intent != null) {
                    intent.putExtra(EXTRA_KEY_IS_RECOVERY, true);
                }
                startActivity(intent); // 앱을 재시작 한다.
                return;
            }

            // After recreation without common menu data the app relaunches fresh. A pending
            // ActionQueue bundle is carried into the new launch.
            if (CommonMenuManager.getCommonMenu() == null) {

                Bundle bundle = ActionQueue.getInstance().getBundle();
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (intent != null) {
                    if (bundle == null) {
                        long lastPauseTime = AppPreferences.getLifecyclePauseTime();
                        // One hour is 3,600,000 ms. A pause 30 minutes ago gives 1,800,000, which
                        // passes, so the recovery extra is added. A pause time of 0 means none was
                        // recorded, and no extra is added.
                        boolean isInOneHour = (System.currentTimeMillis() - lastPauseTime <= (60 * 60 * 1000));
                        if (lastPauseTime != 0 && isInOneHour) {
                            // 딥링크로 넘어온게 아닌 경우, 앱이 메모리에서 사라진 경우 : 앱을 재시작 한다.
                            intent.putExtra(EXTRA_KEY_IS_RECOVERY, true);
                        }
                    } else {
                        // 딥링크, 푸시 등 다양한 링크로 넘어온 경우 (백그라운드, 메모리에 있는 경우 상관없이)
                        intent.putExtras(bundle);
                    }

                    // Clear-top and new-task flags, together with finishAffinity, leave only the
                    // relaunched activity. The no-animation flag hides the switch.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                    finishAffinity();
                    startActivity(intent);
                }

                return;
            }
        }

        // Runs before the presenter is created and before any screen is added in this method.
        NavigationHelper.release();
        // The activity-level context resolves the top display mall at each call. It has no screen
        // and no view lifecycle owner, so both return null.
        presenter = new MainActivityPresenter(this, new PresenterContext() {
            @Override
            public DisplayMall getDisplayMall() {
                return DisplayMallHolder.getTopDisplayMall();
            }

            @Override
            public FragmentActivity getFragmentActivity() {
                return MainActivity.this;
            }

            @Override
            public BaseFragment getScreen() {
                return null;
            }

            @Override
            public LifecycleOwner getViewLifecycleOwner() {
                return null;
            }
        });
        LoginChecker.removeAuthSessionCookies();

        // The token request comes first so that StartupThread can later check for a new token.
        createFcmToken();
        showSplash();

        checkVersionUpdate();
        // Registers the two completion callbacks that drive checkSplashComplete.
        requestRemoteConfig(true);

        showMallMainFragment();
        OnCreateJobRunner.getInstance().doOnCreateJob(this);

        // Only debug builds get the admin toolbar. Elsewhere the field stays null and the startup
        // thread skips all toolbar work.
        if (AppBuildConfig.DEBUG)
            adminToolbar = new AdminToolbar(this);

        presenter.sendAppDeviceInfo();

        TimeLogger.v("AppTimeCheck", String.format("[%s] %s", this.getClass().getSimpleName(), "onCreate end"));
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        DeviceConfigManager.getInstance().setConfiguration(configuration);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        DeviceConfigManager.getInstance().setIsMultiWindow(isInMultiWindowMode);
    }

    @Override
    public void onStart() {
        // Marks the app as visible.
        super.onStart();
        AppRunningState.wasInBackground = false;
    }

    @Override
    public void onStop() {
        // Stops playing videos through the video event bus and marks the app as backgrounded.
        super.onStop();
        VideoEventBus.get().send("VIDEO_STOP");
        AppRunningState.wasInBackground = true;
    }

    // SYSTEM MEMORY 부족 시 호출
    // 메모리 부족시 메모리 캐시를 모두 지움
    @Override
    public void onTrimMemory(int level) {
        // Every trim level except UI_HIDDEN clears the image memory caches. UI_HIDDEN only signals
        // that the UI left the screen.
        super.onTrimMemory(level);
        if (level != TRIM_MEMORY_UI_HIDDEN) {
            ImageLoader.clearMemoryCaches();
        }
    }

    /**
     * The no-WebView dialog's OK button finishes the app.
     */
    private void onExitConfirmClick(DialogInterface dialog, int which) {
        AppVersionUtils.finishApp(this);
    }

    /**
     * bundle is the launch intent's extras and may be null.
     */
    public abstract SplashFragment getSplashFragment(Bundle bundle);

    @Override
    public void registEvent() {
        Logger.d(LogConst.LOG, "MainActivity | registEvent");
        EventBus.get().register(this, RegistUtil.getRegistClass(this, MainActivity.class));
    }

    @Override
    public void unregistEvent() {
        Logger.d(LogConst.LOG, "MainActivity | unregistEvent");
        EventBus.get().unRegister(this, RegistUtil.getRegistClass(this, MainActivity.class));
    }

    @EventSubscribe(eventTag = "LOGIN_COMPLETED")
    public void receiveLoginFinish() {
        Logger.d(LogConst.LOG, "MainActivity |  LOGIN_COMPLETED");
        if (AppPreferences.isUseTargetPopup()) {
            presenter.requestLoginTarget();
        } else {
            AppPreferences.setUseTargetPopup(true);
        }
        presenter.requestSwipeMenu(true);
        CountRequester.getInstance().request("ALL");
        CountRequester.getInstance().request("PUSH_FOR_LOGIN_SYNC");
        presenter.processTalkWhenLoginFinish();
    }

    @EventSubscribe(eventTag = "LOGOUT_COMPLETED")
    public void receiveLogOut(String returnUrl) {
        Logger.d(LogConst.LOG, "dev receiveLogOut() : " + returnUrl);
        NavigationHelper.removeAll(this);
        presenter.requestSwipeMenu(false);
        CountRequester.getInstance().request("PUSH_FOR_LOGOUT_SYNC");

        if (!TextUtils.isEmpty(TalkManager.getInstance().getMbrIdText())) {
            final ReqTalkAccountLogout talkAccountLogout = new ReqTalkAccountLogout();
            talkAccountLogout.send(new DataStoreRequest.SiteRequestConfig(DisplayMallHolder.getTopDisplayMall().getSiteNo()), null, false, new ApiCallbacks.ResultCallback() {
                @Override
                public void onResultSuccess(boolean fromCache, DataStoreRequest dataStoreRequest, Object result) {
                    super.onResultSuccess(fromCache, dataStoreRequest, result);
                }

                @Override
                public boolean onResultError(DataStoreRequest dataStoreRequest, Object result) {
                    return true;
                }

                @Override
                public void onRetryCancel() {
                    super.onRetryCancel();
                }
            });
        }

        TalkCommandState.getInstance().reset();
        LoginChecker.removeAllSnsCookies();
        openReturnUrl(returnUrl);
    }

    @EventSubscribe(eventTag = "ADD_SCREEN")
    public void receiveAddScreen(Object obj) {
        if (adminToolbar != null) {
            adminToolbar.updateAdminToolbar();
        }
    }

    @EventSubscribe(eventTag = "REMOVE_SCREEN")
    public void receiveRemoveScreen(Object obj) {
        if (adminToolbar != null) {
            adminToolbar.updateAdminToolbar();
        }
    }

    @EventSubscribe(eventTag = "RELOAD_MALL_SWIPE_MENU_DATA")
    public void receiveCommonMenuRefresh(Object obj) {
        Logger.d(LogConst.LOG, "dev receiveCommonMenuRefresh()");
        presenter.requestSwipeMenu(false);
    }

    @EventSubscribe(eventTag = "REFRESH_USER_INFO_AND_EM_SVC_POP")
    public void refreshUserInfoAndEmSvcPop() {
        Logger.d(LogConst.LOG, "refreshUserInfoAndEmSvcPop()");
        presenter.requestUserInfoAndEmSvcPopup(true);
    }

    @EventSubscribe(eventTag = "REFRESH_USER_INFO")
    public void refreshUserInfo() {
        Logger.d(LogConst.LOG, "refreshUserInfo()");
        presenter.requestUserInfoAndEmSvcPopup(false);
    }

    @EventSubscribe(eventTag = "SHOW_GLOBAL_LOADING_VIEW")
    public void receiveShowGlobalLoadingView() {
        if (loadingView == null) {
            loadingView = new GlobalLoadingView(((ViewGroup) getWindow().getDecorView()));
        }
        loadingView.showLoading();
    }

    @EventSubscribe(eventTag = "HIDE_GLOBAL_LOADING_VIEW")
    public void receiveHideGlobalLoadingView() {
        if (loadingView == null) {
            return;
        }
        loadingView.hideLoading();
    }

    @EventSubscribe(eventTag = "ABORT_GLOBAL_LOADING_VIEW")
    public void receiveAbortGlobalLoadingView() {
        if (loadingView == null) {
            return;
        }
        loadingView.abort();
        loadingView = null;
    }

    @EventSubscribe(eventTag = "SHOW_EMORNING_SERVICE_POPUP")
    public void showEmorningPopup() {
        Logger.d(LogConst.LOG, "showEmorningPopup()");
        showEMorningServicePopup();
    }

    @EventSubscribe(eventTag = "CLOSE_EMORNING_SERVICE_POPUP")
    public void closeEmorningServicePopup() {
        Logger.d(LogConst.LOG, "closeEmorningServicePopup()");
        showEMorningNoticePopup();
    }

    @Override
    public Object getObject() {
        return this;
    }

    @EventSubscribe(eventTag = "GO_MAIN_AND_RETURN_URL")
    public void goReturnUrlAfterRemoveStack(final String returnUrl) {
        NavigationHelper.showMallMain(SsgApplication.sActivityContext, DisplayMallHolder.getTopDisplayMall());
        EventBus.get().send("REFRESH_ALL_DATA");
        openReturnUrl(returnUrl);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionResultHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(final int requestCode, @NonNull final List<String> perms) {
        PermissionManager.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(final int requestCode, @NonNull final List<String> perms) {
        PermissionManager.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onChangeMallCompleted(DisplayMall displayMall) {
        Logger.i("APPDEV_MALL : onChangeMallCompleted() " + displayMall);
        if (displayMall.getSiteNo().equals("7009")) {
            showEMorningServicePopup();
        }

        if ("7013".equals(displayMall.getSiteNo())) {
            showTripPopupIfNeeded();
        }
    }

    /**
     * Nothing opens when the trip popup list is null. With a stored promotion key, the key check
     * only decides whether to open, and the popup still receives the full trip list. Without a
     * key, the list opens directly.
     */
    public final void showTripPopupIfNeeded() {
        ArrayList<MainPopupItem> tripPopupInfo = CommonMenuManager.getTripServicePopup();

        if (tripPopupInfo == null) return;
        String isShowPromoKey = AppPreferences.getPromotionPopupKey();

        if (!TextUtils.isEmpty(isShowPromoKey)) {
            ArrayList<MainPopupItem> popupInfoWithKey = PopupKeyChecker.checkPopupKey(tripPopupInfo, isShowPromoKey);
            if (popupInfoWithKey != null && popupInfoWithKey.size() > 0) {
                final Handler handler = new Handler();
                handler.post(() -> showTripServicePopupWithPromo(tripPopupInfo));
            }
        } else {
            final Handler handler = new Handler();
            handler.post(() -> showTripServicePopup(tripPopupInfo));
        }
    }

    @Override
    public void onChangeMall(DisplayMall displayMall, DisplayMall preDisplayMall, boolean bAdd) {
        Logger.d("APPDEV_MALL : onChangeMall() " + DisplayMallHolder.getMallName(displayMall.getSiteNo()) + ", bAdd = " + bAdd + ", preDisplayMall = " + (preDisplayMall != null ? preDisplayMall.getSiteNo() : "null"));
        SystemBarHelper.setSystemBarTheme(displayMall.getSiteNo());
        if (!bAdd) {
            EventBus.get().send("RESTORE_DELIVERY_MSG", displayMall);
        }
    }

    @Override
    public void updateSwipeMenu(boolean animate) {
        EventBus.get().send("REFRESH_MALL_MAIN_UI", animate);
    }

    @Override
    public void showUpdateVersionPopup(String updateVersionDesc) {
        final Intent intent = new Intent(this, UpdatePopupActivity.class);
        intent.putExtra("UPDATE_API_DESC", updateVersionDesc);
        intent.putExtra("UPDATE_FLAG", "F");
        startActivity(intent);
    }

    @Override
    public void showLoginTargetPopup(final ArrayList<MainPopupItem> popupInfo) {
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<MainPopupItem> popupInfoWithKey = PopupKeyChecker.checkPopupKey(popupInfo);
                if (popupInfoWithKey != null && popupInfoWithKey.size() > 0) {
                    com.popup.bottom.BottomPopupLauncher.openBottomPopup(MainActivity.this, DisplayMallHolder.getTopDisplayMall(), popupInfoWithKey, BottomPopupFragment.PopupType.TARGET);
                }
            }
        });
    }

    @Override
    public void requestEssentialPermission() {
        Logger.d("APPDEV : requestEssentialPermission");

        if (!AppPreferences.getEssentialPermissionCheck()) {
            return;
        }

        AppPreferences.setEssentialPermissionCheck(false);
        String[] requirePermissions = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requirePermissions = new String[]{
                    Manifest.permission.POST_NOTIFICATIONS
            };
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            requirePermissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        if (requirePermissions != null) {
            PermissionManager.requestPermissions(this, 1000, requirePermissions);
        }
    }

    @Override
    public void showChannelPopup(final ChannelPopupItem popupInfo) {
        if (popupInfo == null) {
            return;
        }

        if (NavigationHelper.isExistInStack(ChannelPopupFragment.class)) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!StringUtils.isEmpty(popupInfo.getImgFileNm())) {
                    String checkCookie = CookieUtil.getCookie(AppConfig.SSG_GLOBAL_DOMAIN, popupInfo.getCookieNm());

                    if (StringUtils.isEmpty(checkCookie) || checkCookie.equals("N")) {
                        long checkPopupHideTime = AppPreferences.getTimeInvisibleChnnlPopup();
                        long checkTime = checkPopupHideTime - (new Date(System.currentTimeMillis())).getTime();
                        if (checkPopupHideTime == -1 || checkTime < 0) {
                            NavigationHelper.addScreen(MainActivity.this, ChannelPopupFragment.newInstance(DisplayMallHolder.getTopDisplayMall(), popupInfo));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showServerDataNoticePopup(final ArrayList<MainPopupItem> popupInfo) {
        final Handler handler = new Handler();
        handler.post(() -> showBottomPopup(popupInfo));
    }
    
    @Override
    public void showLocalDataNoticePopup() {
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                NavigationHelper.addAlwaysOnTopScreen(MainActivity.this, NoticePopupFragment.getInstance(DisplayMallHolder.getPackageMall(), MainActivity.this));
            }
        });
    }

    private void showBottomPopup(ArrayList<MainPopupItem> popupInfo) {
        com.popup.bottom.BottomPopupLauncher.openBottomPopup(this, DisplayMallHolder.getTopDisplayMall(), popupInfo);
    }

    @Override
    public void showEMorningServicePopup() {
        ArrayList<MainPopupItem> limitPopups = limitEmorningPopups(CommonMenuManager.getEMorningServicePopup());
        String isShowPromoKey = AppPreferences.getPromotionPopupKey();
        if (!TextUtils.isEmpty(isShowPromoKey)) {
            ArrayList<MainPopupItem> popupInfoWithKey = PopupKeyChecker.checkPopupKey(limitPopups, isShowPromoKey);
            if (popupInfoWithKey != null && popupInfoWithKey.size() > 0) {
                final Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        com.popup.bottom.BottomPopupLauncher.openBottomPopup(MainActivity.this, DisplayMallHolder.getTopDisplayMall(), limitPopups, BottomPopupFragment.PopupType.EMORNING);
                    }
                });
            }
        } else {
            if (limitPopups.size() == 0) {
                showEMorningNoticePopup();
            } else {
                final Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        com.popup.bottom.BottomPopupLauncher.openBottomPopup(MainActivity.this, DisplayMallHolder.getTopDisplayMall(), limitPopups, BottomPopupFragment.PopupType.EMORNING);
                    }
                });
            }
        }
    }


    @Override
    public void showAccessibilityTutorial() {
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                AccessibilityTutorialHelper.showAccessibilityTutorial(MainActivity.this);
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (presenter == null) {
            return;
        }
        presenter.setExternalInflowMode(getIntent());
        setIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * Passes the URL to UrlOpener. openReturnUrl posts its calls here.
     */
    public static void openWebUrl(String returnUrl) {
        UrlOpener.INSTANCE.openUrl(returnUrl);
    }

    public void showAdminMode() {
        // Check state is read from the two admin preferences, in the same order as the list items.
        boolean[] adminModeCheckList = { AdminPreferences.isForceDebug(), AdminPreferences.isForceHideToolbar() };

        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        alertDialogBuilder.setTitle(getString(StringRes2.admin_mode))
                .setMultiChoiceItems(ArrayRes.admin_mode_list, adminModeCheckList, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Toggling either item saves the preference and restarts the app at once.
                        // Item 0 controls forced debug and item 1 controls hiding the toolbar.
                        if (which == 0) {
                            AdminPreferences.setForceDebug(isChecked);
                            AdminHelper.restartApp(MainActivity.this, 0);
                        } else if (which == 1) {
                            AdminPreferences.setForceHideToolbar(isChecked);
                            AdminHelper.restartApp(MainActivity.this, 0);
                        }
                    }
                })
                .setPositiveButton(getString(StringRes2.admin_action_bar_change_server), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button hands server selection to AdminHelper.
                        AdminHelper.changeServerMode(MainActivity.this);
                    }
                }).setNegativeButton(getString(StringRes2.admin_mode_close), null)
                .show();
    }

    public void showEMorningNoticePopup() {
        // The guards run in order. An existing instance in the stack, missing user info or an
        // empty delivery list stops here, and a "Y" sale-store flag on the user also skips the
        // popup.
        if (NavigationHelper.isExistInStack(EMorningPopupFragment.class)) {
            return;
        }

        if (CommonMenuManager.getUserInfo() == null) return;
        
        if (CommonMenuManager.getEmorningDeliveryPopup() == null || CommonMenuManager.getEmorningDeliveryPopup().size() == 0) {
            return;
        }

        if ("Y".equalsIgnoreCase(CommonMenuManager.getUserInfo().getGmSaleStrYn())) {
            return;
        }

        long checkPopupHideTime = AppPreferences.getTimeInvisibleEmPopup();
        long checkTime = checkPopupHideTime - (new Date(System.currentTimeMillis())).getTime();

        // Shown when no hide time is stored (-1) or the stored time has passed. The same
        // arithmetic is used for the channel popup.
        if (checkPopupHideTime == -1 || checkTime < 0) {
            final Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The list and the top mall are read again when the posted task runs, not when
                    // it was scheduled.
                    final ArrayList<EmorningPopup> emorningPopups = CommonMenuManager.getEmorningDeliveryPopup();
                    final DisplayMall displayMall = DisplayMallHolder.getTopDisplayMall();
                    NavigationHelper.addScreen(MainActivity.this, EMorningPopupFragment.newInstance(displayMall, emorningPopups));
                }
            });
        }
    }

    @Override
    public void showOmniPopup(@NotNull BannerList bannerList) {
        // Opens an always-on-top popup with the banner's link URL and image for the package mall.
        NavigationHelper.addAlwaysOnTopScreen( MainActivity.this, OmniPopupFragment.newInstance(DisplayMallHolder.getPackageMall(), bannerList.getLnkdUrl(), bannerList.getImgFileNm()));
    }

    private void showTripServicePopupWithPromo(ArrayList<MainPopupItem> tripPopupList) {
        // Opens the full trip list as a trip-type bottom popup.
        com.popup.bottom.BottomPopupLauncher.openBottomPopup(MainActivity.this, DisplayMallHolder.getTopDisplayMall(), tripPopupList, BottomPopupFragment.PopupType.TRIP);
    }
    
    private void showTripServicePopup(ArrayList<MainPopupItem> tripPopupList) {
        // Opens the full trip list as a trip-type bottom popup.
        com.popup.bottom.BottomPopupLauncher.openBottomPopup(MainActivity.this, DisplayMallHolder.getTopDisplayMall(), tripPopupList, BottomPopupFragment.PopupType.TRIP);
    }

    /**
     * Keeps at most the first two items, because the loop breaks once the index exceeds 1. A list
     * of five gives items 0 and 1, and a null list gives an empty list. The kept items are retyped
     * in place, so the caller's objects change too.
     */
    public final ArrayList<MainPopupItem> limitEmorningPopups(ArrayList<MainPopupItem> popupList) {
        ArrayList<MainPopupItem> ret = new ArrayList<MainPopupItem>();
        if (popupList != null) {
            for (int i = 0; i < popupList.size(); i++) {
                if (i > 1) break;

                MainPopupItem popup = popupList.get(i);
                popup.setType(MainPopupItem.POPUP_TYPE.EMORNING);
                ret.add(popup);
            }
        }
        return ret;
    }

    public final void showMallMainFragment() {
        // Replaces the first main screen with the package mall's main fragment.
        NavigationHelper.replaceFirstMain(this, MallMainFragment.Companion.newInstance(DisplayMallHolder.getPackageMall(), null, null, true));
    }

    public final void createFcmToken() {
        // Requests a new token from FcmTokenProvider.
        FcmTokenProvider.createNewFcmToken();
    }

    public static void showMainTutorial() {
        // Static so it can be posted as a method reference. It uses the application's activity
        // context instead of a particular instance.
        NavigationHelper.addAlwaysOnTopScreen(SsgApplication.sActivityContext, MainTutorialFragment.newInstance(DisplayMallHolder.getPackageMall()));
    }

}
