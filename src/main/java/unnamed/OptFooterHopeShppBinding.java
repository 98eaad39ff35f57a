/*
 * Finds the name and desc views once in the constructor; setting the vm variable routes taps on
 * name to the box's clickOptionName.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;

import com.minolio.feature.product.detail.presentation.optionbar.common.view.BaseOptHopeShppBox;

/** Data binding for layout_pd_opt_footer_hope_shpp_box: the chosen day (tapped: the box's list) and its note. */
public class OptFooterHopeShppBinding extends PlainDataBinding {
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView desc;

    public OptFooterHopeShppBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.name = root.findViewById(R.id.name);
        this.desc = root.findViewById(R.id.desc);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any other variable id returns false, meaning this binding does not hold it.
        if (variableId != BR.vm) {
            return false;
        }
        // A value of another type throws ClassCastException; null removes the click listener. desc
        // is left untouched.
        BaseOptHopeShppBox vm = (BaseOptHopeShppBox) value;
        name.setOnClickListener(vm == null ? null : vm::clickOptionName);
        return true;
    }
}
