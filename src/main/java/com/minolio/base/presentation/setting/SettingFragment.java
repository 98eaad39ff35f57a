/*
 * Runs the settings screen: login and logout state with the profile, the fingerprint-login toggle,
 * alarm settings, the video autoplay network choice, the version and update display, error
 * reporting and the open-source list. onCreateView builds and binds the views in initView, and
 * only after that fills login state and version info; fingerprint state is refreshed on each
 * resume. The fragment registers with the EventBus in onCreate and unregisters in onDestroy.
 * Between those calls, LOGIN_COMPLETED refreshes the login UI and finishes a pending error report,
 * and SETTING_DEVICE_ALARM_UPDATE re-evaluates the device alarm button. Every button's click goes
 * through one onClick that dispatches on the view id.
 */
package com.minolio.base.presentation.setting;

import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import com.minolio.base.presentation.BaseFragment;
import com.tool.titlebar.GlobalTitleBarView;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import unnamed.AlarmNavigator;
import unnamed.AlertDialogBuilder;
import unnamed.AnimationHelper;
import unnamed.AnimationParams;
import unnamed.AppConfig2;
import unnamed.AppInfo;
import unnamed.AppPreferences;
import unnamed.AppUpdateInfo;
import unnamed.AppUpdateManager;
import unnamed.CommonMenuManager;
import unnamed.ConfirmDialog;
import unnamed.DisplayMallHolder;
import unnamed.EventBus;
import unnamed.EventSubscribe;
import unnamed.FingerprintKeyManager;
import unnamed.ImageCircleHelper;
import unnamed.ImageInfo;
import unnamed.ImageLoadKey;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.IdRes;
import unnamed.LayerPopup;
import unnamed.LayoutRes;
import unnamed.LogTag;
import unnamed.Logger;
import unnamed.LoginChecker;
import unnamed.MarketLauncher;
import unnamed.NavigationHelper;
import unnamed.NetworkSettings;
import unnamed.NotificationHelper;
import unnamed.StringRes;
import unnamed.TalkManager;
import unnamed.TalkNavigator;
import unnamed.ToastManager;
import unnamed.UrlOpener;
import unnamed.UserInfoManager;

public class SettingFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public LinearLayout loginLayout;
    public LinearLayout logoutLayout;
    public LinearLayout fingerPrintLoginLayout;
    public ImageView profileEditButton;
    public TextView userIdText;
    public CompoundButton fingerPrintToggle;
    public TextView currentVersionText;
    public TextView recentVersionText;
    public TextView newVersionText;
    public LinearLayout newVersionLayout;
    public LinearLayout updateLayout;
    /**
     * Filled in by loadVersionInfo and shown later in the toast that appears when the version row
     * is tapped.
     */
    public int versionCode;
    /**
     * Stands in for the member name when no user info is present, so the label shows only the
     * honorific string.
     */
    public String emptyText = "";
    /**
     * Set when error report is tapped while logged out; receiveLeftMenuLoginFinish reads it after
     * login to open the report.
     */
    public boolean pendingErrorReport = false;
    public SimpleDraweeView profileImage;
    public View alarmTitleView;
    public View deviceAlarmButton;

    public static SettingFragment newInstance() {
        SettingFragment settingFragment = new SettingFragment();
        // The arguments carry the current package mall, built by the base class helper.
        Bundle args = BaseFragment.createBundle(DisplayMallHolder.getPackageMall());
        settingFragment.setArguments(args);
        return settingFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unRegister in onDestroy, so the @EventSubscribe methods receive events for
        // the whole life of the fragment.
        EventBus.get().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_setting, container, false);
        // initView must run first, because refreshLoginState and loadVersionInfo use the view
        // fields it assigns.
        initView(view);
        refreshLoginState();
        loadVersionInfo();
        return view;
    }

    /**
     * The layout stays GONE unless all of these hold: API level M or higher, logged in,
     * fingerprint hardware present and bio login on. When no fingerprint is enrolled, the toggle
     * and the saved preference are both forced off. Otherwise the toggle mirrors the saved
     * preference, and if that changes its state, onCheckedChanged saves the same value back.
     */
    public final void refreshFingerPrintState() {
        fingerPrintLoginLayout.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (LoginChecker.isLogin()) {
                if (FingerprintKeyManager.getInstance().isHardwareDetected(SsgApplication.getContext())) {
                    if (AppPreferences.isBioLogin()) {
                        if (fingerPrintLoginLayout != null) {
                            fingerPrintLoginLayout.setVisibility(View.VISIBLE);
                        }

                        if (fingerPrintToggle != null) {
                            if (!FingerprintKeyManager.getInstance().hasEnrolledFingerprints(SsgApplication.getContext())) {
                                fingerPrintToggle.setChecked(false);
                                AppPreferences.setUseFingerPrint(false);
                            } else {
                                fingerPrintToggle.setChecked(AppPreferences.isUseFingerPrint());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the login or logout layout depending on login state. The profile image loads only when
     * logged in and a talk profile exists. The name label is the member name followed by the
     * honorific string, or only the honorific when there is no user info.
     */
    public final void refreshLoginState() {
        boolean isLogin = LoginChecker.isLogin();
        loginLayout.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        logoutLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        if (isLogin && hasMyProfile()) {
            loadProfileImage();
        }
        userIdText.setText(String.format("%s%s", (CommonMenuManager.getUserInfo() == null) ? emptyText : CommonMenuManager.getUserInfo().getMbrNm(), getString(StringRes.mr_mrs)));
    }

    /**
     * 버전 정보 조회 처리
     */
    public final void loadVersionInfo() {
        // Any exception while reading or showing version info shows a toast and leaves the screen.
        try {
            currentVersionText.setText(AppInfo.getVersionName());
            versionCode = AppInfo.getVersionCode();
            checkForUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(StringRes.setting_toast_reopen), 3000L);
            NavigationHelper.back(getActivity());
        }
    }

    public final void reportError() {
        // The flag is cleared first, so a later LOGIN_COMPLETED event does not open the report a
        // second time.
        pendingErrorReport = false;
        NavigationHelper.back(getActivity());
        UrlOpener.INSTANCE.openUrl(AppConfig2.getInstance().getAppErrorReportUrl());
    }

    /**
     * When logged in, leaves settings and opens the talk profile. Otherwise it shows the login
     * screen with onLoginForProfile as the result callback.
     */
    public final void openProfile() {
        if (LoginChecker.isLogin()) {
            NavigationHelper.back(getActivity());
            TalkManager.openTalkProfile();
        } else {
            NavigationHelper.showLoginScreen(getFragmentActivity(), this::onLoginForProfile);
        }
    }

    private void closeCurrentScreen() {
        NavigationHelper.remove(getActivity(), this.getTag());
    }

    /**
     * Only a successful login removes this screen by its tag and opens profile editing; a failed
     * login leaves everything as it was.
     */
    private void onLoginForProfile(boolean isLoginSuccessful) {
        if (isLoginSuccessful) {
            NavigationHelper.remove(getActivity(), this.getTag());
            TalkNavigator.talkSettingProfileModifyFragment(SsgApplication.sActivityContext);
        }
    }

    /**
     * Works only when a profile exists and checkInvalidUser returns false. The image loads only
     * when the URL is non-null, but the nickname is written either way. When the final image is
     * set, the placeholder is cleared and an animated image is started.
     */
    public final void loadProfileImage() {
        ContactData contactData = TalkManager.getInstance().getMyProfile();
        if (contactData != null && !TalkManager.getInstance().checkInvalidUser(getContext())) {
            String imageUrl = contactData.getProfileUrl();
            if (imageUrl != null) {
                ImageLoader.loadImage(new ImageLoadKey(this.getClass(), "setProfileImage"), 600, profileImage, imageUrl, null, new ImageLoadListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        getProfileImage().getHierarchy().setPlaceholderImage(null);
                        if (animatable != null) {
                            AnimationHelper.startAnimatable(getProfileImage(), null);
                        }
                    }
                });
            }
            userIdText.setText(contactData.getNickName());
        }
    }

    public final boolean hasMyProfile() {
        return TalkManager.getInstance().getMyProfile() != null;
    }

    public final void initView(View view) {

        GlobalTitleBarView titleBarView = view.findViewById(IdRes.v_title);
        titleBarView.setTitle(getResources().getString(StringRes.setting_title));
        titleBarView.addCallback((event, data) -> {
            if (event.equals("BACK")) {
                NavigationHelper.back(getActivity());
            }
        });

        loginLayout = (LinearLayout) view.findViewById(IdRes.layout_setting_login);
        logoutLayout = (LinearLayout) view.findViewById(IdRes.layout_setting_logout);
        userIdText = (TextView) view.findViewById(IdRes.text_setting_user_id);
        profileEditButton = (ImageView) view.findViewById(IdRes.setting_profile_edit);
        profileEditButton.setOnClickListener(this);
        profileImage = (SimpleDraweeView) view.findViewById(IdRes.image_setting_profile);
        profileImage.setOnClickListener(this);
        // Makes the profile view draw as a circle.
        ImageCircleHelper.setCircle(profileImage);

        fingerPrintLoginLayout = (LinearLayout) view.findViewById(IdRes.finger_print_login_layout);
        fingerPrintToggle = (CompoundButton) view.findViewById(IdRes.toggle_allow_finger_print_login);
        // The toggle is unchecked before its listener is attached, so this call writes no
        // preference. Its real state comes from refreshFingerPrintState on resume.
        fingerPrintToggle.setChecked(false);
        fingerPrintToggle.setOnCheckedChangeListener(this);

        view.findViewById(IdRes.btn_setting_login).setOnClickListener(this);
        view.findViewById(IdRes.btn_setting_logout).setOnClickListener(this);
        view.findViewById(IdRes.setting_title_profile).setOnClickListener(this);

        alarmTitleView = view.findViewById(IdRes.tvAlarmTitle);
        view.findViewById(IdRes.btnAlarmSetting).setOnClickListener(this);
        deviceAlarmButton = view.findViewById(IdRes.btnDeviceAlarmSetting);
        deviceAlarmButton.setOnClickListener(this);
        // Has to run after deviceAlarmButton is assigned, because changeDeviceAlarmDesc sets that
        // view's visibility.
        changeDeviceAlarmDesc();
        view.findViewById(IdRes.ivInfoAlarm).setOnClickListener(this);

        // 네트워크 상태 값: 1 = Wi-Fi 전용, 2 = LTE 또는 Wi-Fi, 0 = 자동재생 안함
        RadioGroup rgVideoPlaySetting = view.findViewById(IdRes.rgVideoPlaySetting);
        int defaultState = NetworkSettings.getInstance().getDefaultNetworkState();
        // The saved state maps to a radio button, and any value other than 1 or 2 selects rbNone.
        // The check happens before the listener is attached, so restoring the selection does not
        // write it back.
        rgVideoPlaySetting.check(defaultState == 1 ? IdRes.rbOnlyWiFi : (defaultState == 2 ? IdRes.rbLteOrWiFi : IdRes.rbNone));
        // Any checked id other than the two named buttons is saved as 0.
        rgVideoPlaySetting.setOnCheckedChangeListener((rg, checkedId) -> {
            if (checkedId == IdRes.rbLteOrWiFi) {
                NetworkSettings.getInstance().setDefaultNetworkState(2);
            } else if (checkedId == IdRes.rbOnlyWiFi) {
                NetworkSettings.getInstance().setDefaultNetworkState(1);
            } else {
                NetworkSettings.getInstance().setDefaultNetworkState(0);
            }

            // 쿠키를 다시 셋해준다.
            LoginChecker.setAutoPlayYnCookie();
        });

        currentVersionText = (TextView) view.findViewById(IdRes.text_current_version);
        recentVersionText = (TextView) view.findViewById(IdRes.text_recent_version);
        newVersionText = (TextView) view.findViewById(IdRes.text_new_version);
        newVersionLayout = (LinearLayout) view.findViewById(IdRes.layout_new_verison);
        // Both update rows start hidden and are shown only once showUpdateInfo receives an update
        // result.
        newVersionLayout.setVisibility(View.GONE);
        updateLayout = (LinearLayout) view.findViewById(IdRes.layout_update);
        updateLayout.setVisibility(View.GONE);
        view.findViewById(IdRes.version_layout).setOnClickListener(this);
        view.findViewById(IdRes.btn_update).setOnClickListener(this);

        view.findViewById(IdRes.btnErrorReport).setOnClickListener(this);
        view.findViewById(IdRes.btnOpenSource).setOnClickListener(this);

        View btnBack = view.findViewById(IdRes.btnBack);
        // The layout may not contain btnBack, so the listener is attached only when the view is
        // found.
        if (btnBack != null) {
            btnBack.setOnClickListener(this::onBackClicked);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume means that after returning from system security settings, the
        // toggle reflects whether a fingerprint is now enrolled.
        refreshFingerPrintState();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Same refresh on the base class's fragment-resume path, so both ways of coming back
        // update the toggle.
        refreshFingerPrintState();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        this.getTrackingParam().setUsingLifeCycle(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes.btn_update) {
            MarketLauncher.goMarket(getActivity(), AppPreferences.getUpdateLinkUrl());
        } else if (id == IdRes.btn_setting_login) {
            NavigationHelper.showLoginScreen(getFragmentActivity());
        } else if (id == IdRes.setting_title_profile) {
            openProfile();
        } else if (id == IdRes.btn_setting_logout) {
            // Asks for confirmation first. On OK the fragment pauses, shows a loading view and
            // starts an asynchronous logout whose callback hides that view.
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getContext());
            builder.setTitle(StringRes.alert);
            builder.setMessage(StringRes.ask_logout);
            builder.setPositiveButton(StringRes.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onPause();
                    showLoadingView();
                    UserInfoManager.asyncLogout("", () -> {
                        hideLoading();
                        return null;
                    });
                }

                // Returns null as the Kotlin Unit the logout callback expects.
                private Unit hideLoading() {
                    hideLoadingView();
                    return null;
                }
            });
            builder.setNegativeButton(StringRes.cancel);
            builder.show();
        } else if (id == IdRes.setting_profile_edit) {
            openProfile();
        } else if (id == IdRes.btnAlarmSetting) {
            // The alarm screen's callback removes this settings screen by its tag.
            AlarmNavigator.Companion.showOpenAlarmFragment(this, ()->{
                closeCurrentScreen();
            });
        } else if (id == IdRes.btnDeviceAlarmSetting) {
            // The device settings open only while notifications are disabled, which is also the
            // only time changeDeviceAlarmDesc shows this button.
            if (NotificationHelper.isNotificationEnabled()) {
                return;
            }
            NotificationHelper.moveDeviceAlarmSetting();
        } else if (id == IdRes.ivInfoAlarm) {
            // The info popup is anchored to the alarm title inside its parent. If the parent is
            // not a ViewGroup, nothing is shown.
            ViewParent alarmTitleParent = alarmTitleView.getParent();
            if (!(alarmTitleParent instanceof ViewGroup))
                return;
            LayerPopup.showLayerPopup((ViewGroup) alarmTitleParent, alarmTitleView, getResources().getString(StringRes.setting_area_alarm_title_info_clicked_text));
        } else if (id == IdRes.version_layout) {
            // The stored versionCode is placed into the format string from resources.
            ToastManager.getInstance().showToast(SsgApplication.sActivityContext, String.format(getString(StringRes.setting_current_version_text), versionCode), 3000L);
        } else if (id == IdRes.btnErrorReport) {
            // When logged out, the request is remembered and login is shown;
            // receiveLeftMenuLoginFinish opens the report once LOGIN_COMPLETED arrives.
            if (!LoginChecker.isLogin()) {
                pendingErrorReport = true;
                NavigationHelper.showLoginScreen(getFragmentActivity());
            } else {
                reportError();
            }

        } else if (id == IdRes.btnOpenSource) {
            NavigationHelper.addScreen(SsgApplication.sActivityContext, OpenSourceLicenseFragment.newInstance());
        } else if (id == IdRes.image_setting_profile) {
            openProfile();
        }
    }

    private void onBackClicked(View v) {
        NavigationHelper.back(getActivity());
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it can serve as a dialog button
     * callback. FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
     * application context, not an activity.
     */
    public static void openSecuritySettings(DialogInterface dialog, int which) {
        Intent intent;
        intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SsgApplication.getContext().startActivity(intent);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView != null) {
            if (IdRes.toggle_allow_finger_print_login == buttonView.getId()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!FingerprintKeyManager.getInstance().isHardwareDetected(SsgApplication.getContext())) {
                        buttonView.setChecked(false);
                        return;
                    }

                    // Turned on with no enrolled fingerprint, the toggle offers the security settings
                    // and is turned back off, which saves it off. Otherwise the preference is saved.
                    if (isChecked && !FingerprintKeyManager.getInstance().hasEnrolledFingerprints(SsgApplication.getContext()) && getContext() != null) {
                        new AlertDialogBuilder(getContext())
                                .setMessage(StringRes.error_msg_not_enroll_finger_print)
                                .setPositiveButton(StringRes.ok, (dialog, which) -> openSecuritySettings(dialog, which))
                                .setNegativeButton(StringRes.cancel, null)
                                .show();
                        buttonView.setChecked(false);
                        return;
                    }

                    AppPreferences.setUseFingerPrint(isChecked);
                }
            }
        }
    }

    /**
     * Gives the image listener the profile view as the field stands at callback time.
     */
    private SimpleDraweeView getProfileImage() {
        return profileImage;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.get().unRegister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty, so this screen runs no enter animation of its own.
     */
    @Override
    public void onCreateEnterAnimation(@NotNull AnimationParams params) {

    }

    @Nullable
    @Override
    public AnimatorSet onCreateExitAnimation() {
        // Returns null, supplying no exit animator set.
        return null;
    }

    /**
     * Refreshes login state, then opens the error report when one was requested while logged out.
     */
    @EventSubscribe(eventTag = "LOGIN_COMPLETED")
    public void receiveLeftMenuLoginFinish() {
        Logger.d(LogTag.LOG, "SettingFragment |  LOGIN_COMPLETED");
        refreshLoginState();
        if (pendingErrorReport) {
            reportError();
        }
    }

    public void checkForUpdate() {
        // The check is asynchronous and only a success listener is attached, so on failure the
        // update rows stay hidden.
        AppUpdateManager.create(SsgApplication.getContext()).getAppUpdateInfo().addOnSuccessListener(this::onUpdateInfoLoaded);
    }

    private void onUpdateInfoLoaded(AppUpdateInfo appUpdateInfo) {
        // 업데이트가 있고(2) 즉시 업데이트(1)가 허용되는지 확인
        boolean isAvailable = appUpdateInfo.updateAvailability() == 2
                && appUpdateInfo.isUpdateTypeAllowed(1);
        showUpdateInfo(isAvailable, appUpdateInfo.availableVersionCode());
    }

    /**
     * When an update is available, the update button and new-version row are shown and the
     * recent-version text is hidden; otherwise the reverse. The label is built from the first
     * three digits of the code, joined with dots: 123 gives "1.2.3" and 4567 gives "4.5.6". A code
     * with fewer than three digits produces empty text.
     */
    public final void showUpdateInfo(boolean checkUpdateResult, int availableVersionCode) {

        // 업데이트 정보 존재 여부 default == GONE
        updateLayout.setVisibility(checkUpdateResult ? View.VISIBLE : View.GONE);

        newVersionLayout.setVisibility(checkUpdateResult ? View.VISIBLE : View.GONE);
        recentVersionText.setVisibility(checkUpdateResult ? View.GONE : View.VISIBLE);

        if (checkUpdateResult) {
            // This local variable hides the versionCode field, so the installed version stays
            // unchanged.
            int versionCode = availableVersionCode;
            String strVersionNm = String.valueOf(versionCode);
            final int VERSION_LENGTH = 3;

            StringBuilder sb = new StringBuilder();
            if (strVersionNm.length() >= VERSION_LENGTH) {
                char[] c = strVersionNm.toCharArray();
                for (int i = 0; i < VERSION_LENGTH; ++i) {
                    if (i != 0) {
                        sb.append(".");
                    }
                    sb.append(c[i]);
                }
            }
            newVersionText.setText(String.valueOf(sb));
        }
    }

    /**
     * Runs from initView and again on each SETTING_DEVICE_ALARM_UPDATE event. The button shows
     * only while device notifications are disabled.
     */
    @EventSubscribe(eventTag = "SETTING_DEVICE_ALARM_UPDATE")
    public void changeDeviceAlarmDesc() {
        if (NotificationHelper.isNotificationEnabled()) {
            deviceAlarmButton.setVisibility(View.GONE);
        } else {
            deviceAlarmButton.setVisibility(View.VISIBLE);
        }
    }

}
