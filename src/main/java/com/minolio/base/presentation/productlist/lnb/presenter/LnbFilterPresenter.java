/*
 * Builds the grouped filter panel for product lists and search results from a server item-detail
 * response, then keeps it in step with the user's choices. Each loadFilterDataFrom method sends
 * one request, stores the returned ItemDtl in mItemDtl and hands off to setCategoryForServer or
 * setSearchForServer. Those call initDtlInfo and then a chain of set builders, and the non-null
 * GroupItems they return go to the view in one updateItems call. Selection callbacks record the
 * choice in mDtlInfo's selected-filter state, send a reacting log for some screens, and refresh
 * one group by its numeric view type, either rebuilt or taken from a cached child list. Callbacks
 * that read mItemDtl, such as siteMallSelected, rely on a load having succeeded first.
 */
package com.minolio.base.presentation.productlist.lnb.presenter;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.entity.bundle.ConsolidationList;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.specialstore.BrandStoreCategoryData;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.feature.legacy.data.entity.CategoryDtl;
import com.minolio.feature.legacy.data.entity.CategoryFilter;
import com.minolio.feature.legacy.data.entity.CategoryRecommandFilter;
import com.minolio.feature.legacy.data.entity.ClsGroupFilter;
import com.minolio.feature.legacy.data.entity.ClsItemFilter;
import com.minolio.feature.legacy.data.entity.FilterList;
import com.minolio.feature.legacy.data.entity.GetItemDtl;
import com.minolio.feature.legacy.data.entity.IFilterItem;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.data.entity.PriceGroupFilter;
import com.minolio.feature.legacy.data.entity.StyleFilterCtg;
import com.minolio.feature.legacy.presentation.constants.ModuleData;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryFilterConverter;
import unnamed.FilterDetailInfo;
import unnamed.FilterItem;
import unnamed.FilterParamHelper;
import unnamed.FilterSelectListener;
import unnamed.FilterUnitTextFactory;
import unnamed.ImageSizeUtil;
import unnamed.LnbFilterModels;
import unnamed.LnbFilterPresenterContract;
import unnamed.LnbFilterView;
import unnamed.Logger;
import unnamed.LogBuilder;
import unnamed.PresenterContext;
import unnamed.ReactingLogger2;
import unnamed.ReactingUnitText;
import unnamed.RequestParams;
import unnamed.ResultCallback;
import unnamed.SearchResultInteractor;
import unnamed.SearchResultInteractorImpl;
import unnamed.StringRes2;
import unnamed.StringUtils;

/**
 * Serves as the panel's presenter contract and as the FilterSelectListener that row views call
 * back into. Selection callbacks from rows arrive here and usually end in a refreshGroupItem call
 * keyed by the view type of the group they changed.
 */
public class LnbFilterPresenter extends AbstractPresenter<LnbFilterView> implements LnbFilterPresenterContract,
        FilterSelectListener {

    /**
     * Two-character style-filter codes. Inside this class only TYPE_STYLE_STYLE_CD is compared,
     * against an IFilterItem id in the logging path.
     */
    public static final String TYPE_STYLE_PATTERN_CD = "01";   // 패턴
    public static final String TYPE_STYLE_STYLE_CD = "02";     // 스타일
    public static final String TYPE_STYLE_MATERIAL_CD = "03";  // 소재
    public static final String TYPE_STYLE_LENGTH_CD = "04";    // 기장
    public static final String TYPE_STYLE_GENDER_CD = "05";    // 성별
    public static final String TYPE_STYLE_COLOR_CD = "07";     // 색감

    /**
     * Request target passed by loadFilterDataFromSPECIAL. The brand-store and bundle loads put the
     * same literal directly instead of using this constant.
     */
    public static final String TARGET_DTL = "mobile_dtl";

    /**
     * Gateway for every filter-data request. Each request method takes the display mall, a
     * RequestParams and a ResultCallback, and the success handlers store or copy the returned
     * ItemDtl.
     */
    private final SearchResultInteractor mSearchResultInteractor;

    /**
     * Shared filter state. It is initialised from each loaded ItemDtl and supplies the source
     * lists that the builders read. It also holds the selected-filter object that the selection
     * callbacks change and that loadFilterDataFromSEARCH turns back into request parameters.
     */
    private final FilterDetailInfo mDtlInfo;

    /**
     * Query given at construction. categorySelected forwards it to loadBrandFilterData, so the
     * brand lookup runs against the original query.
     */
    private final String mSearchQuery;
    /**
     * Payload of the last load response. Each success callback assigns it before building, so a
     * response whose data lacks an ItemDtl sets it back to null and nothing is built.
     * siteMallSelected and the sub-screen openers read it again later.
     */
    private ItemDtl mItemDtl;

    private boolean mbShowAllCtgTag;
    private String mDispCtgId;

    /**
     * Child lists kept from the last build of each group, so a selection callback can re-emit a
     * group without running its builder again. Each builder assigns a new list rather than
     * clearing the old one. The brand, category and benefit callbacks skip their refresh while the
     * matching list is still null.
     */
    private List<LnbFilterModels.ChildItem> mCachedCategroyList;
    private List<LnbFilterModels.ChildItem> mCachedBrandList;
    private List<LnbFilterModels.ChildItem> mCachedEcoFilterList;
    private List<LnbFilterModels.ChildItem> mCachedTagNmFilterList;
    private List<List<LnbFilterModels.ChildItem>> mCachedClsFilterList;
    private List<LnbFilterModels.ChildItem> mCachedOptionFilterList;
    private List<LnbFilterModels.ChildItem> mCachedBenefitFilterList;
    /**
     * Flat row list for the style-category group: a title row, then for the chosen category a
     * header row and its items for each non-empty section. It is rebuilt on every setStyleCategory
     * call.
     */
    private List<FilterItem> mCachedStyleCategoryFilterList;
    private List<LnbFilterModels.ChildItem> mCachedPriceFilterList;

    /**
     * setSearchForServer compares its query argument with this value when deciding whether the
     * category group is opened together with the brand group.
     */
    public static final String FILTER_TYPE_STYLE = "style";

    /**
     * Tag keys under which setPriceFilter attaches the response's max and min price strings to the
     * single price child item.
     */
    public static final String TAG_MAX_PRICE = "TAG_MAX_PRICE";
    public static final String TAG_MIN_PRICE = "TAG_MIN_PRICE";

    /**
     * Source-screen label. The logging switches send events only when it equals one of the listed
     * labels, and getTarget and setSearchForServer branch on it as well. Java's string switch
     * calls hashCode on the value, so it must be non-null wherever such a switch runs.
     */
    protected String mFrom;
    /**
     * Module context. Its mode picks the search target and endpoint, and mode 3 blocks
     * loadBrandFilterData. Its common type and id go into every reacting log built in this class,
     * so those log paths need it to be non-null.
     */
    protected ModuleData moduleData;

    /**
     * Only stores its arguments. No request is sent, and mItemDtl stays null until one of the load
     * methods succeeds. The interactor parameter is typed as the implementation class but is kept
     * as the interface.
     */
    public LnbFilterPresenter(@NonNull LnbFilterView view, PresenterContext presenter, final SearchResultInteractorImpl
            SearchResultInteractor, FilterDetailInfo dtlInfo, String searchQuery, String from, ModuleData
                                      moduleData) {
        super(view, presenter);

        mDtlInfo = dtlInfo;
        mSearchQuery = searchQuery;
        mSearchResultInteractor = SearchResultInteractor;
        mFrom = from;
        this.moduleData = moduleData;
    }

    /**
     * Chooses the search request target. For from equal to 템플릿_검색결과, the first case returns
     * module_dtl only in mode 2; otherwise it has no break and falls into default. Default returns
     * es_spcshop_dtl for modes 3, 4 and 5, and mobile_api_dtl for anything else, including a null
     * moduleData. Example: that label in mode 4 falls through and gets es_spcshop_dtl, and any
     * other label in mode 2 gets mobile_api_dtl.
     */
    private String getTarget(String from) {
        switch (from) {
            case "템플릿_검색결과":
                if (moduleData != null && moduleData.getMode() == 2) {
                    return "module_dtl";
                }
            default:
                if (moduleData != null && (
                        moduleData.getMode() == 3 ||
                                moduleData.getMode() == 4 ||
                                moduleData.getMode() == 5)) {
                    return "es_spcshop_dtl";
                } else {
                    return "mobile_api_dtl";
                }
        }
    }

    /**
     * Seeds mDtlInfo from the loaded item detail with the source label and display-category level.
     * Both panel builds call it first, so the set builders that follow read lists derived from the
     * new response. A null itemDtl is only logged, and mDtlInfo keeps whatever it held before.
     */
    private void initDtlInfo(ItemDtl itemDtl, String from, int dispCtgLvl) {
        if (itemDtl == null) {
            Logger.e("ERROR : itemDtl is null");
            return;
        }

        mDtlInfo.initData(itemDtl, from, dispCtgLvl);
    }

    // 로깅
    private void sendFilterSelectReacting(FilterItem filterItem) {
        if (!filterItem.isSendTracking()) {
            return;
        }

        switch (filterItem.getQueryType()) {
            case 1:
                siteMallSelected(null);
                break;
            case 2:
                // Type 2 rows carry an IFilterItem. The log pairs its key with its item name and
                // passes no second text.
                IFilterItem filterEntry = ((IFilterItem) filterItem.getItem());
                switch (mFrom) {
                    case "템플릿_검색결과":
                    case "전문관_서브":
                    case "검색결과":
                        ReactingLogger2.sendReacting("t00027",
                                LogBuilder.createBuilder(bridgeCallback, "00001_000000031", moduleData
                                        .getCommonType(), moduleData.getCommonId(), new ReactingLogData.Unit
                                        ("text", null, null)
                                        .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText(filterEntry.getKey
                                                        (), filterEntry.getItemName(), null,
                                                filterItem.isSelected()))).setSiteNo(getDisplayMall()
                                        .getSiteNo()).get());
                        break;
                }
                break;
            case 4:
                // Type 4 has the same shape as type 2, except that the entry's id comes first and
                // its item name is the second text.
                filterEntry = ((IFilterItem) filterItem.getItem());
                switch (mFrom) {
                    case "템플릿_검색결과":
                    case "전문관_서브":
                    case "검색결과":
                        ReactingLogger2.sendReacting("t00027",
                                LogBuilder.createBuilder(bridgeCallback, "00001_000000031", moduleData
                                        .getCommonType(), moduleData.getCommonId(), new ReactingLogData.Unit
                                        ("text", null, null)
                                        .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText(filterEntry.getKey
                                                        (), filterEntry.getId(), filterEntry.getItemName(),
                                                filterItem.isSelected()))).setSiteNo(getDisplayMall()
                                        .getSiteNo()).get());
                        break;
                }
                break;
            case 6:
                // Type 6 rows carry a ClsItemFilter, with the parent group stored under the
                // PARENT_ID tag. The log uses the fixed key clsFilter and the item's lrnkClsNm.
                ClsGroupFilter clsGroupFilter = (ClsGroupFilter) filterItem.getTag("PARENT_ID");
                ClsItemFilter clsItemFilter = ((ClsItemFilter) filterItem.getItem());
                switch (mFrom) {
                    case "템플릿_검색결과":
                    case "전문관_서브":
                    case "검색결과":
                        ReactingLogger2.sendReacting("t00027",
                                LogBuilder.createBuilder(bridgeCallback, "00001_000000031", moduleData
                                        .getCommonType(), moduleData.getCommonId(), new ReactingLogData.Unit
                                        ("text", null, null)
                                        .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText
                                                ("clsFilter", clsItemFilter.getLrnkClsNm(),
                                                        null, filterItem.isSelected()))).setSiteNo(getDisplayMall()
                                        .getSiteNo()).get());
                        break;
                }
                break;
            case 8:
            case 29:
                // Types 8 and 29 carry a FilterList tab. Both log its key, its group name and its
                // name.
                FilterList tabItem = ((FilterList) filterItem.getItem());
                switch (mFrom) {
                    case "템플릿_검색결과":
                    case "전문관_서브":
                    case "검색결과":
                        ReactingLogger2.sendReacting("t00027",
                                LogBuilder.createBuilder(bridgeCallback, "00001_000000031", moduleData
                                        .getCommonType(), moduleData.getCommonId(), new ReactingLogData.Unit
                                        ("text", null, null)
                                        .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText(tabItem
                                                        .getKey(), tabItem.getGroupName(), tabItem.getName(),
                                                filterItem.isSelected()))).setSiteNo(getDisplayMall()
                                        .getSiteNo()).get());
                        break;
                }
                break;
            case 12:
                filterEntry = ((IFilterItem) filterItem.getItem());
                switch (mFrom) {
                    case "템플릿_검색결과":
                    case "전문관_서브":
                    case "검색결과":
                        // Type 12 is the only case that puts the filter id into the unit itself,
                        // as a brand unit, in addition to the key and name texts.
                        ReactingLogger2.sendReacting("t00027",
                                LogBuilder.createBuilder(bridgeCallback, "00001_000000031", moduleData
                                        .getCommonType(), moduleData.getCommonId(), new ReactingLogData.Unit
                                        ("brand", filterEntry.getId(), null)
                                        .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText(filterEntry.getKey
                                                        (), filterEntry.getItemName(), null,
                                                filterItem.isSelected()))).setSiteNo(getDisplayMall()
                                        .getSiteNo()).get());
                        break;
                }
                break;
            case 13:
                // Category rows match the screen labels but send no log in any of them.
                CategoryFilter categoryFilter = ((CategoryFilter) filterItem.getItem());
                switch (mFrom) {
                    case "템플릿_검색결과":
                    case "전문관_서브":
                    case "검색결과":
                        break;
                }
                break;
            case 14:
            {
                // Type 14 logs against the PickuTabFilter currently stored in mDtlInfo, not
                // against the clicked row. The stored tab's key and group name form the filter
                // text, and the clicked FilterList's name is appended as a second text unit.
                // Nothing is sent while no such tab is stored.
                FilterList itemFilter = null;
                if (mDtlInfo != null) {
                    itemFilter = mDtlInfo.getSelectedFilter().getPickuTabFilter();
                }

                if (itemFilter != null) {
                    itemFilter.getName();
                }
                FilterList filterList = ((FilterList) filterItem.getItem());
                String deptName = filterList.getName();

                if (itemFilter == null) {
                    break;
                }

                switch (mFrom) {
                    case "템플릿_검색결과":
                    case "전문관_서브":
                    case "검색결과":
                        ReactingLogger2.sendReacting("t00027",
                                LogBuilder.createBuilder(bridgeCallback, "00001_000000031",
                                        moduleData.getCommonType(), moduleData.getCommonId(),
                                        new ReactingLogData.Unit("text", null, null)
                                            .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText
                                                    (itemFilter.getKey(), itemFilter.getGroupName(), null,
                                                    filterItem.isSelected()))
                                            .addUnitText(new ReactingUnitText("text", deptName)))
                                .setSiteNo(getDisplayMall().getSiteNo())
                                .get());
                        break;
                }
            }
            break;
            case 15:
                // Types 15 to 19 share one shape: the fixed key styleFilter with the entry's item
                // name and no second text.
                filterEntry = ((IFilterItem) filterItem.getItem());
                switch (mFrom) {
                    case "템플릿_검색결과":
                    case "전문관_서브":
                    case "검색결과":
                        ReactingLogger2.sendReacting("t00027",
                                LogBuilder.createBuilder(bridgeCallback, "00001_000000031", moduleData
                                        .getCommonType(), moduleData.getCommonId(), new ReactingLogData.Unit
                                        ("text", null, null)
                                        .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText("styleFilter",
                                                filterEntry.getItemName(), null, filterItem.isSelected())))
                                        .setSiteNo(getDisplayMall().getSiteNo()).get());
                        break;
                }
                break;
            case 16:
                filterEntry = ((IFilterItem) filterItem.getItem());
                switch (mFrom) {
                    case "템플릿_검색결과":
                    case "전문관_서브":
                    case "검색결과":
                        ReactingLogger2.sendReacting("t00027",
                                LogBuilder.createBuilder(bridgeCallback, "00001_000000031", moduleData
                                        .getCommonType(), moduleData.getCommonId(), new ReactingLogData.Unit
                                        ("text", null, null)
                                        .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText("styleFilter",
                                                filterEntry.getItemName(), null, filterItem.isSelected())))
                                        .setSiteNo(getDisplayMall().getSiteNo()).get());
                        break;
                }
                break;
            case 17:
                filterEntry = ((IFilterItem) filterItem.getItem());
                switch (mFrom) {
                    case "템플릿_검색결과":
                    case "전문관_서브":
                    case "검색결과":
                        ReactingLogger2.sendReacting("t00027",
                                LogBuilder.createBuilder(bridgeCallback, "00001_000000031", moduleData
                                        .getCommonType(), moduleData.getCommonId(), new ReactingLogData.Unit
                                        ("text", null, null)
                                        .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText("styleFilter",
                                                filterEntry.getItemName(), null, filterItem.isSelected())))
                                        .setSiteNo(getDisplayMall().getSiteNo()).get());
                        break;
                }
                break;
            case 18:
                filterEntry = ((IFilterItem) filterItem.getItem());
                switch (mFrom) {
                    case "템플릿_검색결과":
                    case "전문관_서브":
                    case "검색결과":
                        ReactingLogger2.sendReacting("t00027",
                                LogBuilder.createBuilder(bridgeCallback, "00001_000000031", moduleData
                                        .getCommonType(), moduleData.getCommonId(), new ReactingLogData.Unit
                                        ("text", null, null)
                                        .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText("styleFilter",
                                                filterEntry.getItemName(), null, filterItem.isSelected())))
                                        .setSiteNo(getDisplayMall().getSiteNo()).get());
                        break;
                }
                break;
            case 19:
                filterEntry = ((IFilterItem) filterItem.getItem());

                if (filterEntry.getId().equals(TYPE_STYLE_STYLE_CD)) {

                }

                switch (mFrom) {
                    case "템플릿_검색결과":
                    case "전문관_서브":
                    case "검색결과":
                        ReactingLogger2.sendReacting("t00027",
                                LogBuilder.createBuilder(bridgeCallback, "00001_000000031", moduleData
                                        .getCommonType(), moduleData.getCommonId(), new ReactingLogData.Unit
                                        ("text", null, null)
                                        .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText("styleFilter",
                                                filterEntry.getItemName(), null, filterItem.isSelected())))
                                        .setSiteNo(getDisplayMall().getSiteNo()).get());
                        break;
                }
                break;
            // Type 1510 is the one case that sends event t00072 instead of t00027, again with the
            // styleFilter key.
            case 1510:
                filterEntry = ((IFilterItem) filterItem.getItem());

                switch (mFrom) {
                    case "템플릿_검색결과":
                    case "전문관_서브":
                    case "검색결과":
                        ReactingLogger2.sendReacting("t00072",
                                LogBuilder.createBuilder(bridgeCallback, "00001_000000031", moduleData
                                        .getCommonType(), moduleData.getCommonId(), new ReactingLogData.Unit
                                        ("text", null, null)
                                        .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText("styleFilter",
                                                filterEntry.getItemName(), null, filterItem.isSelected())))
                                        .setSiteNo(getDisplayMall().getSiteNo()).get());
                        break;
                }
                break;
            case 23:
                // Type 23 logs like type 2: the entry's own key and its item name.
                filterEntry = ((IFilterItem) filterItem.getItem());

                switch (mFrom) {
                    case "템플릿_검색결과":
                    case "전문관_서브":
                    case "검색결과":
                        ReactingLogger2.sendReacting("t00027",
                                LogBuilder.createBuilder(bridgeCallback, "00001_000000031", moduleData
                                        .getCommonType(), moduleData.getCommonId(), new ReactingLogData.Unit
                                        ("text", null, null)
                                        .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText(filterEntry.getKey
                                                        (), filterEntry.getItemName(), null,
                                                filterItem.isSelected()))).setSiteNo(getDisplayMall()
                                        .getSiteNo()).get());
                        break;
                }
                break;
            case 3:
                // For price rows, a custom range logs an empty group name under the userPrice key,
                // so only preset ranges are named in the log.
                boolean isCustom = ((PriceGroupFilter) (filterItem.getItem())).isCustom();

                String priceGroupName = ((PriceGroupFilter) (filterItem.getItem())).getItemName();

                if (isCustom) {
                    priceGroupName = "";
                }

                switch (mFrom) {
                    case "템플릿_검색결과":
                    case "전문관_서브":
                    case "검색결과":
                        ReactingLogger2.sendReacting("t00027",
                                LogBuilder.createBuilder(bridgeCallback, "00001_000000031", moduleData
                                        .getCommonType(), moduleData.getCommonId(), new ReactingLogData.Unit
                                        ("text", null, null)
                                        .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText(
                                                        "userPrice", priceGroupName, null,
                                                filterItem.isSelected()))).setSiteNo(getDisplayMall()
                                        .getSiteNo()).get());
                        break;
                }
                break;
        }

    }

    /**
     * Sends a t00004 event carrying only the given text. openSubFragment uses it with the group's
     * label on the 검색결과 screen. Unlike the filter logs, this one reads the site number through
     * bridgeCallback.
     */
    private void sendSearchReacting(String reactingText) {
        ReactingLogger2.sendReacting("t00004",
                LogBuilder.createBuilder(bridgeCallback, "00001_000000031", moduleData
                        .getCommonType(), moduleData.getCommonId(), new ReactingLogData.Unit
                        ("text", null, null)
                        .addUnitText
                                (new ReactingUnitText("text", reactingText))).setSiteNo
                        (bridgeCallback.getDisplayMall().getSiteNo()).get());
    }

    /**
     * Builds the full panel for search screens from mItemDtl and mDtlInfo. Each builder returns
     * null when its source list is empty, and that group is then left out. The order of the add
     * calls fixes the group order: mall, category, brand, gender, color, pattern, style category,
     * material, common property groups, eco, cls groups, benefit, option, price, and the research
     * group only on the 검색결과 screen.
     */
    private void setSearchForServer(String from, String query) {
        initDtlInfo(mItemDtl, from, -1);

        List<LnbFilterModels.GroupItem> groupItems = new ArrayList<>();
        // The mall builder stores a default selection in mDtlInfo when none exists yet. Because it
        // runs first, the rest of this pass sees a selected mall.
        LnbFilterModels.GroupItem siteMallItem = setSiteMall(mItemDtl.getMallFilterList(), mDtlInfo.getSelectedFilter
                ().selectedMall);
        if (siteMallItem != null) {
            groupItems.add(siteMallItem);
        }

        LnbFilterModels.GroupItem category = setCategory(mItemDtl.getRecomDispCategoryList(), mItemDtl
                .getCategoryFilterList(), mDtlInfo.getSelectedFilter().getCategory());
        if (category != null) {
            groupItems.add(category);
        }

        LnbFilterModels.GroupItem brandList = setBrand(mDtlInfo.getBrandBestFilter());
        if (brandList != null) {
            groupItems.add(brandList);
        }

        LnbFilterModels.GroupItem genderList = setGender(mDtlInfo.getGenderStyleFilter());
        if (genderList != null) {
            groupItems.add(genderList);
        }

        LnbFilterModels.GroupItem colorList = setColor(mDtlInfo.getColorStyleFilter());
        if (colorList != null) {
            groupItems.add(colorList);
        }

        LnbFilterModels.GroupItem patternList = setPattern(mDtlInfo.getPatternStyleFilter());
        if (patternList != null) {
            groupItems.add(patternList);
        }

        LnbFilterModels.GroupItem styleCtgList = setStyleCategory(mDtlInfo.getStyleFilterCtgList(), mDtlInfo
                .getSelectedFilter().getCategoryStyleId());
        if (styleCtgList != null) {
            groupItems.add(styleCtgList);
        }

        LnbFilterModels.GroupItem materialList = setMatterial(mDtlInfo.getMaterialStyleFilter());
        if (materialList != null) {
            groupItems.add(materialList);
        }

        // Common and cls groups are appended straight into groupItems instead of being returned,
        // because each can contribute several groups.
        setCommonFilter(groupItems, "propFilter", mDtlInfo.getCommonFilterList());

        LnbFilterModels.GroupItem ecoList = setEcoFilter(mDtlInfo.getEcoFilterList());
        if (ecoList != null) {
            groupItems.add(ecoList);
        }

        setClsFilter(groupItems, mDtlInfo.getClsGroupFilterList());

        LnbFilterModels.GroupItem benefitList = setBenefitFilter(mDtlInfo.getBenefitFilter());
        if (benefitList != null) {
            groupItems.add(benefitList);
        }

        LnbFilterModels.GroupItem optionFilterList = setOptionFilter(mDtlInfo.getOptionFilterList(), mDtlInfo
                        .getSalestrNoFilterList(), mDtlInfo.getPickuFilterList(), mDtlInfo.getOptionTabFilterList(),
                mDtlInfo
                        .getSelectedFilter().optionFilter, null);
        if (optionFilterList != null) {
            groupItems.add(optionFilterList);
        }

        // The price group is always included, since setPriceFilter never returns null. The
        // response's max and min price strings travel on its child item.
        LnbFilterModels.GroupItem price = setPriceFilter(mDtlInfo.getPriceFilterList(), mItemDtl.getMaxPrc(), mItemDtl
                .getMinPrc());
        if (price != null) {
            groupItems.add(price);
        }

        if (TextUtils.equals(from, "검색결과")) {
            LnbFilterModels.GroupItem researchList = setResearchFilter();
            if (researchList != null) {
                groupItems.add(researchList);
            }
        }

        // Decides which groups start open. For a non-style query with no style-category group and
        // no cls groups, both category and brand get isClose false; otherwise only brand does.
        // setFilterGroupState ignores null groups, and query must be non-null here.
        if (!query.equals(FILTER_TYPE_STYLE) && styleCtgList == null && (mDtlInfo.getClsGroupFilterList() ==
                null || mDtlInfo
                .getClsGroupFilterList().size() <= 0)) {
            setFilterGroupState(category, false);
            setFilterGroupState(brandList, false);
        } else {
            setFilterGroupState(brandList, false);
        }

        // The whole list replaces the view's groups in one call. Later callbacks refresh single
        // groups by view type instead.
        getView().updateItems(groupItems);
    }

    /**
     * Shortcut used by the non-search loads: an empty source label and level -1.
     */
    private void setCategoryForServer() {
        setCategoryForServer("", -1);
    }

    /**
     * Builds the panel for the brand-store, brand, bundle and special-store loads. Compared with
     * the search build, it uses setBrandForCategory, which also tells the view whether the brand
     * group has a more row. It builds no category, gender or research group, and only the brand
     * group is set open.
     */
    private void setCategoryForServer(String from, int dispCtgLvl) {
        initDtlInfo(mItemDtl, from, dispCtgLvl);

        List<LnbFilterModels.GroupItem> groupItems = new ArrayList<>();
        LnbFilterModels.GroupItem siteMallItem = setSiteMall(mItemDtl.getMallFilterList(), mDtlInfo.getSelectedFilter
                ().selectedMall);
        if (siteMallItem != null) {
            groupItems.add(siteMallItem);
        }

        LnbFilterModels.GroupItem brandList = setBrandForCategory(mDtlInfo.getBrandBestFilter());
        if (brandList != null) {
            groupItems.add(brandList);
        }

        LnbFilterModels.GroupItem colorList = setColor(mDtlInfo.getColorStyleFilter());
        if (colorList != null) {
            groupItems.add(colorList);
        }

        LnbFilterModels.GroupItem patternList = setPattern(mDtlInfo.getPatternStyleFilter());
        if (patternList != null) {
            groupItems.add(patternList);
        }

        LnbFilterModels.GroupItem styleCtgList = setStyleCategory(mDtlInfo.getStyleFilterCtgList(), mDtlInfo
                .getSelectedFilter().getCategoryStyleId());
        if (styleCtgList != null) {
            groupItems.add(styleCtgList);
        }

        LnbFilterModels.GroupItem materialList = setMatterial(mDtlInfo.getMaterialStyleFilter());
        if (materialList != null) {
            groupItems.add(materialList);
        }

        setCommonFilter(groupItems, "propFilter", mDtlInfo.getCommonFilterList());

        LnbFilterModels.GroupItem ecoList = setEcoFilter(mDtlInfo.getEcoFilterList());
        if (ecoList != null) {
            groupItems.add(ecoList);
        }

        setClsFilter(groupItems, mDtlInfo.getClsGroupFilterList());

        LnbFilterModels.GroupItem benefitList = setBenefitFilter(mDtlInfo.getBenefitFilter());
        if (benefitList != null) {
            groupItems.add(benefitList);
        }

        LnbFilterModels.GroupItem optionFilterList = setOptionFilter(mDtlInfo.getOptionFilterList(), mDtlInfo
                        .getSalestrNoFilterList
                                (), mDtlInfo.getPickuFilterList(), mDtlInfo.getOptionTabFilterList(),
                mDtlInfo.getSelectedFilter
                        ().optionFilter, null);
        if (optionFilterList != null) {
            groupItems.add(optionFilterList);
        }

        LnbFilterModels.GroupItem price = setPriceFilter(mDtlInfo.getPriceFilterList(), mItemDtl.getMaxPrc(), mItemDtl
                .getMinPrc());
        if (price != null) {
            groupItems.add(price);
        }

        setFilterGroupState(brandList, false);

        getView().updateItems(groupItems);
    }

    /**
     * Builds the mall group in rows of two. Each FilterItem waits in rowList, and a row child is
     * emitted once the row holds two, with view types counting up from 110; an odd last item is
     * emitted alone after the loop. Example: five malls give children 110 (malls 1 and 2), 111 (3
     * and 4) and 112 (5). The header carries the selected mall, and this group alone is built with
     * a fourth argument, true.
     */
    private LnbFilterModels.GroupItem setSiteMall(List<FilterList> filterList, FilterList selectedFilter) {
        if (filterList == null || filterList.size() < 1) {
            return null;
        }

        List<LnbFilterModels.ChildItem> children = new ArrayList<>();

        if (TextUtils.isEmpty(filterList.get(0).getValue())) {
            getDisplayMall().getSiteNo();
        }

        String selectedMallValue;

        // With no mall chosen yet, the first entry becomes both the default and the selected mall.
        // The method then reads the selected mall back from mDtlInfo, so the matching below uses
        // the stored value rather than the parameter.
        if (selectedFilter == null) {
            mDtlInfo.getSelectedFilter().setDefaultMall(filterList.get(0));
            mDtlInfo.getSelectedFilter().setSelectedMall(filterList.get(0));
        }

        selectedFilter = mDtlInfo.getSelectedFilter().getSelectedMall();

        // A selected mall with an empty value is matched against the literal 6001 instead.
        if (!TextUtils.isEmpty(selectedFilter.getValue())) {
            selectedMallValue = selectedFilter.getValue();
        } else {
            selectedMallValue = "6001";
        }

        int index = 0;
        int viewType = 110;
        List<FilterItem> rowList = new ArrayList<>();
        for (FilterList fl : filterList) {
            FilterItem item = new FilterItem();
            item.setQueryType(1);

            // An entry is marked selected when its value equals the chosen value, and also
            // whenever its own value is empty.
            if (fl.getValue().equals(selectedMallValue) || TextUtils.isEmpty(fl.getValue())) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }

            item.setItem(fl);

            // LAST_ITEM marks only the final mall, whichever row it falls into.
            if (index == filterList.size() - 1) {
                item.setTag("LAST_ITEM", true);
            }

            index++;
            if (rowList.size() >= 1) {
                rowList.add(item);

                children.add(new LnbFilterModels.ChildItem(viewType,
                        new FilterItem(110, rowList)));

                rowList = new ArrayList<>();

                viewType++;
            } else {
                rowList.add(item);
            }
        }

        if (rowList.size() == 1) {
            children.add(new LnbFilterModels.ChildItem(viewType,
                    new FilterItem(110, rowList)));
        }

        FilterItem groupItem = new FilterItem(100, selectedFilter);
        return new LnbFilterModels.GroupItem(100, groupItem, children, true);
    }

    /**
     * Builds the category group with at most three visible children: recommended entries first,
     * converted to CategoryFilter, then the regular list. All are query type 13 rows, with view
     * types from 210. The counter keeps rising for skipped entries. Example: two recommended and
     * four regular give children 210 to 212, LAST_ITEM on the third, and a 990 child at 213
     * because the regular list holds more than three. It returns null when the regular list is
     * empty, even if recommendations exist.
     */
    private LnbFilterModels.GroupItem setCategory(List<CategoryRecommandFilter> recomList,
                                                  List<CategoryFilter> categoryList, CategoryFilter selectedCtg) {
        if (categoryList == null || categoryList.size() < 1) {
            return null;
        }

        mCachedCategroyList = new ArrayList<>();

        int categoryCount = 0;
        int viewType = 210;

        if (recomList != null) {
            for (CategoryRecommandFilter item : recomList) {
                if (categoryCount >= 3) {
                    categoryCount++;
                    continue;
                }

                CategoryFilter filter = CategoryFilterConverter.convertCategoryFilter(item);

                FilterItem childItem = new FilterItem();
                childItem.setQueryType(13);
                childItem.setViewType(210);
                childItem.setItem(filter);

                LnbFilterModels.ChildItem child = new LnbFilterModels.ChildItem(viewType, childItem);
                mCachedCategroyList.add(child);

                categoryCount++;
                viewType++;
            }
        }

        for (CategoryFilter item : categoryList) {
            if (categoryCount >= 3) {
                categoryCount++;
                continue;
            }

            FilterItem childItem = new FilterItem();
            childItem.setQueryType(13);
            childItem.setViewType(210);
            childItem.setItem(item);

            LnbFilterModels.ChildItem child = new LnbFilterModels.ChildItem(viewType, childItem);
            mCachedCategroyList.add(child);

            categoryCount++;
            viewType++;
        }

        // With fewer than three entries, the counter equals the number of children, so counter
        // minus one is the last child.
        if (categoryCount < 3) {
            mCachedCategroyList.get(categoryCount - 1).baseItem.setTag("LAST_ITEM", true);
        } else {
            mCachedCategroyList.get(2).baseItem.setTag("LAST_ITEM", true);
        }

        if (categoryList.size() > 3) {
            LnbFilterModels.ChildItem moreChild = new LnbFilterModels.ChildItem(viewType,
                    new FilterItem(990, null));
            mCachedCategroyList.add(moreChild);
        }

        FilterItem groupItem = new FilterItem(200, selectedCtg);
        return new LnbFilterModels.GroupItem(200, groupItem, mCachedCategroyList);
    }

    /**
     * Search-panel brand group with the same pattern as setCategory. The first three source items
     * get view types from 310, the last shown one gets LAST_ITEM, and a 990 child follows when the
     * source holds more than three. The source FilterItems are added as they are, so their own
     * view type is overwritten with 310. The header carries the selected filter's brand search
     * map.
     */
    private LnbFilterModels.GroupItem setBrand(List<FilterItem> originBrandList) {
        if (originBrandList == null || originBrandList.size() < 1) {
            return null;
        }

        mCachedBrandList = new ArrayList<>();

        int brandCount = 0;
        int viewType = 310;

        for (FilterItem filter : originBrandList) {
            if (brandCount >= 3) {
                brandCount++;
                continue;
            }

            filter.setViewType(310);
            LnbFilterModels.ChildItem child = new LnbFilterModels.ChildItem(viewType, filter);
            mCachedBrandList.add(child);

            brandCount++;
            viewType++;
        }

        if (mCachedBrandList.size() < 3) {
            mCachedBrandList.get(mCachedBrandList.size() - 1).baseItem.setTag("LAST_ITEM", true);
        } else {
            mCachedBrandList.get(2).baseItem.setTag("LAST_ITEM", true);
        }

        if (originBrandList.size() > 3) {
            LnbFilterModels.ChildItem moreChild = new LnbFilterModels.ChildItem(viewType,
                    new FilterItem(990, null));
            mCachedBrandList.add(moreChild);
        }

        return new LnbFilterModels.GroupItem(300, new FilterItem(300,
                mDtlInfo.getSelectedFilter().getBrandSearchMap()), mCachedBrandList);
    }

    /**
     * Differs from setBrand in two ways. It tells the view through onBrandOpen whether the 990
     * child was added, and its header carries getBrandMap. brandSelected and
     * refreshSelectedBrandFromSub later rebuild the header from getBrandMap over the same cached
     * list.
     */
    private LnbFilterModels.GroupItem setBrandForCategory(List<FilterItem> originBrandList) {
        if (originBrandList == null || originBrandList.size() < 1) {
            return null;
        }

        mCachedBrandList = new ArrayList<>();

        int brandCount = 0;
        int viewType = 310;

        for (FilterItem filter : originBrandList) {
            if (brandCount >= 3) {
                brandCount++;
                continue;
            }

            filter.setViewType(310);
            LnbFilterModels.ChildItem child = new LnbFilterModels.ChildItem(viewType, filter);
            mCachedBrandList.add(child);

            brandCount++;
            viewType++;
        }

        if (mCachedBrandList.size() < 3) {
            mCachedBrandList.get(mCachedBrandList.size() - 1).baseItem.setTag("LAST_ITEM", true);
        } else {
            mCachedBrandList.get(2).baseItem.setTag("LAST_ITEM", true);
        }

        if (originBrandList.size() > 3) {
            getView().onBrandOpen(true);

            LnbFilterModels.ChildItem moreChild = new LnbFilterModels.ChildItem(viewType,
                    new FilterItem(990, null));
            mCachedBrandList.add(moreChild);
        } else {
            getView().onBrandOpen(false);
        }

        return new LnbFilterModels.GroupItem(300, new FilterItem(300,
                mDtlInfo.getSelectedFilter().getBrandMap()), mCachedBrandList);
    }

    /**
     * Wraps the whole eco list in one child with view type 1810 under a 1800 header.
     * selectEcoFilter rebuilds the group through here instead of reusing the cache.
     */
    private LnbFilterModels.GroupItem setEcoFilter(List<FilterItem> originEcoList) {
        if (originEcoList == null || originEcoList.size() < 1) {
            return null;
        }

        mCachedEcoFilterList = new ArrayList<>();
        mCachedEcoFilterList.add(new LnbFilterModels.ChildItem(1810,
                new FilterItem(1810, originEcoList)));

        return new LnbFilterModels.GroupItem(1800, new FilterItem(1800, null),
                mCachedEcoFilterList);
    }

    /**
     * Takes no source data: a fixed 1700 header with one 1710 child, created fresh on each call.
     * selectResearchMode calls it after storing the mode in mDtlInfo.
     */
    private LnbFilterModels.GroupItem setResearchFilter() {
        FilterItem filterItem = new FilterItem(1710, null);
        List<LnbFilterModels.ChildItem> children = new ArrayList<>();
        children.add(new LnbFilterModels.ChildItem(1710, filterItem));

        return new LnbFilterModels.GroupItem(1700,
                new FilterItem(1700, null), children);
    }

    /**
     * Same single-child shape as the eco group, with view types 1600 and 1610. Only
     * selectTagNmFilter calls it, and that method passes a null result straight on to
     * refreshGroupItem.
     */
    private LnbFilterModels.GroupItem setTagNmFilter(List<FilterItem> originTagList) {
        if (originTagList == null || originTagList.size() < 1) {
            return null;
        }

        mCachedTagNmFilterList = new ArrayList<>();
        mCachedTagNmFilterList.add(new LnbFilterModels.ChildItem(1610,
                new FilterItem(1610, originTagList)));

        return new LnbFilterModels.GroupItem(1600, new FilterItem(1600,
                null), mCachedTagNmFilterList);
    }

    /**
     * Appends groups straight into groupList. It scans the source for entries whose KEY tag equals
     * parentKey, a missing tag counting as an empty key; each such entry holds a list of
     * FilterItems, one per group to add. The group view type comes from the entry's query type and
     * rises by one per group, and each header uses the group's type plus one with the NAME tag
     * text. Example: if the mapping returns 1900 for a two-item entry, the groups get 1900 and
     * 1901 with headers 1901 and 1902.
     */
    private void setCommonFilter(List<LnbFilterModels.GroupItem> groupList, String parentKey, List<FilterItem>
            originCommonList) {
        if (originCommonList == null || originCommonList.size() < 1) {
            return;
        }

        for (FilterItem filterItem : originCommonList) {

            String key = "";
            if (filterItem.getTag("KEY") != null) {
                key = (String) filterItem.getTag("KEY");
            }

            if (parentKey.equals(key)) {

                // Entries that match the key must hold a List of FilterItems, each of which holds
                // a List of FilterList. These casts are unchecked.
                List<FilterItem> commonFilterList = ((List<FilterItem>) filterItem.getItem());

                int queryType = filterItem.getQueryType();
                int viewType = LnbFilterModels.getCommonFilterGroupViewType(queryType);

                for (FilterItem item : commonFilterList) {

                    List<FilterList> filterListItem = (List<FilterList>) item.getItem();

                    String name = "";
                    if (item.getTag("NAME") != null) {
                        name = (String) item.getTag("NAME");
                    }

                    // The child view type is mapped from each inner item's own query type,
                    // independently of the group type.
                    int groupChildViewType = LnbFilterModels.getCommonFilterChildViewType(item.getQueryType());
                    List<LnbFilterModels.ChildItem> children = new ArrayList<>();

                    children.add(new LnbFilterModels.ChildItem(groupChildViewType, new FilterItem
                            (groupChildViewType, filterListItem)));

                    groupList.add(new LnbFilterModels.GroupItem(viewType, new FilterItem(viewType + 1, name), children));

                    // each following group takes the next view type
                    viewType = viewType + 1;
                }

            }
        }
    }

    /**
     * The cls groups arrive already built from mDtlInfo and are appended unchanged and in order.
     * selectClsFilter later finds them again by position and refreshes them as view type 500 plus
     * that position.
     */
    private void setClsFilter(List<LnbFilterModels.GroupItem> groupList, List<LnbFilterModels.GroupItem>
            originClsList) {
        if (originClsList == null || originClsList.size() < 1) {
            return;
        }

        for (LnbFilterModels.GroupItem item : originClsList) {
            groupList.add(item);
        }
    }

    /**
     * One 610 child holding the whole benefit list under a 600 header. The child list is cached so
     * selectBenefitFilter can re-emit it without rebuilding.
     */
    private LnbFilterModels.GroupItem setBenefitFilter(List<FilterItem> originBenefitList) {
        if (originBenefitList == null || originBenefitList.size() < 1) {
            return null;
        }

        mCachedBenefitFilterList = new ArrayList<>();
        mCachedBenefitFilterList.add(new LnbFilterModels.ChildItem(610,
                new FilterItem(610, originBenefitList)));

        return new LnbFilterModels.GroupItem(600, new FilterItem(600, null), mCachedBenefitFilterList);
    }

    /**
     * Builds the option group: one child per option tab, plus an extra child right after the
     * department or picku tab when that tab's sub-list is shown. Which sub-list shows is decided
     * first. View types start at 410 and also count the inserted children. Example: three tabs
     * with the department list shown after the first give children 410, 411 (the sub-list), 412
     * and 413.
     */
    private LnbFilterModels.GroupItem setOptionFilter(List<FilterItem> originOptList, List<FilterItem> deptList,
                                                      List<FilterItem> pickuList, List<FilterItem> pickuTabItemList,
                                                      FilterList curSelectedTab, List<FilterList> appliedTabItemList) {
        if (originOptList == null || originOptList.size() < 1) {
            return null;
        }

        List<LnbFilterModels.ChildItem> optionList = new ArrayList<>();

        boolean bShowDept = false;
        boolean bShowPicku = false;

        // An applied list takes precedence over curSelectedTab; in it, the first entry whose value
        // is department or picku decides. Without one, curSelectedTab decides, but only when its
        // value equals some option's value. The two refresh callbacks pass the stored option, tab
        // and branch filters here, while the initial builds and clearOptionFilter pass null.
        if (appliedTabItemList != null) {
            for (FilterList item : appliedTabItemList) {
                if (item.getValue().equals("department")) {
                    bShowDept = true;
                    break;
                } else if (item.getValue().equals("picku")) {
                    bShowPicku = true;
                    break;
                }
            }
        } else if (curSelectedTab != null) {
            for (FilterItem item : originOptList) {
                FilterList optItem = (FilterList) item.getItem();
                if (optItem.getValue().equals(curSelectedTab.getValue())) {
                    if (curSelectedTab.getValue().equals("department")) {
                        bShowDept = true;
                        break;
                    } else if (curSelectedTab.getValue().equals("picku")) {
                        bShowPicku = true;
                        break;
                    }
                }
            }
        }

        int optTabCount = 0;
        int viewType = 410;

        for (FilterItem item : originOptList) {
            // Selection is recomputed from curSelectedTab by id on every build, overwriting the
            // selected flag on the source items.
            if (curSelectedTab != null) {
                FilterList optItem = (FilterList) item.getItem();
                if (optItem.getId().equals(curSelectedTab.getId())) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            } else {
                item.setSelected(false);
            }

            LnbFilterModels.ChildItem childItem = new LnbFilterModels.ChildItem(viewType, item);
            optionList.add(childItem);

            viewType++;

            // The department child wraps deptList. The picku child wraps pickuList and carries the
            // picku tab list under the pickuTabs tag, and only the picku child copies LAST_ITEM
            // when its tab is the last option.
            if (bShowDept && ((FilterList) item.getItem()).getValue().equals("department")) {
                optionList.add(new LnbFilterModels.ChildItem(viewType,
                        new FilterItem(8, 450, deptList)));
                viewType++;
            } else if (bShowPicku && ((FilterList) item.getItem()).getValue().equals("picku")) {

                if (pickuTabItemList != null) {
                    pickuTabItemList.size();
                }

                FilterItem tabItem = new FilterItem(14, 450, pickuList);
                tabItem.setTag("pickuTabs", pickuTabItemList);

                if (optTabCount == (originOptList.size() - 1)) {
                    tabItem.setTag("LAST_ITEM", true);
                }

                optionList.add(new LnbFilterModels.ChildItem(viewType, tabItem));
                viewType++;
            }

            if (optTabCount == (originOptList.size() - 1)) {
                item.setTag("LAST_ITEM", true);
            }

            optTabCount++;
        }

        // The cache keeps the latest build, including any inserted sub-list child.
        mCachedOptionFilterList = optionList;

        return new LnbFilterModels.GroupItem(400, new FilterItem(400,
                appliedTabItemList), optionList);
    }

    /**
     * Builds the style-category group as one 1510 child holding a flat row list. For the entry
     * whose id equals selectedCtgId, it adds a style section and a length section, each a header
     * row followed by its items. Items are laid out two per line: IS_LEFT marks even positions,
     * and LAST_ITEM marks the final line. Example: five items get IS_LEFT on 0, 2 and 4 and
     * LAST_ITEM only on 4; four items get LAST_ITEM on 2 and 3.
     */
    private LnbFilterModels.GroupItem setStyleCategory(List<StyleFilterCtg> styleCtgFilterList, String selectedCtgId) {
        if (styleCtgFilterList == null || styleCtgFilterList.size() < 1) {
            return null;
        }

        mCachedStyleCategoryFilterList = new ArrayList<>();

        List<LnbFilterModels.ChildItem> children = new ArrayList<>();

        // The title row comes first. It differs from the section header rows in its middle value,
        // 2 instead of 0.
        mCachedStyleCategoryFilterList.add(new FilterItem(1510, 2,
                mDtlInfo.getTitleCtgItemList()));

        // Only the first entry with a matching id is used, and the break after its sections ends
        // the scan. A null selectedCtgId matches nothing, leaving just the title row.
        for (StyleFilterCtg item : styleCtgFilterList) {
            if (!item.getId().equals(selectedCtgId)) {
                continue;
            }

            // style
            if (item.getStyleFilterItemTagObjectList() != null && item.getStyleFilterItemTagObjectList().size() > 0) {
                mCachedStyleCategoryFilterList.add(new FilterItem(1510, 0,
                        SsgApplication.getContext().getResources().getString(StringRes2.search_lnb_style)));

                for (int i = 0; i < item.getStyleFilterItemTagObjectList().size(); i++) {
                    FilterItem styleItem = (FilterItem) item.getStyleFilterItemTagObjectList().get(i);
                    // The source style items are changed in place, taking view type 1 and span
                    // count 1 on every build.
                    styleItem.setViewType(1);
                    styleItem.setSpanCount(1);
                    styleItem.setTag("IS_LEFT", i % 2 == 0);

                    int len = item.getStyleFilterItemTagObjectList().size();
                    if (len % 2 == 0) {
                        if (i == len - 1 || i == len - 2) {
                            styleItem.setTag("LAST_ITEM", true);
                        } else {
                            styleItem.setTag("LAST_ITEM", false);
                        }
                    } else {
                        if (i == len - 1) {
                            styleItem.setTag("LAST_ITEM", true);
                        } else {
                            styleItem.setTag("LAST_ITEM", false);
                        }
                    }

                    mCachedStyleCategoryFilterList.add(styleItem);
                }
            }

            // length
            if (item.getLengthFilterItemTagObjectList() != null && item.getLengthFilterItemTagObjectList().size() > 0) {
                mCachedStyleCategoryFilterList.add(new FilterItem(1510, 0,
                        SsgApplication.getContext().getResources().getString(StringRes2.search_lnb_length)));

                for (int i = 0; i < item.getLengthFilterItemTagObjectList().size(); i++) {
                    FilterItem lengthItem = (FilterItem) item.getLengthFilterItemTagObjectList().get(i);
                    lengthItem.setViewType(1);
                    lengthItem.setSpanCount(1);
                    lengthItem.setTag("IS_LEFT", i % 2 == 0);

                    int len = item.getLengthFilterItemTagObjectList().size();
                    if (len % 2 == 0) {
                        if (i == len - 1 || i == len - 2) {
                            lengthItem.setTag("LAST_ITEM", true);
                        } else {
                            lengthItem.setTag("LAST_ITEM", false);
                        }
                    } else {
                        if (i == len - 1) {
                            lengthItem.setTag("LAST_ITEM", true);
                        } else {
                            lengthItem.setTag("LAST_ITEM", false);
                        }
                    }

                    mCachedStyleCategoryFilterList.add(lengthItem);
                }

            }

            break;
        }

        // The child is added even when no entry matched, so the group still shows the title row
        // whenever any style category exists.
        children.add(new LnbFilterModels.ChildItem(1510, new FilterItem(1510, mCachedStyleCategoryFilterList)));

        return new LnbFilterModels.GroupItem(1500, new FilterItem(1500, styleCtgFilterList), children);
    }

    /**
     * Material, pattern, gender and color groups share one shape: a single child wrapping an
     * mDtlInfo list, with view type 10 above its header's type. The argument is only checked for
     * emptiness; the child re-reads the list from mDtlInfo, which is the same list the callers
     * pass.
     */
    private LnbFilterModels.GroupItem setMatterial(List<FilterItem> originMaterialList) {
        if (originMaterialList == null || originMaterialList.size() < 1) {
            return null;
        }

        List<LnbFilterModels.ChildItem> children = new ArrayList<>();
        children.add(new LnbFilterModels.ChildItem(1410, new FilterItem(1410, mDtlInfo.getMaterialStyleFilter())));

        return new LnbFilterModels.GroupItem(1400, new FilterItem(1400, null), children);
    }

    /**
     * Pattern form of that shape, 1310 under 1300. selectPatternFilter dereferences the result, so
     * it relies on a non-empty pattern list.
     */
    private LnbFilterModels.GroupItem setPattern(List<FilterItem> originPatternList) {
        if (originPatternList == null || originPatternList.size() < 1) {
            return null;
        }

        List<LnbFilterModels.ChildItem> children = new ArrayList<>();
        children.add(new LnbFilterModels.ChildItem(1310, new FilterItem(1310, mDtlInfo.getPatternStyleFilter())));

        return new LnbFilterModels.GroupItem(1300, new FilterItem(1300, null), children);
    }

    /**
     * Gender form, 1010 under 1000. Only the search build and selectGenderFilter call it.
     */
    private LnbFilterModels.GroupItem setGender(List<FilterItem> originGenderList) {
        if (originGenderList == null || originGenderList.size() < 1) {
            return null;
        }

        List<LnbFilterModels.ChildItem> children = new ArrayList<>();
        children.add(new LnbFilterModels.ChildItem(1010, new FilterItem(1010, mDtlInfo.getGenderStyleFilter())));

        return new LnbFilterModels.GroupItem(1000, new FilterItem(1000, null), children);
    }

    /**
     * Color form, 1210 under 1200. It is used by both panel builds and by selectColorFilter.
     */
    private LnbFilterModels.GroupItem setColor(List<FilterItem> originColorList) {
        if (originColorList == null || originColorList.size() < 1) {
            return null;
        }

        List<LnbFilterModels.ChildItem> children = new ArrayList<>();
        children.add(new LnbFilterModels.ChildItem(1210, new FilterItem(1210, mDtlInfo.getColorStyleFilter())));

        return new LnbFilterModels.GroupItem(1200, new FilterItem(1200, null), children);
    }

    /**
     * Unlike the other builders it never returns null, even for a null or empty price list, so
     * every panel build includes a price group. The child carries the raw list plus the max and
     * min strings as tags. selectPriceFilter walks this cached list to update selection flags.
     */
    private LnbFilterModels.GroupItem setPriceFilter(List<FilterItem> originPriceList, String maxPrice, String
            minPrice) {
        mCachedPriceFilterList = new ArrayList<>();

        FilterItem filterItem = new FilterItem(810, originPriceList);
        filterItem.setTag(TAG_MAX_PRICE, maxPrice);
        filterItem.setTag(TAG_MIN_PRICE, minPrice);

        mCachedPriceFilterList.add(new LnbFilterModels.ChildItem(810, filterItem));

        return new LnbFilterModels.GroupItem(800, new FilterItem(800,
                null), mCachedPriceFilterList);
    }

    /**
     * Copies a row's selected flag into mDtlInfo's selected-filter set: selected rows are added
     * and others removed. The flag is read as it stands, so the caller sets it before calling.
     */
    private void updateSelectFilter(FilterItem item) {
        if (item.isSelected()) {
            mDtlInfo.getSelectedFilter().addItemTagObject(item);
        } else {
            mDtlInfo.getSelectedFilter().removeItemTagObject(item);
        }
    }

    /**
     * Null-tolerant setter for a group's isClose flag. The builds pass false to show a group open.
     */
    private void setFilterGroupState(LnbFilterModels.GroupItem item, boolean isClose) {
        if (item != null) {
            item.isClose = isClose;
        }
    }

    /**
     * For group type 200 it opens the full category list, and for 300 the full brand list, first
     * logging the tap on the 검색결과 screen. Other types do nothing. The category sub-screen gets
     * true as its third argument here, while categorySelected passes false.
     */
    @Override
    public void openSubFragment(int type) {
        switch (type) {
            case 200:
                switch (mFrom) {
                    case "검색결과":
                        sendSearchReacting("카테고리");
                        break;
                }

                getView().openSubCategoryFragment(mDtlInfo, mItemDtl, true, moduleData);
                break;
            case 300:
                switch (mFrom) {
                    case "검색결과":
                        sendSearchReacting("브랜드");
                        break;
                }

                getView().openSubBrandFragment(mDtlInfo, mItemDtl);
                break;
        }
    }

    /**
     * Records the brand unless the row only asks for a refresh, logs it, then re-emits the cached
     * brand children as an open group. The group gets a new header built from the brand map.
     */
    @Override
    public void brandSelected(FilterItem item) {
        if (!item.isOnlyRefresh()) {
            updateSelectFilter(item);
        }

        sendFilterSelectReacting(item);

        if (mCachedBrandList != null) {
            final LnbFilterModels.GroupItem groupItem = new LnbFilterModels.GroupItem(300, new
                    FilterItem(300, mDtlInfo.getSelectedFilter().getBrandMap()),
                    mCachedBrandList);
            groupItem.isClose = false;

            getView().refreshGroupItem(300, groupItem);
        }
    }

    /**
     * Called after a choice on the brand sub-screen. It always records the item and refreshes the
     * brand group, but sends no log and leaves isClose as the GroupItem constructor sets it.
     */
    @Override
    public void refreshSelectedBrandFromSub(FilterItem filterItem) {
        updateSelectFilter(filterItem);

        if (mCachedBrandList != null) {
            final LnbFilterModels.GroupItem groupItem = new LnbFilterModels.GroupItem(300, new
                    FilterItem(300, mDtlInfo.getSelectedFilter().getBrandMap()),
                    mCachedBrandList);

            getView().refreshGroupItem(300, groupItem);
        }
    }

    /**
     * Applies a category chosen on the sub-screen. A level other than "0" becomes the selected
     * category and is added as a query type 13 tag. Level "0" removes such a tag and leaves the
     * stored category unchanged. Either way, the cached children are re-emitted with the given
     * category in the header.
     */
    @Override
    public void refreshSelectedCategory(CategoryFilter categoryFilter) {

        if (!categoryFilter.getDispCtgLvl().equals("0")) {

            mDtlInfo.getSelectedFilter().setCategory(categoryFilter);

            FilterItem item = new FilterItem();
            item.setQueryType(13);
            item.setItem(categoryFilter);

            mDtlInfo.getSelectedFilter().addItemTagObject(item);

        } else {

            FilterItem item = new FilterItem();
            item.setQueryType(13);
            item.setItem(categoryFilter);

            mDtlInfo.getSelectedFilter().removeItemTagObject(item);
        }

        if (mCachedCategroyList != null) {

            final LnbFilterModels.GroupItem groupItem = new LnbFilterModels.GroupItem(200, new
                    FilterItem(200, categoryFilter), mCachedCategroyList);

            getView().refreshGroupItem(200, groupItem);
        }

    }

    @Override
    public void showMessageDailog(int messageType) {
        getView().showMessageDialog(messageType);
    }

    /**
     * Routes a row refresh to its handler by query type. Types 29, 8 and 14 all go to
     * selectJumpoInOptionFilter, and type 1 ignores the item and rebuilds the mall group from the
     * stored selection. Types not listed here, such as 13 and 3, do nothing.
     */
    @Override
    public void refreshGroup(int queryType, FilterItem filterItem) {
        switch (queryType) {
            case 1:
                siteMallSelected(null);
                break;
            case 12:
                brandSelected(filterItem);
                break;
            case 4:
                selectOptionFilter(filterItem);
                break;
            case 6:
                selectClsFilter(filterItem);
                break;
            case 2:
                selectBenefitFilter(filterItem);
                break;
            case 15:
                selectGenderFilter(filterItem);
                break;
            case 16:
                selectColorFilter(filterItem);
                break;
            case 17:
                selectPatternFilter(filterItem);
                break;
            case 19:
                refreshStyleCategoryItem(filterItem);
                break;
            case 18:
                selectMaterialFilter(filterItem);
                break;
            case 23:
                selectEcoFilter(filterItem);
                break;
            case 24:
                selectCommonFilter(filterItem);
                break;
            case 29:
            case 8:
            case 14:
                selectJumpoInOptionFilter(filterItem);
                break;
        }
    }

    /**
     * With an item, it logs the item's name, stores it as the selected mall, adds its tag and
     * rebuilds the group around it. With null, it only rebuilds from the stored selection. Both
     * paths open the group and refresh view type 100, and both read mItemDtl.
     */
    @Override
    public void siteMallSelected(FilterItem item) {

        if (item != null) {
            String valueName = ((FilterList) item.getItem()).getItemName();
            ReactingLogger2.sendReacting("t00027",
                    LogBuilder.createBuilder(bridgeCallback, "00001_000000031", moduleData.getCommonType(),
                            moduleData.getCommonId(), new ReactingLogData.Unit("text", null, null)
                            .addUnitText(new ReactingUnitText("text", valueName)))
                            .setSiteNo(getDisplayMall().getSiteNo()).get());
        }

        if (item != null) {
            FilterList selMall = (FilterList) item.getItem();

            mDtlInfo.getSelectedFilter().setSelectedMall(selMall);
            // Mall tags are added with the display mall as a second argument, unlike the other
            // filters.
            mDtlInfo.getSelectedFilter().addItemTagObject(item, bridgeCallback.getDisplayMall());

            // The passed mall matters only for being non-null. setSiteMall then skips the default
            // and reads back the selected mall, which was just stored.
            LnbFilterModels.GroupItem siteMallGroup = setSiteMall(mItemDtl.getMallFilterList(), selMall);
            if (siteMallGroup != null) {
                siteMallGroup.isClose = false;
                getView().refreshGroupItem(100, siteMallGroup);
            }
        } else {
            LnbFilterModels.GroupItem siteMallGroup = setSiteMall(mItemDtl.getMallFilterList(), null);
            if (siteMallGroup != null) {
                siteMallGroup.isClose = false;
                getView().refreshGroupItem(100, siteMallGroup);
            }
        }
    }

    /**
     * Records the item unless refresh-only, logs it, then re-emits the cached 610 child under a
     * new open 600 header. Until the benefit group has been built once, nothing is refreshed.
     */
    @Override
    public void selectBenefitFilter(FilterItem filterItem) {
        if (!filterItem.isOnlyRefresh()) {
            updateSelectFilter(filterItem);
        }

        sendFilterSelectReacting(filterItem);

        if (mCachedBenefitFilterList != null) {
            final LnbFilterModels.GroupItem groupItem = new LnbFilterModels.GroupItem(600, new
                    FilterItem(600, null), mCachedBenefitFilterList);
            groupItem.isClose = false;

            getView().refreshGroupItem(600, groupItem);
        }
    }

    /**
     * Finds the cls group whose first child's PARENT_ID has the same prior cls id as the item's
     * parent, and refreshes it as view type 500 plus its position; the header item itself always
     * uses 500. Example: a match at the third group refreshes 502. It always records the item,
     * sends no log and leaves isClose unchanged. Each group needs at least one child, and the item
     * must carry PARENT_ID.
     */
    @Override
    public void selectClsCtgFilter(FilterItem filterItem) {
        ClsGroupFilter clsGroupFilter = (ClsGroupFilter) filterItem.getTag("PARENT_ID");

        updateSelectFilter(filterItem);

        List<LnbFilterModels.GroupItem> clsGroupFilters = mDtlInfo.getClsGroupFilterList();
        if (clsGroupFilters != null) {
            int index = 0;
            for (LnbFilterModels.GroupItem gItem : clsGroupFilters) {
                List<LnbFilterModels.ChildItem> list = gItem.getChildren();
                ClsGroupFilter item = (ClsGroupFilter) list.get(0).baseItem.getTag("PARENT_ID");

                if (item != null && item.getPriorClsId().equals(clsGroupFilter.getPriorClsId())) {

                    final LnbFilterModels.GroupItem groupItem = new LnbFilterModels.GroupItem(500 + index,
                            new FilterItem(500, clsGroupFilter), list);

                    getView().refreshGroupItem(500 + index, groupItem);
                    break;
                }

                index++;
            }
        }
    }

    // 로깅 관련
    @Override
    public void selectClsFilter(FilterItem filterItem) {
        ClsGroupFilter clsGroupFilter = (ClsGroupFilter) filterItem.getTag("PARENT_ID");
        ClsItemFilter clsItemFilter = (ClsItemFilter) filterItem.getItem();

        if (!filterItem.isOnlyRefresh()) {
            updateSelectFilter(filterItem);
        }

        sendFilterSelectReacting(filterItem);

        List<LnbFilterModels.GroupItem> clsGroupFilters = mDtlInfo.getClsGroupFilterList();
        if (clsGroupFilters != null) {
            int index = 0;
            for (LnbFilterModels.GroupItem gItem : clsGroupFilters) {
                List<LnbFilterModels.ChildItem> list = gItem.getChildren();
                ClsGroupFilter item = (ClsGroupFilter) list.get(0).baseItem.getTag("PARENT_ID");

                if (item != null && item.getPriorClsId().equals(clsGroupFilter.getPriorClsId())) {

                    final LnbFilterModels.GroupItem groupItem = new LnbFilterModels.GroupItem(500 + index,
                            new FilterItem(500, clsGroupFilter), list);
                    groupItem.isClose = false;

                    getView().refreshGroupItem(500 + index, groupItem);
                    break;
                }

                index++;
            }
        }
    }

    /**
     * Rebuilds the eco group from mDtlInfo instead of using the cache. The result is dereferenced,
     * so the eco list must be non-empty when this runs.
     */
    @Override
    public void selectEcoFilter(FilterItem filterItem) {
        if (!filterItem.isOnlyRefresh()) {
            updateSelectFilter(filterItem);
        }

        sendFilterSelectReacting(filterItem);

        LnbFilterModels.GroupItem groupItem = setEcoFilter(mDtlInfo.getEcoFilterList());
        groupItem.isClose = false;
        getView().refreshGroupItem(1800, groupItem);
    }

    /**
     * Handles sub-list choices inside the option group. Query type 8 sets or clears
     * departmentFilter, and 14 sets or clears deptBranch. Type 29 always clears deptBranch first
     * and then sets or clears the picku tab filter. In each path the item's tag is added or
     * removed to match its selected flag.
     */
    @Override
    public void selectJumpoInOptionFilter(FilterItem filterItem) {
        if (filterItem.getQueryType() == 8) {
            if (filterItem.isSelected()) {
                mDtlInfo.getSelectedFilter().departmentFilter = (FilterList) filterItem.getItem();
                mDtlInfo.getSelectedFilter().addItemTagObject(filterItem);
            } else {
                mDtlInfo.getSelectedFilter().departmentFilter = null;
                mDtlInfo.getSelectedFilter().removeItemTagObject(filterItem);
            }
        } else if (filterItem.getQueryType() == 14) {
            if (filterItem.isSelected()) {
                mDtlInfo.getSelectedFilter().deptBranch = (FilterList) filterItem.getItem();
                mDtlInfo.getSelectedFilter().addItemTagObject(filterItem);
            } else {
                mDtlInfo.getSelectedFilter().deptBranch = null;
                mDtlInfo.getSelectedFilter().removeItemTagObject(filterItem);
            }
        } else if (filterItem.getQueryType() == 29) {

            mDtlInfo.getSelectedFilter().deptBranch = null;

            if (filterItem.isSelected()) {
                FilterList pickuTabFilter = (FilterList) filterItem.getItem();
                mDtlInfo.getSelectedFilter().setPickuTabFilter(pickuTabFilter);
                mDtlInfo.getSelectedFilter().addItemTagObject(filterItem);
            } else {
                mDtlInfo.getSelectedFilter().setPickuTabFilter(null);
                mDtlInfo.getSelectedFilter().removeItemTagObject(filterItem);
            }
        }

        sendFilterSelectReacting(filterItem);

        // Collects the option, picku tab, branch and department filters in that order and passes
        // them as the applied list. setOptionFilter shows the sub-list for the first of them whose
        // value is department or picku. Example: an option whose value is picku plus a stored
        // branch gives [option, branch], and the picku sub-list stays open.
        List<FilterList> selectedOptionTabItemList = new ArrayList<>();

        if (mDtlInfo.getSelectedFilter().getOptionFilter() != null) {
            selectedOptionTabItemList.add(mDtlInfo.getSelectedFilter().getOptionFilter());
        }
        if (mDtlInfo.getSelectedFilter().getPickuTabFilter() != null) {
            selectedOptionTabItemList.add(mDtlInfo.getSelectedFilter().getPickuTabFilter());
        }
        if (mDtlInfo.getSelectedFilter().getDeptBranch() != null) {
            selectedOptionTabItemList.add(mDtlInfo.getSelectedFilter().getDeptBranch());
        }
        if (mDtlInfo.getSelectedFilter().getDepartmentFilter() != null) {
            selectedOptionTabItemList.add(mDtlInfo.getSelectedFilter().getDepartmentFilter());
        }

        LnbFilterModels.GroupItem groupItem = setOptionFilter(mDtlInfo.getOptionFilterList(),
                mDtlInfo.getSalestrNoFilterList(),
                mDtlInfo.getPickuFilterList(), mDtlInfo.getOptionTabFilterList(), mDtlInfo.getSelectedFilter
                        ().optionFilter, selectedOptionTabItemList);

        if (groupItem != null) {
            groupItem.isClose = false;
            getView().refreshGroupItem(400, groupItem);
        }
    }

    /**
     * Handles a tap on an option tab. Unless refresh-only, it sets or clears the option filter and
     * its toggle flag, then clears departmentFilter, deptBranch and pickuTabFilter, so changing
     * the tab drops any sub-list choice. The applied list holds at most the option filter, which
     * shows that tab's sub-list again when its value is department or picku. A null item or
     * payload is ignored.
     */
    @Override
    public void selectOptionFilter(FilterItem filterItem) {
        if (filterItem == null || filterItem.getItem() == null) {
            return;
        }

        FilterList itemData = (FilterList) filterItem.getItem();

        if (!filterItem.isOnlyRefresh()) {
            if (filterItem.isSelected()) {
                mDtlInfo.getSelectedFilter().optionFilterToggleChecked = true;
                mDtlInfo.getSelectedFilter().setOptionFilter(itemData);
                mDtlInfo.getSelectedFilter().addItemTagObject(filterItem);
            } else {
                mDtlInfo.getSelectedFilter().optionFilterToggleChecked = false;
                mDtlInfo.getSelectedFilter().setOptionFilter(null);
                mDtlInfo.getSelectedFilter().removeItemTagObject(filterItem);
            }

            mDtlInfo.getSelectedFilter().departmentFilter = null;
            mDtlInfo.getSelectedFilter().deptBranch = null;
            mDtlInfo.getSelectedFilter().pickuTabFilter = null;
        }

        sendFilterSelectReacting(filterItem);

        List<FilterList> selectedOptionTabItemList = new ArrayList<>();
        if (mDtlInfo.getSelectedFilter().getOptionFilter() != null) {
            selectedOptionTabItemList.add(mDtlInfo.getSelectedFilter().getOptionFilter());
        }

        LnbFilterModels.GroupItem groupItem = setOptionFilter(mDtlInfo.getOptionFilterList(),
                mDtlInfo.getSalestrNoFilterList(),
                mDtlInfo.getPickuFilterList(), mDtlInfo.getOptionTabFilterList(), mDtlInfo.getSelectedFilter
                        ().optionFilter, selectedOptionTabItemList);

        if (groupItem != null) {
            groupItem.isClose = false;
            getView().refreshGroupItem(400, groupItem);
        }
    }

    /**
     * Always records the item, whereas the color, pattern and material handlers skip refresh-only
     * rows. It then rebuilds the gender group and opens it, which relies on a non-empty gender
     * list.
     */
    @Override
    public void selectGenderFilter(FilterItem filterItem) {
        updateSelectFilter(filterItem);

        sendFilterSelectReacting(filterItem);

        LnbFilterModels.GroupItem groupItem = setGender(mDtlInfo.getGenderStyleFilter());
        groupItem.isClose = false;
        getView().refreshGroupItem(1000, groupItem);
    }

    /**
     * Records the item unless refresh-only, logs it, rebuilds the color group from mDtlInfo and
     * refreshes 1200 as open. Like the gender handler, it relies on a non-empty list.
     */
    @Override
    public void selectColorFilter(FilterItem filterItem) {
        if (!filterItem.isOnlyRefresh()) {
            updateSelectFilter(filterItem);
        }

        sendFilterSelectReacting(filterItem);

        LnbFilterModels.GroupItem groupItem = setColor(mDtlInfo.getColorStyleFilter());
        groupItem.isClose = false;
        getView().refreshGroupItem(1200, groupItem);
    }

    /**
     * Pattern counterpart of the color handler, refreshing view type 1300.
     */
    @Override
    public void selectPatternFilter(FilterItem filterItem) {
        if (!filterItem.isOnlyRefresh()) {
            updateSelectFilter(filterItem);
        }

        sendFilterSelectReacting(filterItem);

        LnbFilterModels.GroupItem groupItem = setPattern(mDtlInfo.getPatternStyleFilter());
        groupItem.isClose = false;
        getView().refreshGroupItem(1300, groupItem);
    }

    /**
     * Switches the style-category tab. It stores the tab's imgr category id as the selected style
     * id, logs the tap and rebuilds the group for that id. isClose is not changed, and when there
     * are no style categories the null result skips the refresh.
     */
    @Override
    public void refreshStyleCategoryGroup(FilterItem filterItem) {
        StyleFilterCtg styleFilterCtg = (StyleFilterCtg) filterItem.getItem();

        mDtlInfo.getSelectedFilter().setCategoryStyleId(styleFilterCtg.getImgrCtgId());

        sendFilterSelectReacting(filterItem);

        LnbFilterModels.GroupItem groupItem = setStyleCategory(mDtlInfo.getStyleFilterCtgList(), styleFilterCtg
                .getImgrCtgId());
        if (groupItem != null) {
            getView().refreshGroupItem(1500, groupItem);
        }
    }

    /**
     * Records a style item unless refresh-only, logs it, and rebuilds the group for the stored
     * style id, so the change shows within the current tab.
     */
    @Override
    public void refreshStyleCategoryItem(FilterItem filterItem) {
        if (!filterItem.isOnlyRefresh()) {
            updateSelectFilter(filterItem);
        }

        sendFilterSelectReacting(filterItem);

        LnbFilterModels.GroupItem groupItem = setStyleCategory(mDtlInfo.getStyleFilterCtgList(), mDtlInfo
                .getSelectedFilter().getCategoryStyleId());
        if (groupItem != null) {
            getView().refreshGroupItem(1500, groupItem);
        }
    }

    /**
     * Same steps as refreshStyleCategoryItem, except that the item is always recorded, even if
     * refresh-only.
     */
    @Override
    public void refreshStyleCategoryItemForLayer(FilterItem filterItem) {
        updateSelectFilter(filterItem);

        sendFilterSelectReacting(filterItem);

        LnbFilterModels.GroupItem groupItem = setStyleCategory(mDtlInfo.getStyleFilterCtgList(), mDtlInfo
                .getSelectedFilter().getCategoryStyleId());
        if (groupItem != null) {
            getView().refreshGroupItem(1500, groupItem);
        }
    }

    /**
     * Stores the given id as the selected style id and rebuilds the group for it without logging.
     * It differs from refreshStyleCategoryGroup by taking the id directly instead of from a row.
     */
    @Override
    public void refreshStyleCategoryGroupForLayer(String mId) {
        mDtlInfo.getSelectedFilter().setCategoryStyleId(mId);

        LnbFilterModels.GroupItem groupItem = setStyleCategory(mDtlInfo.getStyleFilterCtgList(), mId);
        if (groupItem != null) {
            getView().refreshGroupItem(1500, groupItem);
        }
    }

    /**
     * Material counterpart of the color handler, refreshing view type 1400.
     */
    @Override
    public void selectMaterialFilter(FilterItem filterItem) {
        if (!filterItem.isOnlyRefresh()) {
            updateSelectFilter(filterItem);
        }

        sendFilterSelectReacting(filterItem);

        LnbFilterModels.GroupItem groupItem = setMatterial(mDtlInfo.getMaterialStyleFilter());
        groupItem.isClose = false;
        getView().refreshGroupItem(1400, groupItem);
    }

    // 로깅 안함
    @Override
    public void clearAllGroup() {
    }

    /**
     * Clears the option tab and every sub-list choice in mDtlInfo. It then rebuilds with a null
     * tab and no applied list, so no tab is selected and no sub-list child is inserted. No log is
     * sent.
     */
    @Override
    public void clearOptionFilter() {
        mDtlInfo.getSelectedFilter().setOptionFilter(null);
        mDtlInfo.getSelectedFilter().departmentFilter = null;
        mDtlInfo.getSelectedFilter().deptBranch = null;
        mDtlInfo.getSelectedFilter().pickuTabFilter = null;

        LnbFilterModels.GroupItem groupItem = setOptionFilter(mDtlInfo.getOptionFilterList(), mDtlInfo
                        .getSalestrNoFilterList(), mDtlInfo.getPickuFilterList(), mDtlInfo.getOptionTabFilterList(),
                mDtlInfo.getSelectedFilter
                        ().optionFilter, null);

        if (groupItem != null) {
            getView().refreshGroupItem(400, groupItem);
        }
    }

    // 로깅 안함
    @Override
    public void clearStyleItem() {
        StyleFilterCtg styleFilterCtg = null;
        boolean isSelectedAll = false;

        if (mDtlInfo.getTitleCtgItemList() != null) {
            for (FilterItem item : mDtlInfo.getTitleCtgItemList()) {
                styleFilterCtg = (StyleFilterCtg) item.getItem();

                if (styleFilterCtg.getId().equals("all")) {
                    isSelectedAll = true;
                    break;
                }
            }
        }

        String selectedCategoryId = "all";
        if (!isSelectedAll && styleFilterCtg != null) {
            selectedCategoryId = styleFilterCtg.getId();
        }

        mDtlInfo.getSelectedFilter().setCategoryStyleId(selectedCategoryId);

        LnbFilterModels.GroupItem groupItem = setStyleCategory(mDtlInfo.getStyleFilterCtgList(),
                selectedCategoryId);

        if (groupItem != null) {
            getView().refreshGroupItem(1500, groupItem);
        }
    }

    // 로깅
    @Override
    public void selectCommonFilter(FilterItem filterItem) {
        if (!filterItem.isOnlyRefresh()) {
            updateSelectFilter(filterItem);
        }

        getView().refreshGroupItem(1900, null);

        FilterList filterList = (FilterList) filterItem.getItem();

        switch (mFrom) {
            case "템플릿_검색결과":
            case "전문관_서브":
            case "검색결과":
                ReactingLogger2.sendReacting("t00027",
                        LogBuilder.createBuilder(bridgeCallback,
                                "00001_000000031", moduleData.getCommonType(), moduleData.getCommonId(),
                                new ReactingLogData.Unit("text", null, null)
                                        .addUnitText(new ReactingUnitText("text", filterList.getName())))
                                .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo()).get());
                break;
        }
    }

    /**
     * Records the chosen price range and logs it. It then walks the cached price child's item list
     * and leaves selected only the row whose PriceGroupFilter name equals the chosen one, or no
     * row when the choice was deselected. Finally it re-emits the price group as open and is the
     * one handler here that also asks the view to refresh the results immediately.
     */
    @Override
    public void selectPriceFilter(FilterItem filterItem) {
        PriceGroupFilter priceGroupFilter = (PriceGroupFilter) filterItem.getItem();

        updateSelectFilter(filterItem);

        sendFilterSelectReacting(filterItem);

        for (LnbFilterModels.ChildItem childItem : mCachedPriceFilterList) {

            List<FilterItem> items = (List<FilterItem>) childItem.baseItem.getItem();

            if (items != null) {
                for (FilterItem item : items) {
                    PriceGroupFilter tmpFilter = (PriceGroupFilter) (item.getItem());

                    if (filterItem.isSelected() && priceGroupFilter.getName().equals(tmpFilter.getName())) {
                        item.setSelected(true);
                    } else {
                        item.setSelected(false);
                    }
                }
            }
        }

        if (mCachedPriceFilterList != null) {
            final LnbFilterModels.GroupItem groupItem = new LnbFilterModels.GroupItem(800, new
                    FilterItem(800, null), mCachedPriceFilterList);
            groupItem.isClose = false;

            getView().refreshGroupItem(800, groupItem);
        }

        getView().refreshSearchResult();
    }

    /**
     * Stores the research mode on the selected filter and refreshes the 1700 group as open, using
     * a newly built instance.
     */
    @Override
    public void selectResearchMode(boolean researchMode) {
        mDtlInfo.getSelectedFilter().setResearchMode(researchMode);

        LnbFilterModels.GroupItem groupItem = setResearchFilter();
        groupItem.isClose = false;
        getView().refreshGroupItem(1700, groupItem);
    }

    /**
     * Records the tag item, then rebuilds the tag group from mDtlInfo and refreshes 1600.
     */
    @Override
    public void selectTagNmFilter(FilterItem filterItem) {
        updateSelectFilter(filterItem);
        getView().refreshGroupItem(1600, setTagNmFilter(mDtlInfo.getTagFilter()));
    }

    @Override
    public void applyResearch(String researchKey, boolean researchValue) {
        getView().applyResearch(researchKey, researchValue);
    }

    /**
     * Loads brand-store filter data, showing the loading view until one of the callbacks runs. The
     * brand code is sent as dispCtgId. On success, setCategoryForServer builds the panel. A
     * response without data returns before mItemDtl is touched, while one with data but no ItemDtl
     * clears mItemDtl and builds nothing.
     */
    @Override
    public void loadFilterDataFromBRANDSTORE(String spcshopId, String brandCode) {
        getView().showLoadingView();

        RequestParams params = RequestParams.create();
        params.put("spcshopId", spcshopId);
        params.put("dispCtgId", brandCode);
        params.put("target", "mobile_dtl");
        params.put("page", "1");
        params.put("itemImgSize", ImageSizeUtil.getItemImageWidth());

        mSearchResultInteractor.requestDataFromBRANDSTORE(getDisplayMall(), params,
                new ResultCallback<GetCommonData<BrandStoreCategoryData>>() {

                    // Hides the loading view before handing off to the default error handling, so
                    // a failed request does not leave it showing.
                    @Override
                    public boolean onResultError(RequestParams params, GetCommonData<BrandStoreCategoryData>
                            responseObj) throws AbstractPresenter.PresenterException {
                        getView().hideLoadingView();
                        return super.onResultError(params, responseObj);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, RequestParams requestParams,
                                                GetCommonData<BrandStoreCategoryData> responseObj)
                            throws AbstractPresenter.PresenterException {
                        getView().hideLoadingView();

                        if (responseObj == null || responseObj.getData() == null) {
                            return;
                        }

                        ItemDtl itemDtl = null;
                        if (responseObj.getData() != null) {
                            itemDtl = responseObj.getData().getItemDtl();
                        }

                        mItemDtl = itemDtl;

                        if (mItemDtl == null) {
                            return;
                        }

                        setCategoryForServer();
                    }
                }
        );
    }

    /**
     * Same flow as the brand-store load, but keyed by brandId, with the display mall's site number
     * and no target parameter.
     */
    @Override
    public void loadFilterDataFromBRAND(String brandCode, String dispCategoryId) {
        getView().showLoadingView();

        RequestParams params = RequestParams.create();
        params.put("brandId", brandCode);
        params.put("dispCtgId", dispCategoryId);
        params.put("siteNo", getDisplayMall().getSiteNo());
        params.put("page", "1");
        params.put("itemImgSize", ImageSizeUtil.getItemImageWidth());

        mSearchResultInteractor.requestDataFromBRAND(getDisplayMall(), params,
                new ResultCallback<GetCommonData<CategoryDtl>>() {
                    @Override
                    public boolean onResultError(RequestParams params, GetCommonData<CategoryDtl> responseObj)
                            throws AbstractPresenter.PresenterException {
                        getView().hideLoadingView();
                        return super.onResultError(params, responseObj);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, RequestParams requestParams, GetCommonData<CategoryDtl>
                            responseObj) throws AbstractPresenter.PresenterException {
                        getView().hideLoadingView();

                        if (responseObj == null || responseObj.getData() == null) {
                            return;
                        }

                        ItemDtl itemDtl = responseObj.getData() == null ? null : responseObj.getData().getItemDtl();
                        mItemDtl = itemDtl;

                        if (mItemDtl == null) {
                            return;
                        }

                        setCategoryForServer();
                    }
                }
        );
    }

    /**
     * Bundle variant. The display mall's site number goes out as siteNo and the given siteNo as
     * itemSiteNo. The page argument is sent as dispCtgId, while the page parameter itself is
     * always 1.
     */
    @Override
    public void loadFilterDataFromBUNDLE(int pageCount, String page, String siteNo, String bundleId, String
            deliType, String splVenId) {
        getView().showLoadingView();

        RequestParams params = RequestParams.create();
        params.put("siteNo", getDisplayMall().getSiteNo());
        params.put("itemSiteNo", siteNo);
        params.put("shppcstId", deliType);
        params.put("grpAddrId", bundleId);
        params.put("dispCtgId", page);
        params.put("splVenId", splVenId);
        params.put("target", "mobile_dtl");
        params.put("page", "1");
        params.put("itemImgSize", ImageSizeUtil.getItemImageWidth());

        mSearchResultInteractor.requestDataFromBUNDLE(getDisplayMall(), params,
                new ResultCallback<GetCommonData<ConsolidationList>>() {
                    @Override
                    public boolean onResultError(RequestParams params, GetCommonData<ConsolidationList> responseObj)
                            throws AbstractPresenter.PresenterException {
                        getView().hideLoadingView();
                        return super.onResultError(params, responseObj);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, RequestParams requestParams,
                                                GetCommonData<ConsolidationList> responseObj)
                            throws AbstractPresenter.PresenterException {
                        getView().hideLoadingView();

                        if (responseObj == null || responseObj.getData() == null) {
                            return;
                        }

                        ItemDtl itemDtl = null;
                        if (responseObj.getData() != null) {
                            itemDtl = responseObj.getData().getItemDtl();
                        }

                        mItemDtl = itemDtl;

                        if (mItemDtl == null) {
                            return;
                        }

                        setCategoryForServer();
                    }
                }
        );
    }

    /**
     * Special-store variant using TARGET_DTL. Otherwise it follows the same flow as the other
     * non-search loads.
     */
    @Override
    public void loadFilterDataFromSPECIAL(String specialId, String navigatorSeq) {
        getView().showLoadingView();

        RequestParams params = RequestParams.create();
        params.put("spcshopId", specialId);
        params.put("dispCtgId", navigatorSeq);
        params.put("target", TARGET_DTL);
        params.put("page", "1");
        params.put("itemImgSize", ImageSizeUtil.getItemImageWidth());

        mSearchResultInteractor.requestDataFromSPECIAL(getDisplayMall(), params,
                new ResultCallback<GetCommonData<SpecialStoreSub>>() {
                    @Override
                    public boolean onResultError(RequestParams params, GetCommonData<SpecialStoreSub> responseObj)
                            throws AbstractPresenter.PresenterException {
                        getView().hideLoadingView();
                        return super.onResultError(params, responseObj);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, RequestParams requestParams,
                                                GetCommonData<SpecialStoreSub> responseObj)
                            throws AbstractPresenter.PresenterException {
                        getView().hideLoadingView();

                        if (responseObj == null || responseObj.getData() == null) {
                            return;
                        }

                        ItemDtl itemDtl = null;
                        if (responseObj.getData() != null) {
                            itemDtl = responseObj.getData().getItemDtl();
                        }

                        mItemDtl = itemDtl;

                        if (mItemDtl == null) {
                            return;
                        }

                        setCategoryForServer();
                    }
                }
        );
    }

    /**
     * Loads filter data for search screens and rebuilds with setSearchForServer, passing type as
     * the query that decides which groups start open. The selections already stored in mDtlInfo
     * are appended to the request before it is sent. The endpoint depends on moduleData: a Search
     * module in mode 2 uses the template request with its id as modulePropId, mode 3 uses the
     * special request with its id as spcshopId, and anything else uses the plain search request.
     */
    @Override
    public void loadFilterDataFromSEARCH(final String from, String query, String type) {
        getView().showLoadingView();

        RequestParams params = RequestParams.create();
        params.put("siteNo", getDisplayMall().getSiteNo());
        params.put("target", getTarget(from));
        params.put("query", query);
        params.put("page", "1");
        params.put("itemImgSize", ImageSizeUtil.getItemImageWidth());

        FilterParamHelper.appendLNBFilterParamsForSearch(mDtlInfo.getSelectedFilter().getItemTagObjectList(), params);

        if (moduleData != null && moduleData instanceof ModuleData.Search && moduleData.getMode() == 2) {
            params.put("modulePropId", ((ModuleData.Search) moduleData).getId());

            // All three branches handle success the same way: hide loading, store the ItemDtl, log
            // and stop when it is missing, otherwise rebuild with the original from and type.
            mSearchResultInteractor.requestDataTemplate(bridgeCallback.getDisplayMall(), params,
                    new ResultCallback<GetCommonData<GetItemDtl>>() {

                        @Override
                        public boolean onResultError(RequestParams params, GetCommonData<GetItemDtl> responseObj)
                                throws AbstractPresenter.PresenterException {
                            getView().hideLoadingView();
                            return super.onResultError(params, responseObj);
                        }

                        @Override
                        public void onResultSuccess(boolean isCache, RequestParams requestParams,
                                                    GetCommonData<GetItemDtl> responseObj)
                                throws AbstractPresenter.PresenterException {
                            getView().hideLoadingView();

                            if (responseObj == null || responseObj.getData() == null) {
                                return;
                            }

                            ItemDtl itemDtl = null;
                            if (responseObj.getData() != null) {
                                itemDtl = responseObj.getData().getItemDtl();
                            }

                            mItemDtl = itemDtl;

                            if (mItemDtl == null) {
                                Logger.e("ERROR : itemDtl is null");
                                return;
                            }

                            setSearchForServer(from, type);
                        }
                    }
            );
        } else if (moduleData != null && moduleData instanceof ModuleData.Search && moduleData.getMode() == 3) {

            // This branch runs only for a Search module in mode 3, so the conditional always takes
            // the module's id.
            params.put("spcshopId", (moduleData != null && moduleData instanceof ModuleData.Search && moduleData
                    .getMode() == 3 ? ((ModuleData.Search) moduleData).getId() : ""));

            mSearchResultInteractor.requestDataSpecial(bridgeCallback.getDisplayMall(), params,
                    new ResultCallback<GetCommonData<GetItemDtl>>() {

                        @Override
                        public boolean onResultError(RequestParams params, GetCommonData<GetItemDtl> responseObj)
                                throws AbstractPresenter.PresenterException {
                            getView().hideLoadingView();
                            return super.onResultError(params, responseObj);
                        }

                        @Override
                        public void onResultSuccess(boolean isCache, RequestParams requestParams,
                                                    GetCommonData<GetItemDtl> responseObj)
                                throws AbstractPresenter.PresenterException {
                            getView().hideLoadingView();

                            if (responseObj == null || responseObj.getData() == null) {
                                return;
                            }

                            ItemDtl itemDtl = null;
                            if (responseObj.getData() != null) {
                                itemDtl = responseObj.getData().getItemDtl();
                            }

                            mItemDtl = itemDtl;

                            if (mItemDtl == null) {
                                Logger.e("ERROR : itemDtl is null");
                                return;
                            }

                            setSearchForServer(from, type);
                        }
                    }
            );
        } else {
            mSearchResultInteractor.requestDataFromSearch(bridgeCallback.getDisplayMall(), params,
                    new ResultCallback<GetCommonData<GetItemDtl>>() {

                        @Override
                        public boolean onResultError(RequestParams params, GetCommonData<GetItemDtl> responseObj)
                                throws AbstractPresenter.PresenterException {
                            getView().hideLoadingView();
                            return super.onResultError(params, responseObj);
                        }

                        @Override
                        public void onResultSuccess(boolean isCache, RequestParams requestParams,
                                                    GetCommonData<GetItemDtl> responseObj)
                                throws AbstractPresenter.PresenterException {
                            getView().hideLoadingView();

                            if (responseObj == null || responseObj.getData() == null) {
                                return;
                            }

                            ItemDtl itemDtl = null;
                            if (responseObj.getData() != null) {
                                itemDtl = responseObj.getData().getItemDtl();
                            }

                            mItemDtl = itemDtl;

                            if (mItemDtl == null) {
                                Logger.e("ERROR : itemDtl is null");
                                return;
                            }

                            setSearchForServer(from, type);
                        }
                    }
            );
        }
    }

    /**
     * Stores the tapped category, adds its tag, logs it and opens the category sub-screen with
     * false. For a level other than "0", it re-emits the cached category children as an open group
     * with the category in the header. It then starts an asynchronous brand reload for that
     * category under the original query.
     */
    @Override
    public void categorySelected(FilterItem item) {
        CategoryFilter categoryFilter = (CategoryFilter) item.getItem();

        mDtlInfo.getSelectedFilter().setCategory(categoryFilter);
        mDtlInfo.getSelectedFilter().addItemTagObject(item);

        sendFilterSelectReacting(item);
        getView().openSubCategoryFragment(mDtlInfo, mItemDtl, false, moduleData);

        if (mCachedCategroyList != null) {
            if (!categoryFilter.getDispCtgLvl().equals("0")) {

                final LnbFilterModels.GroupItem groupItem = new LnbFilterModels.GroupItem(200,
                        new FilterItem(200, categoryFilter), mCachedCategroyList);
                groupItem.isClose = false;

                getView().refreshGroupItem(200, groupItem);
            }
        }

        loadBrandFilterData(categoryFilter, mSearchQuery);
    }

    /**
     * Fetches the brand list for a category, copies it into mDtlInfo and asks the view to rebuild
     * the panel. Nothing is requested for a mode 3 module, a null category, or a level that is
     * empty or not positive. A level that is not an integer makes Integer.parseInt throw
     * NumberFormatException. Unlike the panel loads, it shows no loading view.
     */
    @Override
    public void loadBrandFilterData(CategoryFilter categoryFilter, String query) {
        if (moduleData != null && moduleData.getMode() == 3) {
            return;
        }

        if (categoryFilter == null || StringUtils.isEmpty(categoryFilter.getDispCtgLvl())) {
            return;
        }

        int dispCtgLvl = Integer.parseInt(categoryFilter.getDispCtgLvl());
        String dispCtgId = categoryFilter.getDispCtgId();

        if (dispCtgLvl <= 0 || dispCtgId.isEmpty()) {
            return;
        }

        RequestParams params = RequestParams.create();
        params.put("siteNo", getDisplayMall().getSiteNo());
        params.put("target", "mobile_brand_omni_dtl");
        params.put("ctgId", dispCtgId);
        params.put("ctgLv", categoryFilter.getDispCtgLvl());
        params.put("query", query);
        params.put("page", "1");
        params.put("itemImgSize", ImageSizeUtil.getItemImageWidth());

        if (moduleData != null && moduleData.getMode() == 3) {
            if (moduleData != null && moduleData instanceof ModuleData.Search && moduleData.getMode() == 3) {
                params.put("spcshopId", (moduleData != null && moduleData instanceof ModuleData.Search && moduleData
                        .getMode() == 3 ? ((ModuleData.Search) moduleData).getId() : ""));

                mSearchResultInteractor.requestDataSpecial(bridgeCallback.getDisplayMall(), params,
                        new ResultCallback<GetCommonData<GetItemDtl>>() {
                            @Override
                            public boolean onResultError(RequestParams params, GetCommonData<GetItemDtl> responseObj)
                                    throws AbstractPresenter.PresenterException {
                                return super.onResultError(params, responseObj);
                            }

                            @Override
                            public void onResultSuccess(boolean isCache, RequestParams requestParams,
                                                        GetCommonData<GetItemDtl> responseObj)
                                    throws AbstractPresenter.PresenterException {
                                if (responseObj == null || responseObj.getData() == null) {
                                    return;
                                }

                                ItemDtl itemDtl = null;
                                if (responseObj.getData() != null) {
                                    itemDtl = responseObj.getData().getItemDtl();
                                }

                                if (itemDtl == null) {
                                    Logger.e("ERROR : itemDtl is null");
                                    return;
                                }

                                ItemDtl launchItemDtl = itemDtl;

                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDtlInfo.setCopyCategoryBrandValueList_Search(launchItemDtl.getBrandFilterList());
                                        getView().refreshLnb();
                                    }
                                });
                            }
                        }
                );
            }
        } else {
            // The plain search request is sent with target mobile_brand_dtl, put after the
            // mobile_brand_omni_dtl value set earlier in this method.
            params.put("target", "mobile_brand_dtl");

            mSearchResultInteractor.requestDataFromSearch(bridgeCallback.getDisplayMall(), params,
                    new ResultCallback<GetCommonData<GetItemDtl>>() {
                        @Override
                        public boolean onResultError(RequestParams params, GetCommonData<GetItemDtl> responseObj)
                                throws AbstractPresenter.PresenterException {
                            return super.onResultError(params, responseObj);
                        }

                        @Override
                        public void onResultSuccess(boolean isCache, RequestParams requestParams,
                                                    GetCommonData<GetItemDtl> responseObj)
                                throws AbstractPresenter.PresenterException {
                            if (responseObj == null || responseObj.getData() == null) {
                                return;
                            }

                            ItemDtl itemDtl = null;
                            if (responseObj.getData() != null) {
                                itemDtl = responseObj.getData().getItemDtl();
                            }

                            if (itemDtl == null) {
                                Logger.e("ERROR : itemDtl is null");
                                return;
                            }

                            ItemDtl launchItemDtl = itemDtl;

                            // A Handler created without arguments uses the current thread's
                            // Looper, so the brand copy and refreshLnb run as a later message on
                            // that thread rather than inside this callback.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    mDtlInfo.setCopyCategoryBrandValueList_Search(launchItemDtl.getBrandFilterList());
                                    getView().refreshLnb();
                                }
                            });
                        }
                    }
            );
        }
    }


}
