/*
 * Presents one sub-category page of a special store as a paged product list. loadListData builds a
 * request from the module data, the sort code and the filter helper's selection, and routes each
 * reply by its page number. Page 1 goes through processTargetAll, which clears and rebuilds the
 * whole list: sticky category view, optional gift banner, category header rows, banners, filter
 * header, then products or empty-state banners. Later pages go only through processTargetItem,
 * which appends products. Colors, icon type, categories and footer URLs are kept in fields so the
 * view can read them through the getters after page 1 arrives; initData and setFilterHelper must
 * run before loadListData, which dereferences both.
 */
package com.minolio.base.presentation.productlist.specialstore.presenter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.specialstore.ReqSpecialStoreSub;
import com.minolio.base.data.entity.ItemUnit;
import com.minolio.base.data.entity.SortList;
import com.minolio.base.data.entity.category.SiblingCtg;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.specialstore.CornerDataListI;
import com.minolio.base.data.entity.specialstore.CornrList;
import com.minolio.base.data.entity.specialstore.CornrSet;
import com.minolio.base.data.entity.specialstore.CtgItemData;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.data.entity.specialstore.CurrentCtg;
import com.minolio.base.data.entity.specialstore.GiftCornrList;
import com.minolio.base.data.entity.specialstore.GiftCornrSet;
import com.minolio.base.data.entity.specialstore.OptionColor;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter;
import com.minolio.base.presentation.productlist.specialstore.entity.SpecialCategoryHeaderData;
import com.minolio.feature.legacy.data.entity.Total;
import com.minolio.feature.legacy.presentation.constants.ModuleData;
import com.web.presentation.view.GlobalWebView;

import java.util.ArrayList;

import kotlin.Unit;

import unnamed.ApiCallbacks;
import unnamed.BannerWebViewHolder;
import unnamed.CommonType;
import unnamed.FilterHeaderData;
import unnamed.FilterHelper;
import unnamed.FilterParamHelper;
import unnamed.ItemFactory;
import unnamed.ItemSpanConfig;
import unnamed.ListItemData;
import unnamed.ListModel;
import unnamed.LogBuilder;
import unnamed.PresenterContext;
import unnamed.ProductListView;
import unnamed.ProductUnitFactory;
import unnamed.RequestParams;
import unnamed.SubPresenterContract;

/**
 * Uses the inherited loading flag, page counter, list model, screen release and hasNext state;
 * every list row is a ListItemData keyed by an integer view type.
 */
public class SpecialStoreSubPresenter extends FreezingListRefreshPresenter<ProductListView> implements SubPresenterContract {
    private ModuleData.Special moduleData;
    private SpecialStoreSub mStoreSub;
    /**
     * True when the latest page-1 response has noItemYn exactly "Y"; then products, the category
     * header rows and the filter header are skipped and only empty-state banners (view type 23)
     * are shown.
     */
    private boolean mNoItem;
    /**
     * Sort code sent with every request; when empty on page 1 it is replaced by the response's
     * default item sort value.
     */
    private String mSortCd;
    /**
     * Starts as "Y" and only ever changes to "N", through setDefaultSort, once a sorting filter is
     * selected; nothing in this class sets it back.
     */
    private String mDefaultSort;
    private ArrayList<SortList> mSortList;
    private ArrayList<CtgTree> mCtgTreeList;
    private ArrayList<SiblingCtg> mSiblingCtgList;
    private CurrentCtg mPreDispCtgInfo;
    /**
     * Id of the parent category chosen in setCategoryTitle; empty when the current level is not
     * "3", "4" or "5".
     */
    private String mPrevCtgId;
    private String mIconType;
    private String mMenuFont;
    private String mMenuBgColor;
    private String mMenuLayerColor;
    private String mMenuLayerButtonColor;
    /**
     * URLs gathered from corner sets of type 50 with detail F5; only the first entry is ever
     * loaded into the footer web view, and each page-1 response appends to the list.
     */
    private ArrayList<String> mFooterUrls;

    /**
     * Stays -1 until a page-1 response sets it to 1; it is passed to ProductUnitFactory for every
     * product page.
     */
    private int mViewType;
    /**
     * Index in the sibling list whose category id equals the module's category id; stays at its
     * previous value when no sibling matches.
     */
    private int mSiblingPos;
    private OptionColor mOptionColor;

    private FilterHelper mFilterHelper;

    /**
     * Whether page 1 added any S3_1 banners; when true the filter header is built without its top
     * margin.
     */
    private boolean isHowdy;
    private String mFrom;

    /**
     * Running unit index for product impression logs; reset to 0 on each page 1 and advanced once
     * per logged product, so page 1 with three items logs 0, 1, 2 and page 2 continues at 3.
     */
    private int currentIndex;
    /**
     * Set only to true after construction, when the shop division is "01" and the site number is
     * "7018"; it picks filter header view type 21 instead of 22.
     */
    boolean giftStoreEmart;
    private boolean isUniversalMode;


    /**
     * moduleData and mFilterHelper remain null here; initData and setFilterHelper must supply them
     * before any load.
     */
    public SpecialStoreSubPresenter(@NonNull ProductListView productListView, ListModel listModel, PresenterContext presenterContext, boolean isUniversalMode) {
        super(productListView, listModel, presenterContext);
        mNoItem = false;
        mSortCd = "";
        mDefaultSort = "Y";

        mFooterUrls = new ArrayList<String>();
        mViewType = -1;
        mSiblingPos = -1;
        isHowdy = false;
        currentIndex = -1;
        giftStoreEmart = false;
        this.isUniversalMode = isUniversalMode;
    }


    public void initData(ModuleData.Special moduleData, String from, String sortCd) {
        this.moduleData = moduleData;
        mFrom = from;
        // A null sort code becomes empty, so page 1 then takes the server's default sort instead
        // of sending null.
        mSortCd = (sortCd == null) ? "" : sortCd;
    }


    public SpecialStoreSub getStoreSub() {
        return mStoreSub;
    }

    public ArrayList<CtgTree> getCtgTreeList() {
        return mCtgTreeList;
    }

    public String getIconType() {
        return mIconType;
    }

    public String getMenuFont() {
        return mMenuFont;
    }

    public String getMenuBgColor() {
        return mMenuBgColor;
    }

    public String getMenuLayerColor() {
        return mMenuLayerColor;
    }

    public String getMenuLayerButtonColor() {
        return mMenuLayerButtonColor;
    }

    public String getSortCd() {
        return mSortCd;
    }

    public String getDefaultSort() {
        return mDefaultSort;
    }

    /**
     * Takes no argument and only writes "N"; loadListData calls it whenever a sorting filter is
     * selected.
     */
    public void setDefaultSort() {
        mDefaultSort = "N";
    }

    public void setFilterHelper(FilterHelper helper) {
        mFilterHelper = helper;
    }

    @Override
    public String getPervCtgId() {
        return mPrevCtgId;
    }

    /**
     * May return the response's spcshopNm, which page 1 copies in when the module data had no
     * name.
     */
    public String getSpcShopNm() {
        return moduleData.getName();
    }

    @Override
    public void loadListData(int listViewType, String... params) {
        // Every callback path clears the flag again: retry cancel and error only while the view is
        // attached, success only when the reply carries data.
        setLoading(true);

        RequestParams requestParams = RequestParams.create();
        requestParams.put("spcshopId", moduleData.getShopId());
        requestParams.put("dispCtgId", moduleData.getCtgId());
        requestParams.put("sort", mSortCd);
        requestParams.put("page", getCurrentPage());
        requestParams.put("emartStrItemYn", "N");
        // Fixed page size of 80 products per request.
        requestParams.put("pageSize", "80");
        FilterParamHelper.appendFilterParams(mFilterHelper.getSelectedFilter(), requestParams, null);
        // A selected sorting filter marks the sort as non-default before the request is sent.
        if (mFilterHelper.getSelectedFilter().sortingFilter != null) {
            setDefaultSort();
        }
        FilterParamHelper.appendDetailFilterParams(mFilterHelper.getSelectedFilter().getItemTagObjectList(), requestParams, null, "dispCtgId", "dispCtgLvl", null, null, "brandIds", "filterSiteNo", "benefit", "minPrc", "maxPrc", null);

        // The request targets the site number of the current display mall.
        new ReqSpecialStoreSub().send(new DataStoreRequest.SiteRequestConfig(this.getDisplayMall().getSiteNo()), requestParams, new ApiCallbacks.ResultCallback<ReqSpecialStoreSub, GetCommonData<SpecialStoreSub>>() {
            @Override
            public void onRetryCancel() {
                // The view may be detached when the callback fires; then no UI state is touched.
                if (isDettachView()) {
                    return;
                }
                releaseScreen();
                setLoading(false);
            }

            @Override
            public boolean onResultError(ReqSpecialStoreSub request, GetCommonData<SpecialStoreSub> resData) {
                if (!isDettachView()) {
                    releaseScreen();
                    setLoading(false);
                }

                // After releasing the screen, the default error handling runs and its result is
                // returned unchanged.
                return super.onResultError(request, resData);
            }

            @Override
            public void onResultSuccess(boolean isCachedData, ReqSpecialStoreSub request, GetCommonData<SpecialStoreSub> resData) {

                // The screen is released before the data check, so a reply without data still
                // unfreezes it.
                releaseScreen();
                if (resData != null && resData.getData() != null) {

                    SpecialStoreSub data = resData.getData();

                    if (TextUtils.isEmpty(moduleData.getName())) {
                        moduleData.setName(data.getSpcshopNm());
                    }
                    mNoItem = !TextUtils.isEmpty(data.getNoItemYn()) && data.getNoItemYn().equals("Y");

                    // The page is read from the params of the request that produced this reply, so
                    // routing follows what was sent: "1" rebuilds the list, "2" and higher only
                    // append, and 0 or less does nothing; a non-numeric value makes parseInt
                    // throw.
                    int currentPage = Integer.parseInt(request.getRequestParam().getAsJsonObject("params").get("page").getAsString());

                    if (currentPage == 1) {//첫 페이지 (banner 처리)
                        // Restarts impression indexes with the rebuilt list.
                        currentIndex = 0;
                        processTargetAll(data);
                    } else if(currentPage > 1){//다음 페이지 이후 아이템만 처리
                        processTargetItem(data.getCtgItemData());
                    }
                    setLoading(false);
                }
            }
        });
    }

    @Override
    public void setFooter_noList() {
        // makeHtmlBannerFooterView returns null when no usable footer URL exists, so null is what
        // reaches setFooterView then.
        getView().setFooterView(makeHtmlBannerFooterView(), 4);
    }

    @Override
    public void setFooter_completeDataLoading() {
        // The model counts as empty when every data row has view type 16 to 19, 21 or 22, the
        // structural rows built on page 1; the first row of any other type, such as a product or a
        // 23 or 25 banner, ends the scan. Example: rows 16, 18, 19, 22 only lead to
        // setFooter_noList.
        boolean isEmptyModel = true;
        for(int i = 0, modelCount = getModel().getCount(); i < modelCount; i++) {
            switch (getModel().getItemAtDataArea(i).getViewType()) {
                case 16:
                case 17:
                case 18:
                case 19:
                case 21:
                case 22:
                    continue;
                default:
                    break;
            }
            isEmptyModel = false;
            break;
        }

        if(isEmptyModel) {
            setFooter_noList();
        } else {
            getView().setFooterView(makeHtmlBannerFooterView(), 2);
        }
    }

    /**
     * Returns 1 for view type 1 and 2 for every other value.
     */
    private int getSpanCountByViewType(int viewType) {
        if (viewType == 1) {
            return 1;
        }
        return 2;
    }

    /**
     * A new holder and web view are created on each call, loading only the first footer URL.
     */
    private ViewGroup makeHtmlBannerFooterView() {
        if (mFooterUrls.size() == 0 || TextUtils.isEmpty(mFooterUrls.get(0))) {
            return null;
        }
        BannerWebViewHolder viewHolder = new BannerWebViewHolder(new GlobalWebView(this.getView().getContext()), this.bridgeCallback);
        viewHolder.loadUrl(mFooterUrls.get(0));
        return viewHolder.mWebView;
    }

    /**
     * Rebuilds the list from a page-1 response: scans corners for banners and footer URLs, stores
     * colors, sort, icon and category data, clears the model, then adds rows in this order: 16
     * sticky category, optional 17 gift banner, 18 and 19 headers, 25 banners, 21 or 22 filter
     * header, then products or 23 banners.
     */
    private void processTargetAll(SpecialStoreSub data){
        if(data == null){
            return ;
        }
        mStoreSub = data;
        // Banners are collected during the scan and added later at fixed positions among the rows.
        ArrayList<ListItemData> arrayListEmptyBanner = new ArrayList<>();
        ArrayList<ListItemData> arrayListHowdyBanner = new ArrayList<>();

        ArrayList<CornrList> cornrList = data.getCornrList();
        if (cornrList != null && cornrList.size() > 0) {
            for(CornrList item : cornrList){
                ArrayList<CornrSet> cornrSetList = item.getCornrSet();
                String cornrCmptTypeCd = item.getCornrCmptTypeCd();
                String cornrCmptTypeDtlCd = item.getCornrCmptTypeDtlCd();
                int listSize = cornrSetList == null ? 0 : cornrSetList.size();
                if (listSize == 0) continue;
                for (CornrSet cornerSetItem : cornrSetList) {
                    // Sets that are null or have no data entries contribute nothing.
                    if (cornerSetItem == null || cornerSetItem.getCornrDataList() == null || cornerSetItem.getCornrDataList().size() == 0) continue;
                    // Under type 30, with no items only S3 entries with an image banner become
                    // view type 23; with items only S3_1 entries whose banner has an image file
                    // name become type 25; every other detail code is dropped.
                    if (cornrCmptTypeCd.equals("30")) {
                        if (mNoItem && cornrCmptTypeDtlCd.equals("S3")) {
                            for (CornerDataListI cornerData : cornerSetItem.getCornrDataList()) {
                                if (cornerData.getImageBanr() == null) continue;
                                arrayListEmptyBanner.add(new ListItemData(23, cornerData, isUniversalMode));
                            }
                            continue;
                        }
                        if (mNoItem || !cornrCmptTypeDtlCd.equals("S3_1")) continue;
                        for (CornerDataListI cornerData : cornerSetItem.getCornrDataList()) {
                            if (cornerData.getImageBanr() == null || TextUtils.isEmpty(cornerData.getImageBanr().getImgFileNm())) continue;
                            arrayListHowdyBanner.add(new ListItemData(25, cornerData, isUniversalMode));
                        }
                        continue;
                    }
                    // Outside type 30, only 50/F5 sets are used, each data entry adding its URL to
                    // the footer list.
                    if (!cornrCmptTypeCd.equals("50") || !cornrCmptTypeDtlCd.equals("F5")) continue;
                    for (CornerDataListI cornerData : cornerSetItem.getCornrDataList()) {
                        mFooterUrls.add(cornerData.getUrl());
                    }
                }

            }
        }

        if (TextUtils.isEmpty(mSortCd)) {
            mSortCd = data.getOption().getDefaultItemSortType().getValue1();
        }
        mViewType = 1;

        String spcShopDivCd = data.getSpcshopDivCd() == null ? "" : data.getSpcshopDivCd();
        // Navigation focus starts on for every shop division except "01".
        boolean isNaviOnFocus = !spcShopDivCd.equals("01");
        if (spcShopDivCd.equals("01") && data.getSiteNo() != null && data.getSiteNo().equals("7018")) {
            giftStoreEmart = true;
        }


        // Checked only while focus is on: "N" in any case turns it off, "Y" keeps it, and any
        // other value, null included, is rewritten to "Y" in the data later handed to the view.
        if (isNaviOnFocus && data.getOption() != null && data.getOption().getNavi() != null) {
            String naviDispType = data.getOption().getNavi().getValue1();
            if (naviDispType != null && (naviDispType.equalsIgnoreCase("N") || naviDispType.equalsIgnoreCase("Y"))) {
                if (naviDispType.equalsIgnoreCase("N")) {
                    isNaviOnFocus = false;
                }
            } else {
                data.getOption().getNavi().setValue1("Y");
            }
        }

        // 색상 정보가 없으면 기본 색상 사용
        if (data.getOptionColor() == null || TextUtils.isEmpty(data.getOptionColor().getFont()) || TextUtils.isEmpty(data.getOptionColor().getMenu())) {
            // When font or menu color is missing, the whole color set is replaced, so any footer
            // colors sent by the server are replaced as well.
            OptionColor optionColor = new OptionColor();
            optionColor.setFont("0f0f0f");
            optionColor.setFooter("222222");
            optionColor.setFooterFont("ffffff");
            optionColor.setMenu("ffffff");
            optionColor.setMenuLayer("ffffff");
            optionColor.setMenuLayerButton("999999");
            data.setOptionColor(optionColor);
        }

        // Always true after the block above, so the four menu color fields are refreshed on each
        // page 1.
        if (data.getOptionColor() != null) {
            mOptionColor = data.getOptionColor();
            mMenuFont = mOptionColor.getFont();
            mMenuBgColor = mOptionColor.getMenu();
            mMenuLayerColor = mOptionColor.getMenuLayer();
            mMenuLayerButtonColor = mOptionColor.getMenuLayerButton();
        }

        // mIconType keeps its previous value when the response gives no icon type.
        if (data.getOption().getIconType() != null && !TextUtils.isEmpty(data.getOption().getIconType().getValue1())) {
            mIconType = data.getOption().getIconType().getValue1();
        }

        mSiblingCtgList = data.getSiblingCtgList();
        mPreDispCtgInfo = data.getCurrentCtg();
        mCtgTreeList =  data.getCtgTree().getSubDispCtgList();
        mSortList =  data.getSortList();
        getView().updateLnbFilterView(mFilterHelper.isNewFilterSelected());
        // Clearing happens after the category fields are stored and before any row is added, so
        // page 1 replaces all earlier content.
        clearData();

        String emartDefaultBrandName = "";
        // The brand name comes from the logo option's value2 only for divisions other than "01";
        // it stays empty otherwise.
        if(!spcShopDivCd.equals("01")) {
            if(data.getOption() != null && data.getOption().getLogo() != null) {
                emartDefaultBrandName = data.getOption().getLogo().getValue2() ;
            }
        }
        OptionColor colorStyle = mStoreSub.getOptionColor();
        // Colors reach the menu view as null when mFrom equals this fixed string or the menu or
        // font color is empty; after the default-color block those two are non-empty, so only the
        // mFrom match yields null there.
        if(TextUtils.equals(mFrom, "\uba85\uc808\ub9e4\uc7a5") || colorStyle == null || TextUtils.isEmpty(colorStyle.getMenu()) || TextUtils.isEmpty(colorStyle.getFont())) {
            colorStyle = null;
        }

        getView().createCtgMenuView(isNaviOnFocus, colorStyle, emartDefaultBrandName, data);
        View categoryView = getView().getStickyAdapterView();

        // The sticky category view built by the view is wrapped as a view type 16 row spanning per
        // the universal mode.
        ListItemData item = new ListItemData();
        item.set("TAG_VIEW_TYPE", 16);
        item.set("TAG_ITEM", categoryView);
        item.setSpanItem(new ItemSpanConfig.Span(isUniversalMode));
        getModel().addItem(item);

        // Only the first gift corner list is read, only when it is 30/H3B, and only the first data
        // entry of its first set becomes a type 17 row.
        ArrayList<GiftCornrList> giftCornrList = data.getGiftCornrList();
        if (giftCornrList != null && giftCornrList.size() > 0) {
            GiftCornrList giftDataListItem = giftCornrList.get(0);
            if ("30".equals(giftDataListItem.getCornrCmptTypeCd()) && "H3B".equals(giftDataListItem.getCornrCmptTypeDtlCd())) {
                if (giftDataListItem.getCornrSet() != null && giftDataListItem.getCornrSet().size() > 0) {
                    GiftCornrSet giftCornrSet = giftDataListItem.getCornrSet().get(0);
                    if (giftCornrSet.getCornrDataList() != null && giftCornrSet.getCornrDataList().size() > 0) {
                        getModel().addItem(ItemFactory.create(17, giftCornrSet.getCornrDataList().get(0), new ItemSpanConfig.Span(isUniversalMode)));
                    }
                }
            }
        }

        // The level string is parsed with Integer.valueOf, so a non-numeric level throws here.
        setCategoryTitle(mSiblingCtgList, Integer.valueOf(data.getCurrentCtg().getDispCtgLvl()), mPreDispCtgInfo, data.getSubCtgList(), data.getSortList());

        if (arrayListHowdyBanner.size() > 0) {
            isHowdy = true;
            getModel().addItems(arrayListHowdyBanner);
        } else {
            isHowdy = false;
        }

        if (!mNoItem) {
            setFilterData(data);
        }

        if (!mNoItem) {
            processTargetItem(data.getCtgItemData());
        } else {
            // With no items, the empty-state banners are added with false as the second argument,
            // paging stops and the list is refreshed without products.
            if (arrayListEmptyBanner.size() > 0) {
                getModel().addItems(arrayListEmptyBanner, false);
            }
            setHasNext(false);
            updateListView();
        }
    }

    public int getSiblingPos() {
        return mSiblingPos;
    }

    public ArrayList<SiblingCtg> getSiblingCtgList() {
        return mSiblingCtgList;
    }

    public CurrentCtg getPreDispCtgInfo() {
        return mPreDispCtgInfo;
    }

    /**
     * hasNext is taken from the data even when the product list is empty; the list view is
     * refreshed only when products were added.
     */
    private void processTargetItem(CtgItemData ctgItemData){
        if(ctgItemData == null ){
            return ;
        }
        setHasNext(ctgItemData.getHasNext());
        ArrayList<ItemUnit> arrayListProduct = ctgItemData.getCtgItemList();
        if (arrayListProduct != null && arrayListProduct.size() > 0) {
            // Products become rows through the factory using the current mViewType and universal
            // mode.
            ArrayList<ListItemData> items = (ArrayList<ListItemData>) ProductUnitFactory.getProductUnitList(mViewType, arrayListProduct, bridgeCallback, -1, -1,(isSpanListItemData)-> Unit.INSTANCE , isUniversalMode);
            for (ListItemData listItemData : items) {
                // Each row's item is cast back to ItemUnit for its id; currentIndex++ logs the
                // current value and then advances it.
                LogBuilder.createBuilder(bridgeCallback, "00043_000000030", CommonType.SPCSHOP, moduleData.getShopId(), new ReactingLogData.Builder("item", ((ItemUnit)listItemData.getItem()).getItemId()).setUnitIndex(currentIndex++)).setImpression(false,true).get();
            }
            getModel().addItems(items);
            updateListView();
        }
    }


    /**
     * Picks the parent category by level: "3" uses the Mcls fields, "4" the Scls fields, "5" the
     * Dcls fields, any other level leaves name and id empty. The first sibling whose id equals the
     * module's category id supplies the category name and mSiblingPos. Header rows 18 and 19 are
     * added only when items exist; both are built from the same header data.
     */
    private void setCategoryTitle(ArrayList<SiblingCtg> siblingCtgList, int dispCtgLvl, CurrentCtg preDispCtgInfo, ArrayList<CtgTree> dispCtgLists, ArrayList<SortList> sortLists) {

        String prevCategoryName = "";
        String categoryName = "";
        // Reset on every call so an unmatched level never keeps an earlier parent id.
        mPrevCtgId = "";

        if (preDispCtgInfo.getDispCtgLvl().equals("3")) {
            prevCategoryName = preDispCtgInfo.getDispCtgMclsNm();
            mPrevCtgId = preDispCtgInfo.getDispCtgMclsId();
        } else if (preDispCtgInfo.getDispCtgLvl().equals("4")) {
            prevCategoryName = preDispCtgInfo.getDispCtgSclsNm();
            mPrevCtgId = preDispCtgInfo.getDispCtgSclsId();
        } else if (preDispCtgInfo.getDispCtgLvl().equals("5")) {
            prevCategoryName = preDispCtgInfo.getDispCtgDclsNm();
            mPrevCtgId = preDispCtgInfo.getDispCtgDclsId();
        }

        if (siblingCtgList != null) {
            for (int j = 0; j < siblingCtgList.size(); j++) {
                SiblingCtg siblingCtgListItem = siblingCtgList.get(j);
                if (siblingCtgListItem.getDispCtgId().equals(moduleData.getCtgId())) {
                    categoryName = siblingCtgListItem.getDispCtgNm();
                    mSiblingPos = j;
                    break;
                }
            }
        }

        SpecialCategoryHeaderData categoryHeaderData = new SpecialCategoryHeaderData();
        categoryHeaderData.setNoItem(mNoItem);
        categoryHeaderData.setDispCtgLvl(dispCtgLvl);
        categoryHeaderData.setPrevCategoryName(prevCategoryName);
        categoryHeaderData.setCategoryName(categoryName);
        categoryHeaderData.setSortLists(sortLists);
        categoryHeaderData.setDispCtgLists(dispCtgLists);
        categoryHeaderData.setSpcshopId(moduleData.getShopId());
        categoryHeaderData.setSpcshopNm(moduleData.getName());
        categoryHeaderData.setSortCd(mSortCd);

        if (!categoryHeaderData.isNoItem()) {
            ListItemData item = new ListItemData(18, categoryHeaderData);
            item.setSpanItem(new ItemSpanConfig.Span(isUniversalMode));
            getModel().addItem(item);
        }
        if (!categoryHeaderData.isNoItem()) {
            ListItemData item = new ListItemData(19, categoryHeaderData.getDispCtgLists());
            item.setSpanItem(new ItemSpanConfig.Span(isUniversalMode));
            getModel().addItem(item);
        }
    }

    /**
     * Adds the filter header only when the response has a total; the item count string stays empty
     * when no count is given.
     */
    private void setFilterData(SpecialStoreSub specialStoreSub) {
        Total filterTotal = specialStoreSub.getTotal();
        FilterHeaderData filterHeaderData = null;
        CtgItemData ctgItemData = specialStoreSub.getCtgItemData();
        String mPoinchulMall = "";
        if (ctgItemData != null && ctgItemData.getItemCount() != null) {
            mPoinchulMall = ctgItemData.getItemCount();
        }
        if (filterTotal != null) {
            mFilterHelper.setTotalFromCommon(filterTotal);
            String TOC = "";
            // mFrom must be non-null here; it keeps this fixed label when equal to it, and every
            // other value maps to the second fixed label.
            if (mFrom.equals("\uc804\ubb38\uad00_\uc11c\ube0c")) {
                TOC = "\uc804\ubb38\uad00_\uc11c\ube0c";
            } else {
                TOC = "\uba85\uc808\ub9e4\uc7a5_\uc11c\ube0c";
            }
            filterHeaderData = new FilterHeaderData(TOC, filterTotal, mPoinchulMall);
            // The top margin is shown only when no S3_1 banners were added above it.
            filterHeaderData.setShowTopMargin(!isHowdy);
        }
        if (filterHeaderData != null) {
            ListItemData item = new ListItemData((giftStoreEmart ? 21 : 22), filterHeaderData);
            item.setSpanItem(new ItemSpanConfig.Span(isUniversalMode));
            getModel().addItem(item);
        }

    }

    /**
     * Stores the value as given; an empty or null code is replaced by the server default on the
     * next page-1 response.
     */
    public void setSortCd(String sortCd) {
        mSortCd = sortCd;
    }
}
