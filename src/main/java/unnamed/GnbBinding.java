/*
 * Holds the views of the main top bar for a data binding without variables.
 * DataBindingUtil.inflate creates the binding for view_main_gnb, and the constructor looks up
 * eleven views by id under the root. PlainDataBinding supplies the binding machinery; this class
 * only adds the view fields.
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
 * Data binding for view_main_gnb, without variables. The views of the mall top bar (GNB).
 */
public class GnbBinding extends PlainDataBinding {
    @NonNull
    public final android.view.View sTop;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView btnSSGHome;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView btnSeasonLogo;
    @NonNull
    public final android.widget.ImageView btnMallIcon;
    @NonNull
    public final android.widget.ImageView btnMallArrow;
    @NonNull
    public final android.view.View vSearchQuery;
    @NonNull
    public final android.widget.ImageView ivSearchIcon;
    @NonNull
    public final android.widget.ImageView bcSearch;
    @NonNull
    public final com.minolio.base.presentation.gnb.GNBCartView btnCart;
    @NonNull
    public final android.widget.ImageView btnAlarm;
    @NonNull
    public final android.view.View tvTalkNew;

    public GnbBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Each field is a findViewById under the root, found once here and never refreshed; an id
        // the layout lacks leaves its field null.
        this.sTop = root.findViewById(R.id.sTop);
        this.btnSSGHome = root.findViewById(R.id.btnSSGHome);
        this.btnSeasonLogo = root.findViewById(R.id.btnSeasonLogo);
        this.btnMallIcon = root.findViewById(R.id.btnMallIcon);
        this.btnMallArrow = root.findViewById(R.id.btnMallArrow);
        this.vSearchQuery = root.findViewById(R.id.vSearchQuery);
        this.ivSearchIcon = root.findViewById(R.id.ivSearchIcon);
        this.bcSearch = root.findViewById(R.id.bcSearch);
        this.btnCart = root.findViewById(R.id.btnCart);
        this.btnAlarm = root.findViewById(R.id.btnAlarm);
        this.tvTalkNew = root.findViewById(R.id.tvTalkNew);
    }

    @NonNull
    public static GnbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The library's result is taken as a GnbBinding, so view_main_gnb must map to this class,
        // or the return throws ClassCastException. When attachToParent is true, the library adds
        // the inflated root to the parent.
        return DataBindingUtil.inflate(inflater, R.layout.view_main_gnb, parent, attachToParent);
    }
}
