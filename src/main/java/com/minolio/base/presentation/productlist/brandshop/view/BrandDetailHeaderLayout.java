/*
 * Header view for a brand product list. It shows a breadcrumb row (all, parent, current category),
 * an expand button and a three-column category grid. setCategoryTitle chooses which breadcrumb
 * parts are visible from the display level. It then fits the parent name after layout and shortens
 * the root label to "..." when the name does not fit. setCategoryList hands the categories to the
 * adapter and sizes the grid to whole rows once it is laid out. Clicks are routed to the title
 * listener or the item listener.
 */
package com.minolio.base.presentation.productlist.brandshop.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

import unnamed.CategoryAdapter;
import unnamed.DimenRes;
import unnamed.DimenUtils;
import unnamed.IdRes;
import unnamed.LayoutRes2;
import unnamed.StringRes2;

public class BrandDetailHeaderLayout extends LinearLayout implements View.OnClickListener, CategoryAdapter.OnItemClickListener {

    public CategoryTitleListener categoryTitleListener;
    public CategoryAdapter.OnItemClickListener onItemClickListener;

    public CategoryAdapter categoryAdapter;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;

    /**
     * Only a default; initViews replaces it with the category_item_height dimension before any
     * sizing happens.
     */
    public int itemHeight = 80;
    public final int spanCount = 3;

    public LinearLayout category01Layout;
    public LinearLayout category02Layout;
    public LinearLayout category03Layout;
    public TextView parentCategoryText;
    public TextView grandParentCategoryText;
    public TextView categoryText;
    public ImageView categoryMoreButton;
    public Context context;
    public View categoryTitleDivider;
    public View categoryTitleLayout;

    public int itemCount;

    public interface CategoryTitleListener {
        void OnCategoryTitleClick(View view);
        void OnCategoryGrandParentClick(View view);
        void OnCategoryParentClick(View view);
    }

    public BrandDetailHeaderLayout(Context context) {
        this(context, null);
    }

    public BrandDetailHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandDetailHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflates with attachToRoot true, so the child views are found under this layout.
        // initViews must run before initRecyclerView, which uses recyclerView.
        View rootView = LayoutInflater.from(context).inflate(LayoutRes2.layout_brand_detail_header_base, this, true);
        initViews(context, rootView);
        initRecyclerView();
    }

    public final void initViews(Context context, View rootView) {

        recyclerView = (RecyclerView) rootView.findViewById(IdRes.recyclerView);
        recyclerView.setVisibility(GONE);

        itemHeight = (int) context.getResources().getDimension(DimenRes.category_item_height);

        categoryTitleLayout = rootView.findViewById(IdRes.layoutCategoryTitle);
        category01Layout = (LinearLayout) rootView.findViewById(IdRes.layoutCategory01);
        category01Layout.setOnClickListener(this);
        category02Layout = (LinearLayout) rootView.findViewById(IdRes.layoutCategory02);
        category02Layout.setOnClickListener(this);
        category03Layout = (LinearLayout) rootView.findViewById(IdRes.layoutCategory03);

        parentCategoryText = (TextView) rootView.findViewById(IdRes.textCategoryParent);
        grandParentCategoryText = (TextView) rootView.findViewById(IdRes.textCategoryGrandParent);
        categoryText = (TextView) rootView.findViewById(IdRes.textCategory);
        categoryText.setOnClickListener(this);
        categoryMoreButton = (ImageView) rootView.findViewById(IdRes.btnCategoryMore);
        categoryMoreButton.setOnClickListener(this);

        categoryTitleDivider = rootView.findViewById(IdRes.CategoryTitleDivider);
    }

    public final void initRecyclerView() {
        categoryAdapter = new CategoryAdapter(getContext());
        gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(categoryAdapter);
    }

    public View getCategoryTitleDivider() {
        return categoryTitleDivider;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == IdRes.layoutCategory01) {
            if (categoryTitleListener != null)
                categoryTitleListener.OnCategoryGrandParentClick(view);
        } else if (id == IdRes.layoutCategory02) {
            if (categoryTitleListener != null)
                categoryTitleListener.OnCategoryParentClick(view);
        } else if (id == IdRes.textCategory || id == IdRes.btnCategoryMore) {
            // The tag is a Boolean set by setCategoryTitle. true (level 0) suppresses the title
            // click, while false or no tag lets it through.
            if (view.getTag() == null || !(boolean) view.getTag()) {
                if (categoryTitleListener != null)
                    categoryTitleListener.OnCategoryTitleClick(view);
            }
        }
    }


    @Override
    public void onClickCategoryItem(View view, DispCtgList itemList) {
        if (onItemClickListener != null)
            onItemClickListener.onClickCategoryItem(view, itemList);
    }


    /**
     * Pads a copy of the list with empty entries to fill the last grid row. With 4 items, 4 % 3 =
     * 1, so dummyCnt = 2, two blanks are added and itemCount becomes 6. With 6 items, no blanks
     * are added. The adapter gets the original list plus the dummy count, not the padded copy. A
     * null or empty list hides the grid.
     */
    public void setCategoryList(ArrayList<DispCtgList> items) {
        if (items != null && items.size() >= 1) {
            ArrayList<DispCtgList> cloneItems = (ArrayList<DispCtgList>) items.clone();
            recyclerView.setVisibility(cloneItems.size() >= 1 ? VISIBLE : GONE);

            int dummyCnt = 0;
            if (cloneItems.size() % spanCount != 0) {
                dummyCnt = spanCount - (cloneItems.size() % spanCount);
                cloneItems.add(new DispCtgList());
                // At most two blanks are ever needed with three columns, so the second add depends
                // only on dummyCnt.
                if (dummyCnt > 1)
                    cloneItems.add(new DispCtgList());
            }

            categoryAdapter.setCtgList(items);
            categoryAdapter.setDummyCnt(dummyCnt);
            categoryAdapter.notifyDataSetChanged();


            itemCount = cloneItems.size();
            // Sizing is posted so it runs after the grid is attached and its layout params exist.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    getRecyclerViewSize();
                }
            });
        } else {
            recyclerView.setVisibility(GONE);
        }
    }

    /**
     * Height is full rows times itemHeight, plus one row for any remainder. For example, 6 items
     * give 2 * itemHeight. Since setCategoryList pads to whole rows, the remainder branch only
     * matters if itemCount is set some other way.
     */
    private void getRecyclerViewSize() {
        int height = itemCount / spanCount * itemHeight;
        if (itemCount % spanCount != 0) {
            height += itemHeight;
        }

        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.height = height;
        recyclerView.setLayoutParams(params);
    }

    public void setCategoryTitleListener(CategoryTitleListener listener) {
        this.categoryTitleListener = listener;
    }

    /**
     * Stored here and also passed to the adapter, so grid clicks can reach the listener directly
     * as well as through onClickCategoryItem.
     */
    public void setOnItemClickListener(CategoryAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
        categoryAdapter.setOnItemClickListener(listener);
    }

    public void setCategorySelected(boolean selected) {
        categoryMoreButton.setSelected(selected);
    }

    // 음수인 경우에는 카테고리 타이틀 영역이 노출되지 않음
    public void setCategoryTitle(int dispCtgLvl, String prevCtgNm, String currentCtgNm) {
        // The root label is reset to "all" on every call, undoing a "..." set by an earlier call.
        grandParentCategoryText.setText(context.getString(StringRes2.filter_all));

        if(dispCtgLvl < 0){
            categoryTitleLayout.setVisibility(GONE);
            categoryTitleDivider.setVisibility(GONE);
            return;
        }else{
            categoryTitleLayout.setVisibility(VISIBLE);
            categoryTitleDivider.setVisibility(VISIBLE);
        }

        category01Layout.setVisibility(GONE);
        category02Layout.setVisibility(GONE);

        categoryMoreButton.setVisibility(GONE);
        categoryText.setSelected(false);
        categoryText.setTag(false);

        LinearLayout.LayoutParams layoutParams;
        // Margins are changed on the existing layout params objects in place, without calling
        // setLayoutParams.
        int marginPx = DimenUtils.dpToPx(context,6);

        if(dispCtgLvl == 0){
            categoryText.setTag(true);

            layoutParams = (LayoutParams) categoryText.getLayoutParams();

            layoutParams.leftMargin = marginPx;
        }else if(dispCtgLvl == 1){
            category02Layout.setVisibility(VISIBLE);
            categoryMoreButton.setVisibility(VISIBLE);

            layoutParams = (LayoutParams) parentCategoryText.getLayoutParams();
            layoutParams.leftMargin = marginPx;

            layoutParams = (LayoutParams) categoryText.getLayoutParams();
            layoutParams.leftMargin = marginPx;
        }else{
            category01Layout.setVisibility(VISIBLE);
            category02Layout.setVisibility(VISIBLE);

            categoryMoreButton.setVisibility(VISIBLE);
            layoutParams = (LayoutParams) parentCategoryText.getLayoutParams();
            layoutParams.leftMargin = marginPx;

            layoutParams = (LayoutParams) categoryText.getLayoutParams();
            layoutParams.leftMargin = marginPx;
        }

        categoryText.setText(currentCtgNm);

        if (dispCtgLvl >= 1) {
            // Delayed 100 ms so the title row has been laid out and its positions and widths can
            // be read.
            Handler postHandler = new Handler();
            postHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(category03Layout != null){
                        int[] currentCategoryPosition = new int[2];
                        categoryTitleLayout.getLocationInWindow(currentCategoryPosition);

                        // Width from the row's window x-position to its right edge, minus
                        // category03Layout's right edge, is the room left for the parent name.
                        int offset = categoryTitleLayout.getRight() - currentCategoryPosition[0];

                        int rightPosition = offset - category03Layout.getRight();

                        // A throwaway TextView with the parent's params measures the name's
                        // natural width without touching the visible view.
                        TextView item = new TextView(context);
                        item.setLayoutParams(parentCategoryText.getLayoutParams());
                        item.setText(prevCtgNm);
                        item.measure(0, 0);
                        int fontWidth = item.getMeasuredWidth();
                        int measuredWidth = item.getMeasuredWidth();
                        // By default the parent may grow to its natural width plus 5 dp.
                        int maxWdith = DimenUtils.dpToPx(context,5) + measuredWidth;

                        parentCategoryText.setMaxWidth(maxWdith);

                        // If the name is wider than the room left (say 200 px measured and 150 px
                        // free), the root label becomes "..." and the parent is capped to 150 px.
                        if (measuredWidth > rightPosition) {
                            grandParentCategoryText.setText("...");
                            parentCategoryText.setMaxWidth(rightPosition);
                        }
                        parentCategoryText.setText(prevCtgNm);
                    }
                }
            }, 100);
        }
    }
}
