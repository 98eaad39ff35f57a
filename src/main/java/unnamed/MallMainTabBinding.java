/*
 * Holds typed references to the root and the five children of the mall main tab layout. inflate
 * inflates that layout and passes its root to bind. bind looks up each child by id in a fixed
 * order, and the first missing one stops it with an exception naming its id. So a binding never
 * holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.R;

/**
 * View binding for view_mall_main_tab. Its root is a ConstraintLayout, and all five child views
 * are required.
 */
public final class MallMainTabBinding implements ViewBinding {
    @NonNull
    public final Guideline gLeft;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SimpleDraweeView sdMenuImg;
    @NonNull
    public final ForceBoldTextView tvMenuNm;
    @NonNull
    public final View vIndicator;
    @NonNull
    public final ImageView vNewIcon;

    /**
     * Only stores the views; bind is the path that checks they exist.
     */
    public MallMainTabBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline, @NonNull SimpleDraweeView simpleDraweeView, @NonNull ForceBoldTextView forceBoldTextView, @NonNull View view, @NonNull ImageView imageView) {
        this.root = constraintLayout;
        this.gLeft = guideline;
        this.sdMenuImg = simpleDraweeView;
        this.tvMenuNm = forceBoldTextView;
        this.vIndicator = view;
        this.vNewIcon = imageView;
    }

    /** Looks up every child by id and returns only if all of them exist. */
    @NonNull
    public static MallMainTabBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so a failed lookup reports that view's resource
        // name.
        int i = R.id.gLeft;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
        if (guideline != null) {
            i = R.id.sdMenuImg;
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, i);
            if (simpleDraweeView != null) {
                i = R.id.tvMenuNm;
                ForceBoldTextView forceBoldTextView = (ForceBoldTextView) ViewBindings.findChildViewById(view, i);
                if (forceBoldTextView != null) {
                    i = R.id.vIndicator;
                    View findChildViewById = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById != null) {
                        i = R.id.vNewIcon;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            // The root is cast without a check, so a root that is not a
                            // ConstraintLayout throws ClassCastException here.
                            return new MallMainTabBinding((ConstraintLayout) view, guideline, simpleDraweeView, forceBoldTextView, findChildViewById, imageView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MallMainTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MallMainTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflated without attaching, so the parent only supplies layout params, and the
        // binding is built from the inflated view itself.
        View inflate = layoutInflater.inflate(R.layout.view_mall_main_tab, viewGroup, false);
        // Passing true needs a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
