/*
 * Looks up the text select box header's views once from the root and wires its name text to the
 * view model. setVariable accepts only the vm variable. For it, a tap on name calls the box's
 * clickOptionName. Any other variable id is refused with false.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;

import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.ProdOptHeaderTextSelectBox;

/** Data binding for layout_pd_opt_header_text_select_box: the box's chosen option (tapped: its list). */
public class ProdOptHeaderTextSelectBoxBinding extends PlainDataBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView name;
    @NonNull
    public final View spaceTop;

    public ProdOptHeaderTextSelectBoxBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rootView = root.findViewById(R.id.rootView);
        this.name = root.findViewById(R.id.name);
        this.spaceTop = root.findViewById(R.id.spaceTop);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (variableId != BR.vm) {
            return false;
        }
        ProdOptHeaderTextSelectBox vm = (ProdOptHeaderTextSelectBox) value;
        // A null vm clears the listener, so a recycled header never calls into a box it no longer
        // shows.
        name.setOnClickListener(vm == null ? null : vm::clickOptionName);
        return true;
    }
}
