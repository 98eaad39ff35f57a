/*
 * View binding for the GNB app bar container. inflate loads the layout unattached, optionally adds
 * it to the parent, and hands its root to bind. bind looks up the four required children and
 * throws a NullPointerException naming the layout when any is missing. Every field is public and
 * final, set once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.R;

/**
 * View binding for fragment_gnb_appbar_container. Its root is a LinearLayout: the GNB container, the header and content, and the app bar.
 */
public final class GnbAppbarContainerBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final android.widget.LinearLayout llNonBehavior;
    @NonNull
    public final com.minolio.viewlib.appbarlayout.AppBarLayout appbarLayout;
    @NonNull
    public final android.widget.FrameLayout flContent;
    @NonNull
    public final com.minolio.base.presentation.appbar.view.containter.AbstractAppBarFloatingContainer appBar;

    /**
     * Takes views already found and checks none of them; bind is the path that rejects nulls
     * before calling it.
     */
    public GnbAppbarContainerBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.LinearLayout llNonBehavior, @NonNull com.minolio.viewlib.appbarlayout.AppBarLayout appbarLayout, @NonNull android.widget.FrameLayout flContent, @NonNull com.minolio.base.presentation.appbar.view.containter.AbstractAppBarFloatingContainer appBar) {
        this.root = root;
        this.llNonBehavior = llNonBehavior;
        this.appbarLayout = appbarLayout;
        this.flContent = flContent;
        this.appBar = appBar;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GnbAppbarContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false, so the returned view is the layout's root
        // rather than the parent; bind casts that root to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_gnb_appbar_container, parent, false);
        // With a null parent, a request to attach is ignored and the view stays detached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child by id and returns only if all of them exist. */
    @NonNull
    public static GnbAppbarContainerBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's children and their descendants by id, so these
        // views can sit at any depth below the root.
        android.widget.LinearLayout llNonBehavior = ViewBindings.findChildViewById(rootView, R.id.llNonBehavior);
        com.minolio.viewlib.appbarlayout.AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, R.id.appbarLayout);
        android.widget.FrameLayout flContent = ViewBindings.findChildViewById(rootView, R.id.flContent);
        com.minolio.base.presentation.appbar.view.containter.AbstractAppBarFloatingContainer appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
        if (llNonBehavior == null || appbarLayout == null || flContent == null || appBar == null) {
            throw new NullPointerException("Missing required view in fragment_gnb_appbar_container");
        }
        // The cast needs the layout's root to be a LinearLayout; any other root throws
        // ClassCastException here.
        return new GnbAppbarContainerBinding((android.widget.LinearLayout) rootView, llNonBehavior, appbarLayout, flContent, appBar);
    }
}
