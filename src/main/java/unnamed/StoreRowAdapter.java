/*
 * Serves as the base for store list adapters. Every row gets one blank FrameLayout holder, and
 * binding fills that frame with what createRowView returns. A row carrying a ready-made View has
 * it moved into the frame. Products, banners and other data are rebuilt into views on each bind,
 * and their taps go to onRowClick. Subclasses can override the row builders and the tap handler
 * per kind of row.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemUnit;
import com.minolio.base.data.entity.specialstore.BestItemData;
import com.minolio.base.data.entity.specialstore.CornerDataListI;
import com.minolio.base.data.entity.specialstore.CornrList;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;
import com.minolio.base.infrastructure.DisplayMall;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a store's list, each in a frame: a row that holds a view shows it (unless that view
 * is pinned above the list), a product shows its image, name and price, a banner its image and
 * title, and any other row the names of what it holds. A tap on a row goes to {@link #onRowClick}.
 */
public abstract class StoreRowAdapter extends AdapterBase {
    /**
     * A marker tag, compared by identity, that tells frames made by this adapter apart from any
     * other parent a held view may sit in.
     */
    private static final Object ROW_FRAME = new Object();
    protected final DisplayMall displayMall;

    protected StoreRowAdapter(DisplayMall displayMall) {
        this.displayMall = displayMall;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same empty frame. The content is chosen at bind time, so one
        // holder can show any kind of row.
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setTag(ROW_FRAME);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        // Clearing first drops the recycled row's view, which also frees a held view for the row
        // that now owns it.
        frame.removeAllViews();
        ListItemData row = getItem(position);
        View view = createRowView(frame, row);
        if (view != null) {
            frame.addView(view);
            // A row that holds its own View keeps its own click handling. Only views built here
            // get onRowClick.
            if (!(row.getItem() instanceof View)) {
                // The position is read at tap time, because the row may have moved since binding.
                view.setOnClickListener(v -> onRowClick(v, row, holder.getBindingAdapterPosition()));
            }
        }
    }

    /** The view of the row; null shows an empty row. */
    protected View createRowView(ViewGroup parent, ListItemData row) {
        Object item = row.getItem();
        if (item instanceof View) {
            View view = (View) item;
            // A held view whose parent is not a row frame, such as one pinned above the list,
            // stays where it is and this row shows empty. A view sitting in another row frame goes
            // through StickyController.detach before this frame takes it.
            if (view.getParent() instanceof View && ((View) view.getParent()).getTag() != ROW_FRAME) {
                return null;
            }
            StickyController.detach(view);
            return view;
        }
        // The product layout needs both a product view type and an ItemUnit. An ItemUnit under a
        // lower type falls through to a text row, where describe gives "", yet a tap still opens
        // its link.
        if (row.getViewType() >= ProductUnitFactory.PRODUCT_VIEW_TYPE && item instanceof ItemUnit) {
            return productView(parent, (ItemUnit) item);
        }
        // Only banners bring an image to the text row.
        String image = item instanceof BannerList ? ((BannerList) item).getImgFileNm() : null;
        return textView(parent.getContext(), describe(item), image);
    }

    /** A tap on a row that shows no view of its own: a product or banner opens its link. */
    protected void onRowClick(View view, ListItemData row, int position) {
        Object item = row.getItem();
        if (item instanceof ItemUnit) {
            UrlOpener.INSTANCE.openUrl(((ItemUnit) item).getItemLnkd());
        } else if (item instanceof BannerList) {
            UrlOpener.INSTANCE.openUrl(((BannerList) item).getLnkdUrl());
        }
    }

    protected View productView(ViewGroup parent, ItemUnit item) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_pu_product, parent, false);
        // The inflated params are replaced with FrameLayout ones because the view is added to the
        // row frame.
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView) view.findViewById(IdRes.tvItemNm)).setText(item.getItemNm());
        ((TextView) view.findViewById(IdRes.tvItemPrice)).setText(item.getDisplayPrc());
        ImageLoader.loadImage(new ImageLoadKey(StoreRowAdapter.class, "product"), 0, view.findViewById(IdRes.sdItemImg), item.getItemImgUrl(), null);
        return view;
    }

    /** A row of text under an image (when imageUrl names one). */
    protected static View textView(Context context, CharSequence text, String imageUrl) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // Uses 12dp on the sides and half that at the top and bottom. For example, on a screen
        // where 12dp is 36px, the vertical padding is 18px.
        int pad = DimenUtils.dpToPx(context, 12);
        column.setPadding(pad, pad / 2, pad, pad / 2);
        if (!TextUtils.isEmpty(imageUrl)) {
            SimpleDraweeView image = new SimpleDraweeView(context);
            column.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(context, 120)));
            ImageLoader.loadImage(new ImageLoadKey(StoreRowAdapter.class, "banner"), 0, image, imageUrl, null);
        }
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(0xFF222222);
        column.addView(label);
        return column;
    }

    /** The name of what a row holds (a list: the names of its entries). */
    public static String describe(Object item) {
        // Checks run in order and the first matching type wins. Any type not listed gives "".
        if (item instanceof CharSequence) {
            return item.toString();
        }
        if (item instanceof CornrList) {
            return ((CornrList) item).getCornrTitleExpsrTextNm();
        }
        if (item instanceof BestItemData) {
            return ((BestItemData) item).getDispCtgNm();
        }
        if (item instanceof SpecialStoreMain) {
            return ((SpecialStoreMain) item).getSpcshopNm();
        }
        if (item instanceof TabItem) {
            return ((TabItem) item).getTabItemNm();
        }
        if (item instanceof CornerDataListI) {
            CornerDataListI data = (CornerDataListI) item;
            return firstOf(data.getBanrNm(), data.getDispCtgNm(), data.getItemNm());
        }
        if (item instanceof BannerList) {
            return firstOf(((BannerList) item).getMaiTitleNm1(), ((BannerList) item).getTitle());
        }
        // Lists recurse entry by entry. For example, [CornrList titled "A", "B", 42] gives "A · B
        // · ", since 42 describes as "".
        if (item instanceof List) {
            List<String> names = new ArrayList<>();
            for (Object entry : (List<?>) item) {
                names.add(describe(entry));
            }
            return TextUtils.join(" · ", names);
        }
        return "";
    }

    /**
     * Returns the first non-empty value in argument order. Null and "" are skipped alike, and if
     * nothing is left the result is "".
     */
    private static String firstOf(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }
}
