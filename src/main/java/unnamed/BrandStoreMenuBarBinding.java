/*
 * Binds the views of view_brandstore_menu_bar. inflate() inflates the layout without attaching it,
 * adds it to the parent when asked, and then calls bind(). bind() looks up each of the nine
 * children by id in a fixed order and keeps them in final fields. If any child is missing, bind()
 * throws NullPointerException naming the id of the first child it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.presentation.common.widget.component.button.LikeButton;
import com.minolio.base.presentation.gnb.GNBCartView;
import com.tool.component.ButtonComponent;

/** View binding for view_brandstore_menu_bar. Its root is a ConstraintLayout, and all its child views are required. */
public final class BrandStoreMenuBarBinding implements ViewBinding {
    /**
     * The view given to bind(), cast to ConstraintLayout; a root of another type throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final GNBCartView btnCart;
    @NonNull
    public final LikeButton btnClip;
    @NonNull
    public final ButtonComponent btnMenu;
    @NonNull
    public final ButtonComponent btnSearch;
    @NonNull
    public final ButtonComponent btnShare;
    @NonNull
    public final SimpleDraweeView ivBrandImage;
    @NonNull
    public final SimpleDraweeView ivCenterBrandImage;
    @NonNull
    public final TextView tvBrandName;

    /**
     * The arguments must follow the field order. The three ButtonComponents go to btnMenu,
     * btnSearch and btnShare, and the two drawee views go to the side image, then the centre
     * image.
     */
    public BrandStoreMenuBarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull GNBCartView gnbCartView, @NonNull LikeButton likeButton, @NonNull ButtonComponent buttonComponent, @NonNull ButtonComponent buttonComponent2, @NonNull ButtonComponent buttonComponent3, @NonNull SimpleDraweeView simpleDraweeView, @NonNull SimpleDraweeView simpleDraweeView2, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.btnBack = imageView;
        this.btnCart = gnbCartView;
        this.btnClip = likeButton;
        this.btnMenu = buttonComponent;
        this.btnSearch = buttonComponent2;
        this.btnShare = buttonComponent3;
        this.ivBrandImage = simpleDraweeView;
        this.ivCenterBrandImage = simpleDraweeView2;
        this.tvBrandName = textView;
    }

    /** Looks up every child by id and returns only if all of them exist. */
    @NonNull
    public static BrandStoreMenuBarBinding bind(@NonNull View view) {
        // i always holds the id being looked up. When a lookup fails, the throw below names
        // exactly that id.
        int i = R.id.btnBack;
        // findChildViewById searches the root's descendants, not the root itself. A failed lookup
        // skips every later branch and falls through to the throw.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.btn_cart;
            GNBCartView gnbCartView = (GNBCartView) ViewBindings.findChildViewById(view, i);
            if (gnbCartView != null) {
                i = R.id.btn_clip;
                LikeButton likeButton = (LikeButton) ViewBindings.findChildViewById(view, i);
                if (likeButton != null) {
                    i = R.id.btnMenu;
                    ButtonComponent buttonComponent = (ButtonComponent) ViewBindings.findChildViewById(view, i);
                    if (buttonComponent != null) {
                        i = R.id.btn_search;
                        ButtonComponent buttonComponent2 = (ButtonComponent) ViewBindings.findChildViewById(view, i);
                        if (buttonComponent2 != null) {
                            i = R.id.btn_share;
                            ButtonComponent buttonComponent3 = (ButtonComponent) ViewBindings.findChildViewById(view, i);
                            if (buttonComponent3 != null) {
                                i = R.id.iv_brand_image;
                                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, i);
                                if (simpleDraweeView != null) {
                                    i = R.id.iv_center_brand_image;
                                    SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) ViewBindings.findChildViewById(view, i);
                                    if (simpleDraweeView2 != null) {
                                        i = R.id.tv_brand_name;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            return new BrandStoreMenuBarBinding((ConstraintLayout) view, imageView, gnbCartView, likeButton, buttonComponent, buttonComponent2, buttonComponent3, simpleDraweeView, simpleDraweeView2, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives "package:type/entry". For example, a missing btn_share gives
        // "Missing required view with ID: <package>:id/btn_share".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BrandStoreMenuBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the view is inflated detached and is never added anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BrandStoreMenuBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the view is added only when z is true. In that case viewGroup
        // must not be null, or addView throws.
        View inflate = layoutInflater.inflate(R.layout.view_brandstore_menu_bar, viewGroup, false);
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
