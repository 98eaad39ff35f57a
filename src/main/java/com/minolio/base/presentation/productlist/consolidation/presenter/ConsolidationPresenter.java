/*
 * Loads a paged product list for a bundle (vendor) listing and feeds it into the list model and
 * header slots. loadListData builds request parameters from positional arguments and the selected
 * filters, then sends them. The callback dispatches on the "target" stored in the request. A
 * first-page response clears the list and rebuilds the title, category header and filter header
 * before adding items; later pages only append items. setFilterHelper must be called before
 * loadListData, because mFilterHelper is dereferenced there without a null check. mViewType, the
 * sibling list, the sibling position and the prior category are shared state that the view reads
 * back through the getters.
 */
package com.minolio.base.presentation.productlist.consolidation.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.consolidation.ReqConsolidationList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.ItemUnit;
import com.minolio.base.data.entity.bundle.ConsolidationList;
import com.minolio.base.data.entity.category.CommBrandProductListItem;
import com.minolio.base.data.entity.category.PriorCtgInfo;
import com.minolio.base.data.entity.category.SiblingCtg;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter;
import com.minolio.base.presentation.productlist.common.entity.CommonProductsCategoryHeaderData;
import com.minolio.feature.legacy.data.entity.BundleInfo;
import com.minolio.feature.legacy.data.entity.Total;

import java.util.ArrayList;

import unnamed.ArrayUtil;
import unnamed.ConsolidationContract;
import unnamed.ConsolidationView;
import unnamed.FilterHeaderData;
import unnamed.FilterHelper;
import unnamed.FilterParamHelper;
import unnamed.ApiCallbacks;
import unnamed.EventBus;
import unnamed.ImageSizeUtil;
import unnamed.ListModel;
import unnamed.NumberFormatUtil;
import unnamed.PresenterContext;
import unnamed.ProductUnitFactory;
import unnamed.RequestParams;
import unnamed.StringRes2;

public class ConsolidationPresenter extends FreezingListRefreshPresenter<ConsolidationView>
    implements ConsolidationContract {
  /**
   * Sent as the request's "target" and matched again in the callback. loadListData only ever sends
   * TARGET_ALL or TARGET_ITEM; TARGET_DTL is only compared against in the callback.
   */
  private final String TARGET_ALL = "mobile_all";
  private final String TARGET_ITEM = "mobile_item";
  private final String TARGET_DTL = "mobile_dtl";

  /**
   * Passed to ProductUnitFactory for every item added. A value of -1 becomes 1 once items arrive,
   * and both refresh paths reset it to 1.
   */
  private int mViewType;
  private final String mFromForFilter;
  private CommonProductsCategoryHeaderData mCommonCategoryHeaderData;
  private FilterHelper mFilterHelper;
  private PriorCtgInfo mPreDispCtgInfo;
  private ArrayList<SiblingCtg> mSiblingCtgList;
  /**
   * Index in mSiblingCtgList of the sibling whose id matched the requested dispCtgId. It keeps its
   * previous value when no sibling matches.
   */
  private int mSiblingPos;

  public ConsolidationPresenter(@NonNull ConsolidationView view,
      ListModel model, String from, int viewType, PresenterContext presenterContext) {
    super(view, model, presenterContext);
    mFromForFilter = from;
    mViewType = viewType;
  }

  @Override
  public PriorCtgInfo getPreDispCtgInfo() {
    return mPreDispCtgInfo;
  }

  @Override
  public ArrayList<SiblingCtg> getSiblingCtgList() {
    return mSiblingCtgList;
  }

  @Override
  public int getSiblingPos() {
    return mSiblingPos;
  }

  @Override
  public int getViewType() {
    return mViewType;
  }

  /**
   * The positional params are 0 siteNo (brandId), 1 itemSiteNo, 2 grpAddrId, 3 shppcstId, 4
   * dispCtgId and 5 splVenId, each read with ArrayUtil.safeGet. The target comes from the
   * currentPage argument, while "page" comes from getCurrentPage(). Both therefore need to agree
   * for a page to be requested consistently.
   */
  @Override
  public void loadListData(int currentPage, String... params) {
    setLoading(true);
    // A currentPage of 1 or lower requests everything, including header data, with TARGET_ALL.
    // Page 2 or higher requests items only; for example, currentPage 3 gives TARGET_ITEM.
    String target = currentPage > 1 ? TARGET_ITEM : TARGET_ALL;
    String brandId = ArrayUtil.safeGet(params, 0);
    String venItemNo = ArrayUtil.safeGet(params, 1);
    String grpAddrId = ArrayUtil.safeGet(params, 2);
    String shppcstId = ArrayUtil.safeGet(params, 3);
    String dispCtgId = ArrayUtil.safeGet(params, 4);

    String splVenId = ArrayUtil.safeGet(params,5);

    final RequestParams reqParams = RequestParams.create();
    reqParams.put("siteNo", brandId);
    reqParams.put("itemSiteNo", venItemNo);
    reqParams.put("shppcstId", shppcstId);
    reqParams.put("grpAddrId", grpAddrId);
    reqParams.put("target", target);
    reqParams.put("page", getCurrentPage());
    reqParams.put("itemImgSize", ImageSizeUtil.getItemImageWidth());
    // Optional keys are added only when non-empty, so an absent category or supplier is not sent
    // as an empty value.
    if (!TextUtils.isEmpty(dispCtgId)) {
      reqParams.put("dispCtgId", dispCtgId);
    }

    if (!TextUtils.isEmpty(splVenId)) reqParams.put("splVenId", splVenId);

    // 1. 기본 필터
    FilterParamHelper.appendFilterParams(mFilterHelper.getSelectedFilter(), reqParams,null);

    //2. 상세필터
    FilterParamHelper.appendDetailFilterParams(mFilterHelper.getSelectedFilter().getItemTagObjectList(),
        reqParams,
        null,
        null, null,
        null,
        null,
        "brandIds",
        null,
        null,
        "minPrc",
        "maxPrc",null);

    //브랜드
    FilterParamHelper.appendFilterParams_Brand(mFilterHelper.getSelectedFilter().getBrandSearchIds(),reqParams,"brandIds");

    //스타일
    FilterParamHelper.appendFilterParams_STYLE(mFilterHelper.getSelectedFilter(),reqParams,"styleFilter");
    //태그
    FilterParamHelper.appendFilterParams_TAG(mFilterHelper.getSelectedFilter(),reqParams,"tagNm");
    //에코
    FilterParamHelper.appendFilterParams_Eco(mFilterHelper.getSelectedFilter(),reqParams,"ecoFilter");
    //카사미아
    FilterParamHelper.appendFilterParams_Casamia(mFilterHelper.getDtlInfo().getCommonFilterList(),
            mFilterHelper.getSelectedFilter().getCasamiaFilter(),reqParams);

    // The response arrives asynchronously. The loading flag is cleared on error and on success
    // with data. When the response or its data is null, only releaseScreen runs.
    new ReqConsolidationList()
        .send(
            new DataStoreRequest.SiteRequestConfig(getDisplayMall().getSiteNo()),
            reqParams,
            new ApiCallbacks.ResultCallback<ReqConsolidationList, GetCommonData<ConsolidationList>>() {
              @Override
              public boolean onResultError(ReqConsolidationList req,
                  GetCommonData<ConsolidationList> response) {
                releaseScreen();
                setLoading(false);
                return super.onResultError(req, response);
              }

              @Override
              public void onResultSuccess(boolean isInstantResponse, ReqConsolidationList req,
                  GetCommonData<ConsolidationList> response) {
                releaseScreen();
                if (response != null && response.getData() != null) {
                  ConsolidationList respData = response.getData();
                  // The target is read back from this request's own "params" rather than from a
                  // presenter field. Each response is therefore handled by what its request
                  // actually asked for.
                  final JsonObject params = req.getRequestParam().getAsJsonObject("params");
                  final JsonElement targetElement = params.get("target");
                  String requestTarget = targetElement.getAsString();
                  if (TextUtils.equals(requestTarget, TARGET_ALL)) {
                    // Receives the dispCtgId captured from this call's arguments, so the header
                    // title follows the category requested by that call.
                    processTargetAll(respData, dispCtgId);
                  } else if (TextUtils.equals(requestTarget, TARGET_ITEM)) {
                    processTargetItem(respData.getItem(), respData.getDefaultViewType());
                  } else if (TextUtils.equals(requestTarget, TARGET_DTL)) {
                    processTargetDtl(respData);
                  }
                  setLoading(false);
                }
              }
            });

    // Fires immediately after sending, without waiting for the response. BaseLnbFilterFragment
    // subscribes to this tag and enables or disables its reset button from the boolean.
    EventBus.get().send("UPDATE_SEARCH_LNB_RESET_BUTTON", mFilterHelper.isNewFilterSelected());
  }

  @Override
  public void setFilterHelper(FilterHelper filterHelper) {
    mFilterHelper = filterHelper;
  }

  @Override
  public void updateConsolidationView() {
    getView().updateListView();
  }

  @Override
  public void refreshData() {
    // The view type is reset before the superclass reloads, so reloaded items use unit type 1
    // whatever was used before.
    mViewType = 1;
    super.refreshData();
  }

  @Override
  public void refreshOnTheFreezingList() {
    mViewType = 1;
    super.refreshOnTheFreezingList();
  }

  /**
   * isSelect is a Boolean, so a null value throws on unboxing.
   */
  @Override
  public void resumeFragment(Boolean isSelect) {
    if (isSelect) {
      getView().onResumeFragment();
    } else {
      getView().onPauseFragment();
    }
  }

  /**
   * Sibling and prior-category info are kept before clearData so the header can be rebuilt.
   * mPreDispCtgInfo may be null; the previous category name is then left empty.
   */
  private void processTargetAll(ConsolidationList respData, String dispCtgId) {
    // Clears the model, then rebuilds the headers and adds the first page's items in that order.
    // Header slot 1 holds the category and slot 0 holds the filter.
    if (respData == null) {
      return;
    }
    mSiblingCtgList = respData.getSiblingCtgList();
    mPreDispCtgInfo = respData.getPriorCtgInfo();
    clearData();
    // setting title
    BundleInfo bundleInfo = respData.getBundleInfo();
    if (bundleInfo != null) {
      getView().setTitle(bundleInfo.getVenNm());

      // 무료배송 조건
      if (!TextUtils.isEmpty(bundleInfo.getShppcstStrtCritnAmt())) {
        try {
          // Formats the free-shipping threshold in place. For example, "30000" divides evenly by
          // 10000 and becomes "<b>3" followed by the man-won string. "25000" is comma-formatted
          // with the won string. Either result is followed by the free-shipping text. Non-numeric
          // or out-of-int-range text throws, and the original string is kept.
          int criteriaAmount = Integer.valueOf(bundleInfo.getShppcstStrtCritnAmt());
          bundleInfo.setShppcstStrtCritnAmt(
              "<b>" + (criteriaAmount % 10000 == 0
                  ? String.valueOf(criteriaAmount / 10000) + SsgApplication.getContext().getString(StringRes2.consolidate_man_won)
                  : NumberFormatUtil.toCommaFormat(bundleInfo.getShppcstStrtCritnAmt(),
                      SsgApplication.getContext().getString(StringRes2.consolidate_won))) + "</b>"
                  + SsgApplication.getContext().getString(StringRes2.consolidate_free_shipping));
        } catch (Exception ignore) {
        }
      }
    }
    ArrayList<DispCtgList> dispCtgList = respData.getDispCtgList();
    // The level must be numeric text; a NumberFormatException here is not caught and leaves the
    // callback.
    int dispCtgLvl = Integer.valueOf(respData.getDispCtgLvl());
    String dispDtgNm = respData.getDispCtgNm();
    String prevCtgNm = mPreDispCtgInfo != null ? mPreDispCtgInfo.getDispCtgNm() : "";
    setCategory(mSiblingCtgList, dispCtgLvl, dispDtgNm, prevCtgNm, dispCtgList, dispCtgId);
    setFilterData(respData);
    processTargetItem(respData.getItem(), respData.getDefaultViewType());
  }

  private void processTargetDtl(ConsolidationList respData) {
  }

  /**
   * Sets hasNext before anything else. Null data returns without touching the view. A non-empty
   * list promotes view type -1 to 1 once, converts each non-null item and refreshes with hasNext.
   * An empty list shows the no-list footer only when the current page is below 2.
   */
  private void processTargetItem(CommBrandProductListItem itemListData, String defaultViewType) {
    if (itemListData == null) {
      return;
    }
    setHasNext(itemListData.getHasNext());
    ArrayList<ItemUnit> itemList = itemListData.getItemList();
    if (itemList != null && itemList.size() > 0) {// 데이터가 있을 때
      if (mViewType == -1) {
        mViewType = 1;
      }
      for (ItemUnit item : itemList) {
        if (item == null) continue;
        getModel().addItem(ProductUnitFactory.getProductUnit(mViewType, item, bridgeCallback));
      }
      getView().updateListView(hasNext());
    } else { // 데이터가 없을 때
      // 상품이 없을 때 노출
      if (getIntCurrentPage() < 2) {
        setFooter_noList();
      }
      getView().updateListView();
    }
  }

  /**
   * Picks the title in three steps. First it uses the name of the sibling whose id equals
   * recentlyClickedCategoryId; for example, siblings with ids 10 and 20 and the id "20" give the
   * second sibling's name and mSiblingPos 1. Otherwise it uses dispCtgNm. If that is empty at
   * level 0, it uses the "all" string. A single header object is reused and placed in slot 1, and
   * the previous name is blanked at level 0 or below.
   */
  private void setCategory(ArrayList<SiblingCtg> siblingCtgList, int dispCtgLvl, String dispCtgNm,
      String prevCtgNm, ArrayList<DispCtgList> dispCtgList, String recentlyClickedCategoryId) {
    String title = dispCtgNm;
    // 처리할 카테고리가 있다면 해당 카테고리로 타이틀을 보여줌
    if (siblingCtgList != null) {
      for (int i = 0; i < siblingCtgList.size(); i++) {
        SiblingCtg ctg = siblingCtgList.get(i);
        if (ctg.getDispCtgId().equals(recentlyClickedCategoryId)) {
          title = ctg.getDispCtgNm();
          mSiblingPos = i;
          break;
        }
      }
    }
    //카테고리 값이 없고 최상위 레벨이면 "전체"라는 카테고리명 노출
    if(TextUtils.isEmpty(title) && dispCtgLvl == 0) {
      title = getView().getContext().getString(StringRes2.filter_all);
    }

    if (mCommonCategoryHeaderData == null) {
      mCommonCategoryHeaderData = new CommonProductsCategoryHeaderData();
    }
    mCommonCategoryHeaderData.setDispCtgLvl(dispCtgLvl);
    mCommonCategoryHeaderData.setPrevCategoryName(dispCtgLvl <= 0 ? "" : prevCtgNm);
    mCommonCategoryHeaderData.setTitle(title);
    mCommonCategoryHeaderData.setDispCtgLists(dispCtgList);
    getView().addHeaderData(1, mCommonCategoryHeaderData);
  }

  /**
   * Fills header slot 0. When the response has no Total, null is placed in slot 0 and the filter
   * helper is not updated. The item count falls back to "" when it is missing.
   */
  private void setFilterData(ConsolidationList respData) {
    FilterHeaderData filterHeaderData = null;
    String totalCountAll = "";
    CommBrandProductListItem item = respData.getItem();
    if (item != null && item.getItemCount() != null) {
      totalCountAll = item.getItemCount();
    }
    Total total = respData.getTotal();
    if (total != null) {
      mFilterHelper.setTotalFromCommon(total);// use common filter
      filterHeaderData = new FilterHeaderData(mFromForFilter, total, totalCountAll);
      filterHeaderData.setBundleInfo(respData.getBundleInfo());
    }
    getView().addHeaderData(0, filterHeaderData);
  }
}
