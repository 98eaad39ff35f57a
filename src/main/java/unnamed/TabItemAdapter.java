/*
 * Keeps the tab rows, builds one padded, centred TextView per row, and marks the chosen position
 * with selected state and bold type. Selection changes through setSelectedPosition,
 * setSelectedItemById or a tap, and each of these re-binds every row. A tap also tells the
 * SpecialStoreHost listener the view, the position and the TabItem.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.infrastructure.DisplayMall;

import java.util.ArrayList;

/** The text tabs of a tab row: rows with their TabItem under "TAG_ITEM", one chosen (bold). */
public class TabItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list: setItems copies the given rows in, so later changes to the caller's
     * list are not seen.
     */
    private final ArrayList<ListItemData> items = new ArrayList<>();
    /**
     * -1 means no tab is chosen; getItem(-1) then returns null.
     */
    private int selected = -1;
    private int textColor = 0xFF222222;
    private SpecialStoreHost listener;

    /** The tabs of a row of the mall; the row draws its own dividers (dividerDisabled: none). */
    public TabItemAdapter(DisplayMall displayMall, boolean dividerDisabled) {
    }

    public void setSwipeTabListener(SpecialStoreHost listener) {
        this.listener = listener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        notifyDataSetChanged();
    }

    public void setItems(ArrayList<ListItemData> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public TabItem getItem(int position) {
        // Out-of-range positions, and rows whose TAG_ITEM is not a TabItem, both return null;
        // onBindViewHolder shows null as an empty label.
        Object item = position >= 0 && position < items.size() ? items.get(position).get("TAG_ITEM") : null;
        return item instanceof TabItem ? (TabItem) item : null;
    }

    public int getSelected() {
        return selected;
    }

    public TabItem getSelectedItem() {
        return getItem(selected);
    }

    public void setSelectedPosition(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public void setSelectedItemById(String id) {
        // Reset first, so an id that matches nothing, or a null id, leaves no tab chosen. The loop
        // does not stop at a match, so with duplicate ids the last match wins.
        selected = -1;
        for (int i = 0; i < items.size(); i++) {
            TabItem item = getItem(i);
            if (item != null && item.getTabItemId() != null && item.getTabItemId().equals(id)) {
                selected = i;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int pad = DimenUtils.dpToPx(parent.getContext(), 10);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        TabItem item = getItem(position);
        view.setText(item == null ? "" : item.getTabItemNm());
        view.setTextColor(textColor);
        // Besides the bold type, the view's selected state is set so that state-dependent
        // drawables can follow it.
        view.setSelected(position == selected);
        view.setTypeface(null, position == selected ? Typeface.BOLD : Typeface.NORMAL);
        view.setOnClickListener(v -> {
            // The position is read at tap time because rows may have moved since this holder was
            // bound.
            int at = holder.getBindingAdapterPosition();
            setSelectedPosition(at);
            if (listener != null) {
                listener.onTabSelected(v, at, getItem(at));
            }
        });
    }
}
