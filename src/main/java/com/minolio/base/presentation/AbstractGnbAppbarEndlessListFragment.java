/*
 * Keeps a horizontal category tab strip pinned above an endless list and in step with the list's
 * scroll position. A StickyHelper created in onAttach owns the header views. Requests go out
 * through updateStickyHeaderView with type CREATE (a new tab list) or UPDATE (a position), and
 * come back into refreshStickyHeaderView, which fills or selects the CenterScrollableRecyclerView.
 * inflateContentView adds the helper's above view to the list container and registers the scroll
 * listeners. stickyScrollListener reads the TAG_INDEX of the list item under the strip and posts
 * an UPDATE, so the highlighted tab follows the scroll. Subclasses supply the adapter, the header
 * RecyclerView and its adapter, and the data loading.
 */
package com.minolio.base.presentation;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.presentation.common.tab.base.CenterScrollableRecyclerView;

import java.util.ArrayList;

import unnamed.LayoutManagerUtils;
import unnamed.MenuItemViewData;
import unnamed.RecyclerAdapter;
import unnamed.StickyAdapter;
import unnamed.StickyHelper;
import unnamed.StickyHelperImpl;
import unnamed.StickyHeaderHost;
import unnamed.StickyView;
import unnamed.TabItem;
import unnamed.TabSelectionListener;

@Deprecated
public abstract class AbstractGnbAppbarEndlessListFragment extends AbstractGnbAppbarListFragment implements
        StickyHeaderHost, TabSelectionListener, StickyView {

    /**
     * CREATE (0) and UPDATE (1) are the type codes sent to stickyHelper and switched on in
     * refreshStickyHeaderView; the two values must stay distinct.
     */
    public final int COMMON_CTG_HSCROLL_TABVIEW_CREATE = 0;
    public final int COMMON_CTG_HSCROLL_TABVIEW_UPDATE = COMMON_CTG_HSCROLL_TABVIEW_CREATE + 1;

    /**
     * The tab that onTopClick returns to; the presenter sets it through setDefaultIndex whenever
     * it converts the tab list.
     */
    public int defaultIndex = 0;

    public StickyHelper stickyHelper;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every sticky method and inflateContentView use this helper, so they must not run before
        // onAttach; overrides must call super.
        stickyHelper = new StickyHelperImpl(this);
    }

    @Override
    public abstract RecyclerAdapter getAdapter();

    public abstract StickyAdapter createStickyAdapter(int viewType);

    public abstract CenterScrollableRecyclerView createStickyRecyclerView(int viewType);

    @Override
    public abstract void postLoadData();

    @Override
    public View createStickyHeaderView(int viewType) {
        // The header for a view type is the subclass's RecyclerView with the subclass's adapter
        // attached.
        RecyclerView headerView = createStickyRecyclerView(viewType);
        headerView.setAdapter(createStickyAdapter(viewType));
        return headerView;
    }

    @Override
    public final void createStickyView(ArrayList<MenuItemViewData> dataList) {
        // A null list leaves the current header as it is.
        if (dataList == null) {
            return;
        }
        stickyHelper.updateStickyHeaderView(COMMON_CTG_HSCROLL_TABVIEW_CREATE, dataList);
    }

    @Override
    public final View getStickyAboveView() {
        return stickyHelper.getAboveView();
    }

    @Override
    public final View getStickyAdapterView() {
        return stickyHelper.getAdapterView();
    }

    @Override
    public void initStickyVariables() {
        stickyHelper.initStickyVariables();
    }

    @Override
    public final void loadData() {
        postLoadData();
    }

    @CallSuper
    @Override
    public void onTabSelected(View view, int position, TabItem tabItem) {
        // Halts any fling in progress, so its remaining scroll callbacks do not move the sticky
        // selection away from the tab just chosen.
        endlessRecyclerView.stopScroll();
    }

    @Override
    public void onTopClick() {
        super.onTopClick();
        // After the list jumps to the top, the strip goes back to defaultIndex.
        updateStickyView(defaultIndex);
    }

    @Override
    public void reOrderStickyView(ArrayList<MenuItemViewData> datas) {
        // Always selects position 0 after rebuilding; a caller that wants another tab selects it
        // afterwards, as onUpdateEndlessView does with its index.
        createStickyView(datas);
        updateStickyView(0);
    }

    @Override
    public final void refreshStickyHeaderView(View view, int type, Object... objects) {
        // For CREATE, objects[0] must be the tab data list; for UPDATE it must be an Integer,
        // because of the unboxing cast. Any other type is ignored.
        switch (type) {
            case COMMON_CTG_HSCROLL_TABVIEW_CREATE:
                setupStickyItems(view, objects[0]);
                break;
            case COMMON_CTG_HSCROLL_TABVIEW_UPDATE:
                int position = (int) objects[0];
                selectAndCenterTab(view, position);
                break;
            default:
                break;
        }
    }

    private void postUpdateStickyView(final int position) {
        updateStickyView(position);
    }

    public final void resetStickyView(Activity activity) {
        stickyHelper.resetStickyHeaderView(activity);
    }

    @Override
    public final void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

    @Override
    public final  void updateStickyView(int index) {
        // -1 is treated as "no position"; any other value is passed to the helper without a range
        // check.
        if(index == -1) {
            return;
        }
        stickyHelper.updateStickyHeaderView(COMMON_CTG_HSCROLL_TABVIEW_UPDATE, index);
    }


    /*
     *  StickyView Header 관련 처리
     */
    public void setupStickyItems(View headerView, Object data) {
        ArrayList<MenuItemViewData> datas = castToTabDataList(data);
        if (datas == null)
            return;

        int selectedPosition = 0;

        CenterScrollableRecyclerView recyclerView = (CenterScrollableRecyclerView) headerView;
        // 체크할 카테고리 설정
        recyclerView.setItems(new ArrayList<>(datas));

        // 선택할 택 포지션 구해서 선택
        for (int i = 0; i < datas.size(); i++) {
            // Each item needs a Boolean TAG_SELECTED. The first true one wins and 0 is the
            // fallback: flags [false, true, true] select 1, and all false select 0.
            if ((boolean) datas.get(i).get("TAG_SELECTED")) {
                selectedPosition = i;
                break;
            }

        }
        recyclerView.setSelectedPosition(selectedPosition);

        // 리스트 선택한 포지션으로 스크롤
        updateStickyView(selectedPosition);
    }

    // 선택된 스티키 위치를 조회
    public int getStickySelectedPosition() {
        // Returns the position only when the above view and the adapter view agree on it: 3 and 3
        // give 3, while 3 and 5 give 0.
        CenterScrollableRecyclerView recyclerView = (CenterScrollableRecyclerView) getStickyAboveView();
        int selectedPosition = recyclerView.getSelectedPosition();
        if (selectedPosition == ((CenterScrollableRecyclerView) getStickyAdapterView()).getSelectedPosition()) {
            return selectedPosition;
        }
        return 0;
    }

    public final int getStickyViewType() {
        // The list position of this view type is the boundary stickyScrollListener uses; above it,
        // no category tracking happens.
        return 16;
    }

    @Nullable
    public ArrayList<MenuItemViewData> castToTabDataList(Object data) {
        ArrayList<MenuItemViewData> tabDataList = null;
        try {
            // Generics are erased, so only a non-ArrayList object throws here and yields null; the
            // element types are not checked.
            tabDataList = (ArrayList<MenuItemViewData>) data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tabDataList;
    }

    public void scheduleStickyUpdate(final int position) {
        // Posting defers the header update until the list's current scroll or layout pass is over,
        // instead of running it inside onScrolled.
        endlessRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                postUpdateStickyView(position);
            }
        });
    }

    @CallSuper
    public View inflateContentView(LayoutInflater inflater, ViewGroup parent) {
        View view = endlessRecyclerView.inflateRecycler(inflater, parent);

        // The sticky header is attached only when the inflated view is a ViewGroup; the scroll
        // listeners are registered in either case.
        if(view instanceof ViewGroup) {
            ViewGroup container = (ViewGroup)view;
            View headerView = stickyHelper.createAboveView(getActivity());
            container.addView(headerView);
        }
        endlessRecyclerView.addOnScrollListener(stickyScrollListener);
        endlessRecyclerView.addOnScrollListener(stickyHelper.getStickyViewScrollListener());
        return view;
    }

    /** The list's view under the name the my-baby screen uses: {@link #inflateContentView}. */
    public View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflateContentView(inflater, parent);
    }

    public void scrollToDataPosition(final int position) {
        endlessRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Converts a data-area index to an adapter position: with a header row, data
                // position 5 becomes 6. Offset 0 puts the item at the top edge.
                endlessRecyclerView.scrollToPositionWithOffset((endlessRecyclerView.getModel().hasHeader() ? 1 : 0)
                        + endlessRecyclerView.getModel().getItemPositionAtDataArea(position), 0);
            }
        });
    }

    public void selectAndCenterTab(final View view, final int position) {
        final CenterScrollableRecyclerView recyclerView = (CenterScrollableRecyclerView) view;
        if (recyclerView != null) {
            // The selection changes at once, while centering is posted to run later; centering is
            // skipped when endlessRecyclerView is null.
            recyclerView.setSelectedPosition(position);
            if (endlessRecyclerView != null) {
                endlessRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        ((CenterScrollableRecyclerView) view).smoothScrollToCenter(position);
                    }
                });
            }
        }
    }


    public RecyclerView.OnScrollListener stickyScrollListener =  new RecyclerView.OnScrollListener() {
        // The last tab index this listener posted; it starts at -1 and stops the same index from
        // being posted again on every scroll event.
        private int lastStickyIndex = -1;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int firstPosition = LayoutManagerUtils.findFirstVisibleItemPosition(recyclerView);
            int completeFirstPosition = LayoutManagerUtils.findFirstCompletelyVisibleItemPosition(recyclerView);

            // While nothing is visible or the first visible item is at or above the category
            // boundary, no tab is tracked. Only a fully visible first row re-applies the selected
            // tab.
            if (firstPosition == -1 || firstPosition <= endlessRecyclerView.getModel().getItemPositionAtDataArea(getStickyViewType())) {
                // 첫번째 아이템 완전히 보이면.. 선택한 아이템 선택처리
                if(firstPosition == 0 && completeFirstPosition == 0) {
                    // 선택한 탭으로 리스트 위치 조정
                    scheduleStickyUpdate(getStickySelectedPosition());
                }
                return;
            }

            boolean hasHeader   = endlessRecyclerView.getModel().hasHeader();
            int spanIndex       = 0;
            // 그리드형 리스트에서 위로 스크롤 시 스팬 위치 계산
            if (dy < 0 && recyclerView.getAdapter() instanceof RecyclerAdapter) {
                // data pos로 실제 아이템과 스팬 정보 알아내서.
                // 화면에 그려진 총 스팬 정보에 나눠 어느 팬에 아이템 날린지 구해냄.
                RecyclerAdapter adapter = (RecyclerAdapter)recyclerView.getAdapter();
                // The span taken by the first visible item decides which visible child to inspect
                // when scrolling up in a grid.
                int itemSpanIdx = adapter.getItemSpanCount(firstPosition);

                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutMgr = (GridLayoutManager)recyclerView.getLayoutManager();
                    // Span count divided by the item's span: 2 spans with 1-span items give child
                    // 2, and a full-width item gives 1.
                    spanIndex = gridLayoutMgr.getSpanCount() / itemSpanIdx;
                }
            }

            // spanIndex counts among the currently attached children, not adapter positions.
            View itemView = recyclerView.getChildAt(spanIndex);
            if (itemView != null) {
                // 탭의 하단 위치가 사용자가 보고있는 안자 위치 보다 키면서 다음 대분류 아이템이 보이면..
                if (dy >= 0) { // 스크롤 down
                    // Scrolling down, the category changes once the inspected item's top reaches
                    // the strip's bottom edge.
                    if (getStickyAboveView().getBottom() >= itemView.getTop()) {

                        int findPos = firstPosition + spanIndex;
                        // findPos is an adapter position, so it is checked against the data count
                        // plus the header row before the header is subtracted.
                        if ( findPos >= endlessRecyclerView.getModel().getCount() + (hasHeader ? 1 :0) )
                            return;

                        // TAG_INDEX must be an Integer when present; a missing value ends handling
                        // for this event.
                        Object index = endlessRecyclerView.getModel()
                                .getItemAtDataArea(findPos - (hasHeader ? 1 :0)).get("TAG_INDEX");
                        if ( index == null)
                            return;

                        int idx = (int)index;
                        // -1 marks items that belong to no tab.
                        if (idx != -1 && lastStickyIndex != idx) {
                            scheduleStickyUpdate(idx);
                            lastStickyIndex = idx;
                        }
                    }
                } else { // 스크롤 up
                    // Scrolling up, the category changes once the inspected item's top falls below
                    // the strip's bottom edge.
                    if (getStickyAboveView().getBottom() < itemView.getTop()) {

                        if ( firstPosition >= endlessRecyclerView.getModel().getCount()  )
                            return;

                        Object index = endlessRecyclerView.getModel()
                                .getItemAtDataArea(firstPosition - (hasHeader ? 1 :0)).get("TAG_INDEX");
                        if ( index == null)
                            return;

                        int idx = (int)index;
                        if (idx != -1 && lastStickyIndex != idx) {
                            scheduleStickyUpdate(idx);
                            lastStickyIndex = idx;
                        }
                    }
                }
            }
        }
    };


}
