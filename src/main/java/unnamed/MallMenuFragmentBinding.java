/*
 * Data binding written by hand that ties a MallMenuViewModel to the menu list and its progress
 * bar. setViewmodel stores the view model and asks for a rebind. executeBindings then reads the
 * view model's rows and loading flag and registers both LiveData, so any later change marks the
 * binding dirty and starts another pass. It then pushes both values to the views. The view model
 * can only be set through setViewmodel, because setVariable accepts no variable.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.presentation.variablemenu.MallMenuViewModel;

import java.util.List;

/**
 * Data binding for mall_menu_fragment_recyclerview, with the variable viewmodel: the menu list
 * shows the view model's rows (through its MallMenuAdapter) and the progress its loading state.
 */
public class MallMenuFragmentBinding extends ViewDataBinding {
    private static final int FIELD_ITEMS = 0;
    private static final int FIELD_PROGRESS = 1;

    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final android.widget.ProgressBar progress;
    @Nullable
    private MallMenuViewModel viewmodel;
    private boolean dirty;

    public MallMenuFragmentBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 2 is the number of observed fields, one for each of the FIELD_ITEMS and
        // FIELD_PROGRESS slots used in executeBindings.
        super(bindingComponent, root, 2);
        this.recyclerview = root.findViewById(R.id.recyclerview);
        this.progress = root.findViewById(R.id.progress);
        // Schedules the first bind, so the views start in the no-view-model state, with the
        // progress hidden, even before setViewmodel is called.
        invalidateAll();
    }

    @Nullable
    public MallMenuViewModel getViewmodel() {
        return viewmodel;
    }

    public void setViewmodel(@Nullable MallMenuViewModel viewmodel) {
        this.viewmodel = viewmodel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        LiveData<List<ListItemData>> items = viewmodel == null ? null : viewmodel.getBaseItemsLiveData();
        LiveData<Boolean> loading = viewmodel == null ? null : viewmodel.getProgressBar();
        // Each registration replaces the LiveData watched in its slot; with a null view model both
        // slots stop observing.
        updateLiveDataRegistration(FIELD_ITEMS, items);
        updateLiveDataRegistration(FIELD_PROGRESS, loading);
        // Rows reach the list only when its adapter is a MallMenuAdapter; with any other adapter,
        // or with none set yet, they are dropped.
        if (items != null && recyclerview.getAdapter() instanceof MallMenuAdapter) {
            ((MallMenuAdapter) recyclerview.getAdapter()).setItems(items.getValue());
        }
        // Only a value of exactly true shows the progress; a null or false value hides it.
        boolean showProgress = loading != null && Boolean.TRUE.equals(loading.getValue());
        progress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change in either LiveData marks the binding dirty, and returning true makes the base
        // class request a rebind.
        dirty = true;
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
