/*
 * Presenter for the trip home list: loadListData fetches the main page and turns its typed
 * sections into rows, while loadDataMore and loadDataMoreThang fetch one more page for a single
 * section and splice the answer into the list model at a known position. Page numbers live as
 * strings on the section items themselves and are advanced before each request. The more requests
 * show a loading view as they start, and every callback hides it if it is still showing; the
 * loading flag is cleared on every error and on every response that carries data.
 */
package com.minolio.base.presentation.malltemplate.trip.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.trip.ReqTripMain;
import com.minolio.base.data.datastore.trip.ReqTripMainMoreData;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.trip.FlightItemUnit;
import com.minolio.base.data.entity.trip.ThangItemUnit;
import com.minolio.base.data.entity.trip.TripMain;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.data.entity.trip.TripMainList;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.ApiCallbacks;
import unnamed.BaseItemHelper;
import unnamed.FragmentBridge;
import unnamed.ImageSizeUtil;
import unnamed.ListModel;
import unnamed.MenuItemViewData;
import unnamed.RequestParams;
import unnamed.TripHomeView;
import unnamed.TripMoreDataLoader;

public class TripHomePresenter extends BaseListPresenter<TripHomeView> implements TripMoreDataLoader{
    private boolean isMap = false;
    /**
     * Set to true only by a tab request whose id is "GR" and to false by any other tab request; a
     * load without a tab leaves it as it was.
     */
    private boolean isTtang = false;
    /**
     * Written at the start of each loadListData call and read when its response arrives, so the
     * response follows the most recent call.
     */
    private boolean isTabClicked;

    public TripHomePresenter(@NonNull TripHomeView view, ListModel model, FragmentBridge bridge) {
        super(view, model, bridge);
    }

    @Override
    public void loadListData(int callType, String... params) {
        setLoading(true);

        DataStoreRequest request = new ReqTripMain();
        RequestParams param = RequestParams.create();
        param.put("siteNo", getDisplayMall().getSiteNo());
        // A load without a tab id, such as a refresh, appends to the current rows instead of
        // clearing them first.
        isTabClicked = false;
        if (params != null && params.length > 0) {
            getView().showLoadingView();
            isTabClicked = true;
            if (params[0].equals("GR"))
                isTtang = true;
            else isTtang = false;

            param.put("tabId",  params[0]);
        }

        param.put("itemImgSize", ImageSizeUtil.getItemImageWidth());

        request.send(new DataStoreRequest.SiteRequestConfig(getDisplayMall().getSiteNo()), param, new ApiCallbacks.ResultCallback<ReqTripMain, GetCommonData<TripMain>>() {
            @Override
            public boolean onResultError(ReqTripMain request, GetCommonData<TripMain> result) {
                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();
                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean isSuccessful, ReqTripMain request, GetCommonData<TripMain> result) {
                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();
                // An empty response ends loading without touching the rows.
                if (result == null || result.getData() == null) {
                    setLoading(false);
                    return;
                }
                // A tab switch replaces the rows rather than appending to them.
                if (isTabClicked)
                    getModel().clearItems();
                doResultLoadListData(result);
                setLoading(false);
            }
        });
    }

    public void doResultLoadListData(GetCommonData<TripMain> result) {
        ArrayList<MenuItemViewData> list = getBaseItemList(result.getData());
        addDataANDUpdateView(list, false);
    }

    /**
     * Each section in dataList, in order, becomes zero or more rows by its data type; sections
     * missing data or type, and types not listed, add nothing. For example a planshop section with
     * a title and three banners yields rows 29, 30, 30, 30, 32, with only the first 30 row flagged
     * as first.
     */
    private ArrayList<MenuItemViewData> getBaseItemList(TripMain result) {
        ArrayList<MenuItemViewData> list = new ArrayList<>();
        if (result == null)
            return list;

        ArrayList<TripMainList> dataList = result.getDataList();
        if (dataList == null)
            return list;

        for (int i =0; i< dataList.size(); i++) {
            TripMainList mList = dataList.get(i);
            TripMainItem data = mList.getData();
            String dtype = mList.getDataType();

            if (data == null || dtype == null)
                continue;

            switch (dtype) {
                case "flightTopInfo":
                    BaseItemHelper.setBaseItem(list, 17, data);
                    break;
                // A banner list that is present but empty still yields both rows; only null skips
                // them.
                case "flightMyInfoBtn":
                    //배너가 없으면 출력 x
                    if (data.getBanrList() == null) {
                        break;
                    }

                    // The same item feeds two rows, of types 18 and 19.
                    BaseItemHelper.setBaseItem(list, 18, data);
                    BaseItemHelper.setBaseItem(list, 19, data);

                    break;
                case "questionBtn":
                case "noticeBtn":
                    isMap = false;

                    // Both button types add a title row 21 when a title exists, but only the
                    // notice section gets the type 33 spacer before it.
                    if (dtype.equals("noticeBtn")) //공지사항에만 적용
                        BaseItemHelper.setEmptyData(list, 33, "76");

                    if (data.getBanrTitle() != null)
                        BaseItemHelper.setBaseItem(list, 21, data.getBanrTitle());
                    break;
                case "planshop":
                    //배너가 없으면 출력 x
                    if (data.getBanrList() == null || (data.getBanrList().size() <= 0)) {
                        break;
                    }

                    if (data.getBanrTitle() != null)
                        BaseItemHelper.setBaseItem(list, 29, data.getBanrTitle());

                    for(int j = 0; j< data.getBanrList().size(); j++){
                        BannerList bl = data.getBanrList().get(j);
                        if (j == 0)
                            bl.setFirstItem(true);

                        BaseItemHelper.setBaseItem(list, 30, bl);
                    }
                    // The closing row 32 holds the whole section item, the same row type that
                    // loadDataMore later swaps in at its position.
                    BaseItemHelper.setBaseItem(list, 32, data);

                    break;
            }
        }

        return list;
    }

    @Override
    public void loadDataMore(TripMainItem item, int pos) {
        getView().showLoadingView();

        RequestParams param = RequestParams.create();
        param.put("siteNo", getDisplayMall().getSiteNo());
        String typeId = item.getTypeId();
        param.put("typeId", typeId);
        // The page string must parse as an integer or NumberFormatException is thrown; it is
        // advanced and written back before sending, e.g. "1" becomes "2" and the request asks for
        // page 2.
        int page = Integer.parseInt(item.getPage());
        page++;
        item.setPage(String.valueOf(page));
        param.put("page", item.getPage());
        param.put("pageSize", item.getPageSize());

        ReqTripMainMoreData reqTripMainTop20MoreData = new ReqTripMainMoreData(false);
        reqTripMainTop20MoreData.send(new DataStoreRequest.SiteRequestConfig(getDisplayMall().getSiteNo()), param, new ApiCallbacks.ResultCallback<ReqTripMainMoreData, GetCommonData<TripMainItem>>() {

            @Override
            public boolean onResultError(ReqTripMainMoreData request, GetCommonData<TripMainItem> result) {
                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();
                // A failed page stops further paging for the list.
                setHasNext(false);
                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean isSuccessful, ReqTripMainMoreData request, GetCommonData<TripMainItem> result) {
                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();
                if (result != null && result.getData() != null) {
                    ArrayList<MenuItemViewData> list = new ArrayList<>();
                    TripMainItem data = result.getData();
                    // A tripItem page goes to the view as a whole item, while theme or planshop
                    // pages (planshop matched in any letter case) with banners replace the row at
                    // pos; any other type changes nothing in the list.
                    if ("tripItem".equals(typeId)) {
                        getView().moreTop20Data(data);
                    } else if (("theme".equals(typeId) || "planshop".equals(typeId.toLowerCase()))
                            && data.getBanrList() != null && data.getBanrList().size() > 0) {
                        //상품기획전 더보기
                        getModel().removeAtList(pos);
                        // The row at pos was just removed, so the new 32 row takes its place (a
                        // change, not an insert). pos must be the index of the row being replaced.
                        BaseItemHelper.setBaseItem(list, 32, data);
                        getModel().addItemsAtList(pos, list);
                        getView().updateListViewRangeChanged(pos, list.size());
                    }
                    setLoading(false);
                }
            }
        });
    }

    /** tnag 더보기 */
    @Override
    public void loadDataMoreThang(ThangItemUnit item, int pos) {
        getView().showLoadingView();

        RequestParams param = RequestParams.create();
        param.put("siteNo", getDisplayMall().getSiteNo());
        param.put("typeId", "ttangFlight");
        param.put("areaId", item.getAreaId());
        param.put("sortTypeCd", item.getSortTypeCd());

        // pos -1 comes from a filter click and restarts at page 1; otherwise the next page is
        // requested, e.g. "2" becomes "3".
        if (pos == -1)
            item.setPage("1");
        else
            item.setPage(String.valueOf(Integer.parseInt(item.getPage()) + 1));

        param.put("page", item.getPage());
        param.put("pageSize", item.getPageSize());

        ReqTripMainMoreData mMoreData = new ReqTripMainMoreData(true);
        mMoreData.send(new DataStoreRequest.SiteRequestConfig(getDisplayMall().getSiteNo()), param, new ApiCallbacks.ResultCallback<ReqTripMainMoreData, GetCommonData<ThangItemUnit>>() {

            @Override
            public boolean onResultError(ReqTripMainMoreData request, GetCommonData<ThangItemUnit> result) {
                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();
                setHasNext(false);
                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean isSuccessful, ReqTripMainMoreData request, GetCommonData<ThangItemUnit> result) {
                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();
                if (result != null && result.getData() != null) {
                    ArrayList<MenuItemViewData> list = new ArrayList<>();
                    ThangItemUnit data = result.getData();
                    // A filter reload rebuilds the section: the rows after the first view type 26
                    // row, up to the position the model reports for type 28, are released, then
                    // one 27 row per flight and a new 28 row are inserted at firstPos, just after
                    // that header. For example a 26 header at index 4 gives firstPos 5.
                    if (pos == -1) { //소분류 클릭
                        int firstPos = -1;
                        for (int i = 0; i < getModel().getCount(); i++) {
                            MenuItemViewData mData = getModel().getItemAtDataArea(i);
                            if (mData.getViewType() == 26) {
                                firstPos = i+1;
                                break;
                            }
                        }

                        if (firstPos != -1) {
                            int releasePostion = getModel().getItemPositionAtDataArea(28); //릴리즈 포지션
                            releaseScreen(firstPos, releasePostion);
                        }

                        // With no flights the released rows are not replaced; with no 26 header
                        // nothing is removed or added.
                        if (data.getFlightItemList() != null && data.getFlightItemList().size() > 0 && firstPos != -1) {

                            ArrayList<FlightItemUnit> itemsList = data.getFlightItemList();
                            for (FlightItemUnit itemUnit : itemsList) {
                                BaseItemHelper.setBaseItem(list, 27, itemUnit);
                            }

                            BaseItemHelper.setBaseItem(list, 28, data);

                            getModel().addItemsAtList(firstPos, list);
                            // The whole list is redrawn because rows were both removed and
                            // inserted.
                            getView().updateListView();
                        }
                    } else {
                        // Paging removes the row the model reports for type 28 and, when the page
                        // has flights, inserts one new 28 row built from the response at pos.
                        int releasePostion = getModel().getItemPositionAtDataArea(28);
                        getModel().removeAtList(releasePostion);
                        if (data.getFlightItemList() != null && data.getFlightItemList().size() > 0) {
                            BaseItemHelper.setBaseItem(list, 28, data);
                            getModel().addItemsAtList(pos, list);
                            getView().updateListView();
                        }
                    }

                    setLoading(false);
                }
            }
        });
    }

    /**
     * A positive start removes the range from the first to the last position through
     * removeData_fromTo; otherwise the whole list is cleared.
     */
    private void releaseScreen(int firstReleasePosition, int lastReleasePosition) {
        if (firstReleasePosition > 0) {
            removeData_fromTo(firstReleasePosition, lastReleasePosition);
        } else {
            clearAndNotifyOnChange();
        }
    }
}
