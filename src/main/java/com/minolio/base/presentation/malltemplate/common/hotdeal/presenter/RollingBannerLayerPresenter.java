/*
 * Presenter that turns a fixed list of banner items into list rows for a rolling banner view.
 * loadListData gives every row one view type picked from the banner type string, tags each row
 * with log data when that was supplied, appends the rows to the list and then has the view set its
 * position.
 */
package com.minolio.base.presentation.malltemplate.common.hotdeal.presenter;

import androidx.annotation.NonNull;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.BannerItemData;
import unnamed.BaseItemHelper;
import unnamed.FragmentBridge;
import unnamed.ListModel;
import unnamed.MenuItemViewData;
import unnamed.RollingBannerLayerActions;
import unnamed.RollingBannerLayerView;

public class RollingBannerLayerPresenter<DATA extends BannerItemData> extends BaseListPresenter<RollingBannerLayerView> implements RollingBannerLayerActions {
    private final ArrayList<DATA> data;
    private final ReactingLogData mLogData;
    private final String mBannerType;

    public RollingBannerLayerPresenter(@NonNull RollingBannerLayerView view, ListModel model, FragmentBridge bridge, ArrayList<DATA> data, ReactingLogData reactingLogData, String bannerType) {
        super(view, model, bridge);
        this.data = data;
        mLogData = reactingLogData;
        mBannerType = bannerType;
    }

    @Override
    public void loadListData(int code, String... strings) {
        ArrayList<MenuItemViewData> list = new ArrayList<>();
        for (BannerItemData item : data) {
            int viewType;
            // Unknown types fall back to 17, e.g. "BANNER_COLOR" gives 20 but "BANNER_X" gives 17;
            // a null banner type throws NullPointerException here when data is non-empty, since a
            // switch on a String dereferences it.
            switch (mBannerType) {
                case "BANNER_SIMPLE":
                    viewType = 18;
                    break;
                case "BANNER_COLOR":
                    viewType = 20;
                    break;
                case "BANNER_LAYER":
                    viewType = 19;
                    break;
                default:
                    viewType = 17;
                    break;
            }
            if (mLogData != null) {
                BaseItemHelper.setBaseItem(list, viewType, item, mLogData);
            } else {
                BaseItemHelper.setBaseItem(list, viewType, item);
            }
        }
        // With empty data the empty list is still appended and setViewPosition still runs.
        addDataANDUpdateView(list, false);
        getView().setViewPosition();
    }
}
