/*
 * Displays a swipeable banner strip whose height follows the aspect ratio of the first banner
 * image. Construction inflates the layout and binds the top and bottom spacers, the pager and its
 * host. It also sets a 10 dp page gap and attaches a PagerBannerAdapter right away. Callers may
 * adjust spacer heights and store click-log data. setData then passes that stored click-log data
 * to the adapter, sizes the host and refreshes the pages, so click-log data must be set before
 * setData to reach the adapter.
 */
package com.minolio.base.presentation.malltemplate.trip.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

import unnamed.ClickLog;
import unnamed.DimenUtils;
import unnamed.IdRes;
import unnamed.LayoutRes2;
import unnamed.PagerBannerAdapter;

public class PagerBannerListView extends ConstraintLayout {
    public View topSpace;
    public View bottomSpace;
    public View pagerHost;

    public ViewPager pager;
    public PagerBannerAdapter adapter;


    /**
     * Held here until setData hands it to the adapter; a later change is not forwarded until
     * setData runs again.
     */
    public ClickLog.Data clickLogData;

    public PagerBannerListView(final Context context) {
        this(context, null);
    }

    public PagerBannerListView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerBannerListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        inflateView();
    }

    private void setView(final View rootView) {
        bindViews(rootView);

        pager.setPageMargin(DimenUtils.dpToPx(getContext(), 10));

        adapter = new PagerBannerAdapter(getContext());
        pager.setAdapter(adapter);
    }

    public final void inflateView() {
        final View rootView = LayoutInflater.from(getContext()).inflate(LayoutRes2.view_pager_banner_list, this, true);
        setView(rootView);
    }

    public final void bindViews(final View rootView) {
        topSpace = rootView.findViewById(IdRes.space_top);
        bottomSpace = rootView.findViewById(IdRes.space_bottom);
        pager = rootView.findViewById(IdRes.pager_banner);
        pagerHost = rootView.findViewById(IdRes.pager_host);
    }

    public void setTopSpace(final int spaceDp) {
        final LayoutParams params = (LayoutParams) topSpace.getLayoutParams();
        // The converted pixel height is written into the spacer's existing layout params object.
        params.height = DimenUtils.dpToPx(getContext(), spaceDp);
    }

    public void setBottomSpace(final int spaceDp) {
        final LayoutParams params = (LayoutParams) bottomSpace.getLayoutParams();
        params.height = DimenUtils.dpToPx(getContext(), spaceDp);
    }

    public void setClickLogData(final ClickLog.Data clickLogData) {
        this.clickLogData = clickLogData;
    }

    public void setData(final ArrayList<BannerList> item) {
        // A null or empty list leaves the adapter contents and the host size unchanged.
        if (item != null && item.size() > 0) {
            // Only the first banner's size is used for the whole pager: width 750 and height 175
            // give a ratio of about 4.2857, whose string form becomes the host's dimensionRatio.
            final String ratio = String.valueOf(calculateRatio(item.get(0).getImgWidth(), item.get(0).getImgHeight()));

            final LayoutParams paramsHost = (LayoutParams) pagerHost.getLayoutParams();
            paramsHost.dimensionRatio = ratio;

            adapter.setSendReactingLogData(clickLogData);

            adapter.setData(item);
            adapter.notifyDataSetChanged();
        }
    }

    // Falls back to a default width/height ratio when the image size is missing or zero
    public final float calculateRatio(final String imgWidth, final String imgHeight) {
        // Both sizes arrive as strings; an empty string or the literal "0" in either one selects
        // the fallback, which also keeps a zero height out of the division.
        if (TextUtils.isEmpty(imgWidth) || "0".equals(imgWidth)
                || TextUtils.isEmpty(imgHeight) || "0".equals(imgHeight)) {
            return 4.29f;
        }

        // Any other text must parse as a number, or Float.parseFloat throws NumberFormatException;
        // "1080" and "252" give about 4.2857.
        return Float.parseFloat(imgWidth) / Float.parseFloat(imgHeight);
    }
}
