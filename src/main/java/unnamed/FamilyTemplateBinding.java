/*
 * Holds typed references to the views of the family template layout: an app bar, the sub-menu
 * tabs, a container frame and the menu bar, all under a LinearLayout root. inflate builds the
 * layout and hands it to bind, which looks up each view by id once, so callers reach them through
 * fields with no later lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.minolio.base.R;
import com.minolio.base.presentation.common.tab.CommonSwipeTabLayout;
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar;

/** View binding for fragment_family_template: the family store's menu bar and tabs over its page. */
public final class FamilyTemplateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppBarLayout appbarHeader;
    @NonNull
    public final CommonSwipeTabLayout cstlSubMenu;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final BrandStoreMenuBar vMenuBar;

    public FamilyTemplateBinding(@NonNull LinearLayout root, @NonNull AppBarLayout appbarHeader, @NonNull CommonSwipeTabLayout cstlSubMenu, @NonNull FrameLayout flContainer, @NonNull BrandStoreMenuBar vMenuBar) {
        this.root = root;
        this.appbarHeader = appbarHeader;
        this.cstlSubMenu = cstlSubMenu;
        this.flContainer = flContainer;
        this.vMenuBar = vMenuBar;
    }

    @NonNull
    public static FamilyTemplateBinding bind(@NonNull View view) {
        // The root view must be a LinearLayout or the cast throws; the other views are found by id
        // anywhere beneath it.
        return new FamilyTemplateBinding((LinearLayout) view, view.findViewById(R.id.appbarHeader), view.findViewById(R.id.cstlSubMenu), view.findViewById(R.id.flContainer), view.findViewById(R.id.vMenuBar));
    }

    @NonNull
    public static FamilyTemplateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating without attaching still lets the parent supply layout parameters; the view is
        // then added by hand when z is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_family_template, viewGroup, false);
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
