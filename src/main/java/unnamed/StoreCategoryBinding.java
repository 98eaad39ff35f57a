/*
 * Holds the views of the store_category layout: a FrameLayout root and the
 * StoreConfigureRecyclerView inside it, found once by id so callers skip repeated lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.view.StoreConfigureRecyclerView;

/** View binding for store_category: the category grid of a menu section. */
public final class StoreCategoryBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final StoreConfigureRecyclerView rvMenuCategoryEm;

    public StoreCategoryBinding(@NonNull FrameLayout root, @NonNull StoreConfigureRecyclerView rvMenuCategoryEm) {
        this.root = root;
        this.rvMenuCategoryEm = rvMenuCategoryEm;
    }

    @NonNull
    public static StoreCategoryBinding bind(@NonNull View view) {
        int i = IdRes.rvMenuCategoryEm;
        // Looks under view, never at view itself. If the list is absent, the call fails with a
        // NullPointerException naming the missing id.
        StoreConfigureRecyclerView list = (StoreConfigureRecyclerView) ViewBindings.findChildViewById(view, i);
        if (list != null) {
            // The layout's root must be a FrameLayout, or this cast throws.
            return new StoreCategoryBinding((FrameLayout) view, list);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static StoreCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so the parent's layout params apply without attaching.
        // When z is true the view is added by hand, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.store_category, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
