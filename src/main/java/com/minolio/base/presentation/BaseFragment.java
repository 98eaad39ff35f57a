/*
 * Base screen that also serves as its presenters' PresenterContext, handing out the mall from its
 * arguments, its activity and itself. Lifecycle callbacks drive the hooks that subclasses
 * override: each new view state runs loadData, and resume and pause flip the resumeFragment
 * LiveData before onResumeOption or onPauseOption runs. Back goes through NavigationHelper first
 * and only then tells the close listener.
 */
package com.minolio.base.presentation;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.minolio.base.infrastructure.DisplayMall;

import unnamed.AnimationParams;
import unnamed.DisplayMallHolder;
import unnamed.EventBus;
import unnamed.NavigationHelper;
import unnamed.OnBackPressedHandler;
import unnamed.OnCloseEventListener;
import unnamed.PresenterContext;
import unnamed.TrackingParam;
import unnamed.VideoPlayModel;

/** Base of the app's screens: each shows one mall, given in its arguments. */
public class BaseFragment extends Fragment implements PresenterContext, OnBackPressedHandler {
    /**
     * Key shared by createBundle and getDisplayMall; CommonPopupFragment builds its arguments with
     * it as well.
     */
    public static final String KEY_DISPLAY_MALL = "DISPLAY_MALL";

    /** Told when the screen closes itself. */
    public OnCloseEventListener onCloseEventListener;

    /** The video that plays in the screen's list. */
    protected final VideoPlayModel videoModel = new VideoPlayModel();

    /** Arguments that name the mall the screen shows. */
    @NonNull
    public static Bundle createBundle(DisplayMall displayMall) {
        Bundle bundle = new Bundle();
        // putSerializable takes a Serializable, so DisplayMall must be one for this call to
        // compile.
        bundle.putSerializable(KEY_DISPLAY_MALL, displayMall);
        return bundle;
    }

    /** The mall of the arguments, or the mall on top when the screen was given none. */
    @Override
    public DisplayMall getDisplayMall() {
        Bundle args = getArguments();
        Object mall = args == null ? null : args.getSerializable(KEY_DISPLAY_MALL);
        // The instanceof test also covers missing arguments, a missing key and a value of another
        // type. The fallback is read on each call, so a screen without a mall in its arguments
        // follows whichever mall is on top at that moment.
        return mall instanceof DisplayMall ? (DisplayMall) mall : DisplayMallHolder.getTopDisplayMall();
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public BaseFragment getScreen() {
        return this;
    }

    /** Runs loadData once the screen's views are made and their state restored. */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after super, so the views exist and their saved state is back. The framework calls
        // this each time a view is made, so a screen that returns from the back stack loads its
        // data again.
        loadData();
    }

    /** Loads the screen's data; called each time its views are made. */
    public void loadData() {
    }

    /** The side the screen comes in from ("RIGHT", "TOP", ...). */
    public String getEnterAnimationDirection() {
        return "RIGHT";
    }

    public String getExitAnimationDirection() {
        return "RIGHT";
    }

    /** The dim layer behind the screen that its animations fade, if it has one. */
    @Nullable
    public View getAnimatableDimLayer() {
        return null;
    }

    /** The view that the screen's animations move. */
    @Nullable
    public View getAnimatableContentView() {
        // Null before onCreateView and after onDestroyView.
        return getView();
    }

    public void onCreateEnterAnimation(@NonNull AnimationParams params) {
    }

    @Nullable
    public AnimatorSet onCreateExitAnimation() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super here and before super in onPause, so the hooks always see the fragment
        // in its resumed state.
        onResumeFragment();
    }

    @Override
    public void onPause() {
        onPauseFragment();
        super.onPause();
    }

    /**
     * Starts false, so observers see "not shown" until the first resume. LiveData.setValue must be
     * called on the main thread, so onResumeFragment and onPauseFragment must be called there too.
     */
    private final MutableLiveData<Boolean> resumeFragment = new MutableLiveData<>(false);

    /** The screen became the one shown: on resume, or when its page is selected again. */
    public void onResumeFragment() {
        resumeFragment.setValue(true);
        onResumeOption();
    }

    public void onPauseFragment() {
        resumeFragment.setValue(false);
        onPauseOption();
    }

    /** True while the screen is the one shown (between onResumeFragment and onPauseFragment). */
    public LiveData<Boolean> isResumeFragment() {
        return resumeFragment;
    }

    protected void onResumeOption() {
    }

    protected void onPauseOption() {
    }

    /** True while this screen is resumed and shown. */
    public boolean isActiveFragment() {
        // A fragment hidden by a transaction stays resumed, so isHidden has to be checked as well.
        return isResumed() && !isHidden();
    }

    /** Whether back leaves this screen together with the screens of its group. */
    public boolean isRemoveAsGroup() {
        return false;
    }

    private final TrackingParam trackingParam = new TrackingParam();
    /**
     * Private, so only runWithLock takes it, and updates are serialized only if every thread goes
     * through runWithLock. Java monitors are reentrant, so a nested call on the same thread does
     * not block.
     */
    private final Object lock = new Object();

    public TrackingParam getTrackingParam() {
        return trackingParam;
    }

    /** Runs the action while holding the screen's lock, so updates of its lists don't interleave. */
    public void runWithLock(Runnable action) {
        synchronized (lock) {
            action.run();
        }
    }

    /** Shows the app's loading view over the window. */
    public void showLoadingView() {
        EventBus.get().send("SHOW_GLOBAL_LOADING_VIEW");
    }

    public void hideLoadingView() {
        EventBus.get().send("HIDE_GLOBAL_LOADING_VIEW");
    }

    /** Tells the listener when the screen closes itself; returns the screen. */
    public BaseFragment setOnCloseEventListener(OnCloseEventListener listener) {
        // Holds one listener only: a new one replaces the old, and null removes it.
        onCloseEventListener = listener;
        return this;
    }

    /** Closes the screen (goes back) and tells the close listener; returns true, the press is consumed. */
    @Override
    public boolean onBackPressed() {
        // Navigation happens first, then the listener runs. The true result means the caller does
        // no back handling of its own.
        NavigationHelper.back(getActivity());
        if (onCloseEventListener != null) {
            onCloseEventListener.onClose();
        }
        return true;
    }
}
