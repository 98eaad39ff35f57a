/*
 * Binds the four views of the sweep live product layout (image, discount rate, item name and
 * price) into public fields. The layout is a merge layout, so inflate attaches it to a required
 * parent and then binds that parent. getRoot therefore returns the parent, not a view of the
 * layout's own. bind is the only check: it fails as soon as one of the views is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View binding for t_tv_sweep_live_product, a merge layout: its views go straight into the parent,
 * which is the binding's root. All four views are required.
 */
public final class TTvSweepLiveProductBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final SimpleDraweeView sdItemImg;
    @NonNull
    public final TextView tvDiscountRate;
    @NonNull
    public final TextView tvItemNm;
    @NonNull
    public final TextView tvItemPrice;

    public TTvSweepLiveProductBinding(@NonNull View view, @NonNull SimpleDraweeView simpleDraweeView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = view;
        this.sdItemImg = simpleDraweeView;
        this.tvDiscountRate = textView;
        this.tvItemNm = textView2;
        this.tvItemPrice = textView3;
    }

    /** Looks up every view by id; the error names the first one that is missing. */
    @NonNull
    public static TTvSweepLiveProductBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so after a failed lookup it names the first
        // missing view. For example, if the image is found but the discount rate is not, i is
        // still IdRes.tvDiscountRate when the exception is built.
        int i = IdRes.sdItemImg;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, i);
        if (simpleDraweeView != null) {
            i = IdRes.tvDiscountRate;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = IdRes.tvItemNm;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = IdRes.tvItemPrice;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        return new TTvSweepLiveProductBinding(view, simpleDraweeView, textView, textView2, textView3);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /** Inflates the merge layout into parent, which must not be null. */
    @NonNull
    public static TTvSweepLiveProductBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // A merge layout can only be inflated attached to a parent, so the views land in viewGroup
        // and are then found from it.
        layoutInflater.inflate(LayoutRes2.t_tv_sweep_live_product, viewGroup);
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
