/*
 * Wraps the inflated list_item_blank layout, whose root is a FrameLayout, so a list can hold an
 * empty row. inflate turns LayoutRes2.list_item_blank into a view and may add it to a parent. It
 * then hands the view to bind, which casts it and keeps it as root for getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding for list_item_blank: an empty FrameLayout row. */
public final class ListItemBlankBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public ListItemBlankBinding(@NonNull FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    @NonNull
    public static ListItemBlankBinding bind(@NonNull View view) {
        // A null view fails here with the message rootView instead of later at the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must be a FrameLayout; any other view type throws ClassCastException
        // here.
        return new ListItemBlankBinding((FrameLayout) view);
    }

    @NonNull
    public static ListItemBlankBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent the inflater cannot build layout params, so the root's layout attributes
        // from the file are dropped.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemBlankBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // viewGroup only supplies the root's layout params here; adding is a separate step below,
        // so z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutRes2.list_item_blank, viewGroup, false);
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
