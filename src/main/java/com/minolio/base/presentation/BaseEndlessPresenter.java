/*
 * Loads a paged list in two phases: first the main or category data, then the categories one after
 * another as one endless list. mEndMainData decides which abstract loader loadListData calls.
 * mTabIndex is the category now loading; it moves forward each time a page's hasNext string is not
 * "true". mStartRank carries a rank offset within that category. The category list also becomes
 * MenuItemViewData for the view's sticky tab strip. When change notifications are off, the release
 * methods free a range of placeholder items on the first page.
 */
package com.minolio.base.presentation;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.BridgeCallback2;
import unnamed.EndlessPresenter;
import unnamed.ListModel;
import unnamed.MenuItemViewData;
import unnamed.StickyView;
import unnamed.TabItem;

public abstract class BaseEndlessPresenter<V extends StickyView, T extends TabItem> extends FreezingListRefreshPresenter<V> implements EndlessPresenter<V> {
    /**
     * When false, loadListData calls loadCategoryData; when true, it calls loadEndlessData for
     * mTabIndex.
     */
    private boolean mEndMainData;
    /**
     * Index of the category to load; it equals the list size once every category is done.
     */
    private int mTabIndex;
    private int mStartTabIndex;
    /**
     * Rank offset added up by setNextIndexUsingRanking and zeroed whenever the category advances
     * or the data is cleared.
     */
    private int mStartRank;
    private ArrayList<T> mDispCtgList;
    private String mNextIndex;

    public BaseEndlessPresenter(@NonNull V view, ListModel model, BridgeCallback2 callback) {
        super(view, model, callback);
        mEndMainData = false;
        mTabIndex = 0;
        mStartTabIndex = 0;
        mDispCtgList = new ArrayList<T>();
    }

    private boolean hasNextPage(String nextPage) {
        boolean hasNext = false;
        // Only a case-insensitive "true" counts as a next page; null, "", "false" and "1" all mean
        // the category is finished.
        if(!TextUtils.isEmpty(nextPage)) {
            hasNext = "true".equalsIgnoreCase(nextPage);
        }
        return hasNext;
    }

    @Override
    public void clearData() {
        initNextIndexes();
        clearAndNotifyOnChange();
        if(mDispCtgList != null) {
            mDispCtgList.clear();
        }
        mEndMainData = false;
        initStartRank();
    }


    public ArrayList<T> getCategoryList() {
        return mDispCtgList;
    }

    public ArrayList<MenuItemViewData> getConvertedTabDataList() {
        return getConvertedTabDataList(0);
    }

    public boolean getEndlessHasNext() {
        // With 3 categories and mTabIndex 3 this is false, so the endless phase has ended.
        return mTabIndex < mDispCtgList.size();
    }

    public int getStartRank() {
        return mStartRank;
    }

    public int getStartTabIndex() {
        return mStartTabIndex;
    }

    public int getTabDataPositionbyId(ArrayList<T> datas, String tabId) {
        int position = 0;
        // Returns the first DispCtgList item whose id matches, or 0 when the id is empty or not
        // found, so an unknown id selects the first tab.
        if (!TextUtils.isEmpty(tabId)) {
            for (int i = 0; i < datas.size(); i++) {
                TabItem item = datas.get(i);
                if (item instanceof DispCtgList && item.getTabItemId().equals(tabId)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    public int getTabIndex() {
        return mTabIndex;
    }

    public void initNextIndexes() {
        mTabIndex = 0;
        mStartTabIndex = 0;
        init();
    }

    public void initStartRank() {
        mStartRank = 0;
    }

    public boolean isEndMainData() {
        return mEndMainData;
    }

    public boolean getEndMainData() {
        return mEndMainData;
    }

    /** The hasNext of the last page given to {@link #setNextIndex}. */
    public String getNextIndex() {
        return mNextIndex;
    }

    @Override
    public void loadDataSelectTab(int index) {
        // 다시 탭을 그려야하니까.. 여기서 로드데이터 불릴경우 모두 날리고 새로 그려야함.
        setNotifyOnChange(false);
        mStartTabIndex = index;
        mTabIndex = index;
        init();

        // 화면 갱신
        this.onUpdateEndlessView(index);
        this.onLoadDataSelectTab(index);
    }

    @Override
    public void loadListData(int pushSourceType, String... nameValues) {
        if (!mEndMainData) {
            loadCategoryData();
        } else {
            loadEndlessData(mTabIndex, nameValues);
        }
    }

    public void onLoadDataSelectTab(int index) {
        loadData();
    }

    public void onUpdateEndlessView(int index) {
        ((StickyView) this.getView()).reOrderStickyView(this.getConvertedTabDataList(index));
        ((StickyView) this.getView()).updateStickyView(index);
    }

    public ArrayList<T> reOrderArray(ArrayList<T> array, int index) {
        ArrayList<T> reOrderArray = new ArrayList();
        // Rotates the list so index comes first: [A, B, C, D] with 2 gives [C, D, A, B]. A null or
        // empty list, or an index at or past the size, returns the same list object.
        if(array != null && array.size() > 0 && index < array.size()) {
            List<T> leftArray = array.subList(0, index);
            reOrderArray.addAll(array.subList(index, array.size()));
            reOrderArray.addAll(leftArray);
            return reOrderArray;
        } else {
            return array;
        }
    }

    public abstract void loadCategoryData(String... nameValues);

    public abstract void loadEndlessData(int tabIndex, String... nameValues);

    @Override
    public void refreshCategory() {
        // Clears the indexes and main-data state before loadData, so loading restarts with
        // category data.
        setNotifyOnChange(false);
        initNextIndexes();
        mEndMainData = false;
        loadData();
    }

    public boolean releaseScreenWithNetworkStatus(int nearViewType) {
        return releaseScreenWithNetworkStatus(nearViewType, -1);
    }

    // 갱신 알림이 꺼진 상태의 첫 페이지에서만 화면을 해제하고 true 반환
    public boolean releaseScreenWithNetworkStatus(int nearViewType, int farViewType) {
        // Returns true only after releasing items on page 1 with notifications off; otherwise it
        // returns false and may only reset the rank.
        boolean hasRelease = false;
        int currentPage = this.getIntCurrentPage();
        if(!this.isNotifyOnChange()) {
            if (currentPage == 1) {

                boolean hashead = getModel().hasHeader();
                int tailPosition = getModel().getItemLastPosition() - (hashead ? 1:0);
                int releaseStartPosition = -1;

                for(int i=0; i < getModel().getCount(); i++) {
                    // The release starts just after a nearViewType item. With no far type, the
                    // first match is kept; with a far type, later matches overwrite it.
                    if(getModel().getItemAtDataArea(i).getViewType() == nearViewType) {
                        releaseStartPosition = i + 1;
                        if(farViewType == -1)
                            break;
                    }
                    if(farViewType > -1 ) {
                        // Each farViewType match moves the tail to the item before it. For types
                        // [A, N, B, B, F, C] with near N and far F, items 2 to 3 are released.
                        if (getModel().getItemAtDataArea(i).getViewType() == farViewType) {
                           tailPosition = i - 1;

                        }
                    }
                }

                // 해제 필요한 아이템 위치 범위로 화면 해제
                releaseScreen(releaseStartPosition, tailPosition);
                hasRelease = true;
                this.initStartRank();
            }

        } else {
            // 현재 탭의 카테고리와 같을 때만 진행
            if (mDispCtgList.size() == 0)
                return hasRelease;

            String dataId = mDispCtgList.get(mTabIndex).getTabItemId();
            int tabIndex = getTabIndex();
            String tabItemIndex = ((TabItem) this.getCategoryList().get(tabIndex)).getTabItemId();
            if(!dataId.equals(tabItemIndex)) {
               return hasRelease;
            }

            if (currentPage == 1) {
                initStartRank();
            }
        }

        return hasRelease;
    }


    public boolean releaseScreenWithNetworkStatusByItem(Object nearItem) {
        return releaseScreenWithNetworkStatusByItem(nearItem, null);
    }

    // 갱신 알림이 꺼진 상태의 첫 페이지에서만 화면을 해제하고 true 반환
    public boolean releaseScreenWithNetworkStatusByItem(Object nearItem, Object farItem) {
        boolean hasRelease = false;
        int currentPage = this.getIntCurrentPage();
        if(!this.isNotifyOnChange()) {
            if (currentPage == 1) {

                boolean hashead = getModel().hasHeader();
                int tailPosition = getModel().getItemLastPosition() - (hashead ? 1:0);
                int releaseStartPosition = -1;

                for(int i=0; i < getModel().getCount(); i++) {
                    // Items are matched by reference (==), not by equals, so the exact objects
                    // held in the model must be passed in.
                    if(getModel().getItemAtDataArea(i).getItem() == nearItem) {
                        releaseStartPosition = i + 1;
                        if(farItem == null)
                            break;
                    }
                    if(farItem != null ) {
                        if (getModel().getItemAtDataArea(i).getItem() == farItem) {
                            tailPosition = i - 1;
                        }
                    }
                }

                // 해제 필요한 아이템 위치 범위로 화면 해제
                releaseScreen(releaseStartPosition, tailPosition);
                hasRelease = true;
                this.initStartRank();
            }

        } else {
            if (mDispCtgList.size() == 0) {
                return hasRelease;
            }

            String dataId = mDispCtgList.get(mTabIndex).getTabItemId();
            int tabIndex = getTabIndex();
            String tabItemIndex = ((TabItem) this.getCategoryList().get(tabIndex)).getTabItemId();
            if(!dataId.equals(tabItemIndex)) {
                return hasRelease;
            }

            if (currentPage == 1) {
                initStartRank();
            }
        }

        return hasRelease;
    }


    @Nullable
    public T safeGet(int position) {
        // Gives null for any index outside the list instead of throwing.
        if (position >= 0 && position < mDispCtgList.size()) {
            return mDispCtgList.get(position);
        }
        return null;
    }

    public void setCategoryList(ArrayList<T> datas) {
        // Keeps the given list object itself and restarts paging from the first category.
        mDispCtgList = datas;
        initNextIndexes();
    }

    public void setEndMainData(String pushSourceType) {
        // Only the exact, case-sensitive "true" keeps the main phase. Anything else, including
        // null, switches to the endless phase and resets the current page.
        if(!TextUtils.isEmpty(pushSourceType) && pushSourceType.equals("true")) {
            this.setEndMainData(false);
        } else {
            this.setEndMainData(true);
            initCurrentPage();
        }

    }

    public void setEndMainData(boolean hasNext) {
        // The parameter is stored as is: true means the main data has ended.
        mEndMainData = hasNext;
    }

    /**
     * The raw string is kept for getNextIndex. When there is no next page, paging moves to the
     * next category at its first page: tab 1 with "false" becomes tab 2.
     */
    public void setNextIndex(String hasNext) {
        mNextIndex = hasNext;
        if(!hasNextPage(hasNext)) {
            mTabIndex++;
            resetCurrentPage();
            mStartRank = 0;
        }
    }

    /**
     * Same advance as setNextIndex, but mNextIndex is left alone and the page is reset through
     * initCurrentPage.
     */
    public void setNextIndexForChainLoading(String hasNext) {
        if(!hasNextPage(hasNext)) {
            mTabIndex++;
            initCurrentPage();
            mStartRank = 0;
        }
    }

    public void setNextIndexUsingRanking(String hasNext, int lastIndex) {
        // The rank grows before setNextIndex runs. From 20 with lastIndex 20, "true" gives 40,
        // while "false" zeroes it as the category advances.
        mStartRank += lastIndex;
        this.setNextIndex(hasNext);
    }

    public void setTabIndex(int index) {
        mTabIndex = index;
    }

    public ArrayList<MenuItemViewData> getConvertedTabDataList(int index) {
        ((StickyView) this.getView()).setDefaultIndex(index);
        if(mDispCtgList != null && mDispCtgList.size() > 0) {
            ArrayList<MenuItemViewData> find = new ArrayList();

            for(int j = 0; j < mDispCtgList.size(); ++j)
            {
                T item = mDispCtgList.get(j);
                MenuItemViewData data = new MenuItemViewData();
                data.set("TAG_ITEM", item);
                // Exactly the item at index is marked selected; an out-of-range index marks none,
                // and setupStickyItems then falls back to 0.
                data.set("TAG_SELECTED", j == index);
                find.add(data);
            }

            return find;
        } else {
            return null;
        }
    }

    public ArrayList<MenuItemViewData> getConvertedTabDataList(String selectId) {
        if(mDispCtgList != null && mDispCtgList.size() > 0) {
            // The default index is set here and again inside the int overload, each time to the
            // same value.
            int index = this.getTabDataPositionbyId(mDispCtgList, selectId);
            ((StickyView) this.getView()).setDefaultIndex(index);
            return this.getConvertedTabDataList(index);
        } else {
            ((StickyView) this.getView()).setDefaultIndex(0);
            return null;
        }
    }
}
