/*
 * Finds the five views of the simple image box option header once, when the binding is made from
 * its root, and keeps them as final fields. These are two title texts, a RecyclerView for the
 * image chips and a dim view over them. The binding sets no variables of its own, so callers fill
 * the views through these fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** Data binding for layout_pd_opt_header_simple_image_box: the group's title, its chosen option, its chips and their dim. */
public class ProdOptHeaderSimpleImageBoxBinding extends PlainDataBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView tvOptionTitle;
    @NonNull
    public final TextView tvOptionSubTitle;
    @NonNull
    public final RecyclerView rvSimpleImageBox;
    @NonNull
    public final View viewDim;

    public ProdOptHeaderSimpleImageBoxBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rootView = root.findViewById(R.id.rootView);
        this.tvOptionTitle = root.findViewById(R.id.tvOptionTitle);
        this.tvOptionSubTitle = root.findViewById(R.id.tvOptionSubTitle);
        this.rvSimpleImageBox = root.findViewById(R.id.rvSimpleImageBox);
        this.viewDim = root.findViewById(R.id.viewDim);
    }
}
