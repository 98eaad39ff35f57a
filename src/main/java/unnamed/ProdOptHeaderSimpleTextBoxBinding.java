/*
 * Looks up the views of the simple text box option header once, from the root, when the binding is
 * made. It keeps them as final fields: the title texts, a RecyclerView for the text chips and a
 * dim view over them. It binds no variables, so callers write into these fields directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** Data binding for layout_pd_opt_header_simple_text_box: the group's title, its chosen option, its chips and their dim. */
public class ProdOptHeaderSimpleTextBoxBinding extends PlainDataBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView tvOptionTitle;
    @NonNull
    public final TextView tvOptionSubTitle;
    @NonNull
    public final RecyclerView rvSimpleTextBox;
    @NonNull
    public final View viewDim;

    public ProdOptHeaderSimpleTextBoxBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rootView = root.findViewById(R.id.rootView);
        this.tvOptionTitle = root.findViewById(R.id.tvOptionTitle);
        this.tvOptionSubTitle = root.findViewById(R.id.tvOptionSubTitle);
        this.rvSimpleTextBox = root.findViewById(R.id.rvSimpleTextBox);
        this.viewDim = root.findViewById(R.id.viewDim);
    }
}
