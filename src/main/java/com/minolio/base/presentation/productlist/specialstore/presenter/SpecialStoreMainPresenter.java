package com.minolio.base.presentation.productlist.specialstore.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.data.datastore.DataStoreRequest.SiteRequestConfig;
import com.minolio.base.data.datastore.specialstore.ReqSpecialStoreMain;
import com.minolio.base.data.datastore.specialstore.ReqSpecialStoreSub;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemUnit;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.specialstore.BestItemData;
import com.minolio.base.data.entity.specialstore.BestItemDataMain;
import com.minolio.base.data.entity.specialstore.CornerDataListI;
import com.minolio.base.data.entity.specialstore.CornrList;
import com.minolio.base.data.entity.specialstore.CornrSet;
import com.minolio.base.data.entity.specialstore.CtgItemData;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.data.entity.specialstore.OptionColor;
import com.minolio.base.data.entity.specialstore.OptionValue;
import com.minolio.base.data.entity.specialstore.SpecialBanner;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;
import com.minolio.base.presentation.BaseListPresenter;
import com.minolio.base.presentation.productlist.specialstore.fragment.SpecialStoreMainFragment;

import java.util.ArrayList;

import kotlin.Unit;

import unnamed.ApiCallbacks;
import unnamed.ContentsUnitFactory;
import unnamed.CommonType;
import unnamed.ItemFactory;
import unnamed.ItemListUtils;
import unnamed.ItemSpanConfig;
import unnamed.ListItemData;
import unnamed.ListModel;
import unnamed.Logger;
import unnamed.PlanShopItemBuilder;
import unnamed.PresenterContext;
import unnamed.ProductUnitDataFactory;
import unnamed.ProductUnitFactory;
import unnamed.RequestParams;
import unnamed.SpecialStoreMainContract;
import unnamed.SpecialStoreMainView;
import unnamed.StoreReactProvider;

/**
 * Presenter for the special store main list. It builds the list once per store response, corner by
 * corner. It then keeps the popular-item category sections below the sticky tab in step with
 * mBestItemDataList, loading one category at a time.
 */
public class SpecialStoreMainPresenter extends BaseListPresenter<SpecialStoreMainView> implements SpecialStoreMainContract {
    /** 전문매장 상품 셀 외부 영역 사용 여부 */
    public static String TAG_EXT_ITEM_TYPE = "ext_item_type";

    private String TAG = SpecialStoreMainPresenter.class.getSimpleName();

    /**
     * 인기상품, 이건어때요?  영역 노출 상품수
     */
    private final int ITEM_DEF_CNT = 12;
    /**
     * 인기상품, 이건어때요?  영역 더보기시 상품수
     */
    private final int ITEM_MORE_CNT = 12;

    /**
     * Set from each main response before processStoreData, which stores the same object in
     * mSpecialShopMain.
     */
    private SpecialStoreMain mMainData;
    private String mSpcShopNm;

    /** 전문매장 Id */
    private String mSpcsShopId;
    private SpecialStoreMain mSpecialShopMain;

    /**
     * 형제 카테고리 리스트
     */
    private ArrayList<CtgTree> mSiblingCtgList;
    /**
     * 형제 카테고리 선택 위치
     */
    private int mSiblingPos = -1;

    /**
     * 전문매장 인기상품, 이건어때요? 실제 노출되는 카테고리 리스트
     * dispCtgList 에서 실제 노출되는 것만 별도의 리스트로 처리
     * 하위 카테고리 갯수와 상관 없이 일단 무조건 load요청처리
     */
    private ArrayList<CtgTree> mValidCtgTreeList = new ArrayList<>();

    /**
     * 인기상품, 이건어때요? 각 카테고리별 저장용
     * mValidCtgTreeList 가 설정후 같이 처리
     */
    private ArrayList<BestItemData> mBestItemDataList = new ArrayList<>();

    /**
     * 몰리데이 특가 상품 코너정보
     */
    private ArrayList<CornrList> mTabProductCornerList = new ArrayList<>();

    /**
     * 전문매장 인기상품, 이건어때요? 최초 노출 카테고리 index
     * 몰리데이와 같은 탭 선택시 설정 - 방향키로 전환시 이 카테고리 position 표시
     */
    private int mFirstCtgDataIndex;
    /**
     *  전문매장 인기상품, 이건어때요? 현재 선택된 카테고리
     */
    private int mCurCtgTabPos;

    /**
     * mBestSort and mBestPageSize stay null and 0 unless the first best category matches. Every
     * category request reuses both.
     */
    private String mBestSort;
    private int mBestPageSize;

    /** 전문매장 배경 컬러 */
    private String mMenuBgColor;
    private String mMenuLayerColor;
    private String mMenuLayerButtonColor;
    private String mMenuFont;

    /**
     * 이달의 상품의 SNS 영역은 가장 나중에 노출하기 위한 따로 저장
     *  LIX/처리후 적용
     */
    private ArrayList<ListItemData> footerBaseItems = new ArrayList<>();

    /**
     * sticky view 확인용
     */
    private final int[] STICKY_IDS = new int[] {
            39,     // sticky - 카테고리 메뉴 header
            40      // sticky - 인기상품 카테고리 tab
    };

    /**
     * sticky view 위치
     */
    private int []mStickyPositions = new int[STICKY_IDS.length];
    { // - array 초기값 설정용
        // -1 marks an unresolved position. getStickyViewPosition fills it in lazily.
        mStickyPositions[0] = -1;
        mStickyPositions[1] = -1;
    }
    /**
     * 첫시작 sticky 처리 (전문매장 타입)
     * 0: 기본형, 1:상단노출형(sticky - scroll), 2:이미지형(no sticky)
     */
    private int mFirstStickyType = 0;

    /**
     * 기본형 메뉴 노출 여부
     */
    private boolean mNormalCtgMenuShow = true;
    /**
     * sticky - 스크롤형 노출여부
     */
    private boolean mScrollCtgMenuShow = false;

    /**
     * 이미지형 여부 (no sticky - 카테고리 메뉴 - detail 에서사용)
     */
    private boolean mEmphasisViewMode = false;

    private boolean isUniversalMode = false;
    private StoreReactProvider storeReactProvider;

    public SpecialStoreMainPresenter(@NonNull SpecialStoreMainView view, ListModel model, PresenterContext presenterContext, boolean isUniversal) {
        super(view, model, presenterContext);

        isUniversalMode = isUniversal;
    }

    /**
     * -1 until a response with sibling categories arrives. It then holds the sibling count.
     */
    public int getSiblingPos() {
        return mSiblingPos;
    }

    /**
     * 형제 카테고리
     * @return
     */
    public ArrayList<CtgTree> getSiblingCtgList() {
        return mSiblingCtgList;
    }

    public String getMenuBgColor() {
        return mMenuBgColor;
    }

    public String getMenuLayerColor() {
        return mMenuLayerColor;
    }

    public String getMenuFont() {
        return mMenuFont;
    }

    public String getMenuLayerButtonColor() {
        return mMenuLayerButtonColor;
    }

    public String getSpcShopNm() {
        return mSpcShopNm;
    }

    public SpecialStoreMain getMainData(){
        return mMainData;
    }


    @Override
    public void loadListData(int listId, String... params){
        // listId and params are not used. The request always uses mSpcsShopId, so setSpcsShopId
        // must run first.
        setLoading(true);

        RequestParams requestParam = RequestParams.create();
        // 접속 전문매장 id 설정
        requestParam.put("spcshopId", mSpcsShopId);

        (new ReqSpecialStoreMain()).send(new SiteRequestConfig(getDisplayMall().getSiteNo()),
                requestParam, new ApiCallbacks.ResultCallback<ReqSpecialStoreMain, GetCommonData<SpecialStoreMain>>() {
            @Override
            public void onResultSuccess(boolean isRequestSuccess, ReqSpecialStoreMain request, GetCommonData<SpecialStoreMain> result) {
                if (result != null && result.getData() != null) {
                    SpecialStoreMain specialStoreMain = result.getData();
                    mMainData = specialStoreMain;
                    mSpcShopNm = mMainData.getSpcshopNm();

                    processStoreData(specialStoreMain);

                    setLoading(false);
                }
            }

            @Override
            public boolean onResultError(ReqSpecialStoreMain request, GetCommonData<SpecialStoreMain> result) {
                setLoading(false);
                return super.onResultError(request, result);
            }
        });
    }

    /**
     * 전시코너 객체중 셋트형에 대한 통합 데이터 만들기 - 기존 코드 보호를 위하여 각 전시코너의 하위 셋트정보 대한코드를 별도 리스트 만들어서 처리
     */
    private void makeSingleList(CornrList cornrList) {
        // All sets' data are flattened into one temporary list, in set order, skipping empty sets
        // and null entries. With a null corner or null set list, the previous temporary list is
        // left as it was.
        if (cornrList == null) {
            return;
        }
        ArrayList<CornrSet> typeSets = cornrList.getCornrSet();
        if (typeSets == null) {
            return;
        }

        // A new list is attached on every call, so repeated calls never accumulate entries.
        ArrayList<CornerDataListI> newGoodsLists = new ArrayList<>();
        cornrList.setTmpDataList(newGoodsLists);
        for (CornrSet set : typeSets) {
            ArrayList<CornerDataListI> lists = set.getCornrDataList();
            if (lists == null || lists.size() == 0) {
                continue;
            }
            for (CornerDataListI goods : lists) {
                if (goods == null) {
                    continue;
                }
                newGoodsLists.add(goods);
            }
        }
    }

    /**
     * 스토어 데이터 처리
     * 설정에 의해서 동적으로 UI 설정
     * 1, 설정상태에 따라서 기본, 이미지형식, 스크롤형식으로 처리됨 - 기본형식은 논-스틱, 스틱 이미지 형식은 논-스틱 , 스특 스크롤 노출형식은 두개의 메뉴 논-스틱, 스틱  아이템을 노출함
     *   <Option>
     * 	    <TopHeader value1="{ COMM / IMAGE }" title1="공통형 / 이미지형" ></TopHeader>  // COMM(설정색상표시), IMAGE(이미지형식), ""(빈값 - 설정색상표시)
     * 	    <TopHeaderImg value1="7010215177_iamges_27-header.45fe2231.jpg" title1="헤더영역" ></TopHeaderImg>
     * 	    <TopHeaderImgTitle value1="포함" value2="제외" title1="정렬여부" ></TopHeaderImgTitle>  // 제외(전문매장명 하단), 포함(전문매장명 상단)
     * 	    <Navi value1="Y" value2="{ Y/N }" title1="1차 카테고리" title2="2차 카테고리"></Navi>  // category 영역(value1 - 기본형 sticky, value2 - 스특 scroll형) : Y(Show) / N(Hidden)
     *   </Option>
     *         <OptionColor>
     * 	            <Font value="#ffffff" title="글자" ></Font>
     * 	            <Menu value="#3d5680" title="카테고리 메뉴 영역" ></Menu>
     * 	            <MenuLayer value="#557ababa" title="레디아웃 레이어" ></MenuLayer>
     * 	            <MenuLayerButton value="#3d5680" title="카테고리버튼 레이어" ></MenuLayerButton>
     *         </OptionColor>
     * @param data
     */
    private void processStoreData(SpecialStoreMain storeData) {
        // All per-store state is reset before options are read. mValidCtgTreeList and
        // mBestItemDataList are appended to below, so a reload would otherwise duplicate
        // categories.
        mSpecialShopMain = storeData;
        if (mSiblingCtgList != null) {
            mSiblingCtgList.clear();
        }
        mSiblingPos = -1;

        initCtgBestData();

        // - 전문매장 표시 형식 (기본형, 이미지형)
        OptionValue topHeader = mSpecialShopMain.getOption().getTopHeader();
        OptionValue topHeaderImg = mSpecialShopMain.getOption().getTopHeaderImg();
        mSpecialShopMain.getOption().getTopHeaderImgTitle();

        mEmphasisViewMode = false;
        // Image mode needs both TopHeader value1 "IMAGE" and a non-empty header image value1.
        // Either one missing falls back to the default layout.
        if (topHeader != null && topHeader.getValue1() != null && topHeader.getValue1().equals("IMAGE")) {
            if(topHeaderImg != null && !TextUtils.isEmpty(topHeaderImg.getValue1())){
                mEmphasisViewMode = true;
            }
        }
        getView().setEmphasisViewMode(mEmphasisViewMode);

        // - 전문매장 색상 셋팅
        OptionColor optionColor = mSpecialShopMain.getOptionColor();
        // Without OptionColor, the colors from the previous load are kept.
        if (optionColor != null) {
            mMenuFont = optionColor.getFont();
            mMenuBgColor = optionColor.getMenu();
            mMenuLayerColor = optionColor.getMenuLayer();
            mMenuLayerButtonColor = optionColor.getMenuLayerButton();
        }

        // In image mode the normal menu flag is always true. Only Navi value2 decides whether the
        // scroll menu is shown.
        if (mEmphasisViewMode) {
            // - 전문매장 타입
            // - 이미지형식
            mFirstStickyType = 2;

            mNormalCtgMenuShow = true;  // - propety 기본값 설정후 design 에 의해서 가변적으로 설정됨.
            mScrollCtgMenuShow = false;

            // 이미지형 스크롤형 카테고리 처리
            if (mSpecialShopMain.getOption() != null && mSpecialShopMain.getOption().getNavi() != null) {
                OptionValue ctgTypeCd = mSpecialShopMain.getOption().getNavi();
                String type2 = ctgTypeCd.getValue2();   // 스크롤 카테고리

                // 스특형 노출 여부 확인
                if (type2 != null && type2.equals("Y")) {
                    mScrollCtgMenuShow = true;
                } else {
                    mScrollCtgMenuShow = false;
                }
            }
            Logger.d(TAG, "mEmphasisViewMode");

        } else {
            // - 전문매장 타입
            // - 기본형식 , 스특(상단노출형)형식
            mNormalCtgMenuShow = true;  // - propety 기본값 설정후 design 에 의해서 가변적으로 설정됨.
            mScrollCtgMenuShow = false;
            // Without Navi the normal menu is shown with sticky type 0. Value1 controls the normal
            // menu and value2 the scroll menu.
            mFirstStickyType = 0;

            // 기본형 카테고리 노출 여부
            if (mSpecialShopMain.getOption() != null && mSpecialShopMain.getOption().getNavi() != null) {
                OptionValue ctgTypeCd = mSpecialShopMain.getOption().getNavi();
                String type1 = ctgTypeCd.getValue1();   // 기본형
                String type2 = ctgTypeCd.getValue2();   // 스크롤형 , [두개가 같이 사용됨]

                // design 설정에 의한 기본형 카테고리 설정
                if (type1 != null && type1.equals("Y")) {
                    mNormalCtgMenuShow = true;
                } else {
                    mNormalCtgMenuShow = false;
                }

                // design 설정에 의한 스크롤형태 카테고리 노출 확인
                if (type2 != null && type2.equals("Y")) {
                    mScrollCtgMenuShow = true;
                } else {
                    mScrollCtgMenuShow = false;
                }

                // 모두 false 일수 없음 (만약 false 인경우 무조건 기본형으로)
                if (!mNormalCtgMenuShow && !mScrollCtgMenuShow) {
                    // Both menus hidden is not allowed, so the normal menu is turned back on.
                    mNormalCtgMenuShow = true;
                }

                // sticky 기본형 설정 판단 ( auto default option ) :: sticky 기능은 기본형인 경우에만 존재함.
                if (mScrollCtgMenuShow && !mNormalCtgMenuShow) {
                    // Sticky type 1 only when the scroll menu is on and the normal menu is off.
                    // Example: Navi "N"/"Y" gives 1, while "Y"/"Y" gives 0 with both menus shown.
                    mFirstStickyType = 1;   // 스특인경우
                } else {
                    mFirstStickyType = 0;   // 기본형 : 오터 옵션인 경우 무조건 기본형
                }
            }
        }

        // - 인기상품, 이건어때 카테고리 정보 초기처리
        CtgTree ctgTree = mSpecialShopMain.getCtgTree();
        if (ctgTree != null) {
            ArrayList<CtgTree> siblingCtgs = ctgTree.getSubDispCtgList();   // 전매장 형제 카테고리
            // Best data is prepared only when the store tree has sibling categories and the first
            // item data has a category id.
            if (siblingCtgs != null && siblingCtgs.size() > 0) {
                BestItemDataMain bestItemData = mSpecialShopMain.getBestItemData();
                if (bestItemData != null && bestItemData.getFirstItemData() != null && !TextUtils.isEmpty(bestItemData.getFirstItemData().getDispCtgId())) {
                    // - 실제 리스트에 노출되는 카테고리 정보 처리
                    for (CtgTree ctg : bestItemData.getDispCtgList()) {
                        mValidCtgTreeList.add(ctg);
                    }

                    if (mValidCtgTreeList.size() > 0) {
                        // - zero data 생성함.
                        for (CtgTree ctg : mValidCtgTreeList) {
                            BestItemData data = new BestItemData();
                            data.setDispCtgId(ctg.getDispCtgId());
                            data.setDispCtgNm(ctg.getDispCtgNm());
                            data.setValid(false);
                            mBestItemDataList.add(data);
                        }
                    }

                    // - 첫번째 카테고리 동일 처리한다.
                    // - 첫번째 카테고리 공통 데이처 처리
                    if (mValidCtgTreeList.size() > 0) {
                        // The response's first item data fills slot 0 only when its category
                        // matches the first visible category. Sort and page size are set only
                        // here, and loadCtgBestItems returns early while either is unset. So on a
                        // mismatch no category section is ever loaded.
                        if (bestItemData.getFirstItemData().getDispCtgId().equals(mValidCtgTreeList.get(0).getDispCtgId())) {
                            mBestPageSize = bestItemData.getFirstItemData().getPageSize();
                            mBestSort = bestItemData.getFirstItemData().getSort();
                            // 첫번째 데이터로 인기상품(이건어때요?) 대한 데이터 설정
                            bestItemData.getFirstItemData().setValid(true);
                            mBestItemDataList.set(0, bestItemData.getFirstItemData());
                        }
                    }
                }

                mSiblingCtgList = siblingCtgs;
                // This holds the number of siblings, not a selected index. It stays -1 when the
                // store has none.
                mSiblingPos = siblingCtgs.size();
            }
        }

        // True while any slot is unloaded. Example: 4 categories with only the first loaded gives
        // true. No categories gives false.
        boolean isHasNext = checkInvalidCtgBest();
        setHasNext(isHasNext);

        // - ##### 전송매장 해더 정보 처리 #####
        if (mEmphasisViewMode) {
            // - [이미지형] 이미지형태로 처리됨.
            getView().createEmphasisMenuView(mSpecialShopMain);

            // (index #1)
            {
                // Image mode adds one full-span item 43 and no separate title or scroll menu
                // items. Sibling categories go under "scroll_ctgs".
                ListItemData item = new ListItemData(43, mSpecialShopMain, new ItemSpanConfig.Full(isUniversalMode));
                item.set("scroll_ctgs", getSiblingCtgList());   // 형재 카테고리 정보
                ArrayList<ListItemData> items = new ArrayList<>();
                items.add(item);
                getModel().addItems(items, isHasNext);
            }

        } else {
            // - [공통, 기본 형식] 타이틀 + 카테고리 형식으로 처리됨.

            // (index #1)
            {
                // - 이달의 타이틀
                ListItemData item;
                // With sticky type 0 the header is item 39, which is STICKY_IDS[0], so
                // getStickyViewPosition(0) finds this item. Type 1 uses item 41, which is not
                // sticky.
                if (mFirstStickyType == 0) {
                    // - sticky - 기본형(타이틀+카테고리)
                    getView().createNormalCtgMenuView(mSpecialShopMain);
                    View view = getView().getNormalCtgMenuView();
                    item = new ListItemData(39, view);  // sticky - 기본형 header 전송 (app action) - sticky 를 위한 item 전송
                    item.setSpanItem(new ItemSpanConfig.Full(isUniversalMode));
                    item.set("ctg_menu_type", 0);
                } else {
                    // - sticky - 스특형 (타이틀+카테고리)
                    item = new ListItemData(41, mSpecialShopMain);  // mSpecialShopMain : 스특형식은 타이틀 + segement 메뉴를 위해서 통합함. 타이틀, 스토어 데이터만 활용함.
                    item.setSpanItem(new ItemSpanConfig.Full(isUniversalMode));
                    item.set("shop_id", mSpcsShopId);
                }

                ArrayList<ListItemData> items = new ArrayList<>();
                items.add(item);
                getModel().addItems(items, isHasNext);
            }

            // (index #2)
            if (mScrollCtgMenuShow){
                // - 스특 - 형제 카테고리 정보 (논스틱)
                ListItemData item;
                // With sticky type 1 the scroll menu becomes item 39 with ctg_menu_type 1, taking
                // the sticky header role. Otherwise it is the non-sticky item 42.
                if (mFirstStickyType == 1) {
                    // - sticky - 스특 - 형제 카테고리 정보
                    getView().createScrollCtgMenuView(getSiblingCtgList());
                    View norView = getView().getScrollCtgMenuView();

                    item = new ListItemData(39, norView);  // sticky - 스크롤 형제카테고리 header 전송 (app action)
                    item.setSpanItem(new ItemSpanConfig.Full(isUniversalMode));
                    item.set("ctg_menu_type", 1);
                } else {
                    // - non sticky - 스특 - 형제 카테고리 정보
                    item = new ListItemData(42, getSiblingCtgList());
                    item.setSpanItem(new ItemSpanConfig.Full(isUniversalMode));
                }
                ArrayList<ListItemData> items = new ArrayList<>();
                items.add(item);
                getModel().addItems(items, isHasNext);
            }
        }

        // - ##### 전송매장 코너 정보 처리 #####
        if (mSpecialShopMain.getCornrList() != null && mSpecialShopMain.getCornrList().size() > 0) {
            // Corners are appended in response order. Corners without sets are skipped. The rest
            // are dispatched on type code and detail code, and unknown combinations add nothing.
            for (CornrList cornrList : mSpecialShopMain.getCornrList()) {
                ArrayList<CornrSet> cornrSets = cornrList.getCornrSet(); // 전시 코너 셋트 리스트
                String typeCd = cornrList.getCornrCmptTypeCd();
                String dtlCd = cornrList.getCornrCmptTypeDtlCd();
                String titleNm = cornrList.getCornrTitleExpsrTextNm();
                int typeSetCount = cornrSets == null ? 0 : cornrSets.size();

                if (typeSetCount == 0) {
                    continue;
                }

                if (typeCd.equals("30")) {
                    // - ##### 컨텐츠 유형 #####

                    //$ 셋트형에 대한 단일형 데이터 생성
                    makeSingleList(cornrList);
                    // The sets are non-empty here, so makeSingleList has just replaced the
                    // temporary list.
                    if (cornrList.getTmpDataList().size() > 0) {
                        if (dtlCd.equals("3H")) {
                            // 2x2 하위의 상단 이미지(가로) + 하단 텍스트(2줄)
                            // : 컨텐츠영역 (log tap 1) - title
                            if (!TextUtils.isEmpty(titleNm)) {
                                ListItemData item = new ListItemData(17, cornrList, isUniversalMode);
                                item.setLogData(storeReactProvider.makeDefaultReactBuilder("00147_000000602", null, null, null).get());
                                getModel().addItem(item);
                            }
                            // Only the last entry gets bottom space.
                            for (int i = 0; i < cornrList.getTmpDataList().size(); i++) {
                                CornerDataListI goods = cornrList.getTmpDataList().get(i);
                                ListItemData item = new ListItemData(18, goods, isUniversalMode);
                                item.set("bttom_space", i == cornrList.getTmpDataList().size() - 1);
                                getModel().addItem(item);
                            }

                        } else if (dtlCd.equals("3I")) {
                            // 1x2 하위의 하단이미지(가로) + 하단텍스트(3줄)
                            // : 컨텐츠영역 (log tag 3) - title
                            if (!TextUtils.isEmpty(titleNm)) {
                                ListItemData item = new ListItemData(19, cornrList, isUniversalMode);
                                item.setLogData(storeReactProvider.makeDefaultReactBuilder("00147_000000605", null, null, null).get());
                                getModel().addItem(item);
                            }
                            for (int i = 0; i < cornrList.getTmpDataList().size(); i++) {
                                CornerDataListI goods = cornrList.getTmpDataList().get(i);
                                ListItemData item = new ListItemData(20, goods, isUniversalMode);
                                item.set("bttom_space", i == cornrList.getTmpDataList().size() - 1);
                                getModel().addItem(item);
                            }

                        } else if (dtlCd.equals("3B")) {
                            // 2x2 하위의 상단원형 + 하단 텍스트(2줄)
                            // : 컨텐츠영역 (log tag 4) - title
                            if (!TextUtils.isEmpty(titleNm)) {
                                ListItemData item = new ListItemData(21, cornrList, isUniversalMode);
                                item.setLogData(storeReactProvider.makeDefaultReactBuilder("00147_000000606", null, null, null).get());
                                getModel().addItem(item);
                            }
                            for (int i = 0; i < cornrList.getTmpDataList().size(); i++) {
                                CornerDataListI goods = cornrList.getTmpDataList().get(i);
                                // 2x2 items use an inset span without bottom space. A single
                                // divider 49 follows the whole group instead.
                                ListItemData item = new ListItemData(22, goods, new ItemSpanConfig.Inset(isUniversalMode, false));
                                item.set("bttom_space", false);
                                getModel().addItem(item);
                            }

                            // - 컨텐츠 영역에 한번만 구분선 추가한다. - footer ( only 2x2 contents type 인 경우만 )
                            if (cornrList.getTmpDataList().size() > 0) {
                                ListItemData footer = new ListItemData(49, new ItemSpanConfig.Full(isUniversalMode));
                                getModel().addItem(footer);
                            }

                        } else if (dtlCd.equals("3C")) {
                            // Second  1x2 하위의 하단이미지(스셋무형) + 하단텍스트(3줄)
                            // : 컨텐츠영역 (log tag 6) - title
                            if (!TextUtils.isEmpty(titleNm)) {
                                ListItemData item = new ListItemData(23, cornrList, isUniversalMode);
                                item.setLogData(storeReactProvider.makeDefaultReactBuilder("00147_000000607", null, null, null).get());
                                getModel().addItem(item);
                            }
                            for (int i = 0; i < cornrList.getTmpDataList().size(); i++) {
                                CornerDataListI goods = cornrList.getTmpDataList().get(i);
                                ListItemData item = new ListItemData(24, goods, isUniversalMode);
                                item.set("bttom_space", i == cornrList.getTmpDataList().size() - 1);
                                getModel().addItem(item);
                            }
                        }  else if (dtlCd.equals("3Q")) {
                            // 전공 : 원형 아이콘
                            ArrayList<CtgTree> ctgTrees = new ArrayList<>();
                            for (CornerDataListI goods : cornrList.getTmpDataList()) {
                                CtgTree ctgData = new CtgTree();
                                ctgData.setDispCtgId(goods.getDispCtgId());
                                ctgData.setDispCtgNm(goods.getDispCtgNm());
                                ctgData.setDispCtgLinkUrl(goods.getDispCtgLinkUrl());
                                ctgTrees.add(ctgData);
                            }
                            // All entries become one item. more_visible is set when there are more
                            // than 6. Example: 7 entries give true.
                            ListItemData item = new ListItemData(30, ctgTrees, isUniversalMode);
                            item.set("shop_name", mSpcShopNm);
                            item.set("more_visible", ctgTrees.size() > 6);
                            getModel().addItem(item);

                        }  else if (dtlCd.equals("H3G")) {
                            // - 롤링형 이미지
                            // : 컨텐츠영역 (log tag 8) - 롤링배너, 없음.
                            if (!TextUtils.isEmpty(titleNm)) {
                                ListItemData item = new ListItemData(31, titleNm, isUniversalMode);
                                getModel().addItem(item);
                            }
                            // 스틸컷 이미지가 공백인 경우 삭제처리 (만들지 않음)
                            for (int i = cornrList.getTmpDataList().size() - 1; i >= 0; i--) {
                                // Entries without a still-cut image are dropped from the corner's
                                // temporary list. Going backwards keeps the unvisited indices
                                // valid.
                                CornerDataListI goods = cornrList.getTmpDataList().get(i);
                                if (TextUtils.isEmpty(goods.getImgFileNm())) {
                                    cornrList.getTmpDataList().remove(i);
                                }
                            }
                            // The count is taken after filtering, so bottom space falls on the
                            // last surviving banner.
                            int titleCount = cornrList.getTmpDataList().size();
                            for (int i = 0; i < titleCount; i++) {
                                CornerDataListI goods = cornrList.getTmpDataList().get(i);

                                // - 전환한다.
                                BannerList data = new BannerList();
                                data.setImgFileNm(goods.getImgFileNm());
                                data.setImgHeight(goods.getImgHeight());
                                data.setImgWidth(goods.getImgWidth());
                                data.setLnkdUrl(goods.getLnkdUrl());

                                ListItemData item = new ListItemData(33, data, isUniversalMode);
                                item.set("bttom_space", i == titleCount - 1);
                                getModel().addItem(item);
                            }
                        }  else if (dtlCd.equals("3D")) {
                            setCommonBanner(titleNm, cornrList, "00147_000000608", dtlCd);
                        }  else {
                            // 기존형 - 배너 가로형, 배너 세로형
                            // : 컨텐츠영역 (log tag2) - title
                            setCommonBanner(titleNm, cornrList, "00147_000000604", dtlCd);
                        }
                    }
                } else if (typeCd.equals("10")) {
                    // - ##### 상품 유형 #####

                    if (cornrList.getCornrId().equals("7000288117")) {
                        // $$$$ CornerId 가 7000288117 인 경우만 => 몰리데이 탭 상품 셋트형으로 처리

                        Logger.d(TAG, "Product   typeCd=10,  dtlCd: " + dtlCd);
                        if (cornrList.getCornrSet() != null && cornrList.getCornrSet().size() != 0) {
                            // titleIndex is the corner's index in mTabProductCornerList and is
                            // stored as corner_idx. onHolidayTabProductTabSelected uses it to find
                            // this tab item and its corner again.
                            int titleIndex = mTabProductCornerList.size();
                            mTabProductCornerList.add(cornrList);

                            // - 스턱 타이틀
                            if (!TextUtils.isEmpty(titleNm)) {
                                ListItemData item = new ListItemData(31, titleNm, isUniversalMode);
                                getModel().addItem(item);
                            }

                            // - 스틱 탭 : 코너셋트명 출력
                            ArrayList<CtgTree> ctgList = new ArrayList<>();
                            for (CornrSet set : cornrList.getCornrSet()) {
                                // A set without a name gets an empty tab label rather than a null
                                // one.
                                String name = set.getCornrSetNm() == null ? "" : set.getCornrSetNm();
                                CtgTree ctg = new CtgTree();
                                ctg.setDispCtgNm(name);
                                ctgList.add(ctg);
                            }

                            // - 최초 첫번째 상품에 대한 ui 처리
                            CornrSet cornrSet = cornrList.getCornrSet().get(0);
                            ArrayList<CornerDataListI> cornrDatas = cornrSet.getCornrDataList();
                            int productCount = cornrDatas == null ? 0 : cornrDatas.size();
                            ListItemData tabItem = new ListItemData(34, ctgList, isUniversalMode);
                            tabItem.set("corner_idx", titleIndex);      // 코너정보 index
                            tabItem.set("product_cnt", productCount);   // 선택된 세트의 상품갯수
                            tabItem.set("select_idx", 0);               // 선택된 상품밧타입 position
                            getModel().addItem(tabItem);

                            // Detail code "21" maps to product type 1 and everything else to 0.
                            // The same mapping is used in the general product branch and on tab
                            // selection.
                            int virtualType = 0;
                            if (dtlCd.equals("21")) {
                                virtualType = 1; // !!!!. 가상 상품타입은 둘만 구분함
                            }

                            // ## 첫번째 셋트의 상품만 처리함.
                            boolean isFirst = true;
                            // Only the first set's products are added at first. isFirst is cleared
                            // after the first set, so later sets add nothing until their tab is
                            // selected.
                            for (CornrSet set : cornrList.getCornrSet()) {
                                for (CornerDataListI good : set.getCornrDataList() == null ? new ArrayList<CornerDataListI>() : set.getCornrDataList()) {
                                    if (good != null && isFirst) {
                                        ListItemData productItem = ProductUnitFactory.getProductUnit(virtualType, good, bridgeCallback);
                                        getModel().addItem(productItem);
                                    }
                                }
                                isFirst = false;
                            }
                        }
                    } else {
                        // # #  모든 상품정보 처리 (상품명+가격+더보기)  # #
                        //$ 셋트형에 대한 단일형 데이터 생성
                        makeSingleList(cornrList);
                        if (cornrList.getTmpDataList().size() > 0) {
                            if (!TextUtils.isEmpty(titleNm)) {
                                ListItemData item = new ListItemData(25, cornrList, isUniversalMode);
                                getModel().addItem(item);
                            }

                            int virtualType = 0;
                            if (dtlCd.equals("21")) {
                                virtualType = 1; // !!!!. 가상 상품타입은 둘만 구분함
                            }

                            // The first ITEM_DEF_CNT products are inlined and the rest go into one
                            // more cell 28. Example: 30 products give 12 product items plus a more
                            // cell holding 18.
                            int goodsTotalCount = cornrList.getTmpDataList().size();

                            ArrayList<ListItemData> prdList = new ArrayList<>();
                            for (int i = 0; i < goodsTotalCount; i++) {
                                if (i == ITEM_DEF_CNT) {
                                    break;
                                }
                                CornerDataListI good = cornrList.getTmpDataList().get(i);
                                ListItemData item = ProductUnitFactory.getProductUnit(virtualType, good, bridgeCallback, -1, -1, (unit) -> {
                                    return Unit.INSTANCE;
                                }, isUniversalMode);
                                prdList.add(item);
                            }
                            getModel().addItems(prdList);

                            // - 기본 ITEM_DEF_CNT 표시후 나머지는 more cell 로 처리
                            if (goodsTotalCount > ITEM_DEF_CNT) {
                                ArrayList<CornerDataListI> moreGoods = new ArrayList<>();
                                for (int i = ITEM_DEF_CNT; i < goodsTotalCount; i++) {
                                    moreGoods.add(cornrList.getTmpDataList().get(i));
                                }
                                // more cell 추가
                                ListItemData item = new ListItemData(28, moreGoods, isUniversalMode);
                                // The more cell carries the product type, so later expansion can
                                // build the same kind of product unit.
                                item.set(TAG_EXT_ITEM_TYPE, virtualType);   // tag : 외부 타입 여부
                                getModel().addItem(item);
                            }
                        }
                    }

                }  else if (typeCd.equals("50")) {
                    // - ##### SNS 영역 #####
                    //$ 셋트형에 대한 단일형 데이터 생성
                    makeSingleList(cornrList);
                    if (cornrList.getTmpDataList().size() > 0) {
                        // F5 SNS items are held in footerBaseItems and appended only once no
                        // category remains to load, so they stay at the very end of the list.
                        // Other detail codes are inserted in corner order.
                        if (dtlCd.equals("F5")) {
                            // !! 거의 F5 타입만 존재함.
                            // - sns 영역은 마지막에 표시하기 위한 footerBaseList 관리
                            for (CornerDataListI goods : cornrList.getTmpDataList()) {
                                ListItemData item = new ListItemData(26, goods, isUniversalMode);
                                footerBaseItems.add(item);
                            }
                        }  else {
                            for (CornerDataListI goods : cornrList.getTmpDataList()) {
                                ListItemData item = new ListItemData(26, goods, isUniversalMode);
                                getModel().addItem(item);
                            }
                        }
                    }

                } else if (typeCd.equals("60")) {
                    // - ##### 영상 ( VOD ) 유형 #####
                    //$ 셋트형에 대한 단일형 데이터 생성
                    makeSingleList(cornrList);

                    if (cornrList.getTmpDataList().size() > 0) {
                        if (dtlCd.equals("3V")) {
                            for (CornerDataListI goods : cornrList.getTmpDataList()) {
                                SpecialBanner banner = goods.getVodBanr();
                                if (banner != null) {
                                    ListItemData item = new ListItemData(29, banner, new ItemSpanConfig.Full(isUniversalMode));
                                    getModel().addItem(item);
                                }
                            }
                        }
                    }

                } else if (typeCd.equals("70")) {
                    // - ##### 배너 (잡지형식) 유형 #####

                    if (dtlCd.equals("7A")) {
                        // 7A shows no set titles and H7B does.
                        setTripleItem(cornrList, false);
                    } else if (dtlCd.equals("H7B")) {
                        setTripleItem(cornrList, true);
                    }

                }else if (typeCd.equals("20") && dtlCd.equals("I3_1"))  {
                    makeSingleList(cornrList);
                    if (cornrList.getTmpDataList().size() > 0) {

                        ListItemData ouOfRankTitle = new ListItemData(45, cornrList, isUniversalMode);
                        getModel().addItem(ouOfRankTitle);

                        for (CornerDataListI data : cornrList.getTmpDataList()){
                            // Banner name and description become the item title and text. A null
                            // or empty value becomes "".
                            data.setItemcTitle(TextUtils.isEmpty(data.getBanrNm()) ? "" : data.getBanrNm());
                            data.setItemcText(TextUtils.isEmpty(data.getBanrDesc()) ? "" : data.getBanrDesc());
                            ListItemData outOfRankItem = ItemFactory.create(3,
                                    ContentsUnitFactory.getContentsUnitData(data, bridgeCallback), new ItemSpanConfig.Full(isUniversalMode));
                            getModel().addItem(outOfRankItem);
                        }

                        ListItemData ouOfRankFooter = new ListItemData(46, "", isUniversalMode);
                        getModel().addItem(ouOfRankFooter);

                    }
                }
            }
        }

        // * 인기상품
        if (mBestItemDataList.size() > 0 && mValidCtgTreeList.size() > 0) {
            // - 인기, 이건어때, tab item 설정
            // - 인기타이틀
            {
                // The header 35 and the tab item 40 are added together. Item 40 is STICKY_IDS[1],
                // the sticky tab that later sections are placed below.
                ArrayList<ListItemData> itemList = new ArrayList<>();
                {
                    // - 인기 item header 생성
                    ListItemData item = new ListItemData(35, "", isUniversalMode);
                    itemList.add(item);
                }

                // - 해당 tab 생성
                getView().createCategoryTabView(mValidCtgTreeList);
                View adapterView = getView().getCtgBestTabAdapterView();
                ListItemData item = new ListItemData(40, adapterView, isUniversalMode);    // tab item - sticky, 이건어떄, 1~4 대한 tab item
                itemList.add(item);

                getModel().addItems(itemList, isHasNext);
            }

            // - 인기, 이건어때, sub category 별 등록
            for (BestItemData data : mBestItemDataList) {
                // Sections are added in category order and stop at the first slot not yet loaded,
                // so a later category never appears above an earlier one. At first build only slot
                // 0 can be valid.
                if (data == null || !data.isValid()){
                    // - outer zero data forse exit
                    break;
                }
                setNormalCtgBestItems(data, isHasNext, true);
            }

            // ##############################
            // # 리스트가 없어 좋아요 버튼만 잇구, 추가 load가 없는 이슈처리용
            // - 첫번째 데이터에 상품정보가 없는 데이터는 두번째 카테고리를 강제 load 처리 한다.
            {
                // When the first category came back without products and slots are still unloaded,
                // slot 1 is requested right away so the list does not end at an empty section.
                ArrayList<ItemUnit> items = mBestItemDataList.get(0).getCtgItemList();
                if (isHasNext && mValidCtgTreeList.size() > 1) {
                    if (items == null || items.size() == 0) {
                        // - 기본 로드 처리
                        loadCtgBestItems(mValidCtgTreeList.get(1).getDispCtgId(), 1, false);
                    }
                }
            }
        }

        // - 이달의 상품 SNS 영역은 가장 마지막에 표시한다. (header + footer)
        if (isHasNext == false) {
            // SNS items are added here only when no best category is left to load. Otherwise they
            // are added by a later refresh or more action, once hasNext turns false.
            setSNSItems(isHasNext);
        }

        // The list is updated before the sticky tab position is resolved, since that position is
        // read from the model.
        updateListView();
        initStickyPos(1);   // sticky tab
    }

    /**
     * 컨텐츠 유형 공통 배너 처리 (타이틀 + 배너 리스트)
     */
    private void setCommonBanner(String titleNm, CornrList cornrList, String reactKey, String dtlCd) {
        if (!TextUtils.isEmpty(titleNm)) {
            ListItemData item = new ListItemData(17, cornrList, isUniversalMode);
            item.setLogData(storeReactProvider.makeDefaultReactBuilder(reactKey, null, null, null).get());
            getModel().addItem(item);
        }
        for (int i = 0; i < cornrList.getTmpDataList().size(); i++) {
            CornerDataListI goods = cornrList.getTmpDataList().get(i);
            // An entry is shown only when its image banner and all three text banners are
            // non-null. Otherwise it is logged and skipped. If the last entry is skipped, no item
            // gets bottom space.
            if (goods.getImageBanr() != null && goods.getTextBanr1() != null && goods.getTextBanr2() != null
                    && goods.getTextBanr3() != null) {
                ListItemData item = new ListItemData(18, goods, isUniversalMode);
                item.set("dtl_cd", dtlCd);
                item.set("bttom_space", i == cornrList.getTmpDataList().size() - 1);
                getModel().addItem(item);
            } else {
                Logger.e(TAG, "typeCd=30,  else  null return => dtlCd: " + dtlCd);
            }
        }
    }

    /**
     * 해당 데이터가 미존재하면 무조건 load 처리
     * 인기, 이건 어때요? ( sub category ) 처리 함.
     * @return
     */
    private boolean checkInvalidCtgBest() {
        // Returns true if any slot is null or not yet loaded. An empty list gives false.
        if (mBestItemDataList == null) {
            return false;
        }
        for (BestItemData data : mBestItemDataList) {
            // data 가 없거나, data 가 invalid 일때
            if (data == null || !data.isValid()) {
                return true;
            }
        }

        return false;
    }

    /**
     * sub items clear 처리
     */
    private void clearCtgBestItems(boolean makeLoadingItem){

        // 기본형 이미지형에 따라서 처리 positon 처리 필요함
        int stickyPos = mStickyPositions[1];
        // A position of -1 (unresolved) or 0 means there is no tab to clear below, and nothing is
        // changed.
        if (stickyPos <= 0){
            return;
        }

        // - show flag clear
        int zCnt = mBestItemDataList.size();
        for (int i = 0; i < zCnt; i++) {
            BestItemData data = mBestItemDataList.get(i);
            if (data != null) {
                data.setShowing(false);
            }
        }

        // - list clear
        int totalSize = getModel().getCount();
        // Everything after the tab item is removed, from the end backwards so the remaining
        // indices stay valid. This includes SNS footer items, which are added again once hasNext
        // is false.
        for (int i = totalSize - 1; i > stickyPos; i--) {
            getModel().removeAtList(i);
        }

        // A loading item is added with hasNext true, so the list keeps asking for more while a
        // category request is pending.
        if (makeLoadingItem) {
            ArrayList<ListItemData> items = new ArrayList<ListItemData>();

            // - loading
            ListItemData item = new ListItemData(44, "", isUniversalMode);
            items.add(item);

            getModel().addItems(items, true);
        }
        getView().updateListView();
    }

    /**
     * 카테고리 별 선택한 카테고리 index 가 먼저 와야함.
     */
    private void initCtgBestData() {
        // footerBaseItems is cleared too, so SNS items from an earlier load are not shown again.
        mFirstCtgDataIndex = 0;
        mCurCtgTabPos = 0;
        mBestItemDataList.clear();
        mValidCtgTreeList.clear();
        mBestPageSize = 0;
        mBestSort = null;
        footerBaseItems.clear();
    }

    /**
     * sticky 관련 위치 정보 처리
     */
    private void initStickyPos(int which) {
        // The requested slot is always recomputed. The other slot is recomputed only if still
        // unresolved. Positions come from the model, so this must run after items above the tab
        // change.
        mStickyPositions[which] = -1;
        for (int i = 0; i < mStickyPositions.length; i++) {
            if (mStickyPositions[i] == -1) {
                getStickyViewPosition(i);
            }
        }
        // - sticky view cneter position
        getView().initStickyPosition(which);
    }

    /**
     * category best item
     *
     * @param targetCtgId
     * @param pos
     * @param checkRefresh
     */
    private void loadCtgBestItems(final String targetCtgId, final int pos, final boolean checkRefresh) {
        // The view may have gone away, so nothing is requested.
        final int totalPos = mValidCtgTreeList.size();

        if (!getView().isFragmentRunning()) {
            return;
        }
        // The request needs the sort and page size captured from the first category, plus at least
        // one visible category. pos must index both mValidCtgTreeList and mBestItemDataList.
        if (mBestSort == null || mBestPageSize == 0 || totalPos == 0) {
            return;
        }

        final CtgTree ctgTree = mValidCtgTreeList.get(pos);
        if (ctgTree == null) {
            return;
        }

        Logger.d(TAG, "loadCtgBestItems() ctgNm: " + ctgTree.getDispCtgNm() + "  ,dispCtgId: " + ctgTree.getDispCtgId());

        setLoading(true);

        // Always page 1. The page size and sort come from the first category's data.
        RequestParams requestParam = RequestParams.create();
        requestParam.put("spcshopId", mSpcsShopId);
        requestParam.put("dispCtgId", ctgTree.getDispCtgId());
        requestParam.put("page", "1");
        requestParam.put("pageSize", "" + mBestPageSize);
        requestParam.put("sort", mBestSort);
        requestParam.put("emartStrItemYn", "N");

        (new ReqSpecialStoreSub()).send(new SiteRequestConfig(getDisplayMall().getSiteNo()), requestParam, new ApiCallbacks.ResultCallback<ReqSpecialStoreSub, GetCommonData<SpecialStoreSub>>() {
            @Override
            public void onResultSuccess(boolean isRequestSuccess, ReqSpecialStoreSub request, GetCommonData<SpecialStoreSub> result) {
                // The response can arrive after the fragment has stopped, and it is then dropped.
                if (!getView().isFragmentRunning()) {
                    return;
                }

                if (result != null && result.getData() != null) {
                    if (result.getData().getCtgItemData() != null) {
                        CtgItemData data = result.getData().getCtgItemData();
                        data.getCtgItemList();

                        BestItemData oldData = null;
                        boolean valid = false;
                        // A slot that is already valid for the same category is kept, so a
                        // repeated response does not replace loaded data. In that case no refresh
                        // is requested unless checkRefresh is set.
                        oldData = mBestItemDataList.get(pos);
                        if (oldData != null) {
                            if (oldData.isValid() && targetCtgId.equals(oldData.getDispCtgId())){
                                valid = true;
                            }

                        }

                        if (!valid) {
                            BestItemData newData = new BestItemData();
                            newData.setCtgItemList(data.getCtgItemList());
                            // Only the exact string "true" counts as having more pages. Null or
                            // any other value reads as false.
                            newData.setHasNext("true".equals(data.getHasNext()));
                            newData.setPageSize(mBestPageSize);
                            newData.setSort(mBestSort);
                            newData.setDispCtgId(ctgTree.getDispCtgId());
                            newData.setDispCtgNm(ctgTree.getDispCtgNm());
                            newData.setValid(true);

                            // - invalid contents
                            mBestItemDataList.set(pos, newData);
                        }

                        boolean hasNext = checkInvalidCtgBest();
                        setHasNext(hasNext);

                        Logger.d(TAG, "loadCtgBestItems onResultSuccess()  dataIndex:" + pos);

                        // The codes follow refreshCtgBestItems. 1 comes from a tab selection and 3
                        // from a newly filled slot.
                        if (checkRefresh || !valid) {
                            // 1: update, 3: add + remove
                            getView().reqRefreshCtgBestItem(checkRefresh ? SpecialStoreMainFragment.MSG_TAB_SELECT : SpecialStoreMainFragment.MSG_AUTO_LOAD );
                        }

                        // Loading is turned off only on the path that has category data.
                        setLoading(false);
                    }
                }
            }

            @Override
            public boolean onResultError(ReqSpecialStoreSub request, GetCommonData<SpecialStoreSub> result) {
                setLoading(false);
                return super.onResultError(request, result);
            }
        });

    }

    /**
     * 카테고리 별 기존처리
     *
     * @param data          카테고리 데이터
     * @param hasNext
     * @param needShowTitle
     */
    private void setNormalCtgBestItems(BestItemData data, boolean hasNext, boolean needShowTitle) {
        if (data == null) {
            return;
        }

        if (getModel() == null) {
            return;
        }

        // A section already showing is not appended again. clearCtgBestItems resets this flag
        // before sections are rebuilt.
        if (data.isShowing()) {
            // - pass double
            return;
        }

        ArrayList<ItemUnit> items = data.getCtgItemList();
        String title = data.getDispCtgNm(); // dispNm 표시

        ArrayList<ListItemData> baseItems = new ArrayList<>();
        ListItemData item;

        // - 기존 data 표시 처리
        data.setShowing(true);
        // At most pageSize products are shown, always as product type 1. Example: page size 20
        // with 35 items gives a title, 20 products and more cell 37. A page size of 0 leaves only
        // the title and the more cell.
        int showCount = data.getPageSize();

        // - mark title pos
        int curPos = getModel().getCount();
        // The title position is the model count before this section's items are added, so it
        // points at the title item 36.
        data.setTitlePos(curPos);

        {
            // - cate title
            item = new ListItemData(36, title, isUniversalMode);
            baseItems.add(item);
        }

        // A category with no items still adds its title, followed by item 38, so every loaded
        // category occupies a section.
        if (items != null && items.size() != 0) {
            int currentIndex = 0;
            for (ItemUnit good : items) {
                if (currentIndex >= showCount) {
                    break;
                }

                // - product
                item = ProductUnitFactory.getProductUnit(1, good, bridgeCallback, -1, -1, (unit) -> {
                    return Unit.INSTANCE;
                }, isUniversalMode);
                baseItems.add(item);

                currentIndex++;
            }

            // - more cell
            {
                item = new ListItemData(37, data, isUniversalMode);
                item.setLogData(storeReactProvider.makeDefaultReactBuilder("00147_000000613", null, null, null).get());
                baseItems.add(item);
            }
        } else {
            // - 상품없음
            item = new ListItemData(38, "empty", isUniversalMode);
            baseItems.add(item);
        }

        // - do add
        getModel().addItems(baseItems, hasNext);
    }


    /**
     * 이달의 상품 전체 SNS 영역 처리
     * 리스트의 위치 형재 경우 가장 하단에 위치해야하는 문제임. (LIX 처리때문에)
     */
    private void setSNSItems(boolean hasNext) {

        // - untimate sns item left
        if (hasNext == false && footerBaseItems.size() > 0) {
            // - add footer
            getModel().addItems(footerBaseItems, hasNext);
        }

    }

    /**
     * [ 전문매장 ]
     * 롤링 하나 + 넓은하나 넓은하나  << typeCd70  7A, H7B
     *
     * @param cornrList
     * @param hasSetTitle (이슈) - 화면은 타이틀 처리하나 api 는 setNm 으로 처리함. (isTitle)
     *
     */
    private void setTripleItem(CornrList cornrList, boolean hasSetTitle) {

        //$ 단일 매장에 대한 배너 처리 - header
        if (cornrList == null || cornrList.getCornrSet() == null || cornrList.getCornrSet().size() == 0) {
            return;
        }

        // - 스턱 타이틀 (매장명은 대문자처리 )
        if (!TextUtils.isEmpty(cornrList.getCornrTitleExpsrTextNm()) && "10".equals(cornrList.getCornrTitleExpsrTypeCd())) {
            // The corner title is shown only when its title type code is "10".
            ListItemData item = new ListItemData(31, cornrList.getCornrTitleExpsrTextNm(), isUniversalMode);
            getModel().addItem(item);
        }

        // Set titles are added only when hasSetTitle is true. Sets without data add their title,
        // if any, and nothing else.
        for (CornrSet bannerSet : cornrList.getCornrSet()) {
            // - 전문매장 일때 셋트 타이틀 사용가능하도록 처리함 (페이지 스크롤이 아닌형태)

            // - 두번째 배너 타이틀 (block tag - 언더바 없음)
            if (hasSetTitle && !TextUtils.isEmpty(bannerSet.getCornrSetNm())) {
                ListItemData item = new ListItemData(31, bannerSet.getCornrSetNm(), isUniversalMode);
                getModel().addItem(item);
            }

            ArrayList<CornerDataListI> bannerList = bannerSet.getCornrDataList();
            if (bannerList == null || bannerList.size() == 0){
                continue;
            }

            for (CornerDataListI good : bannerList) {
                // $ 3 item = plan shop + product item
                ArrayList<ListItemData> itemList = new ArrayList<>();

                // Each entry must carry a planshop. Its fields are read directly into one
                // half-span item 32 together with the entry's products.
                BannerList planShop = good.getPlanshop(); // !!** 이름만 banner 객체, list 도 straeam 처리용 dto 이지만 ... **!!

                ItemListUtils.setBaseItem(itemList, 32,
                        PlanShopItemBuilder.createBuilder(
                        /*imgUrl =*/ planShop.getImgFileNm(),    // - 이미지 url
                        /*itemId =*/ planShop.getBanrRplcTextNm(),               // - 전문매장 아이디
                        /*title =*/ planShop.getMaiTitleNm1(),               // - 타이틀 텍스트 - 공백인 경우는 imageview 에서 control
                        /*uid =*/ planShop.getDispCmptId()                  // - 컴포넌트 Id
                        ).setItemUnits(
                            ProductUnitDataFactory.getProductUnitDataList(good.getItemList(), bridgeCallback)
                        ).setSubText(
                                PlanShopItemBuilder.getPlanShopSubTitle(planShop)
                        ).setLinkUrl(
                                planShop.getLnkdUrl()           // planshop header url
                        ).setAdvertAcctId(planShop.getAdvertAcctId())
                        .setAdvertBidId(planShop.getAdvertBidId())
                        .setReactingLogData(storeReactProvider.makeDefaultReactBuilder("00147_000000612", new ReactingLogData.b("pnshop", planShop.dispCmptId),null,null).get())
                        .get(),
                        new ItemSpanConfig.Half(isUniversalMode));

                getModel().addItems(itemList);
            }
        }
    }


    @Override
    public void onItemMore(ArrayList<CornerDataListI> datas, int viewType, int pos) {
        if (datas == null) {
            return;
        }
        if (datas.size() <= 0) {
            return;
        }

        int addedCount;

        // This first strips every best-category section below the sticky tab and resets their
        // showing flags. The more items can then be inserted at pos and the sections rebuilt
        // afterwards. If the tab position is still -1 or 0 nothing is removed, the flags stay set,
        // and the rebuild below adds nothing.
        clearCtgBestItems(false); // - loading item 처리 안함.

        // - 데이터 제거후 full add
        int totalCount = datas.size();
        // ITEM_DEF_CNT is also the batch size for each more tap.
        boolean hasMore = false;
        if (totalCount > ITEM_DEF_CNT) {
            hasMore = true;
        }

        if (hasMore) {
            addedCount = ITEM_DEF_CNT;
        } else {
            addedCount = totalCount;
        }

        // When 12 or fewer remain, the more cell at pos is removed first, so the new items take
        // its place. Otherwise they are inserted at pos, which pushes the more cell below them.
        if (!hasMore) {
            getModel().removeAtList(pos);   // more cell 제거
        }

        // - 추가 관련 작업
        ArrayList<ListItemData> itemList = new ArrayList<>();
        // Items are taken from the head of the passed list, which is mutated, so whatever remains
        // stays with the more cell for the next tap. Example: 30 remaining means 12 are inserted
        // and 18 stay behind. On the next tap 18 remain, 12 are inserted and 6 stay. On the tap
        // after that 6 remain, the more cell is removed and the 6 are inserted.
        for (int i = 0; i < addedCount; i++) {
            CornerDataListI newGood = datas.remove(0);   //  - remove from head


            // Only view types 0 to 2 go through the product factory, and only these skip null
            // entries. Any other view type is created by ItemFactory with a full span.
            if (viewType == 0 || viewType == 1 || viewType == 2) {
                // - special format
                if (newGood == null) {
                    continue;
                }


                // ## 필터쪽에 종속됨.
                ListItemData tmpItem = ProductUnitFactory.getProductUnit(viewType, newGood, bridgeCallback, -1, -1, (unit) -> {
                    return Unit.INSTANCE;
                }, isUniversalMode);

                itemList.add(tmpItem);


            } else {

                ListItemData itemData = ItemFactory.create(viewType, newGood, new ItemSpanConfig.Full(isUniversalMode));

                itemList.add(itemData);

            }
        }

        // - tail - in icrease data
        getModel().addItemsAtList(pos, itemList);

        // - check bast contents is exist.  - 모든 리스트가 추가된 이후 정보를 이용하기 위함.
        boolean isHasNext = checkInvalidCtgBest();
        setHasNext(isHasNext);
        getView().updateListView();
        initStickyPos(1);   // tab handling (light : 일정 범위내 ;이동 거리가 있면 처리할 필요가 없음.)

        // The best sections are rebuilt from the selected category. An unloaded selected slot is
        // requested first. Otherwise loaded slots are appended from mFirstCtgDataIndex up to the
        // first unloaded one.
        if (mBestItemDataList.size() > 0) {

            BestItemData bestFirstData = mBestItemDataList.get(mFirstCtgDataIndex);
            if (bestFirstData == null || !bestFirstData.isValid()) {
                // - 첫 카테고리가 유효하지 않으면 첫 카테고리를 먼저 처리함. (second = first item)
                loadCtgBestItems(mValidCtgTreeList.get(mFirstCtgDataIndex).getDispCtgId(), mFirstCtgDataIndex, false);

            } else {
                setHasNext(isHasNext);
                // - category 데이터 처리
                int maxCount = mBestItemDataList.size();
                for (int i = mFirstCtgDataIndex; i < maxCount; i++) {
                    BestItemData ctgData = mBestItemDataList.get(i);
                    if (ctgData == null || !ctgData.isValid()){
                        break;  // zeto data 이후 모든 data 는 처리 안됨.
                    }

                    if (!ctgData.isShowing()) {
                        // - 보여지지 않은것만 처리 함.
                        setNormalCtgBestItems(ctgData, isHasNext, false);
                    }
                }
            }
        }

        if (isHasNext == false) {
            // - header + footer 표시됨
            setSNSItems(isHasNext);
        }

        updateListView();
    }

    /**
     * 카테고리 별 형재 카데고리 실데이터 삽입 or 제거 +  - LIX 동기처리를 위함. 공백 가능성이 존재함.
     */
    @Override
    public void refreshCtgBestItems(int which, boolean needClear) {
        /**
         * which
         * 1: tab(update only) , 2: add, 3: before item delete , 4: loading (add + tabupdate)
         */
        Logger.d(TAG, "refreshCtgBestItem() cmd: " + which);

        // 4 only clears the sections and shows the loading item. The actual data arrives through
        // loadCtgBestItems.
        if (which == SpecialStoreMainFragment.MSG_CLEAR_ITEM_WITH_EMPTY) {
            // - loadCtgBestItems() -> loadCtgBestItem 작업시 - loading 처리함.
            clearCtgBestItems(true);
            return;
        }

        if (needClear) {
            clearCtgBestItems(false); // - 삭제함.
        }

        // - check bast contents is exist.  - 모든 리스트가 추가된 이후 정보를 이용하기 위함.
        boolean isHasNext = checkInvalidCtgBest();
        setHasNext(isHasNext);

        // - category 데이터 처리
        int maxCount = mBestItemDataList.size();
        // Slots before mFirstCtgDataIndex are not re-added here, so the selected category's
        // section comes first under the tab.
        for (int i = mFirstCtgDataIndex; i < maxCount; i++) {
            BestItemData ctgData = mBestItemDataList.get(i);
            if (ctgData == null || !ctgData.isValid()){
                break;  // zeto data 이후 모든 data 는 처리 안됨.
            }

            if (!ctgData.isShowing()) {
                // - 보여지지 않은것만 처리 함.
                setNormalCtgBestItems(ctgData, isHasNext, false);
            }
        }

        if (isHasNext == false) {
            setSNSItems(isHasNext);
        }

        updateListView();

        // The tab keys are unblocked only after a tab-driven update has been redrawn.
        if (which == 1) {
            // - tab clicking block control...
            getView().setCtgTabKeyBlocking(false);
        }
    }

    /**
     * 선택 카테고리 데이터 처리
     * (sns data 는 ctgbest data 의 마지막 구간에 포함시켜야한다.)
     */
    @Override
    public void reqLoadingCtgBestItems() {
        if (mBestItemDataList == null || mBestItemDataList.size() == 0) {
            return;
        }

        // The first unloaded slot at or after the selected category is requested. Earlier slots
        // are not considered.
        int maxCount = mBestItemDataList.size();
        int reqPos = -1;
        for (int i = mFirstCtgDataIndex; i < maxCount; i++) {
            BestItemData data = mBestItemDataList.get(i);
            if (data != null && data.isValid()) {
                continue;
            }
            reqPos = i;
            break;
        }

        if (reqPos >= 0) {
            loadCtgBestItems(mValidCtgTreeList.get(reqPos).getDispCtgId(), reqPos, false);

        } else {

            // With every slot loaded, paging stops here. SNS items are not added on this path.
            setHasNext(false);  // ctg level 끝.

            updateListView();

            setLoading(false);

        }
    }

    /**
     * 몰리데이 상품 탭 처리
     * @param position  코너정보 index
     * @param setIndex  선택된 셋트 index
     * @param deletePos 제거할 기존 상품 갯수
     */
    @Override
    public void onHolidayTabProductTabSelected(int position, int setIndex, int deletePos) {
        // The tab item 34 whose corner_idx equals position is found and its product_cnt and
        // select_idx are updated. deletePos items right after it are then removed and the chosen
        // set's products are inserted. Example: switching from a set of 5 to a set of 3 with
        // deletePos 5 removes 5 items and inserts 3.
        if (mTabProductCornerList == null || mTabProductCornerList.size() <= position) {
            return;
        }

        CornrList list = mTabProductCornerList.get(position);
        if (list.getCornrSet() == null || list.getCornrSet().size() <= setIndex) {
            return;
        }

        ArrayList<CornerDataListI> datas = list.getCornrSet().get(setIndex).getCornrDataList();
        int productCount = datas == null ? 0 : datas.size();

        // product type - diff type
        int virtualType = 0;
        if (list.getCornrCmptTypeDtlCd().equals("21")) {
            virtualType = 1; // !!!!. 가상 상품타입은 둘만 구분함
        }

        // ## - find change list Position
        int totalSize = getModel().getCount();
        int insertPos = -1;
        for (int i = 0; i < totalSize; i++) {
            ListItemData cmptItem = getModel().getItemAtDataArea(i);
            if (cmptItem.getViewType() == 34) {
                // corner_idx was stored as an int, so it is read back with an unboxing cast.
                int cornerIdx = (int) cmptItem.get("corner_idx");   // 코너정보연결
                if (cornerIdx == position) {
                    // - select_idx , product_cnt 정보만 변경
                    cmptItem.set("product_cnt", productCount);
                    cmptItem.set("select_idx", setIndex);

                    insertPos = i;
                    break;
                }
            }
        }
        if (insertPos < 0) {
            return;
        }

        // - delete prev seleted items
        for (int i = 0; i < deletePos; i++) {
            // Data-area indices are used here, matching getItemAtDataArea, not the list indices
            // used by removeAtList.
            getModel().removeAtDataArea(insertPos + 1);
        }
        // An empty set leaves only the tab. The sticky tab position is recomputed before it
        // returns, but hasNext is not.
        if (productCount == 0) {
            initStickyPos(1);
            getView().updateListView();
            return;
        }

        // - insert next selected items
        ArrayList<ListItemData> itemList = new ArrayList<>();
        ProductUnitFactory.setProductUnitList(itemList, virtualType, datas, bridgeCallback, -1, -1, (unit2) -> {
            return Unit.INSTANCE;
        }, isUniversalMode);
        getModel().addItemsAtDataArea(insertPos + 1, itemList);

        // 이후 리스트 갯수가 변결될수 있기 때문에 redraw
        initStickyPos(1);

        // The sticky tab position is recomputed first, because the product count above it may have
        // changed.
        boolean hasNext = checkInvalidCtgBest();
        setHasNext(hasNext);
        getView().updateListView();
    }

    @Override
    public int getCurCtgTabPos() {
        return mCurCtgTabPos;
    }

    @Override
    public void setCurCtgTabPos(int pos) {
        mCurCtgTabPos = pos;
    }

    public void setSpcsShopId(String shopId) {
        // The react provider is created here. This must be called before loadListData, because the
        // corner items built from the response use it.
        this.mSpcsShopId = shopId;
        storeReactProvider = new StoreReactProvider(bridgeCallback);
        storeReactProvider.setCommTypeAndId(CommonType.SPCSHOP, this.mSpcsShopId);
    }

    @Override
    public void onCtgTabSelected(int tabIndex, String dispCtgId, boolean autoScroll) {
        // Both indices are set before the id is checked, so an unknown id still changes the
        // selected and first positions.
        mCurCtgTabPos = tabIndex;
        mFirstCtgDataIndex = tabIndex;   // 선택되 카테고리를 최초 카테고리로 변경됨.

        // 수치적 오류 가능성 최대한 제거용 2차 확인 작업.
        int totalCount = mValidCtgTreeList.size();
        boolean isValid = false;
        for (int i = 0; i < totalCount; i++) {
            CtgTree tree = mValidCtgTreeList.get(i);
            if (tree.getDispCtgId().equals(dispCtgId)) {
                isValid = true;
                break;
            }
        }

        // Unresolved sticky positions are filled in before returning, even for an unknown id.
        for (int i = 0; i < mStickyPositions.length; i++) {
            if (mStickyPositions[i] == -1) {
                getStickyViewPosition(i);
            }
        }

        if (!isValid) {
            Logger.e(TAG, "onCtgTabSelected() ERROR ## ctgId not found ##");
            return;
        }

        loadDataForTabSelection();
    }

    @Override
    public ArrayList<BestItemData> getBestItemDataList() {
        return mBestItemDataList;
    }

    @Override
    public boolean getCtgBestHasNext() {
        // 실제로 체크해야 할 리스트가 더 있는지 찾는다.
        return checkInvalidCtgBest();
    }

    // - 인기, 이건어때 카테고리
    @Override
    public ArrayList<CtgTree> getCtgTreeList() {
        // This returns the live list, which a reload clears and refills.
        return mValidCtgTreeList;
    }

    @Override
    public int getFirstCtgDataIndex() {
        return mFirstCtgDataIndex;
    }

    @Override
    public SpecialStoreMain getSpecialStoreMainData() {
        return mSpecialShopMain;
    }

    public String getBestSort() {
        return mBestSort;
    }

    /**
     * 스틱 포지션
     * @param which 0: menu, 1: category tap
     * @return
     */
    @Override
    public int getStickyViewPosition(int which) {
        // The position is cached until initStickyPos resets it to -1. The lookup finds the
        // data-area position of the first item with view type STICKY_IDS[which]. One is added when
        // the model has a header, to turn it into a list position. Example: the tab at data index
        // 7 with a header gives 8.
        if (mStickyPositions[which] != -1) {
            return mStickyPositions[which];
        }

        int pos = getModel().getItemPositionAtDataArea(STICKY_IDS[which]);
        if (getModel().hasHeader()) {
            pos++;
        }
        mStickyPositions[which] = pos;

        return pos;
    }

    /**
     * 탭 클릭시 - 마지막이 아닐떄 처리
     */
    private void loadDataForTabSelection() {
        // - 선택되 카테고리 최초 데이터 갱신
        BestItemData data = mBestItemDataList.get(mFirstCtgDataIndex);
        // A loaded category only needs a tab refresh (1). An unloaded one shows the loading item
        // (4), then loads with checkRefresh, so its result comes back as refresh 1.
        if (data != null && data.isValid()) {
            getView().reqRefreshCtgBestItem(SpecialStoreMainFragment.MSG_TAB_SELECT);

        } else {
            getView().reqRefreshCtgBestItem(SpecialStoreMainFragment.MSG_CLEAR_ITEM_WITH_EMPTY);
            loadCtgBestItems(mValidCtgTreeList.get(mFirstCtgDataIndex).getDispCtgId(), mFirstCtgDataIndex, true);

        }
    }

}
