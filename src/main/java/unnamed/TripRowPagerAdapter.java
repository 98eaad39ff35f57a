/*
 * Holds its own copy of the entries and builds each page from trip_row when the pager asks, so
 * subclasses only implement bind. Every page object is its view, added to the container on
 * creation and removed on destruction. setData replaces the entries. Because every page reports
 * POSITION_NONE, the pager then rebuilds all pages rather than keeping ones bound to old entries.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.minolio.base.R;

import java.util.ArrayList;
import java.util.List;

/** Pages of trip rows (an image, a title and a line, opening a link), one entry a page. */
public abstract class TripRowPagerAdapter<T> extends PagerAdapter {
    protected final Context context;
    protected final ArrayList<T> list = new ArrayList<>();

    protected TripRowPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries, so later changes to the caller's list show only after another setData.
     */
    public void setData(List<? extends T> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /** Shows the entry on its page, a trip row. */
    protected abstract void bind(View page, T entry);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.trip_row, container, false);
        bind(page, list.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
