/*
 * Shows category shortcuts in a three-column grid that stays hidden until a non-empty category
 * list arrives. setCategoryList passes the list and a count of filler cells to the adapter, then
 * posts a resize that sets the RecyclerView height to whole rows of 47dp each. moreClick posts the
 * same resize after the adapter handles its more action. Item clicks go from the adapter straight
 * to the listener given to setOnItemClickListener.
 */
package com.minolio.base.presentation.productlist.specialstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.specialstore.CtgTree;

import java.util.ArrayList;

import unnamed.DimenUtils;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.QuickMenuAdapter;

public class SpecialCtgQuickMenuView extends LinearLayout implements QuickMenuAdapter.OnItemClickListener {

	/**
	 * Row height in pixels; the constructor replaces the initial 80 with 47dp.
	 */
	public int itemSizePx = 80;

	public QuickMenuAdapter.OnItemClickListener itemClickListener;
	
	public RecyclerView recyclerView;
	public LinearLayout rootLayout;
	
	public QuickMenuAdapter quickMenuAdapter;
	public GridLayoutManager gridLayoutManager;

	public SpecialCtgQuickMenuView(Context context) {
		this(context, null);
	} 
	
	public SpecialCtgQuickMenuView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SpecialCtgQuickMenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(LayoutRes.layout_product_list_header_root, this);
		
		rootLayout = v.findViewById(IdRes.layout_root);
		// Stays hidden until setCategoryList receives at least one category.
		rootLayout.setVisibility(View.GONE);
		recyclerView = v.findViewById(IdRes.recyclerView);

		itemSizePx = DimenUtils.dpToPx(context, 47);

		quickMenuAdapter = new QuickMenuAdapter(getContext());
		gridLayoutManager = new GridLayoutManager(getContext(), 3);
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.setAdapter(quickMenuAdapter);
	}

	public void setOnItemClickListener(QuickMenuAdapter.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
		// The adapter calls this listener directly; onClickCategoryItem forwards to the same
		// listener when this view itself is used as the listener.
		quickMenuAdapter.setOnItemClickListener(itemClickListener);
	}

	@Override
	public void onClickCategoryItem(View v, CtgTree ctgTree) {
		if(itemClickListener != null) {
			itemClickListener.onClickCategoryItem(v, ctgTree);
		}
	}

	public void setCategoryList(ArrayList<CtgTree> ctgList, boolean isBrandWShop) {
		// A null or empty list returns early and leaves visibility and adapter data unchanged, so
		// the root is only ever made visible below.
		if(ctgList == null || ctgList.size() < 1) {
			return;
		}

		int itemCount = ctgList.size();
		rootLayout.setVisibility(itemCount < 1 ? View.GONE : View.VISIBLE);

		int dummyCnt = 0;
		// Pads the last row, so 7 items give 7 % 3 = 1 and 3 - 1 = 2 dummy cells, for 9 in all.
		if(itemCount % 3 != 0) {
			dummyCnt = 3 - itemCount % 3;
		}

		quickMenuAdapter.setCtgList(ctgList, isBrandWShop);
		quickMenuAdapter.setDummyCnt(dummyCnt);
		quickMenuAdapter.notifyDataSetChanged();

		// Posted so the height is computed after the adapter update has been handled.
		recyclerView.post(new Runnable() {
			
			@Override
			public void run() {
				getRecyclerViewSize();
			}
		});
	}
	
	private void getRecyclerViewSize() {
		if(recyclerView == null || quickMenuAdapter == null) {
			return;
		}

		int listLength = 0;
		int ctgCnt = quickMenuAdapter.getItemCount();

		// Rounds up to whole rows, so 7 cells give 7 / 3 = 2 full rows plus one partial row, for a
		// height of 3 × itemSizePx.
		listLength = ctgCnt / 3;
		listLength *= itemSizePx;
		if(ctgCnt % 3 != 0) {
			listLength += itemSizePx;
		} 
		
		ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
		params.height = listLength;
		recyclerView.setLayoutParams(params);
	}

	public void moreClick() {
		if(quickMenuAdapter != null) {
			quickMenuAdapter.moreClick();
			// The adapter's item count may change here, so the height is recomputed the same way
			// on the next pass.
			recyclerView.post(new Runnable() {

				@Override
				public void run() {
					getRecyclerViewSize();
				}
			});
		}
	}
}
