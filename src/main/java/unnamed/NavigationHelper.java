package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.minolio.base.R;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.mallmain.MallMainFragment;

import java.util.List;

/** The screens of the activity: the mall main at the bottom and the screens stacked on it. */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    private static int containerId(FragmentActivity activity) {
        View container = activity.findViewById(R.id.main_screen_container);
        return container != null ? R.id.main_screen_container : android.R.id.content;
    }

    public static void addScreen(Context context, Fragment fragment) {
        addScreen(context, fragment, false);
    }

    /** Stacks the screen on top; with clearTop, screens of its class already stacked go first. */
    public static void addScreen(Context context, Fragment fragment, boolean clearTop) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        String tag = fragment.getClass().getName() + "#" + fm.getBackStackEntryCount();
        if (clearTop) {
            for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                String name = fm.getBackStackEntryAt(i).getName();
                if (name != null && name.startsWith(fragment.getClass().getName() + "#")) {
                    fm.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    break;
                }
            }
        }
        fm.beginTransaction()
                .add(containerId((FragmentActivity) context), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** The screen shown on top, or null. */
    public static Fragment getTopFragment(Context context) {
        if (!(context instanceof FragmentActivity)) {
            return null;
        }
        List<Fragment> fragments = ((FragmentActivity) context).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof BaseFragment && fragments.get(i).isVisible()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /** Shows the main screen of the mall: the stacked screens go, and another mall's main replaces it. */
    public static void showMallMain(Context context, DisplayMall displayMall) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        Fragment current = fm.findFragmentById(containerId(activity));
        boolean sameMall = current instanceof MallMainFragment
                && TextUtils.equals(((MallMainFragment) current).getDisplayMall().getSiteNo(), displayMall.getSiteNo());
        DisplayMallHolder.setTopDisplayMall(displayMall, false);
        if (!sameMall) {
            fm.beginTransaction()
                    .replace(containerId(activity), MallMainFragment.Companion.newInstance(displayMall, null, null))
                    .commit();
        }
    }

    /** As showMallMain, and the main screen reloads its data. */
    public static void showMallMainOrRefresh(Context context, DisplayMall displayMall) {
        showMallMain(context, displayMall);
        EventBus.get().send("REFRESH_ALL_DATA");
    }
}
