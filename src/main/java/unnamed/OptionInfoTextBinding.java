/*
 * Binds a layout whose only bound view is its root, an AppCompatTextView, so root and tvOption
 * refer to one object. inflate loads LayoutIds.pd_view_option_info_text detached, adds it to the
 * parent when asked, and passes it to bind, which casts the view with no child lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class OptionInfoTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView root;
    @NonNull
    public final AppCompatTextView tvOption;

    /**
     * Accepts two views, but bind always passes the same instance for both.
     */
    public OptionInfoTextBinding(@NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.root = appCompatTextView;
        this.tvOption = appCompatTextView2;
    }

    @NonNull
    public static OptionInfoTextBinding bind(@NonNull View view) {
        // Rejects a null root explicitly, since casting null would succeed and yield a binding
        // with null fields.
        if (view != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) view;
            // The same view fills both fields, so changing tvOption's text changes what getRoot
            // returns.
            return new OptionInfoTextBinding(appCompatTextView, appCompatTextView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static OptionInfoTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static OptionInfoTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Detached inflation returns the text view itself, which bind requires, while the parent
        // still supplies layout params.
        View inflate = layoutInflater.inflate(LayoutIds.pd_view_option_info_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return this.root;
    }
}
