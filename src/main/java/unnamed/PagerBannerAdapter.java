/*
 * Each banner page is bound by TripListAdapter's shared row binder.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.minolio.base.data.entity.BannerList;

/** Banner pages, each opening its banner's link. */
public class PagerBannerAdapter extends TripRowPagerAdapter<BannerList> {
    /**
     * Public and mutable; it stays null until setSendReactingLogData assigns it.
     */
    public ClickLog.Data clickLogData;

    public PagerBannerAdapter(Context context) {
        super(context);
    }

    public void setSendReactingLogData(ClickLog.Data clickLogData) {
        this.clickLogData = clickLogData;
    }

    @Override
    protected void bind(View page, BannerList banner) {
        TripListAdapter.bindRow(page, banner);
    }
}
