/*
 * Shows display categories as text cells in a RecyclerView and pads the count with blank cells so
 * the grid's last row is full. The owner sets the list, the blank count and the listener, then
 * notifies the adapter itself, because none of the setters redraw anything. Each bound cell takes
 * its text and its tap from the list entry at its position. Cells past the end of the list stay
 * blank and cannot be tapped.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

/** The sub categories of a product list in a grid, one name a cell, then dummyCnt empty cells that fill the last row. */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** A category of the grid was tapped. */
    public interface OnItemClickListener {
        void onClickCategoryItem(View view, DispCtgList item);
    }

    private final Context context;
    private ArrayList<DispCtgList> ctgList = new ArrayList<>();
    /**
     * The number of blank cells after the categories; for example, 7 categories in a 4-wide grid
     * need 1.
     */
    private int dummyCnt;
    private OnItemClickListener listener;

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    public void setCtgList(ArrayList<DispCtgList> ctgList) {
        // A null list becomes empty, so the later size and get calls need no null check.
        this.ctgList = ctgList == null ? new ArrayList<>() : ctgList;
    }

    public void setDummyCnt(int dummyCnt) {
        this.dummyCnt = dummyCnt;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(DimenRes.category_item_height)));
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(0xFF222222);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        DispCtgList item = position < ctgList.size() ? ctgList.get(position) : null;
        cell.setText(item == null ? "" : item.getDispCtgNm());
        // Holders are reused, so the tap must be cleared on blank cells. Otherwise a cell last
        // bound to a category would keep that category's tap.
        cell.setOnClickListener(item == null || listener == null ? null : v -> listener.onClickCategoryItem(v, item));
    }

    @Override
    public int getItemCount() {
        // For example, 5 categories and dummyCnt 3 give 8 cells, and positions 5 to 7 are blank.
        return ctgList.size() + dummyCnt;
    }
}
