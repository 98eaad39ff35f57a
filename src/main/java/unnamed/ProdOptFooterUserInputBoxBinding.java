/*
 * Finds the input box views and wires them in setVariable. The view model gives the clear button
 * its action. Once a view model is set, the option item gives the input its hint.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;

import com.minolio.base.presentation.common.keyboard.SsgEditText;
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemOrdOptnList;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.footer.ProdOptFooterUserInputBox;

/**
 * Data binding for layout_pd_opt_footer_user_input_box: the input (its hint the option's name,
 * required or not), its clear button and the spaces below it.
 */
public class ProdOptFooterUserInputBoxBinding extends PlainDataBinding {
    @NonNull
    public final SsgEditText edtInput;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final View layoutKeyboardArea;
    @NonNull
    public final View spaceBottomProd;
    @NonNull
    public final View spaceBottomDeal;
    /**
     * Kept so that the later item variable can ask it for the hint text.
     */
    private ProdOptFooterUserInputBox vm;

    public ProdOptFooterUserInputBoxBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.edtInput = root.findViewById(R.id.edtInput);
        this.ivClear = root.findViewById(R.id.ivClear);
        this.layoutKeyboardArea = root.findViewById(R.id.layoutKeyboardArea);
        this.spaceBottomProd = root.findViewById(R.id.spaceBottomProd);
        this.spaceBottomDeal = root.findViewById(R.id.spaceBottomDeal);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (variableId == BR.vm) {
            vm = (ProdOptFooterUserInputBox) value;
            // A null view model detaches the clear listener; otherwise a tap calls clearQuery on
            // the view model held at that moment.
            ivClear.setOnClickListener(vm == null ? null : v -> vm.clearQuery());
            return true;
        }
        if (variableId == BR.item) {
            // Order matters: an item set before any view model, or a null item, clears the hint
            // instead.
            edtInput.setHint(vm != null && value != null ? vm.getHintValueTextView((PDItemOrdOptnList) value) : null);
            return true;
        }
        // Other variables are reported as not handled by returning false.
        return false;
    }
}
