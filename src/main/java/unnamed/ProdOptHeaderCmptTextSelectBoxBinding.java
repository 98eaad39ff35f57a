/*
 * Binds the component group's name view, whose tap goes to the view model's clickOptionName.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;

import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.ProdOptHeaderCmptTextSelectBox;

/** Data binding for layout_pd_opt_header_cmpt_text_select_box: the component group (tapped: its list). */
public class ProdOptHeaderCmptTextSelectBoxBinding extends PlainDataBinding {
    @NonNull
    public final TextView name;

    public ProdOptHeaderCmptTextSelectBoxBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.name = root.findViewById(R.id.name);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only vm is handled; any other variable returns false and changes nothing.
        if (variableId != BR.vm) {
            return false;
        }
        ProdOptHeaderCmptTextSelectBox vm = (ProdOptHeaderCmptTextSelectBox) value;
        // A null view model removes the click listener, so the name stops reacting to taps.
        name.setOnClickListener(vm == null ? null : vm::clickOptionName);
        return true;
    }
}
