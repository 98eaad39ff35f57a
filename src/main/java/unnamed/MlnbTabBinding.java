/*
 * Binds view_mlnb_tab's tab name, logo, new mark and underline under a LinearLayout root. bind
 * finds each child by id and throws naming the first one not found, so a built binding never holds
 * a null field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for view_mlnb_tab: a tab's name or logo, its new mark and its underline. */
public final class MlnbTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivNew;
    @NonNull
    public final ImageView ivTabLogo;
    @NonNull
    public final TextView tvTabName;
    @NonNull
    public final View vTabUnderline;

    public MlnbTabBinding(@NonNull LinearLayout root, @NonNull ImageView ivNew, @NonNull ImageView ivTabLogo, @NonNull TextView tvTabName,
                          @NonNull View vTabUnderline) {
        this.root = root;
        this.ivNew = ivNew;
        this.ivTabLogo = ivTabLogo;
        this.tvTabName = tvTabName;
        this.vTabUnderline = vTabUnderline;
    }

    @NonNull
    public static MlnbTabBinding bind(@NonNull View view) {
        // i tracks the id being looked up, so the error message can name the view not found.
        int i = IdRes.ivNew;
        ImageView ivNew = ViewBindings.findChildViewById(view, i);
        if (ivNew != null) {
            i = IdRes.ivTabLogo;
            ImageView ivTabLogo = ViewBindings.findChildViewById(view, i);
            if (ivTabLogo != null) {
                i = IdRes.tvTabName;
                TextView tvTabName = ViewBindings.findChildViewById(view, i);
                if (tvTabName != null) {
                    i = IdRes.vTabUnderline;
                    View vTabUnderline = ViewBindings.findChildViewById(view, i);
                    if (vTabUnderline != null) {
                        // The root view itself is cast to LinearLayout; another root type throws
                        // ClassCastException.
                        return new MlnbTabBinding((LinearLayout) view, ivNew, ivTabLogo, tvTabName, vTabUnderline);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
