/*
 * Binds the layer filter layout by hand. The constructor finds three views and schedules a first
 * pass, and setVm swaps the view model and schedules another. executeBindings observes the model's
 * item LiveData and pushes its current value into the list's adapter. A later change of that
 * LiveData comes back through onFieldChange, which marks the binding dirty so the next pass pushes
 * the new rows.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.presentation.common.widget.filter.layer.GlobalLayerFilterAdapter;
import com.minolio.base.presentation.common.widget.filter.layer.GlobalLayerFilterViewModel;

import java.util.List;

/**
 * Data binding for fragment_global_layer_filter, with the variable vm: the filter list shows the
 * view model's rows (through its GlobalLayerFilterAdapter).
 */
public class FragmentGlobalLayerFilterBinding extends ViewDataBinding {
    /**
     * The local id under which the item LiveData is observed; it must stay below the field count
     * of 1 given to the super constructor.
     */
    private static final int FIELD_ITEMS = 0;

    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final RecyclerView rvLayerFilter;
    @NonNull
    public final TextView tvComplete;
    @Nullable
    private GlobalLayerFilterViewModel vm;
    private boolean dirty;

    public FragmentGlobalLayerFilterBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields this binding tracks, the one at FIELD_ITEMS.
        super(bindingComponent, root, 1);
        this.ivArrow = root.findViewById(R.id.ivArrow);
        this.rvLayerFilter = root.findViewById(R.id.rvLayerFilter);
        this.tvComplete = root.findViewById(R.id.tvComplete);
        // Marks the binding dirty so a first pass runs even before any view model is set.
        invalidateAll();
    }

    @Nullable
    public GlobalLayerFilterViewModel getVm() {
        return vm;
    }

    public void setVm(@Nullable GlobalLayerFilterViewModel vm) {
        this.vm = vm;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variable id is handled, so vm can be set only through setVm.
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        LiveData<? extends List<ListItemData>> items = vm == null ? null : vm.getBaseItem();
        // Registering the current LiveData under FIELD_ITEMS drops the earlier one, so swapping or
        // clearing vm stops updates from the old model; with a null vm nothing is observed.
        updateLiveDataRegistration(FIELD_ITEMS, items);
        // Rows are pushed only when the list already has a GlobalLayerFilterAdapter; with no
        // adapter yet, or another type, this pass skips them. The pushed value is null while the
        // LiveData has none.
        if (items != null && rvLayerFilter.getAdapter() instanceof GlobalLayerFilterAdapter) {
            ((GlobalLayerFilterAdapter) rvLayerFilter.getAdapter()).setItems(items.getValue());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        // Returning true for any field makes the base class schedule a rebind.
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
