/*
 * Base holder that keeps its binding and the shared ReactingProperty in public final fields for
 * subclasses. Subclasses must name their data class. They may override the one-row count and the
 * empty attach hook.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.reflect.KClass;

/**
 * A row of a {@link SectionAdapter}: its binding, the data class it shows and how many rows of
 * cells it spans (which decides when scrolling up selects its section). The row's data is kept as
 * the item view's tag.
 */
public abstract class SectionViewHolder<VB extends ViewBinding, DATA> extends RecyclerView.ViewHolder {
    @NonNull
    public final VB binding;
    @NonNull
    public final ReactingProperty property;

    public SectionViewHolder(@NonNull VB binding, @NonNull ReactingProperty property) {
        super(binding.getRoot());
        this.binding = binding;
        this.property = property;
    }

    public abstract KClass<DATA> getDataClass();

    public int getRowCount() {
        return 1;
    }

    public void onAttachedToWindow() {
    }

    /**
     * An override should call this so the tag keeps the current data. Each rebind replaces the
     * previous tag.
     */
    public void onDataChanged(DATA data, int position) {
        itemView.setTag(data);
    }
}
