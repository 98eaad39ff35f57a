/*
 * Builds a trip popularity block: up to four category tabs over a WheelListView of areas, plus a
 * filter row that shows either gender buttons or a hotel stay-type label. setData stores the item,
 * mall and log data and runs refreshTabs, which fills the tab names and feeds the area list to the
 * wheel. When a checked hotel tab has stay types, refreshTabs also wires the stay-type popup. Tab
 * clicks restyle the tabs, reset the wheel to its first row and notify the tab listener, while
 * area, gender and popup choices end in the item listener. genderCode, filterCode, stayTypeCode,
 * isSetStayType and isSearchAll are shared state that these handlers read and write.
 */
package com.minolio.base.presentation.malltemplate.trip.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.entity.CommonPopupData;
import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.TabCornrList;
import com.minolio.base.data.entity.trip.TripHotelPopuStayTypeList;
import com.minolio.base.data.entity.trip.TripPopularItem;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.common.popup.commonpopup.CommonPopupFragment;

import java.util.ArrayList;

import unnamed.ColorRes;
import unnamed.DrawableRes;
import unnamed.IdRes;
import unnamed.LayoutRes2;
import unnamed.ReactingLogger2;
import unnamed.ReactingUnitText;
import unnamed.StringRes2;
import unnamed.TabClickListener;
import unnamed.TextStyleUtils;
import unnamed.WheelItemClickListener;

public class TripPopularityWheelView extends ConstraintLayout {

    /**
     * These views are found by bindViews in the inflated layout. The four tabs are addressed by
     * index 0 to 3 in bindTabClick, setTabText and onTabClicked.
     */
    public View categoryLayout;
    public LinearLayout wheelContainer;
    public WheelListView wheelListView;

    public View firstTab, secondTab, thirdTab, fourthTab;
    public TextView firstTabText, secondTabText, thirdTabText, fourthTabText;
    public View firstTabBar, secondTabBar, thirdTabBar, fourthTabBar;

    public View filterLayout;
    public View allLayout, maleLayout, femaleLayout;
    public View space_third;
    public TextView allText, maleText, femaleText;
    public TextView tv_filter;
    /**
     * Index of the highlighted tab. It starts at 0, so a click on the first tab before any other
     * tab was chosen is ignored by onTabClicked.
     */
    public int selectedTab = 0;
    /**
     * Sent with every item-listener call. Only the package and activity tabs clear it to an empty
     * string; nothing here sets it to anything else.
     */
    public String filterCode;
    public String genderCode; // 성별구분 값

    /**
     * Set by refreshTabs when a tab with id "hotel" has chkYn "Y". It gates the stay-type popup
     * and the special handling of area "KOR".
     */
    public boolean isSetStayType = false; //호텔 필터코드 체크
    /**
     * Raised when an area is chosen. showFilterPopup then restores the checked stay type as the
     * popup default and clears it again.
     */
    public boolean isSearchAll = false;
    /**
     * Holds the type name, not the id, of the last checked stay type, and onAreaSelected copies it
     * back into tv_filter. It is cleared when no hotel tab is checked.
     */
    public String stayTypeCode = ""; // 호텔 filter code

    /**
     * Shared log payload. onTabClicked logs a deep copy, so the area code it sets never changes
     * this object.
     */
    public ReactingLogData logData;
    public TabClickListener _tabListener;
    public WheelItemClickListener _itemListener;
    public TripPopularItem item;
    public DisplayMall mall;


    public TripPopularityWheelView(Context context) {
        this(context, null);
    }

    public TripPopularityWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripPopularityWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initializeLayout();
    }

    /**
     * These static accessors let PopupItemListener reach the filter label, item listener and wheel
     * of the view it was built for.
     */
    public static TextView getFilterText(TripPopularityWheelView view) {
        return view.tv_filter;
    }

    public static WheelItemClickListener getItemClickListener(TripPopularityWheelView view) {
        return view._itemListener;
    }

    public static WheelListView getWheelListView(TripPopularityWheelView view) {
        return view.wheelListView;
    }

    /**
     * Runs from every constructor, so the views exist and the wheel is attached before setData or
     * setListener can be called.
     */
    public final void initializeLayout() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes2.list_item_trip_popularity_category, this, true);
        setView(view);
    }


    /**
     * Returns false while no wheel exists; otherwise it returns the wheel's own flag, which
     * onTabClicked raises before notifying the tab listener.
     */
    public boolean isTabClicked() {
        return null != wheelListView ? wheelListView.isTabClicked() : false;
    }

    /**
     * item is read on every tab click, so onTabClicked expects this to have run first.
     */
    public void setData(TripPopularItem item, DisplayMall mall, ReactingLogData logData) {
        this.item = item;
        this.mall = mall;
        this.logData = logData;

        refreshTabs();
    }

    public void setListener(TabClickListener tl, WheelItemClickListener wl) {
        _tabListener = tl;
        _itemListener = wl;
    }

    /**
     * Tab views are looked up inside categoryLayout; the rest are looked up in the whole inflated
     * view.
     */
    public final void bindViews(View view) {
        categoryLayout = view.findViewById(IdRes.layout_popularity_category);
        firstTab = categoryLayout.findViewById(IdRes.layout_tab_first);
        secondTab = categoryLayout.findViewById(IdRes.layout_tab_second);
        thirdTab = categoryLayout.findViewById(IdRes.layout_tab_third);
        fourthTab = categoryLayout.findViewById(IdRes.layout_tab_fourth);
        firstTabText = categoryLayout.findViewById(IdRes.tv_first);
        firstTabBar = categoryLayout.findViewById(IdRes.v_bottom_bar_first);
        secondTabText = categoryLayout.findViewById(IdRes.tv_second);
        secondTabBar = categoryLayout.findViewById(IdRes.v_bottom_bar_second);
        thirdTabText = categoryLayout.findViewById(IdRes.tv_third);
        thirdTabBar = categoryLayout.findViewById(IdRes.v_bottom_bar_third);
        fourthTabText = categoryLayout.findViewById(IdRes.tv_fourth);
        fourthTabBar = categoryLayout.findViewById(IdRes.v_bottom_bar_fourth);

        wheelContainer = view.findViewById(IdRes.layout_wheel);

        filterLayout = view.findViewById(IdRes.layout_filter);
        allLayout = view.findViewById(IdRes.layout_all);
        maleLayout = view.findViewById(IdRes.layout_male);
        femaleLayout = view.findViewById(IdRes.layout_female);
        allText = view.findViewById(IdRes.tv_all);
        maleText = view.findViewById(IdRes.tv_male);
        femaleText = view.findViewById(IdRes.tv_female);
        tv_filter = view.findViewById(IdRes.tv_filter);
        space_third = view.findViewById(IdRes.space_third);
    }

    /**
     * bindViews must run first, because createWheelList adds the wheel to wheelContainer and
     * bindTabClick attaches to the tab views. The filter row starts hidden until a hotel tab or a
     * checked stay type shows it.
     */
    private void setView(View view) {
        bindViews(view);
        createWheelList();

        bindTabClick(firstTab, 0);
        bindTabClick(secondTab, 1);
        bindTabClick(thirdTab, 2);
        bindTabClick(fourthTab, 3);
        filterLayout.setVisibility(GONE);
    }

    /**
     * Both style helpers change only the passed pair. updateGenderButtons combines them so that
     * one gender button gets the selected look.
     */
    public final void setDeselectedStyle(View selectedLayout, TextView selectedTextView) {
        selectedLayout.setBackgroundResource(DrawableRes.tr_bg_gr_54x30);
        selectedTextView.setTextColor(ContextCompat.getColor(getContext(), ColorRes.gray900));
        TextStyleUtils.setBold(selectedTextView, false);
    }

    public final void setSelectedStyle(View selectedLayout, TextView selectedTextView) {
        selectedLayout.setBackgroundResource(DrawableRes.tr_bg_g_54x30);
        selectedTextView.setTextColor(ContextCompat.getColor(getContext(), ColorRes.white));
        TextStyleUtils.setBold(selectedTextView, true);
    }

    /**
     * Shows the filter row while hiding the all, male and female buttons.
     */
    public final void showFilterLayout() {
        filterLayout.setVisibility(VISIBLE);
        allLayout.setVisibility(GONE);
        maleLayout.setVisibility(GONE);
        femaleLayout.setVisibility(GONE);
    }

    public OnClickListener clickListener = this::onGenderClicked;

    /**
     * Maps the clicked view's id to a gender code: "00" for the all button, "10" for male, "20"
     * for female. Any other id keeps the previous code but still restyles the buttons and notifies
     * the listener with the wheel's current area.
     */
    private void onGenderClicked(View v) {
        int checkId = v.getId();
        if (checkId == IdRes.layout_all) {
            genderCode = "00";
        } else if (checkId == IdRes.layout_male) {
            genderCode = "10";
        } else if (checkId == IdRes.layout_female) {
            genderCode = "20";
        }
        updateGenderButtons();
        if (_itemListener != null && wheelListView != null) {
            _itemListener.onClick(wheelListView.getSelectedWheelData(), genderCode, filterCode);
        }
    }

    /**
     * An empty or null code counts as "00", so all is selected. An unrecognised code leaves every
     * button's style untouched.
     */
    public final void updateGenderButtons() {
        if (TextUtils.isEmpty(genderCode) || "00".equals(genderCode)) {
            setSelectedStyle(allLayout, allText);
            setDeselectedStyle(maleLayout, maleText);
            setDeselectedStyle(femaleLayout, femaleText);
        } else if ("10".equals(genderCode)) {
            setDeselectedStyle(allLayout, allText);
            setSelectedStyle(maleLayout, maleText);
            setDeselectedStyle(femaleLayout, femaleText);
        } else if ("20".equals(genderCode)) {
            setDeselectedStyle(allLayout, allText);
            setDeselectedStyle(maleLayout, maleText);
            setSelectedStyle(femaleLayout, femaleText);
        }
    }

    /**
     * position is captured per tab, so each listener reports its fixed index 0 to 3.
     */
    public final void bindTabClick(View tab, int position) {
        tab.setOnClickListener(v -> onTabClicked(position, v));
    }

    private void onTabClicked(int position, View v) {
        if (selectedTab == position)
            return; // 선택해제가 없으므로 동일 next click 무시.

        // The chosen tab gets gray900 text and bar, and the other three get black_alpha45 text
        // over a color_eaeaea bar. Positions outside 0 to 3 restyle nothing.
        switch (position) {
            case 0:
                setTabStyle(firstTabText, ColorRes.gray900, firstTabBar, ColorRes.gray900);
                setTabStyle(secondTabText, ColorRes.black_alpha45, secondTabBar, ColorRes.color_eaeaea);
                setTabStyle(thirdTabText, ColorRes.black_alpha45, thirdTabBar, ColorRes.color_eaeaea);
                setTabStyle(fourthTabText, ColorRes.black_alpha45, fourthTabBar, ColorRes.color_eaeaea);
                break;
            case 1:
                setTabStyle(secondTabText, ColorRes.gray900, secondTabBar, ColorRes.gray900);
                setTabStyle(firstTabText, ColorRes.black_alpha45, firstTabBar, ColorRes.color_eaeaea);
                setTabStyle(thirdTabText, ColorRes.black_alpha45, thirdTabBar, ColorRes.color_eaeaea);
                setTabStyle(fourthTabText, ColorRes.black_alpha45, fourthTabBar, ColorRes.color_eaeaea);
                break;
            case 2:
                setTabStyle(thirdTabText, ColorRes.gray900, thirdTabBar, ColorRes.gray900);
                setTabStyle(firstTabText, ColorRes.black_alpha45, firstTabBar, ColorRes.color_eaeaea);
                setTabStyle(secondTabText, ColorRes.black_alpha45, secondTabBar, ColorRes.color_eaeaea);
                setTabStyle(fourthTabText, ColorRes.black_alpha45, fourthTabBar, ColorRes.color_eaeaea);
                break;
            case 3:
                setTabStyle(fourthTabText, ColorRes.gray900, fourthTabBar, ColorRes.gray900);
                setTabStyle(firstTabText, ColorRes.black_alpha45, firstTabBar, ColorRes.color_eaeaea);
                setTabStyle(secondTabText, ColorRes.black_alpha45, secondTabBar, ColorRes.color_eaeaea);
                setTabStyle(thirdTabText, ColorRes.black_alpha45, thirdTabBar, ColorRes.color_eaeaea);
                break;
            default:
                break;
        }
        // refreshTabs hides the tabs past the list's size, so a clickable tab's position always
        // falls inside the tab list.
        TabCornrList tab = item.getTabCornrList().get(position);

        // Reacting 로그
         if(null != logData) {
            // Logs a copy with its own area code, so the shared logData keeps its original fields
            // for the other log calls.
            ReactingLogData rData = logData.deepCopy(null, null, null, null, null);
            rData.setTarea_cd("00219_000000564");
            ReactingLogger2.sendReacting("t00014", rData, new ReactingUnitText("text", tab.getTabNm()));
        }
// Reacting 로그

        if ("package".equals(tab.getTabId()) || "activity".equals(tab.getTabId())) {
            if (null != wheelListView) {
                wheelListView.setSelectedPosition(0);
            }
            filterLayout.setVisibility(GONE);
            genderCode = "";
            filterCode = "";
        } else if ("hotel".equals(tab.getTabId())) {
            if (null != wheelListView) {
                wheelListView.setSelectedPosition(0);
            }
            showFilterLayout();

            //호텔 filter text setting
            if(item.getStayTypeList() != null && item.getStayTypeList().size() > 0) {
                tv_filter.setText(item.getStayTypeList().get(0).getTypeNm());
            }
        } else {
            if (null != wheelListView) {
                wheelListView.setSelectedPosition(0);
            }
            filterLayout.setVisibility(GONE);
        }

         // The wheel's tab-clicked flag is raised only when a tab listener exists, and before that
         // listener runs, so the listener sees isTabClicked as true.
         if (_tabListener != null) {
             if (null != wheelListView) {
                 wheelListView.setTabClicked(true);
             }
             _tabListener.onTabClick(tab.getTabId());
         }

        // Updated last, so the early-return check above compares against the tab chosen before
        // this click.
        selectedTab = position;
    }

    /**
     * Bold follows the text color: gray900 marks the tab as selected, and any other color as not
     * selected.
     */
    public final void setTabStyle(TextView textView, int textColorRes, View bar, int barColorRes) {
        textView.setTextColor(ContextCompat.getColor(getContext(), textColorRes));

        if (textColorRes == ColorRes.gray900) {
            TextStyleUtils.setBold(textView, true);
        } else {
            TextStyleUtils.setBold(textView, false);
        }
        bar.setBackgroundColor(ContextCompat.getColor(getContext(), barColorRes));
    }

    /**
     * Positions beyond 3 are ignored, which is how names past the fourth entry get dropped.
     */
    public final void setTabText(String tabName, int position) {
        switch (position) {
            case 0:
                firstTabText.setText(tabName);
                break;
            case 1:
                secondTabText.setText(tabName);
                break;
            case 2:
                thirdTabText.setText(tabName);
                break;
            case 3:
                fourthTabText.setText(tabName);
                break;
            default:
                break;
        }

    }

    /**
     * Hides trailing tabs for lists of 1 to 3 entries. Names beyond the fourth entry are dropped
     * by setTabText. Every tab is made visible again before the trailing ones are hidden.
     */
    public final void refreshTabs() {
        ArrayList<TabCornrList> _cornerList = item.getTabCornrList();
        if (null != _cornerList && _cornerList.size() > 0) {
            categoryLayout.setVisibility(VISIBLE);

            secondTab.setVisibility(VISIBLE);
            thirdTab.setVisibility(VISIBLE);
            fourthTab.setVisibility(VISIBLE);
            switch (_cornerList.size()) {
                case 1:
                    secondTab.setVisibility(GONE);
                    thirdTab.setVisibility(GONE);
                    fourthTab.setVisibility(GONE);
                    break;
                case 2:
                    thirdTab.setVisibility(GONE);
                    fourthTab.setVisibility(GONE);
                    break;
                case 3:
                    fourthTab.setVisibility(GONE);
                    break;
                default:
                    break;
            }

            for (int i = 0; i < _cornerList.size(); i++) {
                setTabText(_cornerList.get(i).getTabNm(), i);
            }
        } else {
            categoryLayout.setVisibility(GONE);
        }

        // The wheel is refilled from the item's area list even when there are no tabs.
        updateWheelData();

        // isSetStayType ends true if any tab is both "hotel" and chkYn "Y". For example, with tabs
        // [activity Y, hotel Y] the loop sets false, then true, and stops. A null or empty list
        // leaves the previous value.
        if (null != _cornerList && _cornerList.size() > 0) {
            for (int i = 0; i < _cornerList.size(); i++) {
                if (_cornerList.get(i).getChkYn().equals("Y") && _cornerList.get(i).getTabId().equals("hotel")) {
                    isSetStayType = true;
                    break;
                } else {
                    isSetStayType = false;
                }
            }
        }

        // The popup is wired only when stay types exist; otherwise the filter row keeps its
        // current visibility. Clearing isSearchAll makes the first popup open with the default
        // chosen in setStayTypeFilter.
        if (isSetStayType) {
            if (null != item.getStayTypeList() && item.getStayTypeList().size() > 0) {
                isSearchAll = false;
                showFilterLayout();
                setStayTypeFilter(item.getStayTypeList());
            }
        } else {
            // Without a checked hotel tab, the remembered stay type is dropped, so onAreaSelected
            // cannot write it back into the label.
            stayTypeCode = "";
            if (null != item.getAgeFilterList() && item.getAgeFilterList().size() > 0) {
                // nothing to apply for age filters
            }
        }
    }

    /**
     * Called once from setView. The wheel reports area choices to onAreaSelected.
     */
    public final void createWheelList() {
        wheelListView = new WheelListView(getContext());
        wheelListView.setListener(this::onAreaSelected);
        wheelContainer.addView(wheelListView);
    }

    /**
     * Everything here, logging included, runs only when an item listener is set.
     */
    private void onAreaSelected(AreaCornrList _wheelInfo) {
        if (_itemListener != null) {
            // Reacting 로그
            if(null != logData) {
                ReactingLogger2.sendReacting("t00014", logData, new ReactingUnitText("text", _wheelInfo.getCornrSetNm()));
            }
        // Reacting 로그

            if (isSetStayType && _wheelInfo.getCornrSetId().equals("KOR")) {
                if (filterLayout.getVisibility() != VISIBLE) {
                    allLayout.setVisibility(GONE);
                    maleLayout.setVisibility(GONE);
                    femaleLayout.setVisibility(GONE);
                    filterLayout.setVisibility(VISIBLE);
                    isSearchAll = true;
                }
            } else {
                if (!TextUtils.isEmpty(stayTypeCode)) {
                    tv_filter.setText(stayTypeCode);
                }
                isSearchAll = true;
                filterLayout.setVisibility(GONE);
            }
            // Forwards the area with the current gender and filter codes, which this method never
            // changes.
            _itemListener.onClick(_wheelInfo, genderCode, filterCode);
        }
    }

    /**
     * Passes the item's area list, the mall and the popular type to the wheel; nothing happens
     * without a wheel.
     */
    public final void updateWheelData() {
        if (null != wheelListView)
            wheelListView.setData(item.getAreaCornrList(), mall, WheelListView.TYPE_POPULAR);
    }

    /**
     * Builds popup rows in the list's order, each named by type name with its type id as data id.
     * The last entry with chkYn "Y" wins: for [N, Y, Y] the label shows the third name and index 2
     * becomes the default. With no checked entry the default is 0 and the label is not changed.
     */
    private void setStayTypeFilter(ArrayList<TripHotelPopuStayTypeList> list) {
        int hostel = 0;
        ArrayList<CommonPopupData> stayTypeList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if ("Y".equals(list.get(i).getChkYn())) {
                stayTypeCode = list.get(i).getTypeNm();
                tv_filter.setText(list.get(i).getTypeNm());
                hostel = i;
            }
            stayTypeList.add(new CommonPopupData(list.get(i).getTypeNm()).setDataId(list.get(i).getTypeId()));
        }

        // One popup instance is made per call and reused by every later click on the label.
        final CommonPopupFragment popup = CommonPopupFragment.newInstance(mall);
        popup.setDefaultSelectionPosition(hostel);

        // A lambda can only capture effectively final locals, and hostel is reassigned in the
        // loop, so its final value is copied here.
        int finalHostel = hostel;
        tv_filter.setOnClickListener(v -> showFilterPopup(popup, stayTypeList, finalHostel, list, v));
    }

    /**
     * Title, items and a fresh PopupItemListener are set again each time the popup opens.
     */
    private void showFilterPopup(CommonPopupFragment popup, ArrayList<CommonPopupData> stayTypeList,
                                 int finalHostel,
                                 ArrayList<TripHotelPopuStayTypeList> list, View v) {
        popup.setTitle(SsgApplication.getContext().getString(StringRes2.search_lnb_filter));
        popup.setItems(stayTypeList);

        // Only after an area choice has raised isSearchAll is the checked index restored as the
        // default. The flag is then cleared, so later openings skip this until another area is
        // chosen.
        if (isSearchAll) {
            popup.setDefaultSelectionPosition(finalHostel);
            isSearchAll = !isSearchAll;
        }

        popup.setItemClickListener(new PopupItemListener(TripPopularityWheelView.this, stayTypeList, list));
        popup.show();
    }

}
