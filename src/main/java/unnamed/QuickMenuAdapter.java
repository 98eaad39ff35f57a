/*
 * Shows a store's categories as centred text cells, and each tap reports its category to the
 * listener. setCtgList copies the categories in. getItemCount decides how many cells there are
 * from the fold state and the blank count. onBindViewHolder fills the cells in list order and
 * leaves any cell past the list's end blank. moreClick unfolds the menu for good, since nothing
 * here sets expanded back to false.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.specialstore.CtgTree;

import java.util.ArrayList;

/** The quick menu of a store's categories, three to a row: the first six until "more" shows all, blank cells filling the last row. */
public class QuickMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Told when a category of the menu is chosen. */
    public interface OnItemClickListener {
        void onClickCategoryItem(View v, CtgTree ctgTree);
    }

    private static final int FOLDED_COUNT = 6;
    private final Context context;
    private final ArrayList<CtgTree> ctgList = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * The number of blank cells added after the categories; they are counted only when every
     * category shows.
     */
    private int dummyCnt;
    private boolean expanded;

    public QuickMenuAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** isBrandWShop: the store is a brand shop (its menu shows the same way). */
    public void setCtgList(ArrayList<CtgTree> list, boolean isBrandWShop) {
        // The categories are copied into the adapter's own list, so later changes to the passed
        // list do not reach the menu.
        ctgList.clear();
        ctgList.addAll(list);
    }

    public void setDummyCnt(int dummyCnt) {
        this.dummyCnt = dummyCnt;
    }

    /** Shows every category. */
    public void moreClick() {
        expanded = true;
        notifyDataSetChanged();
    }

    private int shownCount() {
        // Example: 8 categories that are folded show 6 cells; 4 categories show 4, folded or not.
        return expanded || ctgList.size() <= FOLDED_COUNT ? ctgList.size() : FOLDED_COUNT;
    }

    @Override
    public int getItemCount() {
        // Blanks join only when nothing is folded away. Example: 8 categories with dummyCnt 1 give
        // 6 cells while folded and 9 once expanded (8 plus one blank).
        return shownCount() == ctgList.size() ? ctgList.size() + dummyCnt : shownCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(context, 47)));
        view.setTextColor(0xFF222222);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        CtgTree ctg = position < ctgList.size() ? ctgList.get(position) : null;
        view.setText(ctg == null ? "" : ctg.getDispCtgNm());
        // A recycled cell may have held a category, so a blank cell, or any cell when there is no
        // listener, has its click handler cleared.
        view.setOnClickListener(ctg == null || listener == null ? null : v -> listener.onClickCategoryItem(v, ctg));
    }
}
