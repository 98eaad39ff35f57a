/*
 * Loads a brand's product list page by page and turns each response into list items for the view.
 * loadListData sends the request, asking for the whole page on the first page and only products
 * after that. The callback reads that choice back from the sent request and routes it.
 * processTargetAll clears the model and rebuilds it in order: banners, the category header, the
 * filter header, then products. Later pages go through processTargetItem, which only appends
 * products. setInitData and setFilterHelper must run before the first load, since the request and
 * the header code read their fields.
 */
package com.minolio.base.presentation.productlist.brandshop.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.brand.ReqCommBrandProductList;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.category.CommBrandProductList;
import com.minolio.base.data.entity.category.CommBrandProductListItem;
import com.minolio.base.data.entity.category.PriorCtgInfo;
import com.minolio.base.data.entity.category.SiblingCtg;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter;
import com.minolio.base.presentation.productlist.common.entity.CommonProductsCategoryHeaderData;
import com.minolio.feature.legacy.data.entity.Total;

import java.util.ArrayList;

import unnamed.ApiCallbacks;
import unnamed.BrandBannerBuilder;
import unnamed.BrandProductsContract;
import unnamed.BrandProductsView;
import unnamed.FilterHelper;
import unnamed.FilterHeaderData;
import unnamed.FilterParamHelper;
import unnamed.ItemFactory;
import unnamed.ImageSizeUtil;
import unnamed.ItemSpanConfig;
import unnamed.ListItemData;
import unnamed.ListModel;
import unnamed.PlanShopBannerBuilder;
import unnamed.PresenterContext;
import unnamed.ProductUnitFactory;
import unnamed.RequestParams;
import unnamed.StringRes2;

public class BrandProductsPresenter extends FreezingListRefreshPresenter<BrandProductsView> implements BrandProductsContract {
    /**
     * Request "target" values: sent in the request and compared again in the callback to pick how
     * the response is handled.
     */
    private final String TARGET_ALL = "mobile_all";
    private final String TARGET_ITEM = "mobile_item";
    private final String TARGET_DTL = "mobile_dtl";

    /**
     * Kept across full reloads and refilled in place by setCategoryData, so the same header object
     * is re-added each time.
     */
    private CommonProductsCategoryHeaderData mCommonProductsCategoryHeaderData;

    private FilterHelper mFilterHelper;

    /**
     * Set by setInitData; mCategoryId may also hold the literal text "null", which loadListData
     * treats as no category.
     */
    private String mBrandId;
    private String mCategoryId = "";
    private String mSiteNo;
    private String mOrder;
    private String mSort;

    /**
     * Filled from the last full response; the public getters expose them along with the matched
     * index.
     */
    private ArrayList<SiblingCtg> mSiblingCtgList;
    private PriorCtgInfo mPreDispCtgInfo;
    private int mSiblingPos;

    public BrandProductsPresenter(@NonNull BrandProductsView view, ListModel model, PresenterContext context) {
        super(view, model, context);
    }

    /**
     * 브랜드 상단 이미지 배너 데이터 유효성 체크
     */
    private boolean checkBrandImageBannerData(BannerList commImgMap) {
        if (commImgMap == null || TextUtils.isEmpty(commImgMap.getImgFileNm()) ||
            TextUtils.isEmpty(commImgMap.getBanrDesc()))
            return false;
        return true;
    }

    /**
     * 브랜드몰 상단 이미지 배너 데이터 유효성 체크
     */
    private boolean checkBrandMallImageBannerData(BannerList commImgMap) {
        if (commImgMap == null || TextUtils.isEmpty(commImgMap.getImgFileNm()) ||
            TextUtils.isEmpty(commImgMap.getMainTitle01()))
            return false;
        return true;
    }

    /**
     * Handles a first-page response. Order matters: clearData empties the list, then headers and
     * products are appended in display order. The LNB filter view is refreshed last with whether a
     * new filter is selected.
     */
    private void processTargetAll(CommBrandProductList commBrandProductList) {
        if (commBrandProductList == null)
            return;

        clearData();
        getView().setTitleBar(commBrandProductList);
        setHeaderData(commBrandProductList);
        setCategoryData(commBrandProductList);
        setFilterData(commBrandProductList);
        processTargetItem(commBrandProductList.getItem(), commBrandProductList.getDefaultViewType());
        getView().updateLnbFilterView(mFilterHelper.isNewFilterSelected() ? true : false);
    }

    /**
     * Appends one page of products. A null item only ends loading and leaves hasNext unchanged.
     */
    private void processTargetItem(CommBrandProductListItem item, String listVrtPrdCount) {
        if (item == null) {
            setLoading(false);
            return;
        }

        // hasNext is updated before the empty check, so an empty page can still end paging.
        setHasNext(item.getHasNext());
        ArrayList itemList = item.getItemList();
        if (itemList == null || itemList.size() <= 0) {
            // The footer is only switched when nothing came back on the first page (page 0 or 1);
            // an empty later page keeps the existing list and footer.
            if (getIntCurrentPage() < 2)
                getView().setFooterView(4);
            getView().updateListView();
            // setLoading(false) runs with change notification turned off, and notification is
            // turned back on right after.
            setNotifyOnChange(false);
            setLoading(false);
            setNotifyOnChange(true);
            return;
        }

        // Wraps the raw items into product units with the inherited bridgeCallback and appends
        // them, so earlier pages stay in the model.
        ArrayList productUnitList =
                ProductUnitFactory.getProductUnitList(1, itemList, bridgeCallback);
        getModel().addItems(productUnitList);
        getView().updateListView(hasNext());
        setLoading(false);
    }

    /**
     * 카테로고리 데이터 설정
     */
    private void setCategoryData(CommBrandProductList commBrandProductList) {
        // dispCtgLvl arrives as a string and must be numeric here.
        int dispLvl  = Integer.valueOf(commBrandProductList.getDispCtgLvl());
        mSiblingCtgList = commBrandProductList.getSiblingCtgList();
        String title = commBrandProductList.getDispCtgNm();
        //현재 선택한 카테고리명을 찾아서 타이틀로 설정
        if(mSiblingCtgList != null){
            for(int i = 0; i < mSiblingCtgList.size(); i++){
                SiblingCtg data = mSiblingCtgList.get(i);
                if(data.getDispCtgId().equals(mCategoryId)){
                    title = data.getDispCtgNm();
                    mSiblingPos = i;
                }
            }
        }

        if(TextUtils.isEmpty(title)){
            if(dispLvl == 0){
                title = getView().getContext().getString(StringRes2.filter_all);
            }else{
                title = "";
            }
        }
        ArrayList<DispCtgList> ctList = commBrandProductList.getDispCtgList();
        mPreDispCtgInfo = commBrandProductList.getPriorCtgInfo();

        if (this.mCommonProductsCategoryHeaderData == null)
            this.mCommonProductsCategoryHeaderData = new CommonProductsCategoryHeaderData();
        mCommonProductsCategoryHeaderData.setDispCtgLvl(dispLvl);
        mCommonProductsCategoryHeaderData.setDispCtgLists(ctList);
        mCommonProductsCategoryHeaderData.setTitle(title);
        // The previous category name is shown only below the top level and only when prior info
        // exists; otherwise it is "".
        mCommonProductsCategoryHeaderData.setPrevCategoryName(dispLvl > 0 ? (mPreDispCtgInfo != null ? mPreDispCtgInfo.getDispCtgNm() : "") : "");

        getModel().addItem(new ListItemData(19, mCommonProductsCategoryHeaderData));
        // 카테고리 데이터
        getModel().addItem(new ListItemData(18, ctList));

        // Added with a null payload; it only occupies a slot in the list.
        getModel().addItem(new ListItemData(24, null));
    }

    public PriorCtgInfo getPreDispCtgInfo() {
        return mPreDispCtgInfo;
    }

    public ArrayList<SiblingCtg> getSiblingCtgList() {
        return mSiblingCtgList;
    }

    public int getSiblingPos() {
        return mSiblingPos;
    }

    /**
     * Adds a filter header only when the response has a total. The item count falls back to ""
     * when missing.
     */
    private void setFilterData(CommBrandProductList commBrandProductList) {
        String itemCount = "";
        CommBrandProductListItem item = commBrandProductList.getItem();
        if (item != null && null != item.getItemCount())
            itemCount = item.getItemCount();

        ListItemData listItem;
        FilterHeaderData data = null;
        Total total = commBrandProductList.getTotal();
        if (total != null) {
            // The category total only seeds the filter helper while no new filter is selected, so
            // an active filter keeps its own totals.
            if(!mFilterHelper.isNewFilterSelected())
                mFilterHelper.setTotalFromCategory(total);
            data = new FilterHeaderData("브랜드", total, itemCount, mSort);
        }

        if (data != null) {
            listItem = new ListItemData(26, data);
            getModel().addItem(listItem);
        }
    }

    /**
     * Adds up to four optional header items in a fixed order: image banner, brand-mall top banner,
     * VOD (only when it has a data file name) and plan-shop banner.
     */
    private void setHeaderData(CommBrandProductList commBrandProductList) {
        if (checkBrandImageBannerData(commBrandProductList.getCommImgMap())) {
            getModel().addItem(new ListItemData(21,
                    commBrandProductList.getCommImgMap()));
        }

        if (checkBrandMallImageBannerData(commBrandProductList.getCommImgMap())) {
            getModel().addItem(new ListItemData(25,
                    BrandBannerBuilder.Companion.buildBrandTopBanner(commBrandProductList.getCommImgMap())));
        }

        // 브랜드 채널 VOD
        if (commBrandProductList.getCommVodMap() != null && !TextUtils.isEmpty(commBrandProductList.getCommVodMap().getDataFileNm())) {
            BannerList banrList = commBrandProductList.getCommVodMap();
            getModel().addItem(ItemFactory.create(
                    22, banrList, new ItemSpanConfig.Config()));
        }

        if (commBrandProductList.getPlanshopBanr() != null) {
            BannerList data = commBrandProductList.getPlanshopBanr();
            getModel().addItem(ItemFactory.create(23, PlanShopBannerBuilder.createBuilder(
                    data.getImgFileNm(), data.getBanrRplcTextNm(), data.getMaiTitleNm1(), data.getId())
                    .setSubText(PlanShopBannerBuilder.getPlanShopSubTitle(data))
                    .setLinkUrl(data.getLnkdUrl())
                    .setAdvertAcctId(data.getAdvertAcctId())
                    .setAdvertBidId(data.getAdvertBidId())
                    .setBottomDivider(false)
                    .get()));
        }
    }

    @Override
    public void loadListData(int i, String... target) {
        setLoading(true);

        String tgt = "";
        if (i > 1)
            tgt = TARGET_ITEM;
        else
            tgt = TARGET_ALL;

        RequestParams params = RequestParams.create();
        params.put("brandId", mBrandId); // 브랜드 id
        params.put("siteNo", mSiteNo); // 사이트 정보
        params.put("target", tgt); // 조회 대상 구분
        params.put("page", getCurrentPage()); // 페이지
        params.put("itemImgSize", ImageSizeUtil.getItemImageWidth()); // 이미지 사이즈

        // Skips both an empty id and the string "null", so no dispCtgId parameter is sent for
        // them.
        if(!TextUtils.isEmpty(mCategoryId) && !TextUtils.equals(mCategoryId, "null"))
            params.put("dispCtgId", mCategoryId);

        // Selected filters and sort are added to the same params, followed by detail filter tags
        // mapped to their parameter names.
        FilterParamHelper.appendFilterParams(mFilterHelper.getSelectedFilter(), params, mSort);
        FilterParamHelper.appendDetailFilterParams(mFilterHelper.getSelectedFilter().getItemTagObjectList(), params, null,
                "dispCtgId", "dispCtgLvl", null, null, null, "filterSiteNo", "benefit", "minPrc", "maxPrc", null);

        ReqCommBrandProductList request = new ReqCommBrandProductList();
        request.send(new DataStoreRequest.SiteRequestConfig(getDisplayMall().getSiteNo()), params,
                new ApiCallbacks.ResultCallback<ReqCommBrandProductList, GetCommonData<CommBrandProductList>>() {
                    @Override
                    public boolean onResultError(ReqCommBrandProductList requestInfo, GetCommonData<CommBrandProductList> resultInfo) {
                        // Releases the screen and ends loading before the default error handling.
                        releaseScreen();
                        setLoading(false);
                        return super.onResultError(requestInfo, resultInfo);
                    }

                    @Override
                    public void onResultSuccess(boolean fromCache, ReqCommBrandProductList requestInfo, GetCommonData<CommBrandProductList> resultInfo) {
                        releaseScreen();
                        // An empty result only releases the screen; loading stays set.
                        if (resultInfo == null || resultInfo.getData() == null)
                            return;

                        CommBrandProductList response = resultInfo.getData();
                        // The target comes from the request that was sent, not from the current
                        // page, so each response is handled the way it was requested.
                        final JsonObject params = requestInfo.getRequestParam().getAsJsonObject("params");
                        final String tgt = params.get("target").getAsString();

                        if (TextUtils.equals(tgt, TARGET_ALL))
                            processTargetAll(response);
                        else if (TextUtils.equals(tgt, TARGET_ITEM))
                            processTargetItem(response.getItem(), response.getDefaultViewType());
                        else if (TextUtils.equals(tgt, TARGET_DTL))
                            return;
                    }
                }
        );
    }

    @Override
    public void setFilterHelper(FilterHelper helper) {
        mFilterHelper = helper;
    }

    /**
     * Stores the request inputs; mOrder is kept but not used in any request built here.
     */
    public void setInitData(String siteNo, String brandId, String categoryId, String order, String sort) {
        mSiteNo = siteNo;
        mBrandId = brandId;
        mCategoryId = categoryId;
        mOrder = order;
        mSort = sort;
    }
}
