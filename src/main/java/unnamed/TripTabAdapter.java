/*
 * Keeps the tabs, the log data and the chosen index. setData replaces the tabs and at once chooses
 * the one the server marked, so the listener hears of a choice on every new list. select is the
 * single path for that and for taps: it records the index, rebinds every button so only it is
 * checked, logs the tab when log data is set and tells the listener. Each tab is an
 * ImageRadioButton made in code with wrapped size.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.data.entity.trip.flight.TripTab;
import com.minolio.base.presentation.malltemplate.trip.view.hotel.ImageRadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of a trip search, one radio button each, one of them chosen. Choosing one (also the
 * one the server marks chosen when the tabs are set) tells the listener its place, id and name.
 */
public class TripTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnTabSelectListener {
        void onTabSelected(int position, String parent, String child);
    }

    private final Context context;
    private final List<TripTab> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    private ReactingLogData logData;
    /**
     * Stays -1 until the first select, so no button is checked before then.
     */
    private int selected = -1;

    public TripTabAdapter(Context context) {
        this.context = context;
    }

    public void setTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<TripTab> tabList, ReactingLogData logData) {
        tabs.clear();
        tabs.addAll(tabList);
        this.logData = logData;
        clearSelection();
    }

    /** Chooses again the tab the server marked chosen (the first when none is). */
    public void clearSelection() {
        int checked = 0;
        // The last tab marked "Y" wins: with marks N, Y, Y the third is chosen, and with none the
        // first.
        for (int i = 0; i < tabs.size(); i++) if ("Y".equals(tabs.get(i).getChkYn())) checked = i;
        // An empty list selects nothing and leaves selected as it was.
        if (!tabs.isEmpty()) select(checked);
    }

    public void select(int position) {
        selected = position;
        notifyDataSetChanged();
        TripTab tab = tabs.get(position);
        if (logData != null) ReactingLogger2.sendReacting("t00060", logData, new ReactingUnitText("tab", tab.getTabNm()));
        if (listener != null) listener.onTabSelected(position, tab.getTabId(), tab.getTabNm());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageRadioButton button = new ImageRadioButton(context);
        button.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
        return new RecyclerView.ViewHolder(button) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageRadioButton button = (ImageRadioButton) holder.itemView;
        button.setText(tabs.get(position).getTabNm());
        button.setChecked(position == selected);
        // The position is read at tap time. Tapping the chosen tab again still logs and tells the
        // listener.
        button.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
