/*
 * Binds the filter image of the appbar_filter layout. The layout is a merge, so inflate adds its
 * views straight into the given parent, and bind then looks for sdFilter among that parent's
 * children. As a result, the binding's root is the caller's parent, not a newly made view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.R;

/**
 * View binding for appbar_filter, a merge layout: its root is the parent it is inflated into.
 */
public final class AppbarFilterBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final SimpleDraweeView sdFilter;

    private AppbarFilterBinding(@NonNull View rootView, @NonNull SimpleDraweeView sdFilter) {
        this.rootView = rootView;
        this.sdFilter = sdFilter;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppbarFilterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent must be given and attached to, because a merge layout cannot be inflated
        // without a root to hold its views.
        inflater.inflate(R.layout.appbar_filter, parent);
        return bind(parent);
    }

    @NonNull
    public static AppbarFilterBinding bind(@NonNull View rootView) {
        // Searches the root's descendants for the id. If it is absent, the layout and this binding
        // disagree, and binding fails at once with the exception below.
        SimpleDraweeView sdFilter = ViewBindings.findChildViewById(rootView, R.id.sdFilter);
        if (sdFilter == null) {
            throw new NullPointerException("Missing required view in appbar_filter");
        }
        return new AppbarFilterBinding(rootView, sdFilter);
    }
}
