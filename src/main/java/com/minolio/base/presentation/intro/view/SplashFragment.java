/*
 * Holds the start screen until two things are true: the launch data has loaded and a minimum time
 * has passed. onViewCreated starts the delayed timer and the request together; each sets its own
 * flag and calls checkComplete, which tells the hosting activity only when both flags are set, and
 * only once. A failed or menu-less response opens a dialog that either sends the request again or
 * asks the activity to finish the app. The hosting activity must implement OnSplashListener, since
 * listener() casts it.
 */
package com.minolio.base.presentation.intro.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.ReqInfo1;
import com.minolio.base.data.entity.LaunchInfo1;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.presentation.BaseFragment;

import unnamed.AlertDialogBuilder;
import unnamed.ApiCallbacks;
import unnamed.CommonMenuManager;
import unnamed.DisplayMallHolder;
import unnamed.LayoutRes2;
import unnamed.StringRes2;

/**
 * The start screen. It stays up at least {@link #MIN_SHOW_MILLIS} while the launch data (the
 * common menu and the user) loads; then its activity may hand over to the main screen.
 */
public class SplashFragment extends BaseFragment {
    /**
     * In milliseconds, as postDelayed takes it, so the view stays up at least one second even when
     * the launch data arrives at once.
     */
    public static final long MIN_SHOW_MILLIS = 1000;

    /** The activity the splash hands over to. */
    public interface OnSplashListener {
        void onCompletedLandingOnSplash();

        void onCompletedNetOnSplash();

        void onFinishAppOnSplash();

        void onCheckedFirstPermAndPushNotice(boolean isFirstCheckPermission, boolean pushMsg, boolean pushAd);

        /** The splash is done; the listener hands over once its own loading is done too. */
        void checkSplashComplete();
    }

    /**
     * Bound to the main looper, so the timer sets its flag and calls checkComplete on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean launchDataLoaded;
    private boolean shownLongEnough;
    /**
     * Set only inside checkComplete; it stops a second checkSplashComplete call when both the
     * timer and the data path reach checkComplete.
     */
    private boolean completeAll;

    /** The splash of a start with these launch extras (may be null). */
    public static SplashFragment newInstance(Bundle launchExtras) {
        SplashFragment fragment = new SplashFragment();
        // The arguments start from createBundle for the package display mall; launch extras are
        // added under LAUNCH_EXTRAS only when given, so a null leaves that key absent.
        Bundle args = createBundle(DisplayMallHolder.getPackageMall());
        if (launchExtras != null) {
            args.putBundle("LAUNCH_EXTRAS", launchExtras);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /** True once the launch data is in and the splash was shown long enough. */
    public boolean isCompleteAll() {
        return completeAll;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes2.fragment_splash, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Whichever finishes last, the timer or the request, is the one whose checkComplete passes
        // the guard: data at 300 ms waits for the timer at 1000 ms, data at 2500 ms completes at
        // once.
        handler.postDelayed(() -> {
            shownLongEnough = true;
            checkComplete();
        }, MIN_SHOW_MILLIS);
        requestLaunchData();
    }

    @Override
    public void onDestroyView() {
        // Drops the pending timer so it can't fire once the view is gone; passing null clears
        // every callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void requestLaunchData() {
        new ReqInfo1().send(new DataStoreRequest.SiteRequestConfig(getDisplayMall().getSiteNo()),
                new ApiCallbacks.ResultCallback<ReqInfo1, GetCommonData<LaunchInfo1>>() {
                    @Override
                    public void onResultSuccess(boolean fromCache, ReqInfo1 request, GetCommonData<LaunchInfo1> data) {
                        // A null response, or one without a menu, counts as a failure just like an
                        // error; the notice and the user may be null and are stored as they come.
                        LaunchInfo1 info = data != null ? data.getData() : null;
                        if (info == null || info.getMenu() == null) {
                            onLaunchDataFailed();
                            return;
                        }
                        // The menu, notice and user are stored before the flag is set, so they are
                        // in place by the time the activity is told.
                        CommonMenuManager.setCommonMenu(info.getMenu());
                        CommonMenuManager.setNotice(info.getNotice());
                        CommonMenuManager.setUserInfo(info.getUser());
                        launchDataLoaded = true;
                        checkComplete();
                    }

                    @Override
                    public boolean onResultError(ReqInfo1 request, GetCommonData<LaunchInfo1> data) {
                        onLaunchDataFailed();
                        return true;
                    }
                });
    }

    /** Without the launch data the app can't start: try again, or leave. */
    private void onLaunchDataFailed() {
        // A response can arrive after the fragment has left its activity; requireContext would
        // throw then, so no dialog is shown.
        if (!isAdded()) {
            return;
        }
        // Not cancelable, so the user must choose: retry sends the request again and can fail back
        // into this dialog, close asks the activity to finish the app.
        new AlertDialogBuilder(requireContext())
                .setMessage(StringRes2.splash_network_error)
                .setCancelable(false)
                .setPositiveButton(StringRes2.retry, (dialog, which) -> requestLaunchData())
                .setNegativeButton(StringRes2.popup_close, (dialog, which) -> listener().onFinishAppOnSplash())
                .show();
    }

    private void checkComplete() {
        // isAdded is checked because listener() needs the activity, and requireActivity throws on
        // a detached fragment.
        if (completeAll || !launchDataLoaded || !shownLongEnough || !isAdded()) {
            return;
        }
        completeAll = true;
        listener().checkSplashComplete();
    }

    private OnSplashListener listener() {
        // Any hosting activity that does not implement OnSplashListener fails this cast.
        return (OnSplashListener) requireActivity();
    }
}
