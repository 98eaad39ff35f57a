/*
 * Binds the blossom store's header views, which come from a merge layout and so have no root of
 * their own. inflate puts them straight into the given parent and binds that parent, which makes
 * the parent the binding's root. The private constructor looks up all thirteen views under that
 * root by id, once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.R;
import com.minolio.base.presentation.common.tab.CommonSwipeTabLayout;
import com.minolio.base.presentation.common.widget.component.button.LikeButton;
import com.minolio.base.presentation.gnb.GNBCartView;
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar;
import com.tool.sticky.StickyLayout;

/** View binding for gnb_blossom (a merge layout): the blossom store's header views, added to its parent. */
public final class GnbBlossomBinding implements ViewBinding {
    /**
     * After inflate, this is the caller's parent, not a view from gnb_blossom, so getRoot returns
     * the parent.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final LikeButton btnClip;
    @NonNull
    public final ImageView btnShare;
    @NonNull
    public final GNBCartView cartButton;
    @NonNull
    public final CommonSwipeTabLayout cstlSubMenu;
    @NonNull
    public final SimpleDraweeView headerImage;
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final SimpleDraweeView logoImage;
    @NonNull
    public final StickyLayout lySticky;
    @NonNull
    public final ImageView menuButton;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final TextView tvInputSearch;
    @NonNull
    public final BrandStoreMenuBar vStickyMenuBar;

    private GnbBlossomBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole root and takes the first view with the id, so a view
        // already in the parent with the same id can be found instead of the one from gnb_blossom.
        this.btnClip = rootView.findViewById(R.id.btnClip);
        this.btnShare = rootView.findViewById(R.id.btnShare);
        this.cartButton = rootView.findViewById(R.id.cartButton);
        this.cstlSubMenu = rootView.findViewById(R.id.cstlSubMenu);
        this.headerImage = rootView.findViewById(R.id.headerImage);
        this.inputLayout = rootView.findViewById(R.id.inputLayout);
        this.logoImage = rootView.findViewById(R.id.logoImage);
        this.lySticky = rootView.findViewById(R.id.lySticky);
        this.menuButton = rootView.findViewById(R.id.menuButton);
        this.searchIcon = rootView.findViewById(R.id.searchIcon);
        this.searchLayout = rootView.findViewById(R.id.searchLayout);
        this.tvInputSearch = rootView.findViewById(R.id.tvInputSearch);
        this.vStickyMenuBar = rootView.findViewById(R.id.vStickyMenuBar);
    }

    @NonNull
    public static GnbBlossomBinding bind(@NonNull View view) {
        // Any view is accepted; ids it lacks leave their fields null.
        return new GnbBlossomBinding(view);
    }

    /** The layout is a merge: its views go into parent at once. */
    @NonNull
    public static GnbBlossomBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the views to parent, which a merge layout needs. The
        // view it returns is the parent itself, so it is not kept.
        layoutInflater.inflate(R.layout.gnb_blossom, parent);
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
