/*
 * Shows a horizontal, scrollable strip of AreaCornrList entries and tracks which one is selected.
 * setData stores the list, replaces the adapter when a different DisplayMall arrives, and calls
 * refreshList, which wraps each entry in a ListItemData tagged with the current view type. A tap
 * on an item goes through selectItem: it updates selectedPosition, sends the click log, centers
 * the item and notifies the listener. selectedPosition, tabClicked and wheelDataList are shared by
 * these methods. setData must run before any selection or getSelectedWheelData call, because
 * wheelDataList starts as null.
 */
package com.minolio.base.presentation.malltemplate.trip.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.common.tab.CommonSwipeTabLayout;

import java.util.ArrayList;

import unnamed.ClickLogHelper;
import unnamed.ColorRes;
import unnamed.IdRes;
import unnamed.LayoutRes2;
import unnamed.ListItemData;
import unnamed.SpaceItemDecoration;
import unnamed.WheelClickListener;
import unnamed.WheelListAdapter;

/**
 * 휠 리스트 뷰
 * - setListener: 클릭시  전달되는 데이터 처리
 * - setData: 뷰 타입에 따라 아이템을 만들어 탭 클릭 여부와 함께 어댑터에 전달
 * - setSelectedPosition: 선택된 인덱스 갱신
 * - setTabClicked: 탭 클릭 여부 설정 (true 이면 데이터 설정 후 처음 위치로 스크롤)
 * - setClearData: 이전 선택 데이터 제거
 * - getSelectedWheelData: 갖고 있는 currentSelectedPosition의 wheel 데이터 전달
 */
public class WheelListView extends ConstraintLayout{

    public CommonSwipeTabLayout tabLayout;

    public DisplayMall displayMall;

    /**
     * Each ListItemData is tagged with this value. A value other than the three constants below
     * makes refreshList hand the adapter an empty list.
     */
    public int viewType = TYPE_CATEGORY;
    public static final int TYPE_CATEGORY = 100;
    public static final int TYPE_POPULAR = 200;
    public static final int TYPE_THEME =  300;


    /**
     * Index into wheelDataList. selectItem and getSelectedWheelData read it, and setData copies it
     * into a newly created adapter so the highlight carries over.
     */
    public int selectedPosition = 0;

    /**
     * One-shot flag. refreshList passes it to the adapter and, when it is true, scrolls back to
     * the first item and then clears it.
     */
    public boolean tabClicked = false;

    public WheelListAdapter adapter;
    public WheelClickListener listener;
    public ClickLogHelper.Callback clickLogListener;


    public ArrayList<AreaCornrList> wheelDataList;

    public WheelListView(Context context) {
        this(context, null);
    }

    public WheelListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the layout is inflated and the strip is set up
     * exactly once per instance.
     */
    public WheelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void setView(View view) {
        tabLayout = (CommonSwipeTabLayout) view.findViewById(IdRes.rv_horizontal);
        tabLayout.setBgColor(getContext().getResources().getColor(ColorRes.white));
        tabLayout.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tabLayout.addItemDecoration(new SpaceItemDecoration(10));
        // displayMall has not been assigned yet during construction, so this first adapter gets
        // null. setData replaces the adapter once a different mall is supplied.
        adapter = new WheelListAdapter(displayMall);
        adapter.setOnItemClickListener(this::selectItem);
        tabLayout.setAdapter(adapter);
    }

    /**
     * A tap on the index that is already selected is ignored, so repeated taps neither log again
     * nor call the listener again. When the index changes, the log is sent before the scroll and
     * the listener call.
     */
    private void selectItem(int position){
        if(selectedPosition != position){
            selectedPosition = position;

            AreaCornrList currentSelectedData = wheelDataList.get(position);
            if(clickLogListener != null) clickLogListener.execute(currentSelectedData.getCornrSetId(), currentSelectedData.getCornrSetNm());
            tabLayout.smoothScrollToCenter(selectedPosition);
            if (listener != null) listener.onClick(currentSelectedData);
        }
    }

    public final void initView() {

        // Because attachToRoot is true, inflate returns this view itself, so setView's
        // findViewById searches this view's own children.
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes2.view_wheel_list, this, true);
        setView(view);
    }

    /**
     * Example: with viewType TYPE_POPULAR and three entries, the adapter receives three
     * ListItemData objects, each created with type 200.
     */
    public final void refreshList() {

        ArrayList<ListItemData> tempList = new ArrayList<>();


        for(AreaCornrList wheelData : wheelDataList){
            if(viewType == TYPE_CATEGORY){
                ListItemData item = new ListItemData(TYPE_CATEGORY, wheelData);
                tempList.add(item);
            }
            else if(viewType == TYPE_POPULAR){
                ListItemData item = new ListItemData(TYPE_POPULAR, wheelData);
                tempList.add(item);
            }
            else if(viewType == TYPE_THEME) {
                ListItemData item = new ListItemData(TYPE_THEME, wheelData);
                tempList.add(item);
            }
        }
        adapter.setData(tempList, tabClicked);
        if(tabClicked){
            tabLayout.scrollToPosition(0);
            tabClicked = false;
        }
    }

    /**
     * Requires that setData has supplied a list with more than selectedPosition entries.
     */
    public AreaCornrList getSelectedWheelData(){
        return wheelDataList.get(selectedPosition);
    }

    /**
     * The Handler is bound to the calling thread's Looper, and the scroll runs 200 ms later, after
     * pending layout work on that thread.
     */
    public void initScrollPosition() {
        if(tabLayout != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabLayout.scrollToPosition(0);
                }
            }, 200);
        }
    }

    public boolean isTabClicked(){ return tabClicked; }

    /**
     * Resets both this view's index and the adapter's highlight to the first item.
     */
    public void refresh(){
        selectedPosition = 0;
        adapter.setSelectedPosition(0);
    }

    public void setClearData(){
        if(adapter != null) adapter.setClear();
    }


    public void setClickLogData(ClickLogHelper.Callback listener){
        this.clickLogListener = listener;
    }

    /**
     * The mall is compared by reference, so a new adapter is built only when a different object is
     * passed. The new adapter gets the current selectedPosition and the selectItem click handler
     * before it is attached.
     */
    public void setData(ArrayList<AreaCornrList> wheelDataList, DisplayMall displayMall, int viewType){
        this.wheelDataList = wheelDataList;
        if (this.displayMall != displayMall) {
            adapter = new WheelListAdapter(displayMall);
            adapter.setOnItemClickListener(this::selectItem);
            adapter.setSelectedPosition(selectedPosition);
            tabLayout.setAdapter(adapter);
        }
        this.displayMall = displayMall;
        this.viewType = viewType;

        refreshList();
    }

    public void setListener(WheelClickListener listener){
        this.listener = listener;
    }

    /**
     * Only the stored index changes here. Unlike refresh, this does not tell the adapter, so the
     * visible highlight stays as it was.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }

    public void setTabClicked(boolean clicked){
        tabClicked = clicked;
    }
}
