/*
 * Binds the three views of the title bar cart layout into public fields. The layout is a merge
 * layout, so inflate attaches it to the required parent and then binds that parent, which getRoot
 * returns. bind fails as soon as one of the views is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.R;

/** View binding for view_titlebar_cart, a merge layout: its root is the parent it is inflated into. */
public final class TitleBarCartBinding implements ViewBinding {
    @NonNull
    public final TextView ivCart;
    @NonNull
    public final ImageView ivCartShare;
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvCartCount;

    private TitleBarCartBinding(@NonNull View rootView, @NonNull TextView ivCart, @NonNull ImageView ivCartShare,
            @NonNull TextView tvCartCount) {
        this.rootView = rootView;
        this.ivCart = ivCart;
        this.ivCartShare = ivCartShare;
        this.tvCartCount = tvCartCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarCartBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A merge layout needs a parent to inflate into; its views become children of parent.
        inflater.inflate(R.layout.view_titlebar_cart, parent);
        return bind(parent);
    }

    @NonNull
    public static TitleBarCartBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a failed lookup it is the first missing
        // one. For example, a missing ivCartShare leaves id at R.id.ivCartShare.
        int id = R.id.ivCart;
        TextView ivCart = ViewBindings.findChildViewById(rootView, id);
        if (ivCart != null) {
            id = R.id.ivCartShare;
            ImageView ivCartShare = ViewBindings.findChildViewById(rootView, id);
            if (ivCartShare != null) {
                id = R.id.tvCartCount;
                TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
                if (tvCartCount != null) {
                    return new TitleBarCartBinding(rootView, ivCart, ivCartShare, tvCartCount);
                }
            }
        }
        // Reached only when a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
