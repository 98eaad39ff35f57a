/*
 * Binds the search GNB's views from a merge layout placed into a parent the caller supplies.
 * inflate adds the layout's children straight into that parent. The constructor then looks each
 * view up by id, so the parent also serves as the binding's root. Nothing is created here beyond
 * the children the inflater adds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.presentation.gnb.GNBCartView;

/** View binding for view_gnb_search, the search GNB: a merge layout inflated into its parent. */
public final class SearchGnbBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, not a view of the layout itself, since merged children
     * have no root of their own.
     */
    @NonNull
    private final View root;
    @NonNull
    public final ImageView btnGnbBack;
    @NonNull
    public final ImageView btnSSGHome;
    @NonNull
    public final ImageView btnSeasonLogo;
    @NonNull
    public final ImageView btnMallIcon;
    @NonNull
    public final ImageView btnMallArrow;
    @NonNull
    public final Space sMallArrowGap;
    @NonNull
    public final ConstraintLayout clKeyIn;
    @NonNull
    public final ImageView icSearch;
    @NonNull
    public final EditText etSearchQuery;
    @NonNull
    public final BorderTextView lcDeliveryLabel;
    @NonNull
    public final LinearLayout lyKeepFilter;
    @NonNull
    public final ImageView btnQueryRemove;
    @NonNull
    public final SimpleDraweeView btnSsgLens;
    @NonNull
    public final View vSearchQuery;
    @NonNull
    public final ImageView btnAlarm;
    @NonNull
    public final View tvTalkNew;
    @NonNull
    public final GNBCartView btnCart;

    private SearchGnbBinding(@NonNull View root) {
        // Every view is looked up once, here; the fields keep those views even if the parent
        // changes later.
        this.root = root;
        this.btnGnbBack = root.findViewById(R.id.btnGnbBack);
        this.btnSSGHome = root.findViewById(R.id.btnSSGHome);
        this.btnSeasonLogo = root.findViewById(R.id.btnSeasonLogo);
        this.btnMallIcon = root.findViewById(R.id.btnMallIcon);
        this.btnMallArrow = root.findViewById(R.id.btnMallArrow);
        this.sMallArrowGap = root.findViewById(R.id.sMallArrowGap);
        this.clKeyIn = root.findViewById(R.id.clKeyIn);
        this.icSearch = root.findViewById(R.id.icSearch);
        this.etSearchQuery = root.findViewById(R.id.etSearchQuery);
        this.lcDeliveryLabel = root.findViewById(R.id.lcDeliveryLabel);
        this.lyKeepFilter = root.findViewById(R.id.lyKeepFilter);
        this.btnQueryRemove = root.findViewById(R.id.btnQueryRemove);
        this.btnSsgLens = root.findViewById(R.id.btnSsgLens);
        this.vSearchQuery = root.findViewById(R.id.vSearchQuery);
        this.btnAlarm = root.findViewById(R.id.btnAlarm);
        this.tvTalkNew = root.findViewById(R.id.tvTalkNew);
        this.btnCart = root.findViewById(R.id.btnCart);
    }

    @NonNull
    public static SearchGnbBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent, inflate attaches the children, which a merge layout needs; each
        // call adds another copy of them.
        inflater.inflate(LayoutRes2.view_gnb_search, parent);
        return new SearchGnbBinding(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the parent, which holds the GNB views along with whatever else it already had.
        return root;
    }
}
