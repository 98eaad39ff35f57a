/*
 * Looks up the views of the real-time keyword row by id and holds them as fields. bind checks each
 * id in a fixed order and stops at the first one that is missing. inflate first adds the layout's
 * views to parent and then binds parent, so getRoot returns that parent itself.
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
import androidx.viewbinding.ViewBindings;

import com.minolio.base.R;

/** View binding for real_time_keyword, a merge layout inflated into its parent; all five views are required. */
public final class RealTimeKeywordBinding implements ViewBinding {
    @NonNull
    public final ImageView ivArrow;
    /**
     * Kept private and exposed through getRoot; after inflate it is the parent that was passed in,
     * not a view of the layout.
     */
    @NonNull
    private final View root;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RankingView vRanking;

    /**
     * The arguments come in this order: root, arrow, root layout, index text, title text, ranking
     * view.
     */
    public RealTimeKeywordBinding(@NonNull View root, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull RankingView rankingView) {
        this.root = root;
        this.ivArrow = imageView;
        this.rootLayout = linearLayout;
        this.tvIndex = textView;
        this.tvTitle = textView2;
        this.vRanking = rankingView;
    }

    @NonNull
    public static RealTimeKeywordBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so the exception below names the lookup that
        // failed. Example: if ivArrow is found and rootLayout is absent, the message names
        // rootLayout.
        int i = R.id.ivArrow;
        ImageView imageView = ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.rootLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.tvIndex;
                TextView textView = ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tvTitle;
                    TextView textView2 = ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.vRanking;
                        RankingView rankingView = ViewBindings.findChildViewById(view, i);
                        if (rankingView != null) {
                            return new RealTimeKeywordBinding(view, imageView, linearLayout, textView, textView2, rankingView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /** Inflates the merge layout into parent, which becomes the root. */
    @NonNull
    public static RealTimeKeywordBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // With a non-null parent, this two-argument inflate attaches the views to parent, which a
        // merge layout requires; its return value is not used.
        layoutInflater.inflate(R.layout.real_time_keyword, parent);
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
