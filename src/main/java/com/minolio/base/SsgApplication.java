/*
 * Application base that runs start-up once per process and keeps the app context in a static field
 * for global access. onCreate sets that context, gives WebView a per-process data directory, and
 * sets app cookies; if that throws, it marks noWebview and stops. Otherwise it runs, in order,
 * logging and server-mode setup, display and service setup, third-party SDK init, the security
 * check and user and component init. Subclasses supply the keys, build number and release flag
 * used along the way. A static activity reference is held until release() clears it.
 */
package com.minolio.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.admin.checker.AppLandingChecker;

import unnamed.ApiLogger;
import unnamed.SdkInitializer;
import unnamed.TooltipManager;
import unnamed.BrazeManager;
import unnamed.SecurityChecker;
import unnamed.ImageLoader;
import unnamed.ComponentInitializer;
import unnamed.AdminPreferences;
import unnamed.DisplayMallHolder;
import unnamed.VideoCacheManager;
import unnamed.AppDataManager;
import unnamed.NotificationChannels;
import unnamed.UserInfoManager;
import unnamed.LoginChecker;
import unnamed.Logger;
import unnamed.ServiceInitializer;
import unnamed.AppPreferences;
import unnamed.TrackingScheduler;
import unnamed.ServiceLifecycle;
import unnamed.AppFlags;

public abstract class SsgApplication extends Application {
    /**
     * Set at the start of onCreate; null before that, so getContext() returns null if called
     * earlier.
     */
    public static Context appContext = null;

    public boolean tablet;
    public boolean firstSendMallMainBraze = true;
    public static boolean noWebview;
    /** True until the quick-delivery tooltip has faded out once in this process. */
    public static boolean baroQuickFirstInit = true;

    public abstract String getSecurityAppKey();
    public abstract String getSecuritySecretKey();
    public abstract String getSecurityHeaderKey();

    /**
     * Static, so it keeps the activity alive until release() clears it.
     */
    public static FragmentActivity sActivityContext = null;

    public static Context getContext() {
        return appContext;
    }

    public static void release() {
        sActivityContext = null;
    }

    public void checkSsgAppsSecurity() {
        int serverMode = AppFlags.SEVER_MODE;
        // Skipped for server modes 2 and 3; the mode read here is the one applyServerMode() has
        // already applied, since onCreate runs that step first.
        if (serverMode != 2 && serverMode != 3) {
            SecurityChecker.getInstance().checkSecurity(
                    getSecurityAppKey(), getSecuritySecretKey(), getSecurityHeaderKey(), isReleaseBuild());
        }
    }

    public abstract String getAdRmAppKey();
    public abstract String getAdRmSecKey();

    public abstract String getCheckerAdRmAppKey();

    public abstract String getBuildNo();

    public abstract String getSk1HeadKey();
    public abstract String getFpHeadKey();

    public abstract String getYtHeadKey();

    public abstract String getBrazeKey(boolean isBrazeServerDev);

    public abstract boolean isReleaseBuild();

    public void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.createNotificationChannel(getApplicationContext());
        }
    }

    public final void initAppCookies() {
        LoginChecker.setAppCookies();
    }

    public final void initSdks() {
        ImageLoader.init(this);
        TrackingScheduler.initSdk(this);
        VideoCacheManager.getInstance().clearVideoCache(this);
        // 브레이즈 초기화
        BrazeManager.initialize(this);
        registerActivityLifecycleCallbacks(BrazeManager.getBrazeActivityLifecycleCallbackListener());
        ServiceInitializer.initialize(this);
        //firebase
        AppLandingChecker.INSTANCE.checkFirebase();
    }

    /**
     * Logging and server mode are set before anything else here, so that later calls in this
     * method see the final flags.
     */
    public final void initDisplayAndServices() {
        configureLogging();
        applyServerMode();

        DisplayMallHolder.setTopDisplayMall(DisplayMallHolder.getPackageMall(), true);
        ServiceLifecycle.getInstance().init();
        AppDataManager.getInstance();
        AppPreferences.setServiceFloating(true);
        TooltipManager.removeValidTooltip();
    }

    public final void setWebViewDataDirectorySuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(appContext);
            // Only processes other than the main one, whose name differs from the package name,
            // get a suffix, so processes do not share one WebView data directory.
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Finds this process's name by matching its pid against the running processes; returns null if
     * the context or ActivityManager is null or no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) {
            return null;
        }

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo == null) {
                    continue;
                }

                if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName;
                }
            }
        }
        return null;
    }

    public final void configureLogging() {
        Logger.sLogOn = true;

        // A release build turns all logging off; the later checks may turn some of it back on, so
        // their order matters.
        if (isReleaseBuild()) {
            Logger.sLogOn = false;
            AppFlags.DEBUG = false;
            ApiLogger.DEBUG = false;
        }

        if (AdminPreferences.isForceDebug()) {
            // Forced debug overrides the release setting for AppFlags.DEBUG only; Logger and
            // ApiLogger stay off.
            AppFlags.DEBUG = true;
        }

        if (AppPreferences.isApiMonitoring()) {
            ApiLogger.CAPTURE = true;
        }

        if (AppPreferences.isImageMonitoring()) {
            AppFlags.IMAGE_HISTORY = true;
        }
    }

    public final void applyServerMode() {
        // The current flag is the default, so the mode stays unchanged unless a stored value
        // differs.
        int serverMode = AdminPreferences.getServerMode(AppFlags.SEVER_MODE);
        if (AppFlags.SEVER_MODE != serverMode) {
            AppFlags.SEVER_MODE = serverMode;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;

        // Needs appContext, which is set on the line above.
        setWebViewDataDirectorySuffix();

        try {
            initAppCookies();
        } catch (Exception e) {
            // Cookie setup failing means no WebView is used; the remaining initialisation is
            // skipped for this process.
            noWebview = true;
            return;
        }

        initDisplayAndServices();
        initSdks();

        // Runs after applyServerMode() via initDisplayAndServices(), so it tests the stored server
        // mode.
        checkSsgAppsSecurity();
        UserInfoManager.initialize(this);
        ComponentInitializer.init(this);

        SdkInitializer.INSTANCE.init(this);
    }

    public boolean isFirstSendMallMainBraze() {
        return firstSendMallMainBraze;
    }

    public void setFirstSendMallMainBraze(boolean firstSendMallMainBraze) {
        this.firstSendMallMainBraze = firstSendMallMainBraze;
    }

    public boolean isTablet() {
        return tablet;
    }

    public void setTablet(boolean tablet) {
        this.tablet = tablet;
    }
}
