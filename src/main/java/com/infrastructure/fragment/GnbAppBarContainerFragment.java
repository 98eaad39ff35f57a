/*
 * Frames a screen's content between a top bar (GNB) and an app bar, both from the inflated
 * GnbAppbarContainerBinding, and makes the GNB slide with whichever list the current inner screen
 * shows. onCreateView inflates the binding and puts the subclass's content into flContent.
 * onViewCreated then creates the GNB, adds it and any title bar to llNonBehavior, and builds the
 * AppBarScrollHelper. updateTargetFragment hands the inner screen's first RecyclerView to the
 * shared BaseSlidingHelper, which both the GNB sliding and the "to top" action read. The static
 * newInstance methods return a ContentHost, which places one content screen, named in its
 * arguments, as a child fragment.
 */
package com.infrastructure.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.infrastructure.fragment.constants.AppBarOption;
import com.infrastructure.fragment.constants.GnbOption;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.appbar.view.containter.AbstractAppBarFloatingContainer;
import com.minolio.base.presentation.gnb.GNBView;

import java.util.ArrayList;
import java.util.List;

import unnamed.GnbAppbarContainerBinding;
import unnamed.ImageLoader;
import unnamed.VideoEventListener;
import unnamed.VideoPlayModel;

/**
 * A screen framed by the top bar (GNB) above and the app bar below. The GNB sits in the
 * non-behavior container, outside the scrolling header, and slides with the shown list (the
 * screen's title bar, if it has one, below it); the subclass gives the content between them.
 */
public abstract class GnbAppBarContainerFragment extends BaseFragment {
    /**
     * Set in onCreateView; the methods that read it need the view to have been made.
     */
    private GnbAppbarContainerBinding binding;
    @Nullable
    private View gnb;
    @Nullable
    private AppBarScrollHelper appBarScrollHelper;
    /**
     * Made once per fragment and kept across view recreations; onDestroyView only detaches it from
     * its list and its view.
     */
    private final BaseSlidingHelper baseSlidingHelper = new BaseSlidingHelper();
    @Nullable
    private Fragment currentTarget;
    private boolean logQueueResumed;
    /** Whether the screen shows the GNB. */
    private GnbOption gnbOption = new GnbOption();

    /** The content of the screen, made into the given parent (not attached); by default {@link #onCreateView(LayoutInflater, ViewGroup)}'s. */
    public View onCreateContentView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // ContentHost overrides this to return its own frame, so the two-argument onCreateView is
        // not consulted there.
        return onCreateView(inflater, parent);
    }

    /** The content of the screen under the name most screens give it (null: none). */
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    /** The screen's title bar below the GNB, or null. */
    public View createTitleBarView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the framework attaches the returned root.
        binding = GnbAppbarContainerBinding.inflate(inflater, container, false);
        // The content is made with flContent as its parent for layout parameters, and is attached
        // here only when it is not null.
        View content = onCreateContentView(inflater, binding.flContent);
        if (content != null) {
            binding.flContent.addView(content);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The GNB is created before addGnb because addGnb adds this field's view; a subclass
        // overriding addGnb sees it already set.
        gnb = createGnb(view.getContext());
        appBarScrollHelper = new AppBarScrollHelper(binding.appbarLayout, baseSlidingHelper);
        // Only a GNB that addGnb reports as its own slides. False leaves the helper without a
        // sliding view, so list scrolls move nothing.
        if (addGnb(binding.llNonBehavior)) {
            baseSlidingHelper.setSlidingView(gnb);
        }
        // Added after the GNB, so it follows the GNB in llNonBehavior.
        View titleBar = createTitleBarView(getLayoutInflater(), binding.llNonBehavior);
        if (titleBar != null) {
            binding.llNonBehavior.addView(titleBar);
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the scroll listener from the last inner list, so that list no longer moves a
        // view of the destroyed layout.
        baseSlidingHelper.setRecyclerView(null);
        baseSlidingHelper.setSlidingView(null);
        appBarScrollHelper = null;
        gnb = null;
        // ContentHost sets the inner screen again through updateTargetFragment when the next view
        // is made.
        currentTarget = null;
        super.onDestroyView();
    }

    /** The top bar of the screen; the mall's GNB by default. */
    @NonNull
    protected View createGnb(@NonNull Context context) {
        return new GNBView(context);
    }

    /**
     * Puts the GNB into the container. Returns true when the container holds the GNB itself, so
     * it slides; false when the subclass arranged the container on its own.
     */
    public boolean addGnb(@NonNull ViewGroup container) {
        // With the GNB turned off, nothing is added and the GNB view made in onViewCreated stays
        // out of the layout.
        if (!gnbOption.isDisplayGnb()) {
            return false;
        }
        if (gnb != null) {
            container.addView(gnb);
        }
        return true;
    }

    @NonNull
    public GnbOption getGnbOption() {
        return gnbOption;
    }

    public void setGnbOption(@NonNull GnbOption gnbOption) {
        this.gnbOption = gnbOption;
    }

    /** Replaces what the non-behavior container holds with the view; slidingView slides with the list. */
    public void replaceChildInNonBehaviorContainer(@NonNull View view, @Nullable View slidingView, @Nullable Runnable onReplaced) {
        // This also removes the GNB and any title bar; when slidingView is null, the helper stops
        // moving a view.
        binding.llNonBehavior.removeAllViews();
        binding.llNonBehavior.addView(view);
        baseSlidingHelper.setSlidingView(slidingView);
        if (onReplaced != null) {
            onReplaced.run();
        }
    }

    /**
     * The container itself has nothing to load.
     */
    @Override
    public void loadData() {
    }

    /** The screen shown inside this one (a page, a child), or null. */
    @Nullable
    public Fragment getCurrentFragment() {
        return currentTarget;
    }

    /** The screen shown inside this one changed: its list now drives the GNB and the "to top" action. */
    public void updateTargetFragment(@Nullable Fragment fragment) {
        currentTarget = fragment;
        // A screen whose view is not made yet yields no list; ContentHost calls this again once
        // that view exists.
        View view = fragment == null ? null : fragment.getView();
        baseSlidingHelper.setRecyclerView(view == null ? null : findList(view));
        // The GNB is brought back in full for each new inner screen, wherever the last list left
        // it.
        baseSlidingHelper.reset();
    }

    @Nullable
    private static RecyclerView findList(@NonNull View view) {
        // The search is depth first, in child order: the view itself is checked before its
        // children, and the first RecyclerView met is returned. It returns null when the tree has
        // none.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screens that the parent's own stack shows above its content (its back stack entries that are visible). */
    @NonNull
    public List<Fragment> isShowChildStackFragment(@NonNull Fragment parent) {
        List<Fragment> shown = new ArrayList<>();
        FragmentManager fm = parent.getChildFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            // Each back-stack entry is matched by using its name as a fragment tag, so entries
            // added under a different name, or under none, are not found. The result keeps stack
            // order.
            Fragment f = fm.findFragmentByTag(fm.getBackStackEntryAt(i).getName());
            if (f != null && f.isVisible()) {
                shown.add(f);
            }
        }
        return shown;
    }

    /** Opens (true) or closes the header above the content. */
    public void setHeaderBannerExpand(boolean expand) {
        // The change happens at once, without animation.
        binding.appbarLayout.setExpanded(expand, false);
    }

    public void clearImageMemoryCaches() {
        ImageLoader.clearMemoryCaches();
    }

    /** Whether the screen's queued impression logs may be sent (only while it is shown). */
    public void setLogQueueResume(boolean resume) {
        logQueueResumed = resume;
    }

    public boolean isLogQueueResumed() {
        return logQueueResumed;
    }

    public GnbAppbarContainerBinding getBinding() {
        return binding;
    }

    @NonNull
    public AbstractAppBarFloatingContainer getAppBar() {
        return binding.appBar;
    }

    @Nullable
    public View getGnb() {
        return gnb;
    }

    @Nullable
    public AppBarScrollHelper getAppBarScrollHelper() {
        return appBarScrollHelper;
    }

    @NonNull
    public BaseSlidingHelper getBaseSlidingHelper() {
        return baseSlidingHelper;
    }

    @NonNull
    public VideoViewModel getVideoViewModel() {
        // A new provider on each call still returns the one VideoViewModel kept for this fragment,
        // which outlives configuration changes.
        return new ViewModelProvider(this).get(VideoViewModel.class);
    }

    /** The model of the video that plays in the screen's list (null: none plays there). */
    @Nullable
    public VideoPlayModel getContainerView() {
        return null;
    }

    /** What the screen's videos listen to: whether they may play. */
    @NonNull
    public VideoEventListener getVideoEventListener() {
        return getVideoViewModel();
    }

    /**
     * These are the argument keys that ContentHost reads back; both newInstance forms write all
     * four.
     */
    private static final String KEY_CONTENT_CLASS = "GNB_CONTAINER_CONTENT_CLASS";
    private static final String KEY_CONTENT_ARGS = "GNB_CONTAINER_CONTENT_ARGS";
    private static final String KEY_DISPLAY_GNB = "GNB_CONTAINER_DISPLAY_GNB";
    private static final String KEY_DISPLAY_APP_BAR = "GNB_CONTAINER_DISPLAY_APP_BAR";

    /** A container of the mall that shows the content screen (made from its class with args) between the GNB and the app bar, as the options say. */
    @NonNull
    public static GnbAppBarContainerFragment newInstance(@NonNull DisplayMall displayMall, @NonNull Class<? extends Fragment> content,
                                                         @Nullable Bundle args, @NonNull GnbOption gnbOption, @NonNull AppBarOption appBarOption) {
        // The bundle comes from the base screen's createBundle(displayMall). The content's class
        // is stored by name so it can be instantiated again from the arguments.
        Bundle bundle = createBundle(displayMall);
        bundle.putString(KEY_CONTENT_CLASS, content.getName());
        // args may be null, in which case the content screen is made with null arguments.
        bundle.putBundle(KEY_CONTENT_ARGS, args);
        bundle.putBoolean(KEY_DISPLAY_GNB, gnbOption.isDisplayGnb());
        bundle.putBoolean(KEY_DISPLAY_APP_BAR, appBarOption.isDisplayAppBar());
        ContentHost host = new ContentHost();
        host.setArguments(bundle);
        return host;
    }

    /**
     * A container without the app bar that shows the screen of the class named tag, made with the
     * bundle (its mall among it); extraData stays with the container for the screen to read.
     */
    @NonNull
    public static GnbAppBarContainerFragment newInstance(@NonNull String tag, @NonNull Bundle bundle, @NonNull GnbOption gnbOption, @Nullable Object extraData) {
        Bundle args = new Bundle();
        // Only the mall is lifted into the container's arguments; the whole bundle, mall included,
        // becomes the content screen's arguments.
        args.putSerializable(KEY_DISPLAY_MALL, bundle.getSerializable(KEY_DISPLAY_MALL));
        args.putString(KEY_CONTENT_CLASS, tag);
        args.putBundle(KEY_CONTENT_ARGS, bundle);
        args.putBoolean(KEY_DISPLAY_GNB, gnbOption.isDisplayGnb());
        // This form always hides the app bar.
        args.putBoolean(KEY_DISPLAY_APP_BAR, false);
        ContentHost host = new ContentHost();
        host.setArguments(args);
        ((GnbAppBarContainerFragment) host).extraData = extraData;
        return host;
    }

    @NonNull
    public static GnbAppBarContainerFragment newInstance(@NonNull String tag, @NonNull Bundle bundle, @NonNull GnbOption gnbOption) {
        return newInstance(tag, bundle, gnbOption, null);
    }

    private Object extraData;

    /** What the container was made with for its screen (see newInstance), or null. */
    @Nullable
    public Object getExtraData() {
        return extraData;
    }

    /** Brings the sliding GNB back to its place. */
    public void resetSlidingHelper() {
        baseSlidingHelper.reset();
    }

    /** The container made by newInstance: its content is one child screen. */
    public static class ContentHost extends GnbAppBarContainerFragment {
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Read in onCreate so the option is set before onViewCreated calls addGnb; a missing
            // key counts as showing the GNB.
            setGnbOption(new GnbOption().setDisplayGnb(requireArguments().getBoolean(KEY_DISPLAY_GNB, true)));
        }

        @Override
        public View onCreateContentView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            // A fixed id lets the child fragment manager put the content in this frame and find it
            // again after the fragment is recreated.
            frame.setId(unnamed.IdRes.flContainerContent);
            return frame;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // A missing key counts as showing the app bar.
            if (!requireArguments().getBoolean(KEY_DISPLAY_APP_BAR, true)) {
                getAppBar().setVisibility(View.GONE);
            }
            FragmentManager fm = getChildFragmentManager();
            Fragment content = fm.findFragmentById(unnamed.IdRes.flContainerContent);
            // After recreation the child manager has already restored the content, so a second one
            // is not made.
            if (content == null) {
                // Fragment.InstantiationException is thrown when the named class cannot be made.
                content = fm.getFragmentFactory().instantiate(requireContext().getClassLoader(), requireArguments().getString(KEY_CONTENT_CLASS));
                content.setArguments(requireArguments().getBundle(KEY_CONTENT_ARGS));
                // commitNow adds the content synchronously, so it is attached before
                // updateTargetFragment looks at it.
                fm.beginTransaction().add(unnamed.IdRes.flContainerContent, content).commitNow();
            }
            updateTargetFragment(content);
            // An effectively final copy for the lambda, since content is reassigned above.
            Fragment target = content;
            // Each time the content's view is made again (it may not exist yet on the first call),
            // its new list is handed to the sliding helper. The observer ends with this
            // container's view.
            target.getViewLifecycleOwnerLiveData().observe(getViewLifecycleOwner(), owner -> {
                if (owner != null) {
                    updateTargetFragment(target);
                }
            });
        }
    }
}
