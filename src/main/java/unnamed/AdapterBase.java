/*
 * Reports zero rows until setModel is called, then takes its count, rows and view types from the
 * model.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a list screen over its {@link ListModel}: one row per row of the model's data area,
 * of the row's view type. The screen's list helper hands it the model.
 */
public abstract class AdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ListModel model;

    public void setModel(ListModel model) {
        this.model = model;
    }

    public ListModel getModel() {
        return model;
    }

    /** The row at position. */
    public MenuItemViewData getItem(int position) {
        // Needs a model set first; the position indexes the model's data area.
        return model.getItemAtDataArea(position);
    }

    @Override
    public int getItemCount() {
        return model == null ? 0 : model.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }
}
