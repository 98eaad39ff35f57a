/*
 * Binds the merge layout view_brandstore_menu_header. Because a merge layout has no root of its
 * own, inflate() puts its views straight into the parent. bind() then looks for vMenuBar under
 * that parent and keeps the parent as the binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.minolio.base.R;
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar;

/** View binding for view_brandstore_menu_header (a merge layout): the menu bar it adds to its parent. */
public final class BrandStoreMenuHeaderBinding implements ViewBinding {
    /**
     * The parent the merged views were added to, not a view from the layout itself.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final BrandStoreMenuBar vMenuBar;

    public BrandStoreMenuHeaderBinding(@NonNull View rootView, @NonNull BrandStoreMenuBar vMenuBar) {
        this.rootView = rootView;
        this.vMenuBar = vMenuBar;
    }

    @NonNull
    public static BrandStoreMenuHeaderBinding bind(@NonNull View view) {
        return new BrandStoreMenuHeaderBinding(view, view.findViewById(R.id.vMenuBar));
    }

    /** The layout is a merge: its views go into parent at once. */
    @NonNull
    public static BrandStoreMenuHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // A merge layout can only be inflated into a parent with attachment, so the two-argument
        // inflate attaches at once.
        layoutInflater.inflate(R.layout.view_brandstore_menu_header, parent);
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
