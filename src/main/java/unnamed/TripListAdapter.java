/*
 * Turns each MenuItemViewData row into one of five kinds of view. A subclass maps the row's view
 * type to a kind through kindOf, and both onCreateViewHolder and onBindViewHolder switch on that
 * kind. Rows, more buttons and empty rows use shared layouts, spacers are bare views sized at
 * bind, and own views come from the overridable createView and bindView. bindRow is static, so
 * pager pages can fill the same trip_row layout.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.R;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemUnit;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.infrastructure.DisplayMall;

/**
 * The rows of a trip page. Each view type is a row (an image, a title and a line under it, opening
 * the entry's link), a more button (handing the entry to the page's more listener), a spacer (its
 * data the height in dp) or a view of the page's own, which {@link #createView} and
 * {@link #bindView} make and fill.
 */
public abstract class TripListAdapter extends RecyclerAdapter {
    /**
     * These are kinds, not view types: kindOf maps a subclass's view types onto them, and the
     * switches below dispatch on them.
     */
    protected static final int ROW = 0;
    protected static final int MORE = 1;
    protected static final int SPACER = 2;
    protected static final int EMPTY = 3;
    protected static final int OWN = 4;

    protected final DisplayMall displayMall;
    /**
     * May be null, as the popular page passes it, and more clicks then do nothing.
     */
    protected final ItemMoreClickListener moreClickListener;

    protected TripListAdapter(DisplayMall displayMall, ItemMoreClickListener moreClickListener) {
        this.displayMall = displayMall;
        this.moreClickListener = moreClickListener;
    }

    /** What rows of viewType are: ROW, MORE, SPACER, EMPTY or OWN. */
    protected abstract int kindOf(int viewType);

    /** Makes the view of a row of the page's own kind. */
    protected View createView(ViewGroup parent, int viewType) {
        // The default is an empty view, so a page that maps a type to OWN without overriding this
        // shows a blank row.
        return new View(parent.getContext());
    }

    /** Fills the view of a row of the page's own kind. */
    protected void bindView(View view, MenuItemViewData row, int position) {
    }

    /** Clears what the page's own views keep (a pull to refresh starts over). */
    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int kind = kindOf(viewType);
        View view;
        if (kind == OWN) {
            view = createView(parent, viewType);
        } else if (kind == SPACER) {
            view = new View(parent.getContext());
        } else {
            // ROW inflates trip_row. MORE and EMPTY share trip_more and differ only in the text
            // set on tvTripMore at bind.
            view = LayoutInflater.from(parent.getContext()).inflate(kind == ROW ? R.layout.trip_row : R.layout.trip_more, parent, false);
        }
        // Spacers and own views may come without layout params. These give them full width and
        // wrapped height, and the spacer bind needs them because it writes
        // getLayoutParams().height.
        if (view.getLayoutParams() == null) view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuItemViewData row = getItem(position);
        View view = holder.itemView;
        switch (kindOf(row.getViewType())) {
            case OWN:
                bindView(view, row, position);
                break;
            case SPACER:
                Object height = row.getItem();
                // Only a non-empty all-digit string is read as dp: "16" gives 16, while "" (which
                // isDigitsOnly accepts), "1.5", "-4" or a non-string item give 8.
                int dp = height instanceof String && TextUtils.isDigitsOnly((String) height) && !((String) height).isEmpty()
                        ? Integer.parseInt((String) height) : 8;
                view.getLayoutParams().height = DimenUtils.dpToPx(view.getContext(), dp);
                break;
            case MORE:
                ((TextView) view.findViewById(R.id.tvTripMore)).setText(R.string.trip_more);
                view.setOnClickListener(v -> {
                    // The position is read when tapped, not when bound, so rows added or removed
                    // above since binding do not hand the listener another row's entry. The view
                    // type stays the one captured at bind.
                    int at = holder.getBindingAdapterPosition();
                    Object item = getItem(at).getItem();
                    if (moreClickListener != null && item instanceof ListItem) {
                        moreClickListener.onItemMoreClick((ListItem) item, row.getViewType(), at);
                    }
                });
                break;
            case EMPTY:
                ((TextView) view.findViewById(R.id.tvTripMore)).setText(R.string.trip_empty);
                break;
            default:
                bindRow(view, row.getItem());
        }
    }

    /** Shows entry on a row view: a banner, an item or a title. */
    public static void bindRow(View view, Object entry) {
        // Each branch reduces the entry to a title, subtitle, image and link. A banner prefers
        // MaiTitleNm1 over its title, and a ProductData with entries shows its first one. Anything
        // unmatched shows its toString as the title, or nothing for null.
        if (entry instanceof BannerList) {
            BannerList banner = (BannerList) entry;
            String title = TextUtils.isEmpty(banner.getMaiTitleNm1()) ? banner.getTitle() : banner.getMaiTitleNm1();
            bindRow(view, title, banner.getSubtitlNm1(), banner.getImgFileNm(), banner.getLnkdUrl());
        } else if (entry instanceof ProductData && !((ProductData) entry).getDataList().isEmpty()) {
            bindRow(view, ((ProductData) entry).getDataList().get(0));
        } else if (entry instanceof TripMainItem) {
            TripMainItem section = (TripMainItem) entry;
            // The banner title goes back through this method, so if it is none of the types above
            // it lands in the last branch and becomes the title alone.
            bindRow(view, section.getBanrList() != null && !section.getBanrList().isEmpty() ? section.getBanrList().get(0) : section.getBanrTitle());
        } else if (entry instanceof ItemUnit) {
            ItemUnit item = (ItemUnit) entry;
            bindRow(view, item.getItemNm(), item.getDisplayPrc(), item.getItemImgUrl(), item.getItemLnkd());
        } else {
            bindRow(view, entry == null ? null : entry.toString(), null, null, null);
        }
    }

    public static void bindRow(View view, String title, String subtitle, String imageUrl, String linkUrl) {
        TextView tvTitle = view.findViewById(R.id.tvTripRowTitle);
        TextView tvSubtitle = view.findViewById(R.id.tvTripRowSubtitle);
        SimpleDraweeView ivImage = view.findViewById(R.id.ivTripRowImage);
        tvTitle.setText(title);
        tvSubtitle.setText(subtitle);
        // An empty subtitle or image is hidden rather than left blank, and the image loads only
        // when there is a URL.
        tvSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        ivImage.setVisibility(TextUtils.isEmpty(imageUrl) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadImage(new ImageLoadKey(TripListAdapter.class, "bindRow"), 0, ivImage, imageUrl, null);
        }
        // The listener is cleared when there is no link, so a recycled view never opens the link
        // of the entry it showed before.
        view.setOnClickListener(TextUtils.isEmpty(linkUrl) ? null : v -> UrlOpener.INSTANCE.openUrl(linkUrl));
    }
}
