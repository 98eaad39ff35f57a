/*
 * Binds the plan shop header's views by inflating the merge layout straight into a given parent
 * and looking its views up there. The binding's root is that parent, not a view of its own. The
 * parent therefore holds the header's children, and getRoot returns the parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.R;

/** View binding for layout_planshop_detail_header, a merge layout inflated into its parent. */
public final class PlanShopDetailHeaderBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final WebView webview;
    @NonNull
    public final LinearLayout lyBanner;
    @NonNull
    public final View planshopCommonHeaderCon;
    @NonNull
    public final SimpleDraweeView imgPic;
    @NonNull
    public final View rlTitle;
    @NonNull
    public final TextView textMainTitle1;
    @NonNull
    public final TextView textMainTitle2;
    @NonNull
    public final TextView textSubTitle1;
    @NonNull
    public final TextView textSubTitle2;
    @NonNull
    public final View planshopGroupCateLine;
    @NonNull
    public final TextView planshopGroupCate;

    /**
     * Lookups search the whole tree under root, so a matching id the parent holds elsewhere would
     * be found here as well.
     */
    private PlanShopDetailHeaderBinding(@NonNull View root) {
        this.root = root;
        this.webview = root.findViewById(R.id.webview);
        this.lyBanner = root.findViewById(R.id.lyBanner);
        this.planshopCommonHeaderCon = root.findViewById(R.id.planshopCommonHeaderCon);
        this.imgPic = root.findViewById(R.id.imgPic);
        this.rlTitle = root.findViewById(R.id.rlTitle);
        this.textMainTitle1 = root.findViewById(R.id.textMainTitle1);
        this.textMainTitle2 = root.findViewById(R.id.textMainTitle2);
        this.textSubTitle1 = root.findViewById(R.id.textSubTitle1);
        this.textSubTitle2 = root.findViewById(R.id.textSubTitle2);
        this.planshopGroupCateLine = root.findViewById(R.id.planshopGroupCateLine);
        this.planshopGroupCate = root.findViewById(R.id.planshopGroupCate);
    }

    @NonNull
    public static PlanShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout has no root of its own, so it must be inflated with a parent and attached
        // to it; its children become the parent's.
        inflater.inflate(R.layout.layout_planshop_detail_header, parent);
        // The parent itself is handed over as root, since the merge leaves no single inflated view
        // to wrap.
        return new PlanShopDetailHeaderBinding(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
