/*
 * Keeps one flat list of row objects for a RecyclerView: addItems replaces it, appendItems extends
 * it, and every row inflates trip_row. Binding formats a hotel city's count through a string
 * resource and hands any other row to TripListAdapter.bindRow.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.R;
import com.minolio.base.data.entity.trip.TripHotelIndexList;
import com.minolio.base.infrastructure.DisplayMall;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a best list (TripShadowBorderView): the best cities for hotels (name, hotel count,
 * image, their page) or the best trips (as trip rows show items); later pages are added below.
 */
public class TripBorderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Holds mixed types: TripHotelIndexList cities, or any row that TripListAdapter.bindRow
     * accepts.
     */
    private final List<Object> rows = new ArrayList<>();

    public TripBorderAdapter(DisplayMall displayMall, Context context) {
        this.context = context;
    }

    /** The first page of the best cities (the more button logs with logData). */
    public void addHotelItems(List<TripHotelIndexList> cities, ReactingLogData logData) {
        addItems(cities);
    }

    public void appendHotelItems(List<TripHotelIndexList> cities) {
        appendItems(cities);
    }

    public void addItems(List<?> items) {
        rows.clear();
        appendItems(items);
    }

    public void appendItems(List<?> items) {
        // A null page leaves the rows unchanged but still redraws them. Every change redraws all
        // rows, so appending 10 rows to 20 rebinds all 30.
        if (items != null) rows.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // trip_row; the adapter has a single view type.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.trip_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        // The check is made per row, so one list may mix cities with other rows.
        if (row instanceof TripHotelIndexList) {
            TripHotelIndexList city = (TripHotelIndexList) row;
            TripListAdapter.bindRow(holder.itemView, city.getCityNm(), context.getString(R.string.trip_hotel_count, city.getHotelCnt()),
                    city.getCityImgUrl(), city.getLnkdUrl());
        } else {
            TripListAdapter.bindRow(holder.itemView, row);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
