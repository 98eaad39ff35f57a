/*
 * Holds the top bar's cart button, its count text and its share icon for a data binding without
 * variables over view_main_gnb_cartbtn. DataBindingUtil.inflate creates it, and the constructor
 * fills the fields by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.minolio.base.R;

/**
 * Data binding for view_main_gnb_cartbtn, without variables. The cart button of the top bar and its badges.
 */
public class GnbCartBtnBinding extends PlainDataBinding {
    @NonNull
    public final com.tool.component.ButtonComponent btnCart;
    @NonNull
    public final android.widget.TextView tvCartCount;
    @NonNull
    public final android.widget.ImageView ivCartShare;

    public GnbCartBtnBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.btnCart = root.findViewById(R.id.btnCart);
        this.tvCartCount = root.findViewById(R.id.tvCartCount);
        this.ivCartShare = root.findViewById(R.id.ivCartShare);
    }

    @NonNull
    public static GnbCartBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The library's result is taken as a GnbCartBtnBinding, so the layout must map to this
        // class, or the return throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.view_main_gnb_cartbtn, parent, attachToParent);
    }
}
