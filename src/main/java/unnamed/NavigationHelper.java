/*
 * Tracks the main activity's screens in three static lists, STACK, LIVE and ON_TOP, and keeps them
 * in step with the fragment manager. Every add goes through add and every removal through
 * removeAt; each updates the list, commits the transaction and sends ADD_SCREEN or REMOVE_SCREEN
 * on the EventBus. The splash is kept apart and found by its tag only. Queries read the lists, not
 * the fragment manager, so a fragment added or removed by other means is not seen here. The lists
 * are static and outlive one activity; release empties them.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import signin.SignInPage;

/**
 * The screens of the main activity, in four areas stacked bottom to top: the regular screen
 * stack (its first screen is the mall main), the live screens, the always-on-top screens
 * (popups) and the splash. Each list holds its screens bottom first.
 */
public final class NavigationHelper {
    /**
     * The splash is found by this tag and is never put in a list.
     */
    private static final String SPLASH_TAG = "SPLASH";
    private static final List<Fragment> STACK = new ArrayList<>();
    private static final List<Fragment> LIVE = new ArrayList<>();
    private static final List<Fragment> ON_TOP = new ArrayList<>();
    /**
     * Grows by one for every tag made and is shared by all areas, so tags stay distinct; the third
     * tag made gets "<SimpleName>#3".
     */
    private static int sequence;

    private NavigationHelper() {
    }

    private static FragmentManager fm(Context context) {
        // The context must be a FragmentActivity or the cast throws; add checks this first, while
        // the removal paths rely on the caller.
        return ((FragmentActivity) context).getSupportFragmentManager();
    }

    private static String newTag(Fragment fragment) {
        return fragment.getClass().getSimpleName() + "#" + (++sequence);
    }

    /** The tag of a fragment shown in the container containerId. */
    public static String createFragmentTag(int containerId, Fragment fragment) {
        // Example: containerId 12 for the fifth tag made gives "12:<SimpleName>#5"; the call also
        // advances the shared sequence.
        return containerId + ":" + newTag(fragment);
    }

    private static void add(Context context, int containerId, Fragment fragment, List<Fragment> area) {
        // A non-activity context or a null fragment is ignored: nothing is recorded, committed or
        // sent.
        if (!(context instanceof FragmentActivity) || fragment == null) {
            return;
        }
        // The list is updated before the commit, so the fragment counts as shown at once even
        // though the transaction runs later.
        area.add(fragment);
        // commitAllowingStateLoss lets the add run after the activity has saved its state, in
        // which case the fragment is left out of that saved state.
        fm(context).beginTransaction().add(containerId, fragment, newTag(fragment)).commitAllowingStateLoss();
        EventBus.get().send("ADD_SCREEN", fragment);
    }

    private static Fragment last(List<Fragment> area) {
        return area.isEmpty() ? null : area.get(area.size() - 1);
    }

    /** Forgets the screens of an earlier main activity. */
    public static void release() {
        // Only empties the lists; no fragment is removed from any fragment manager.
        STACK.clear();
        LIVE.clear();
        ON_TOP.clear();
    }

    public static void showSplashScreen(FragmentActivity activity, Fragment splash) {
        // The container is made visible before the replace, and replace takes out whatever
        // fragment was in it.
        View container = activity.findViewById(IdRes.splash_container);
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        activity.getSupportFragmentManager().beginTransaction()
                .replace(IdRes.splash_container, splash, SPLASH_TAG).commitAllowingStateLoss();
    }

    /** Removes the splash and its area, so touches reach the screens below. */
    public static void removeSplashParentView(FragmentActivity activity) {
        Fragment splash = activity.getSupportFragmentManager().findFragmentByTag(SPLASH_TAG);
        if (splash != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(splash).commitAllowingStateLoss();
        }
        // The container is hidden even when no splash fragment was found.
        View container = activity.findViewById(IdRes.splash_container);
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    /** Makes the fragment the first (and only) screen of the stack. */
    public static void replaceFirstMain(FragmentActivity activity, Fragment fragment) {
        // Removes every screen of the stack, top first, each with its REMOVE_SCREEN event, before
        // the new first screen is added.
        removeFrom(activity, STACK, 0);
        add(activity, IdRes.main_screen_container, fragment, STACK);
    }

    public static void addScreen(Context context, Fragment fragment) {
        add(context, IdRes.main_screen_container, fragment, STACK);
    }

    /** Stacks the screen; with clearTop, a screen of its class already in the stack goes first. */
    public static void addScreen(Context context, Fragment fragment, boolean clearTop) {
        if (clearTop && fragment != null && context instanceof FragmentActivity) {
            // Scans from the top down to index 1, so the first screen is never removed even when
            // its class matches; going downward keeps the indexes still to visit valid after each
            // removal. Only the exact class counts, not subclasses.
            for (int i = STACK.size() - 1; i > 0; i--) {
                if (STACK.get(i).getClass() == fragment.getClass()) {
                    removeAt(context, STACK, i);
                }
            }
        }
        // The new screen is added whether or not clearTop removed anything.
        addScreen(context, fragment);
    }

    public static void addAlwaysOnTopScreen(Context context, Fragment fragment) {
        add(context, IdRes.always_on_top_container, fragment, ON_TOP);
    }

    public static void addLiveScreen(Context context, Fragment fragment) {
        add(context, IdRes.live_screen_container, fragment, LIVE);
    }

    /** Shows the screen in the live area; a screen the live area already holds stays as it is. */
    public static void addSsgLiveTopScreen(Context context, Fragment fragment) {
        // contains compares by equals on the fragment, so another instance of the same class is
        // still added.
        if (!LIVE.contains(fragment)) {
            addLiveScreen(context, fragment);
        }
    }

    /** Removes the screen with this tag from whichever area holds it; false when none does. */
    public static boolean remove(Context context, String tag) {
        if (context == null || TextUtils.isEmpty(tag)) {
            return false;
        }
        // Areas are searched from the top, ON_TOP first and each from its last screen, so only the
        // topmost screen with the tag is removed even if tags repeat.
        for (List<Fragment> area : new List[]{ON_TOP, LIVE, STACK}) {
            for (int i = area.size() - 1; i >= 0; i--) {
                if (tag.equals(area.get(i).getTag())) {
                    removeAt(context, area, i);
                    return true;
                }
            }
        }
        return false;
    }

    private static void removeAt(Context context, List<Fragment> area, int index) {
        // The list entry goes first, then the fragment transaction, then the REMOVE_SCREEN event.
        Fragment fragment = area.remove(index);
        fm(context).beginTransaction().remove(fragment).commitAllowingStateLoss();
        EventBus.get().send("REMOVE_SCREEN", fragment);
    }

    private static void removeFrom(Context context, List<Fragment> area, int keep) {
        // Example: keep 1 on a stack of 3 removes index 2, then index 1; keep 0 empties the list.
        while (area.size() > keep) {
            removeAt(context, area, area.size() - 1);
        }
    }

    public static void liveScreenRemove(Context context, String tag) {
        // Only the topmost match is removed, and no match removes nothing; TextUtils.equals also
        // treats two null tags as equal.
        for (int i = LIVE.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(tag, LIVE.get(i).getTag())) {
                removeAt(context, LIVE, i);
                return;
            }
        }
    }

    /** Screens of the stack and of the always-on-top area. */
    public static int getStackCount() {
        // Live screens are not counted.
        return STACK.size() + ON_TOP.size();
    }

    /** The screens of the stack and of the always-on-top area by class name, top first, joined by ",". */
    public static String getTopStackList() {
        List<String> names = new ArrayList<>();
        for (List<Fragment> area : new List[]{ON_TOP, STACK}) {
            for (int i = area.size() - 1; i >= 0; i--) {
                names.add(area.get(i).getClass().getSimpleName());
            }
        }
        // Example: ON_TOP holding Popup and STACK holding Main then Detail give
        // "Popup,Detail,Main".
        return TextUtils.join(",", names);
    }

    /** The screen the user sees on top, the live screens aside. */
    public static Fragment getTopFragment(Context context) {
        Fragment top = last(ON_TOP);
        // The top always-on-top screen wins, the stack's top is used only when that area is empty,
        // and both empty give null.
        return top != null ? top : last(STACK);
    }

    /** The top screen of the regular stack. */
    public static Fragment getTopFragmentAtBasicArea(Context context) {
        return last(STACK);
    }

    public static Fragment getTopFragmentAtAlwaysOnTopArea(Context context) {
        return last(ON_TOP);
    }

    public static Fragment getTopFragmentAtSsgLiveArea(Context context) {
        return last(LIVE);
    }

    /** The screen under the given one in the stack, or null when it is the first or not in the stack. */
    public static Fragment getBelowFragmentInStack(Context context, Fragment screen) {
        int index = STACK.indexOf(screen);
        // indexOf compares by equals; index 0 and -1 (not in the stack) both give null.
        return index > 0 ? STACK.get(index - 1) : null;
    }

    public static boolean isExistInStack(Class<? extends Fragment> type) {
        // Live screens are not searched, and isInstance also counts subclasses, unlike the exact
        // class check in addScreen.
        for (List<Fragment> area : new List[]{STACK, ON_TOP}) {
            for (Fragment fragment : area) {
                if (type.isInstance(fragment)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Goes back one screen. On the last screen of the stack, back leaves the app (the main
     * activity's double-press exit).
     */
    public static void back(Context context) {
        // An always-on-top screen closes first, then the stack's top; the first stack screen is
        // never removed here, and the live area is not touched.
        if (!ON_TOP.isEmpty()) {
            removeAt(context, ON_TOP, ON_TOP.size() - 1);
        } else if (STACK.size() > 1) {
            removeAt(context, STACK, STACK.size() - 1);
        } else if (context instanceof MainView) {
            ((MainView) context).finishAppOnDoubleBack();
        }
    }

    /** Removes every screen above the first one. */
    public static void removeAll(Context context) {
        // Empties ON_TOP and LIVE and cuts the stack back to its first screen, each area top
        // first.
        removeFrom(context, ON_TOP, 0);
        removeFrom(context, LIVE, 0);
        removeFrom(context, STACK, 1);
    }

    /**
     * Shows the main screen of the mall: the screens above the first one go, and for another
     * mall a new first screen of the same kind shows it.
     */
    public static void showMallMain(Context context, DisplayMall displayMall) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        // Runs for the same mall too, so the stack is cut back to its first screen in both cases.
        removeAll(context);
        // Compares before setTopDisplayMall overwrites the current mall.
        boolean sameMall = TextUtils.equals(DisplayMallHolder.getTopDisplayMall().getSiteNo(), displayMall.getSiteNo());
        DisplayMallHolder.setTopDisplayMall(displayMall, false);
        Fragment root = last(STACK);
        // With an empty stack no screen is made; only the top mall changes.
        if (!sameMall && root != null) {
            FragmentActivity activity = (FragmentActivity) context;
            // A new instance of the first screen's own class is made through the fragment factory,
            // so the mall main keeps its kind; the factory's default path needs a no-argument
            // constructor.
            Fragment main = activity.getSupportFragmentManager().getFragmentFactory()
                    .instantiate(activity.getClassLoader(), root.getClass().getName());
            main.setArguments(BaseFragment.createBundle(displayMall));
            replaceFirstMain(activity, main);
        }
    }

    /** As showMallMain, and the main screen reloads its data. */
    public static void showMallMainOrRefresh(Context context, DisplayMall displayMall) {
        showMallMain(context, displayMall);
        // Sent whether the mall changed or not, after the stack changes have been queued.
        EventBus.get().send("REFRESH_ALL_DATA");
    }

    /** Opens the sign-in page (here its stand-in, signin.SignInPage). */
    public static void showLoginScreen(Context context) {
        SignInPage.open(context);
    }

    /** Told once, when the next sign-in completes, whether the user is signed in. */
    public interface LoginResultListener {
        void onLoginResult(boolean isLogin);
    }

    /** Opens the sign-in page; the listener hears the outcome when the sign-in completes. */
    /** The login screen for a screen that waits for its end (the arguments say what the login is for). */
    public static void showLoginScreen(Context context, String returnUrl, android.os.Bundle args, LoginResultListener listener) {
        showLoginScreen(context, listener);
    }

    public static void showLoginScreen(Context context, LoginResultListener listener) {
        // The subscriber unregisters itself on the first LOGIN_COMPLETED, so the listener hears
        // one outcome; until a completion arrives it stays registered.
        EventBus.get().register(new Object() {
            @EventSubscribe(eventTag = "LOGIN_COMPLETED")
            public void onLoginCompleted() {
                EventBus.get().unRegister(this);
                // The sign-in state is read when the event arrives, not taken from the event.
                listener.onLoginResult(LoginChecker.isLogin());
            }
        });
        showLoginScreen(context);
    }

    /** Saves the addresses of the screens above the first one, for a recovery start. */
    public static void saveStackInfo(Context context) {
        ArrayList<String> urls = new ArrayList<>();
        // Starts at index 1, skipping the first screen; screens without a URL argument are left
        // out, so the saved list can be shorter than the stack.
        for (int i = 1; i < STACK.size(); i++) {
            Bundle args = STACK.get(i).getArguments();
            String url = args != null ? args.getString("URL") : null;
            if (!TextUtils.isEmpty(url)) {
                urls.add(url);
            }
        }
        AppPreferences.setStackInfo(urls);
    }
}
