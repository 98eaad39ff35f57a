/*
 * Copies the given categories into its own list and renders each as a plain TextView, reusing
 * recycled TextViews. selectPos marks the bold row. It starts at -1, so no row is bold until it is
 * set.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minolio.base.data.entity.category.SiblingCtg;

import java.util.ArrayList;

/** The sibling categories of a category page, the current one in bold. */
public class SiblingCtgAdapter extends BaseAdapter {
    private final ArrayList<SiblingCtg> data = new ArrayList<>();
    private int selectPos = -1;

    public void setData(ArrayList<SiblingCtg> list) {
        // Clearing first means a null list leaves the adapter empty.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    /**
     * Neither setter notifies the list, so the caller has to refresh the view after a change.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SiblingCtg getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not a TextView is replaced by a new one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // Padding, colour and typeface are set on every bind, because a recycled view keeps the
        // previous row's style.
        int pad = DimenUtils.dpToPx(parent.getContext(), 14);
        view.setPadding(pad, pad, pad, pad);
        view.setText(getItem(position).getDispCtgNm());
        view.setTextColor(0xFF222222);
        view.setTypeface(null, position == selectPos ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }
}
