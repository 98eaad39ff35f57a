/*
 * Binds the views of fragment_mlnb. bind looks up each child by id under the root and throws when
 * any is not found; inflate inflates the layout and then binds it. Once built, every field is
 * final and non-null, so the screen reads the views without null checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** View binding for fragment_mlnb: the logo row with the bug report button, the tabs and their pages. */
public final class MlnbBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final View gBugReport;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivLogoSub;
    @NonNull
    public final LinearLayout llLogo;
    @NonNull
    public final TabLayout tlMenu;
    @NonNull
    public final View vBugReport;
    @NonNull
    public final ViewPager2 vpMenu;

    /**
     * Takes views that are already found; bind is the usual way to build one.
     */
    public MlnbBinding(@NonNull LinearLayout root, @NonNull View gBugReport, @NonNull ImageView ivLogo, @NonNull ImageView ivLogoSub,
                       @NonNull LinearLayout llLogo, @NonNull TabLayout tlMenu, @NonNull View vBugReport, @NonNull ViewPager2 vpMenu) {
        this.root = root;
        this.gBugReport = gBugReport;
        this.ivLogo = ivLogo;
        this.ivLogoSub = ivLogoSub;
        this.llLogo = llLogo;
        this.tlMenu = tlMenu;
        this.vBugReport = vBugReport;
        this.vpMenu = vpMenu;
    }

    @NonNull
    public static MlnbBinding bind(@NonNull View view) {
        // i always holds the id looked up last, so the exception at the end names the first view
        // not found; views are looked up in field order.
        int i = IdRes.gBugReport;
        View gBugReport = ViewBindings.findChildViewById(view, i);
        if (gBugReport != null) {
            i = IdRes.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(view, i);
            if (ivLogo != null) {
                i = IdRes.ivLogoSub;
                ImageView ivLogoSub = ViewBindings.findChildViewById(view, i);
                if (ivLogoSub != null) {
                    i = IdRes.llLogo;
                    LinearLayout llLogo = ViewBindings.findChildViewById(view, i);
                    if (llLogo != null) {
                        i = IdRes.tlMenu;
                        TabLayout tlMenu = ViewBindings.findChildViewById(view, i);
                        if (tlMenu != null) {
                            i = IdRes.vBugReport;
                            View vBugReport = ViewBindings.findChildViewById(view, i);
                            if (vBugReport != null) {
                                i = IdRes.vpMenu;
                                ViewPager2 vpMenu = ViewBindings.findChildViewById(view, i);
                                if (vpMenu != null) {
                                    // The root view is cast to LinearLayout, so a layout whose top
                                    // view is another type fails here with ClassCastException.
                                    return new MlnbBinding((LinearLayout) view, gBugReport, ivLogo, ivLogoSub, llLogo, tlMenu, vBugReport, vpMenu);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MlnbBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root takes no layout params from one.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MlnbBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is always inflated detached and added by hand only when z is true, so it is
        // bound the same way in both cases; z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.fragment_mlnb, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
