package com.minolio.base.presentation.productlist.lnb;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.SortList;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.BaseFragment;

import unnamed.DimenUtils;
import unnamed.FilterHelper;
import unnamed.LnbCloseListener;
import unnamed.LnbFilterListener;
import unnamed.StringRes2;

/**
 * The filter screen (LNB) of a product list: the sort orders that the list offers, the chosen one
 * in bold, and a reset. A choice refreshes the list and closes the screen.
 */
public class LnbFilterRootFragment extends BaseFragment {
    private FilterHelper filterHelper;
    private LnbFilterListener filterListener;
    private LnbCloseListener closeListener;
    private LinearLayout body;

    public static LnbFilterRootFragment newInstance(DisplayMall displayMall, FilterHelper filterHelper, LnbFilterListener filterListener,
                                                    LnbCloseListener closeListener) {
        LnbFilterRootFragment fragment = new LnbFilterRootFragment();
        fragment.setArguments(createBundle(displayMall));
        fragment.filterHelper = filterHelper;
        fragment.filterListener = filterListener;
        fragment.closeListener = closeListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        body = new LinearLayout(inflater.getContext());
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(0xFFFFFFFF);
        body.setClickable(true);
        refresh();
        return body;
    }

    /** Shows the filters as they are now. */
    public void refresh() {
        if (body == null || filterHelper == null) {
            return;
        }
        body.removeAllViews();
        TextView title = row(getString(StringRes2.lnb_filter_title));
        title.setTypeface(null, Typeface.BOLD);
        body.addView(title);
        FilterHelper.Option chosen = filterHelper.getSelectedFilter().sortingFilter;
        if (filterHelper.getTotal() != null && filterHelper.getTotal().getSortList() != null) {
            for (SortList sort : filterHelper.getTotal().getSortList()) {
                TextView option = row(sort.getSortNm());
                option.setSelected(chosen != null && sort.getSortCd().equals(chosen.getId()));
                option.setTypeface(null, option.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
                option.setOnClickListener(v -> {
                    filterHelper.selectSorting(new FilterHelper.Option("sort", sort.getSortCd(), sort.getSortNm()));
                    closeListener.onClose();
                });
                body.addView(option);
            }
        }
        TextView reset = row(getString(StringRes2.lnb_filter_reset));
        reset.setOnClickListener(v -> {
            filterHelper.reset();
            filterListener.onResetButtonClicked();
            refresh();
        });
        body.addView(reset);
    }

    private TextView row(String text) {
        TextView view = new TextView(requireContext());
        int pad = DimenUtils.dpToPx(requireContext(), 14);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(0xFF222222);
        return view;
    }

    @Override
    public boolean onBackPressed() {
        closeListener.onClose();
        return true;
    }
}
