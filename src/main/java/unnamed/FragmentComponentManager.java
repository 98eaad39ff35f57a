/*
 * Gives a screen its component and its contexts: generatedComponent makes one FragmentComponent on
 * the first call and returns that same instance after it. The two createContextWrapper overloads
 * hand back the host's context or the inflater's context. findActivity unwraps a context chain
 * down to its activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Holds the component of one screen (its Hilt base makes one per fragment): the app's
 * {@link FragmentComponent}, made on first use, which injects the screen's dependencies.
 */
public class FragmentComponentManager {
    private final Fragment fragment;
    /**
     * Null until the first generatedComponent call, and never reassigned once set.
     */
    private FragmentComponent component;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object generatedComponent() {
        if (component == null) {
            component = new FragmentComponent();
        }
        return component;
    }

    /**
     * The context the screen hands out. No view needs a component of its own, so it is the host's
     * context itself (the activity), or null while the screen has no host.
     */
    public static ContextWrapper createContextWrapper(Context base, Fragment fragment) {
        // A null base stays null, and a base that already is a ContextWrapper (an activity is one)
        // is returned as it is; only a plain Context gets a new wrapper around it.
        return base == null || base instanceof ContextWrapper ? (ContextWrapper) base : new ContextWrapper(base);
    }

    public static Context createContextWrapper(LayoutInflater inflater, Fragment fragment) {
        // The inflater's own context is returned untouched.
        return inflater.getContext();
    }

    /** The activity that context wraps, or null when it wraps none. */
    public static Activity findActivity(Context context) {
        // Each pass peels one layer through getBaseContext, so a wrapper around a wrapper around
        // an activity yields the activity after two steps; a null context, or a chain ending in a
        // non-wrapper, yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
