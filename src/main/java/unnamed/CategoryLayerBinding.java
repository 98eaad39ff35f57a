/*
 * Ties the category layer's layout to typed fields. inflate builds the views, and bind looks up
 * the close button, the category list and the background under the root. The fields are set once
 * in the constructor and never change after that.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.R;

/**
 * View binding for category_layer. Its root is a FrameLayout, and all three child views are
 * required.
 */
public final class CategoryLayerBinding implements ViewBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RecyclerView rvCategory;
    @NonNull
    public final View vBackground;

    public CategoryLayerBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull View view) {
        this.root = frameLayout;
        this.ivClose = imageView;
        this.rvCategory = recyclerView;
        this.vBackground = view;
    }

    /** Looks up every child by id and returns only if all of them exist. */
    @NonNull
    public static CategoryLayerBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so on failure the message names the first child
        // that was missing.
        int i = R.id.ivClose;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.rvCategory;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.vBackground;
                View findChildViewById = ViewBindings.findChildViewById(view, i);
                if (findChildViewById != null) {
                    // The view passed in is cast to FrameLayout, so binding any other view type
                    // throws ClassCastException.
                    return new CategoryLayerBinding((FrameLayout) view, imageView, recyclerView, findChildViewById);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CategoryLayerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CategoryLayerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is inflated without attaching, so it gets the parent's layout params. It is
        // added by hand only when z asks for it, and z with a null parent throws.
        View inflate = layoutInflater.inflate(R.layout.category_layer, viewGroup, false);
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
