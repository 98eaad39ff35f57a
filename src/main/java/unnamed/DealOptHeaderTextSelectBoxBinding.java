/*
 * Binds the deal box header layout by hand: the constructor looks up its three views once, and
 * setVariable accepts only the view model, whose clickOptionName runs when the name text is
 * tapped.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;

import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.header.DealOptHeaderTextSelectBox;

/** Data binding for layout_deal_opt_header_text_select_box: the deal box's chosen product or option (tapped: its list). */
public class DealOptHeaderTextSelectBoxBinding extends PlainDataBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView name;
    @NonNull
    public final View spaceTop;

    public DealOptHeaderTextSelectBoxBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rootView = root.findViewById(R.id.rootView);
        this.name = root.findViewById(R.id.name);
        this.spaceTop = root.findViewById(R.id.spaceTop);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Other variable ids return false, which tells the binding framework that this layout
        // doesn't hold them.
        if (variableId != BR.vm) {
            return false;
        }
        DealOptHeaderTextSelectBox vm = (DealOptHeaderTextSelectBox) value;
        // A null view model removes the click listener, and a value of another type fails the
        // cast.
        name.setOnClickListener(vm == null ? null : vm::clickOptionName);
        return true;
    }
}
