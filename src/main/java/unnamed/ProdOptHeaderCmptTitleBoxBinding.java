/*
 * Binds the component title box and shows its site name only for a department store item.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.baseAdapters.BR;

/** Data binding for layout_pd_opt_header_cmpt_title_box: the components' title, with the store of a department store's item. */
public class ProdOptHeaderCmptTitleBoxBinding extends PlainDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView cmptTitleSiteName;

    public ProdOptHeaderCmptTitleBoxBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rootLayout = root.findViewById(R.id.rootLayout);
        this.cmptTitleSiteName = root.findViewById(R.id.cmptTitleSiteName);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (variableId == BR.item) {
            // Anything other than a ProdStockAction, null included, counts as not a department
            // store item, so the name is hidden.
            boolean dept = value instanceof ProdStockAction && ((ProdStockAction) value).getStockService().isDeptProd();
            // GONE rather than INVISIBLE, so the hidden name takes no space.
            cmptTitleSiteName.setVisibility(dept ? View.VISIBLE : View.GONE);
            return true;
        }
        // vm is accepted but sets nothing; other variables return false.
        return variableId == BR.vm;
    }
}
