/*
 * Binds fragment_brandstore_sub_template. inflate() inflates the layout detached, adds it to the
 * parent only when asked, and then calls bind(). bind() keeps the LinearLayout root, the container
 * and the menu bar, looking the last two up by id.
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

import com.minolio.base.R;
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar;

/** View binding for fragment_brandstore_sub_template: a brand store's menu bar over its sub page. */
public final class BrandStoreSubTemplateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final BrandStoreMenuBar vMenuBar;

    public BrandStoreSubTemplateBinding(@NonNull LinearLayout root, @NonNull FrameLayout flContainer, @NonNull BrandStoreMenuBar vMenuBar) {
        this.root = root;
        this.flContainer = flContainer;
        this.vMenuBar = vMenuBar;
    }

    @NonNull
    public static BrandStoreSubTemplateBinding bind(@NonNull View view) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new BrandStoreSubTemplateBinding((LinearLayout) view, view.findViewById(R.id.flContainer), view.findViewById(R.id.vMenuBar));
    }

    @NonNull
    public static BrandStoreSubTemplateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the view joins viewGroup only when z is true. In that case
        // viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.fragment_brandstore_sub_template, viewGroup, false);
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
