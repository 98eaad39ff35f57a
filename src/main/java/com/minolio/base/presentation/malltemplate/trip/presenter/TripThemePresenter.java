/*
 * Builds the rows of the trip theme list and loads further pages of its banner corners.
 * loadListData sends the theme request, and getBaseItemList maps each entry by its data type to
 * banner, top-button, BEST or special-theme rows, which are appended to the model. onItemMore
 * requests the next page of a corner. With a real position it inserts banner rows where a
 * special-theme "more" row sits; with -1 it replaces the whole BEST block using releaseBestScreen.
 * The page number is kept on the AreaCornrList object itself and is raised before each request.
 */
package com.minolio.base.presentation.malltemplate.trip.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.trip.ReqTripTheme;
import com.minolio.base.data.datastore.trip.ReqTripThemeDatas;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.TripTheme;
import com.minolio.base.data.entity.trip.TripThemeItem;
import com.minolio.base.data.entity.trip.TripThemeList;
import com.minolio.base.presentation.BaseListPresenter;

import java.util.ArrayList;

import unnamed.ApiCallbacks;
import unnamed.ListItemBuilder;
import unnamed.ListItemData;
import unnamed.ListModel;
import unnamed.PresenterContext;
import unnamed.ImageSizeUtil;
import unnamed.RequestParams;
import unnamed.TripThemeContract;
import unnamed.TripThemeView;

public class TripThemePresenter extends BaseListPresenter<TripThemeView> implements TripThemeContract {

    public TripThemePresenter(@NonNull TripThemeView view, ListModel model, PresenterContext context) {
        super(view, model, context);
    }

    /**
     * 초기 아이템 리스트 생성
     */
    private ArrayList<ListItemData> getBaseItemList(TripTheme model) {
        // Returns an empty list for a null model or null data list. Entries with null data or null
        // type are skipped, and unknown types add nothing.
        ArrayList<ListItemData> list = new ArrayList<>();

        if (model == null) return list;

        ArrayList<TripThemeList> dataList =  model.getDataList();

        if (dataList == null) return list;

        for (int i = 0; i < dataList.size(); i++) {

            TripThemeList data = dataList.get(i);

            //  리스트 아이템
            TripThemeItem tripThemeList = data.getData();

            String dataType =  data.getDataType();

            if (tripThemeList == null || dataType == null) continue;


            switch (dataType) {
                case "mainBanner": //   메인 배너
                    if (tripThemeList.getBanrTitle() != null)
                        ListItemBuilder.setBaseItem(list, 17, tripThemeList.getBanrTitle());

                    break;
                case "topButtonBanner": //  TOP 버튼 배너
                    if (tripThemeList.getBanrTitle() != null) {
                        ListItemBuilder.setBaseItem(list, 24, tripThemeList.getBanrTitle());
                        // A top-button banner is followed by a type-25 empty row. Both are added
                        // only when the title exists.
                        ListItemBuilder.setEmptyData(list, 25, "76");
                    }
                    break;
                case "popuList":    //   BEST
                    if (tripThemeList.getPopuBanrList() != null && tripThemeList.getPopuBanrList().size() > 0) {

                        if (tripThemeList.getBanrTitle() != null)
                            ListItemBuilder.setBaseItem(list, 18, tripThemeList.getBanrTitle());

                        // The whole popular list becomes one type-21 row. Only the first corner's
                        // banners become type-22 rows, followed by a type-23 more row when hasNext
                        // is exactly "true".
                        ListItemBuilder.setBaseItem(list, 21, tripThemeList.getPopuBanrList());

                        AreaCornrList areaCornrList = tripThemeList.getPopuBanrList().get(0);
                        // The title and type-21 row are already added by this point, so a first
                        // corner without banners leaves them with no banner rows below.
                        if (areaCornrList == null || areaCornrList.getBanrList() == null || areaCornrList.getBanrList().size() <= 0) continue;

                        for (BannerList banner : areaCornrList.getBanrList()) {
                            ListItemBuilder.setBaseItem(list, 22, banner);
                        }
                        if ("true".equals(areaCornrList.getHasNext()))
                            ListItemBuilder.setBaseItem(list, 23, areaCornrList);
                    }
                    break;
                case "customTheme": //     특별전 배너
                    setBannerListItem(list, tripThemeList);
                    break;
            }
        }


        return list;
    }

    /**
     * Removes the BEST banner rows and then the BEST more row, and returns the first banner
     * position for reinsertion. It returns -1 when the model reports no type-22 rows.
     */
    private int releaseBestScreen() {
        //   Best  전체 삭제
        int startSearchPosition = getModel().getItemPositionAtDataArea(22);
        ArrayList<Integer> bestDataPosition = getModel().getAllItemPositionsAtDataArea(22);

        if (startSearchPosition != -1 && bestDataPosition != null && bestDataPosition.size() > 0) {
            int bestEndPosition = bestDataPosition.get(bestDataPosition.size() - 1);
            // Best  Data  삭제
            removeData_fromTo(startSearchPosition, bestEndPosition);

            // Best  more  삭제
            int bestDataPositionMore = getModel().getItemPositionAtDataArea(23);
            // The more-row position is looked up after the first removal, so it refers to the
            // shifted indices.
            removeData_fromTo(startSearchPosition, bestDataPositionMore != -1 ? bestDataPositionMore : startSearchPosition - 1);
            return startSearchPosition;
        } else {
            return -1;
        }
    }

    /**
     * The title row is added even when there are no banners. In that case the method returns
     * before any banner, more or spacer row.
     */
    private void setBannerListItem(ArrayList<ListItemData> list, TripThemeItem tripThemeList) {

        // 제목
        if (tripThemeList.getBanrTitle() != null)
            ListItemBuilder.setBaseItem(list, 18, tripThemeList.getBanrTitle());

        //   배너 리스트

        if (tripThemeList.getBanrList() == null || tripThemeList.getBanrList().size() <= 0) return;

        for (int index = 0; index < tripThemeList.getBanrList().size(); index++) {

            BannerList bannerList = tripThemeList.getBanrList().get(index);

            if (index == 0) {
                // Only the first banner is flagged as first. Banners added later by onItemMore are
                // not flagged.
                bannerList.setFirstItem(true);
            }
            ListItemBuilder.setBaseItem(list, 19, bannerList);
        }
        if ("true".equals(tripThemeList.getHasNext()))
            ListItemBuilder.setBaseItem(list, 20, tripThemeList);

        //  카테고리와 다음 카테고리 사이 공백
        ListItemBuilder.setEmptyData(list, 25, "86");
    }


    public void doResultLoadListData(GetCommonData<TripTheme> result) {

        ArrayList<ListItemData> itemList = getBaseItemList(result.getData());
        addDataANDUpdateView(itemList, false);
    }

    /**
     * 테마, 인기 탭의 테마 리스트
     */
    @Override
    public void loadListData(int page, String... params) {
        // Unlike onItemMore, no loading view is shown, and params are not read. Results are always
        // appended to the model.
        setLoading(true);

        DataStoreRequest reqLoadData = new ReqTripTheme();

        RequestParams requestParams = RequestParams.create();

        requestParams.put("siteNo", getDisplayMall().getSiteNo());

        requestParams.put("itemImgSize", ImageSizeUtil.getItemImageWidth());

        DataStoreRequest.SiteRequestConfig config = new DataStoreRequest.SiteRequestConfig(getDisplayMall().getSiteNo());
        reqLoadData.send(config, requestParams, new ApiCallbacks.ResultCallback<ReqTripTheme, GetCommonData<TripTheme>>() {
            @Override
            public boolean onResultError(ReqTripTheme request, GetCommonData<TripTheme> result) {
                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean isSuccessed, ReqTripTheme req, GetCommonData<TripTheme> result) {
                if (result == null || result.getData() == null) {
                    setLoading(false);
                    return;
                }

                doResultLoadListData(result);
                setLoading(false);
            }
        });

    }


    /**
     * 더보기 클릭 시 다음 페이지 로드
     */

    @Override
    public void onItemMore(AreaCornrList areaCornrList, int position) {
        // For a special-theme more row, position is its index. For the BEST more row it is -1,
        // which selects replacement of the whole BEST block.
        setLoading(true);

        getView().showLoadingView();

        RequestParams params = RequestParams.create();
        params.put("siteNo", getDisplayMall().getSiteNo());
        params.put("cornrId", areaCornrList.getCornrId());
        params.put("cornrSetId", areaCornrList.getCornrSetId());

        // The page is raised on the passed object before sending, for example "1" to "2". The
        // change stays on the object even if the request fails.
        areaCornrList.setPage(String.valueOf(Integer.parseInt(areaCornrList.getPage()) + 1));

        params.put("page", areaCornrList.getPage());
        params.put("pageSize", areaCornrList.getPageSize());

        DataStoreRequest.SiteRequestConfig siteRequestConfig = new DataStoreRequest.SiteRequestConfig(getDisplayMall().getSiteNo());
        DataStoreRequest reqLoadData = new ReqTripThemeDatas();
        reqLoadData.send(siteRequestConfig, params, new ApiCallbacks.ResultCallback<ReqTripThemeDatas, GetCommonData<AreaCornrList>>() {
            @Override
            public boolean onResultError(ReqTripThemeDatas request, GetCommonData<AreaCornrList> result) {
                if (getView().isShowingLoadingView())
                    getView().hideLoadingView();

                // A failed page load empties the whole list and stops paging.
                setHasNext(false);
                getModel().clearItems();
                getView().updateListView();

                setLoading(false);
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean isSuccessed, ReqTripThemeDatas req, GetCommonData<AreaCornrList> result) {
                if (getView().isShowingLoadingView()) {
                    getView().hideLoadingView();
                }

                if (result == null || result.getData() == null) {
                    setLoading(false);
                    return;
                }

                ArrayList<ListItemData> list = new ArrayList<>();
                AreaCornrList areaData = result.getData();

                if (position != -1) {
                    //  다음 페이지가 없으면 현재위치 more 삭제
                    if (!"true".equals(result.getData().getHasNext())) {
                        // When there is no next page, the more row is removed first, so the
                        // banners inserted at the same index take its place. If it stays, a more
                        // row at 10 moves to 13 after three banners are inserted at 10 to 12.
                        getModel().removeAtList(position);
                    }

                    if (areaData.getBanrList() != null && areaData.getBanrList().size() > 0) {
                        ListItemBuilder.setBaseItemList(list, 19, areaData.getBanrList());
                        getModel().addItemsAtList(position, list);
                        getView().updateListView();
                    }
                } else {
                    //  이전 BEST 데이터 삭제
                    int startSearchPosition = releaseBestScreen();

                    //  BEST 데이터 추가
                    if (areaData.getBanrList() != null && areaData.getBanrList().size() > 0) {

                        if (startSearchPosition != -1) {
                            ListItemBuilder.setBaseItemList(list, 22, areaData.getBanrList());
                            if ("true".equals(areaData.getHasNext())) {
                                // The new more row carries the passed corner object, whose page
                                // number is now one higher, so the next tap asks for the page
                                // after this one.
                                ListItemBuilder.setBaseItem(list, 23, areaCornrList);
                            }
                            getModel().addItemsAtList(startSearchPosition, list);
                        }
                    }

                    // The view is refreshed even when nothing was inserted, because rows may
                    // already have been removed.
                    getView().updateListView();
                }
                setLoading(false);
            }
        });
    }
}
