/*
 * Shows a row of tappable text chips, one per area, from ListItemData entries whose item is an
 * AreaCornrList. selectedPosition is the only selection state. setData, setSelectedPosition and
 * setClear change it and redraw every row, and onBindViewHolder paints the chip at that position
 * in the "on" colours. A tap first tells the listener, then moves the selection to the tapped
 * chip.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.infrastructure.DisplayMall;

import java.util.ArrayList;

/** The areas of a trip wheel, one chip each, the selected one dark; a tap reports its position. */
public class WheelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final ArrayList<ListItemData> items = new ArrayList<>();
    private OnItemClickListener listener;
    private int selectedPosition;

    /** The areas of a wheel of displayMall's list. */
    public WheelListAdapter(DisplayMall displayMall) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the areas; after a tab change the first one is selected again. */
    public void setData(ArrayList<ListItemData> data, boolean tabClicked) {
        items.clear();
        // A null list leaves the adapter empty rather than failing.
        if (data != null) items.addAll(data);
        // Without a tab change the old selectedPosition is kept, even when the new list is
        // shorter; in that case no chip is drawn selected.
        if (tabClicked) selectedPosition = 0;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /** Forgets the selection: the first area is selected. */
    public void setClear() {
        setSelectedPosition(0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView chip = new TextView(parent.getContext());
        // Horizontal padding is 10dp and vertical padding half of it; if dpToPx gives 20px, for
        // example, the top and bottom get 10px.
        int pad = DimenUtils.dpToPx(parent.getContext(), 10);
        chip.setPadding(pad, pad / 2, pad, pad / 2);
        return new RecyclerView.ViewHolder(chip) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView chip = (TextView) holder.itemView;
        // The cast holds only while every ListItemData wraps an AreaCornrList.
        AreaCornrList area = (AreaCornrList) items.get(position).getItem();
        boolean selected = position == selectedPosition;
        chip.setText(area.getCornrSetNm());
        chip.setTextColor(ContextCompat.getColor(chip.getContext(), selected ? R.color.white : R.color.trip_wheel_text));
        chip.setBackgroundColor(ContextCompat.getColor(chip.getContext(), selected ? R.color.trip_wheel_on : R.color.trip_wheel_off));
        chip.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, because rows can
            // be rebound or moved; NO_POSITION means the row is leaving the list, so the tap is
            // ignored.
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) return;
            if (listener != null) listener.onItemClick(at);
            // The listener runs before the selection moves and the list redraws.
            setSelectedPosition(at);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
