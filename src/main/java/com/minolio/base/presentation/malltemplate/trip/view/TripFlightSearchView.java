/*
 * Shows a flight search form with up to four type tabs, one fixed journey row, up to three extra
 * journey rows, a seat and cabin summary, a direct toggle and a search button. All journey, seat,
 * via and URL state lives in a FlightSearchManager; the view reads from it and writes to it. bind
 * fills the tabs and picks the default type, and tab clicks go through onTabSelected, which swaps
 * the layout and stores the type in the manager. Journey and seat clicks call selectJsFunction,
 * which shows a WebDialog. Each URL load in that dialog reaches refresh, which updates the
 * manager, redraws journeys and seats on the UI thread and closes the dialog. Construction must
 * run inflate, then findViews, then initManagers, because listeners need both the found views and
 * the manager.
 */
package com.minolio.base.presentation.malltemplate.trip.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.data.entity.trip.flight.JourneyInfo;
import com.minolio.base.data.entity.trip.flight.TripSearchCondition;
import com.minolio.base.data.entity.trip.flight.TripTab;
import com.minolio.feature.flight.presentation.unit.topinfo.util.FlightJourneyView;
import com.minolio.feature.flight.presentation.unit.topinfo.view.TripReservationJourneyView;

import java.util.ArrayList;

import kotlin.Unit;

import unnamed.AlertDialogBuilder;
import unnamed.ColorRes;
import unnamed.CommonType;
import unnamed.DrawableRes;
import unnamed.FlightSearchManager;
import unnamed.IdRes;
import unnamed.JourneyEventListener;
import unnamed.LayoutRes2;
import unnamed.LogBuilder;
import unnamed.PresenterContext;
import unnamed.ReactingLogger2;
import unnamed.ReactingUnitText;
import unnamed.StringRes2;
import unnamed.TabClickListener;
import unnamed.UrlOpener;
import unnamed.WebDialog;

@Deprecated
public class TripFlightSearchView extends ConstraintLayout {

    /**
     * Fallback area code for the seat, direct-toggle and journey click logs, used only while
     * searchAreaCode is null.
     */
    private static final String CITY_AREA_CODE = "00001_000000027";
    /**
     * Fallback area code for the tab log in highlightTab, used only while searchAreaCode is null.
     */
    private static final String TAB_AREA_CODE = "00001_000000023";

    /**
     * Starts as an empty list so getTabName works before bind. bind replaces it with the item's
     * list, which may be null.
     */
    public ArrayList<TripTab> tabList = new ArrayList<>();

    // 현재 열린 선택 화면 (PAXSEAT / CITY / CALENDAR)
    public String currentTabType;
    // 현재 열릴 JavaScript 함수 이름
    public String jsFunction;

    /**
     * When non-null, overrides both fixed area codes in every log call. onSearchClick logs only
     * when this is set.
     */
    public String searchAreaCode = null;

    public PresenterContext bridgeCallback;  // 브리지 콜백
    public TabClickListener tabClickListener; // 탭 클릭 통신 리스너
    /**
     * Created in initManagers. Every value the form shows is read from it, and every click writes
     * to it.
     */
    public FlightSearchManager flightSearchManager; // 항공권 데이터 매니저
    /**
     * Created in initManagers. Its load callback is the only path that brings picker results back
     * into the form.
     */
    public WebDialog webDialog; // 비행기 WebDialog

    /**
     * Search word attached to every log. highlightTab logs only when it is non-empty, but the
     * click handlers log even when it is null.
     */
    public String query;

    /**
     * Chains to the three-argument constructor with no attributes.
     */
    public TripFlightSearchView(Context context) {
        this(context, null);
    }

    /**
     * Chains with a default style attribute of 0.
     */
    public TripFlightSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripFlightSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // journeyEventListener is a field initializer, so it is already assigned when this runs;
        // findViews can therefore attach it to the first journey row.
        initView();
    }

    /**
     * 탭/레이아웃 등의 findViewById 들
     */
    public View loadingCircle;
    /**
     * Slots 0 to 3, addressed by position in bindTab and highlightTab.
     */
    public View firstTabLayout, secondTabLayout, thirdTabLayout, fourthTabLayout;
    public TextView firstTabText, secondTabText, thirdTabText, fourthTabText;
    /**
     * Underline bars. highlightTab colors each bar together with its text.
     */
    public View firstTabBar, secondTabBar, thirdTabBar, fourthTabBar;

    // 여정 관련 UI들
    public View journeyAddLayout;       // 여정 추가
    /**
     * Holds only the extra journey rows, the second to the fourth, so its child count runs from 0
     * to 3 and decides which row is added next.
     */
    public LinearLayout journeyContainer;
    public View journeyAddButton; // 여정 추가 아이콘
    /**
     * Comes from the layout as journey 1, and it is never removed.
     */
    public TripReservationJourneyView firstJourneyView;
    /**
     * The extra rows stay null until they are created. refreshToPull sets them back to null, and
     * updateJourneyViews skips any that are null.
     */
    public TripReservationJourneyView secondJourneyView;
    public TripReservationJourneyView thirdJourneyView;
    public TripReservationJourneyView fourthJourneyView;

    // 좌석 정보
    public View seatInfoLayout;
    public ImageView directTripImage;
    public TextView seatInfoText, cabinClassText, thangDescText; // 좌석정보, 좌석종류 텍스트, 하단 설명 텍스트
    /**
     * seatDot is always shown or hidden together with cabinClassText.
     */
    public View seatDot, directTripLayout, searchButton, searchTicketLine;

    /**
     * The order is needed: the layout must be inflated before findViews looks up its children, and
     * initManagers sets click listeners on those children.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_trip_search_view, this);
        findViews();
        initManagers();
    }

    /**
     * 부모에서 tabList 전달 후 화면 세팅
     */
    public void bind(TripMainItem tripflightList) {

        // Any old list is replaced even when the new one is null or empty. In that case the method
        // returns with the tab views left as they were.
        tabList = tripflightList.getFlightTabList();
        if (tabList == null || tabList.isEmpty()) return;

        // Shows every tab again, then hides the unused trailing ones. For example, two tabs hide
        // the third and fourth slots. Four or more hide nothing, and bindTab ignores any tab after
        // the fourth.
        secondTabLayout.setVisibility(VISIBLE);
        thirdTabLayout.setVisibility(VISIBLE);
        fourthTabLayout.setVisibility(VISIBLE);
        switch (tabList.size()) {
            case 3:
                fourthTabLayout.setVisibility(GONE);
                break;
            case 2:
                thirdTabLayout.setVisibility(GONE);
                fourthTabLayout.setVisibility(GONE);
                break;
            case 1:
                secondTabLayout.setVisibility(GONE);
                thirdTabLayout.setVisibility(GONE);
                fourthTabLayout.setVisibility(GONE);
                break;
            default:
                break;
        }

        // If no tab has chkYn "Y", idx stays 0 and defaultSelectTab stays empty. The first tab is
        // then highlighted, no layout branch matches, and the manager's type becomes "". If
        // several tabs are "Y", the last one wins. For example, tabs RT, OW, MT with only OW
        // marked give idx 1 and "OW".
        String defaultSelectTab = "";
        int idx = 0;
        for (int i = 0; i < tabList.size(); i++) {
            TripTab tab = tabList.get(i);
            if ("Y".equals(tab.getChkYn())) {
                defaultSelectTab = tab.getTabId();
                idx = i;
            }
            // Every tab is passed on, but bindTab ignores positions of 4 and above.
            bindTab(tab, i);
        }

        // highlightTab can also send a tab log when query and bridgeCallback are set, so binding
        // may log before any click.
        highlightTab(idx, tabList.get(idx).getTabNm());
        // 기본 선택 유형 레이아웃 처리
        setVisibleLayoutByTabType(defaultSelectTab);
        // 선택된 탭 설정
        flightSearchManager.setSelectedType(defaultSelectTab);
    }

    /**
     * Writes the tab name into the slot at position and wires its click handler with the tab id as
     * the type. The local constants equal the position.
     */
    public final void bindTab(TripTab tab, int position) {
        switch (position) {
            case 0:
                final int FIRST_TAB = 0;
                firstTabText.setText(tab.getTabNm());
                bindTabClick(firstTabLayout, tab.getTabId(), FIRST_TAB, tab.getTabNm());
                break;
            case 1:
                final int SECOND_TAB = 1;
                secondTabText.setText(tab.getTabNm());
                bindTabClick(secondTabLayout, tab.getTabId(), SECOND_TAB, tab.getTabNm());
                break;
            case 2:
                final int THIRD_TAB = 2;
                thirdTabText.setText(tab.getTabNm());
                bindTabClick(thirdTabLayout, tab.getTabId(), THIRD_TAB, tab.getTabNm());
                break;
            case 3:
                final int FOURTH_TAB = 3;
                fourthTabText.setText(tab.getTabNm());
                bindTabClick(fourthTabLayout, tab.getTabId(), FOURTH_TAB, tab.getTabNm());
                break;
            default:
                break;
        }
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling bind again does not stack
     * handlers. The lambda captures the type, index and name as they were at bind time.
     */
    public final void bindTabClick(View tabView, String currentTabType, int idx, String tabName) {
        tabView.setOnClickListener(view -> {
            onTabSelected(currentTabType, idx, tabName, view);
        });
    }

    /**
     * 탭 선택 시
     */
    private void onTabSelected(String currentTabType, int idx, String tabName, View view) {

        // Highlighting, layout switching and the listener callback run only when
        // compareSelectedType returns false, so clicking the active tab just stores the same type
        // again.
        if (!flightSearchManager.compareSelectedType(currentTabType)) {
            highlightTab(idx, tabName);
            setVisibleLayoutByTabType(currentTabType);

            // The listener hears only about entering "GR" or leaving the flagged state. For
            // example, OW to RT gives no callback, RT to GR sets the flag and notifies, and GR to
            // OW clears the flag and notifies.
            if (flightSearchManager.isThangType()) {
                flightSearchManager.setThangType(false);
                notifyTabClick(currentTabType);
            } else {
                if ("GR".equals(currentTabType)) {
                    flightSearchManager.setThangType(true);
                    notifyTabClick(currentTabType);
                }
            }
        }

        // Stored after the layout switch, so the compareSelectedType check above saw the previous
        // type.
        flightSearchManager.setSelectedType(currentTabType);
    }

    /**
     * Does nothing while no TabClickListener is set.
     */
    public final void notifyTabClick(String currentTabType) {
        if (tabClickListener != null) {
            tabClickListener.onTabClick(currentTabType);
        }
    }

    /**
     * 현재 유형에 따라 화면 레이아웃 전환
     */
    private void setVisibleLayoutByTabType(String tabType) {
        if ("RT".equals(tabType)) {
            firstJourneyView.setImgPlaneReturnWay();
            firstJourneyView.setVisibilityLayoutTvJourney(false);
            firstJourneyView.setVisibilityLayoutArvlCalendar(true);
            journeyAddLayout.setVisibility(GONE);
            directTripLayout.setVisibility(VISIBLE);
            thangDescText.setVisibility(GONE);
            searchTicketLine.setVisibility(GONE);
        } else if ("OW".equals(tabType)) {
            firstJourneyView.setImgPlaneReturnWay();
            firstJourneyView.setVisibilityLayoutTvJourney(false);
            firstJourneyView.setVisibilityLayoutArvlCalendar(false);
            journeyAddLayout.setVisibility(GONE);
            directTripLayout.setVisibility(VISIBLE);
            thangDescText.setVisibility(GONE);
            searchTicketLine.setVisibility(GONE);
        } else if ("MT".equals(tabType)) {
            firstJourneyView.setImgPlaneOneWay();
            firstJourneyView.setVisibilityLayoutTvJourney(true);
            firstJourneyView.setVisibilityLayoutArvlCalendar(false);
            journeyAddLayout.setVisibility(VISIBLE);
            directTripLayout.setVisibility(VISIBLE);
            thangDescText.setVisibility(GONE);
            searchTicketLine.setVisibility(GONE);

            // 다구간 세팅
            if (journeyContainer.getChildCount() == 0) {
                secondJourneyView = new TripReservationJourneyView(getContext());
                secondJourneyView.setJourneyIndex(2);
                secondJourneyView.setJourneyText(flightSearchManager.getJourneyTxtBalloon());
                secondJourneyView.setImgPlaneOneWay();
                secondJourneyView.setJourneyEventListener(journeyEventListener);
                secondJourneyView.setJourneyInfo(flightSearchManager.getJourneyInfo(2));
                journeyContainer.addView(secondJourneyView);
            } else if (journeyContainer.getChildCount() != 0 && flightSearchManager.isChangeCity()) {
                flightSearchManager.setChangeCity(false);
                secondJourneyView.setCityNCode(flightSearchManager.getJourneyInfo(2));
            }
        } else if ("GR".equals(tabType)) {
            firstJourneyView.setImgPlaneOneWay();
            firstJourneyView.setVisibilityLayoutTvJourney(false);
            firstJourneyView.setVisibilityLayoutArvlCalendar(false);
            journeyAddLayout.setVisibility(GONE);
            directTripLayout.setVisibility(GONE);
            thangDescText.setVisibility(VISIBLE);
            searchTicketLine.setVisibility(VISIBLE);
        }
    }

    /**
     * 첫 URL 로드 완료 후 검색 정보 갱신
     */
    private Unit refreshWithCurrentTab(String url) {
        refresh(url, currentTabType);
        return null;
    }

    /**
     * 다구간 여정 추가 버튼 클릭
     */
    private void onJourneyAddClick(View view) {
        // 여정이 하나 추가되어 있으면 세 번째 여정 추가
        if (journeyContainer.getChildCount() == 1) {
            thirdJourneyView = flightSearchManager.addJourneyView();
            thirdJourneyView.setJourneyIndex(3);
            thirdJourneyView.setJourneyEventListener(journeyEventListener);
            JourneyInfo prevJourneyInfo = flightSearchManager.getJourneyInfo(2);
            JourneyInfo currentjourneyInfo = flightSearchManager.getJourneyInfo(3);
            currentjourneyInfo.setDparNation(prevJourneyInfo.getArvlNation());
            currentjourneyInfo.setDparCode(prevJourneyInfo.getArvlCode());
            currentjourneyInfo.setDparCity(prevJourneyInfo.getArvlCity());
            thirdJourneyView.setJourneyInfo(currentjourneyInfo);
            journeyContainer.addView(thirdJourneyView);

        }
        // 네 번째 여정 추가 후 추가 버튼 숨김
        else if (journeyContainer.getChildCount() == 2) {
            // Reached with two extra rows, so after this add the form holds four journeys, the
            // most it allows.
            fourthJourneyView = flightSearchManager.addJourneyView();
            fourthJourneyView.setJourneyIndex(4);
            fourthJourneyView.setJourneyEventListener(journeyEventListener);
            JourneyInfo prevjourneyInfo = flightSearchManager.getJourneyInfo(3);
            JourneyInfo currentjourneyInfo = flightSearchManager.getJourneyInfo(4);
            currentjourneyInfo.setDparNation(prevjourneyInfo.getArvlNation());
            currentjourneyInfo.setDparCode(prevjourneyInfo.getArvlCode());
            currentjourneyInfo.setDparCity(prevjourneyInfo.getArvlCity());
            fourthJourneyView.setJourneyInfo(currentjourneyInfo);

            // Hiding the button stops further adds. onClickDel and refreshToPull show it again.
            journeyAddButton.setVisibility(View.GONE);
            journeyContainer.addView(fourthJourneyView);
        }
    }

    /**
     * 선택 화면 종류에 맞는 JS 함수를 정하고 다이얼로그 표시
     */
    public final void selectJsFunction(String currentTabType) {
        this.currentTabType = currentTabType;

        switch (currentTabType) {
            case "PAXSEAT":
                jsFunction = flightSearchManager.getPaxSeatJsFunc();
                break;
            case "CALENDAR":
                jsFunction = flightSearchManager.getCalendarJsFunc();
                break;
            case "CITY":
                jsFunction = flightSearchManager.getCityJsFunc();
                break;
        }

        // 첫 URL 로드가 끝났으면 바로 표시
        if (webDialog.isFirstUrlLoad()) {
            webDialog.show();
            callJsFunction();
        } else {
            // The dialog is not shown on this branch; the callback is registered again, and the
            // picker appears only once the dialog's first load has finished.
            webDialog.setFirstUrlLoad(this::refreshWithCurrentTab);
        }
    }

    /**
     * Runs whatever name selectJsFunction last stored, so it must be called after it.
     */
    public void callJsFunction() {
        webDialog.callScriptFunction(jsFunction);
    }

    private void onSeatInfoClick(View view) {
        if (null != bridgeCallback) {
            // searchAreaCode wins when set. The same fallback repeats in every click log below.
            String mAreaCode = CITY_AREA_CODE;
            mAreaCode = null != searchAreaCode ? searchAreaCode : mAreaCode;

            // The log needs bridgeCallback, but the seat picker opens either way.
            ReactingLogger2.sendReacting("t00040", LogBuilder.createBuilder(bridgeCallback, mAreaCode, CommonType.SRCHWD, query, new ReactingLogData.Builder("text", null, null).setUnitText(new ReactingUnitText("text", "좌석"))).setSiteNo(bridgeCallback.getDisplayMall().getSiteNo()).get());
        }

        selectJsFunction("PAXSEAT");
    }

    private void onViaToggleClick(View view) {
        if (null != bridgeCallback) {
            String mAreaCode = CITY_AREA_CODE;
            mAreaCode = null != searchAreaCode ? searchAreaCode : mAreaCode;

            ReactingLogger2.sendReacting("t00040", LogBuilder.createBuilder(bridgeCallback, mAreaCode, CommonType.SRCHWD, query, new ReactingLogData.Builder("text", null, null).setUnitText(new ReactingUnitText("text", "직항"))).setSiteNo(bridgeCallback.getDisplayMall().getSiteNo()).get());
        }

        // The icon follows the value read before the toggle: true shows tr_ic_check_pd, and then
        // the flag becomes false.
        if (flightSearchManager.getViaYn()) {
            directTripImage.setImageResource(DrawableRes.tr_ic_check_pd);
        } else {
            directTripImage.setImageResource(DrawableRes.tr_ic_check_off);
        }

        flightSearchManager.setViaYn(!flightSearchManager.getViaYn());
    }

    private void onSearchClick(View view) {
        // 유효성 검사
        String validationTxt = flightSearchManager.getValidationTxt();
        // Any non-empty validation text blocks the search and shows it in an alert. Nothing is
        // logged, opened or saved.
        if (!TextUtils.isEmpty(validationTxt)) {
            new AlertDialogBuilder(view.getContext())
                    .setMessage(validationTxt)
                    .setPositiveButton(StringRes2.ok, null)
                    .show();
            return;
        }

        // Logs only when searchAreaCode is set, so tArea always equals it here and no fixed code
        // applies.
        if(searchAreaCode != null && null != bridgeCallback){
            String tArea = searchAreaCode;
            tArea = null != searchAreaCode ? searchAreaCode : tArea;

            ReactingLogger2.sendReacting("t00060", LogBuilder.createBuilder(bridgeCallback, tArea, CommonType.SRCHWD, query, new ReactingLogData.Builder("text", null, null).setUnitText(new ReactingUnitText("tarea_addt_val", "항공_검색"))).setSiteNo(bridgeCallback.getDisplayMall().getSiteNo()).get());
        }

        // 검색 결과 URL 로딩
        UrlOpener.INSTANCE.openUrl(flightSearchManager.getSearchUrl());

        // 검색 이력 저장
        JourneyInfo journeyInfo = new JourneyInfo();
        // Builds a summary record for recent searches. The departure side always comes from
        // journey 1.
        journeyInfo.setSelectedType(flightSearchManager.getSelectedType());
        JourneyInfo departureJourneyInfo = flightSearchManager.getJourneyInfo(1);
        journeyInfo.setDparCode(departureJourneyInfo.getDparCode());
        journeyInfo.setDparCity(departureJourneyInfo.getDparCity());
        journeyInfo.setDepDate(departureJourneyInfo.getDepDate());
        journeyInfo.setDepDt(departureJourneyInfo.getDepDt());

        // 다구간(MT) 경우 마지막 여정이 도착지
        if ("MT".equals(flightSearchManager.getSelectedType())) {
            // For MT the arrival comes from the journey numbered by getAddJourneyCount, using that
            // journey's departure date as the arrival date. For example, a count of 3 reads
            // journey 3's arrival code and its departure date.
            JourneyInfo arvlJourneyInfo = flightSearchManager.getJourneyInfo(flightSearchManager.getAddJourneyCount());
            journeyInfo.setArvlCode(arvlJourneyInfo.getArvlCode());
            journeyInfo.setArvlCity(arvlJourneyInfo.getArvlCity());
            journeyInfo.setArrDate(arvlJourneyInfo.getDepDate());
            journeyInfo.setArrDt(arvlJourneyInfo.getDepDt());
        } else {
            // 그 외 나머지
            journeyInfo.setArvlCode(departureJourneyInfo.getArvlCode());
            journeyInfo.setArvlCity(departureJourneyInfo.getArvlCity());
            journeyInfo.setArrDate(departureJourneyInfo.getArrDate());
            journeyInfo.setArrDt(departureJourneyInfo.getArrDt());
        }
        //좌석 정보
        journeyInfo.setAdtcount(flightSearchManager.getAdtCount());
        journeyInfo.setChdcount(flightSearchManager.getChdCount());
        journeyInfo.setInfcount(flightSearchManager.getInfCount());
        journeyInfo.setCabinclassName(flightSearchManager.getCabinclassName());
        // Stores the same URL that was just opened, so the record points at these results.
        journeyInfo.setSearchUrl(flightSearchManager.getSearchUrl());

        // A static call, so the record is saved without going through this view's manager
        // instance.
        FlightSearchManager.saveFlightRecentlySearch(journeyInfo);
    }

    /**
     * 여정 정보 업데이트
     */
    public final void updateJourneyViews() {
        firstJourneyView.setJourneyInfo(flightSearchManager.getJourneyInfo(1));
        if (secondJourneyView != null) {
            secondJourneyView.setJourneyInfo(flightSearchManager.getJourneyInfo(2));
        }
        if (thirdJourneyView != null) {
            thirdJourneyView.setJourneyInfo(flightSearchManager.getJourneyInfo(3));
        }
        if (fourthJourneyView != null) {
            fourthJourneyView.setJourneyInfo(flightSearchManager.getJourneyInfo(4));
        }
    }

    /**
     * 좌석 정보 업데이트
     */
    public final void updateSeatInfo() {
        seatInfoText.setText(flightSearchManager.getSeatInfoCabinclassString());
        if (!TextUtils.isEmpty(flightSearchManager.getCabinClassName())) {
            seatDot.setVisibility(VISIBLE);
            cabinClassText.setVisibility(VISIBLE);
            cabinClassText.setText(flightSearchManager.getCabinClassName());
        } else {
            seatDot.setVisibility(GONE);
            cabinClassText.setVisibility(GONE);
        }
    }

    /**
     * 탭(1,2,3,4) 강조 처리
     */
    public final void highlightTab(int idx, String tabName) {

        // Logs the tab name only with a non-empty query and a bridgeCallback, using TAB_AREA_CODE
        // unless searchAreaCode is set.
        if (!TextUtils.isEmpty(query) && null != bridgeCallback) {
            String mAreaCode = TAB_AREA_CODE;
            mAreaCode = null != searchAreaCode ? searchAreaCode : mAreaCode;

            ReactingLogger2.sendReacting("t00014", LogBuilder.createBuilder(bridgeCallback, mAreaCode, CommonType.SRCHWD, query, new ReactingLogData.Builder("text", null, null).setUnitText(new ReactingUnitText("text", tabName))).setSiteNo(bridgeCallback.getDisplayMall().getSiteNo()).get());
        }

        final int FIRST_TAB = 0;
        final int SECOND_TAB = 1;
        final int THIRD_TAB = 2;
        final int FOURTH_TAB = 3;

        // The selected tab gets gray900 text and bar. The other three get color_909090 text and a
        // transparent bar. An idx outside 0 to 3 changes nothing.
        switch (idx) {
            case FIRST_TAB:
                applyTabColors(firstTabText, ColorRes.gray900, firstTabBar, ColorRes.gray900);
                applyTabColors(secondTabText, ColorRes.color_909090, secondTabBar, android.R.color.transparent);
                applyTabColors(thirdTabText, ColorRes.color_909090, thirdTabBar, android.R.color.transparent);
                applyTabColors(fourthTabText, ColorRes.color_909090, fourthTabBar, android.R.color.transparent);
                break;
            case SECOND_TAB:
                applyTabColors(secondTabText, ColorRes.gray900, secondTabBar, ColorRes.gray900);
                applyTabColors(firstTabText, ColorRes.color_909090, firstTabBar, android.R.color.transparent);
                applyTabColors(thirdTabText, ColorRes.color_909090, thirdTabBar, android.R.color.transparent);
                applyTabColors(fourthTabText, ColorRes.color_909090, fourthTabBar, android.R.color.transparent);
                break;
            case THIRD_TAB:
                applyTabColors(thirdTabText, ColorRes.gray900, thirdTabBar, ColorRes.gray900);
                applyTabColors(firstTabText, ColorRes.color_909090, firstTabBar, android.R.color.transparent);
                applyTabColors(secondTabText, ColorRes.color_909090, secondTabBar, android.R.color.transparent);
                applyTabColors(fourthTabText, ColorRes.color_909090, fourthTabBar, android.R.color.transparent);
                break;
            case FOURTH_TAB:
                applyTabColors(fourthTabText, ColorRes.gray900, fourthTabBar, ColorRes.gray900);
                applyTabColors(firstTabText, ColorRes.color_909090, firstTabBar, android.R.color.transparent);
                applyTabColors(secondTabText, ColorRes.color_909090, secondTabBar, android.R.color.transparent);
                applyTabColors(thirdTabText, ColorRes.color_909090, thirdTabBar, android.R.color.transparent);
                break;
            default:
                break;
        }
    }

    /**
     * Both colors are resolved from resource ids through ContextCompat with this view's context.
     */
    public final void applyTabColors(TextView tabText, int textColorRes, View tabBar, int barColorRes) {
        tabText.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        tabBar.setBackgroundColor(ContextCompat.getColor(getContext(), barColorRes));
    }

    /**
     * 검색 정보 갱신 후 UI 스레드에서 화면 갱신
     */
    public void refresh(String selectedType, String cabinClassCode) {
        // The manager is updated on the calling thread, and only the redraw and dismiss are posted
        // to the UI thread. The cast needs the view's context to be a FragmentActivity, or a
        // ClassCastException follows.
        flightSearchManager.updateSearchInfo(selectedType, cabinClassCode);
        ((FragmentActivity) getContext()).runOnUiThread(() -> dismissDialog());
    }

    /**
     * 여정/좌석 정보를 갱신하고 다이얼로그 닫기
     */
    private void dismissDialog() {
        // Redraws before dismissing, and dismisses only when the dialog exists and is showing.
        refreshJourneyAndSeatInfo();
        if (webDialog != null && webDialog.isShowing()) {
            webDialog.dismiss();
        }
    }


    /**
     * 여정, 좌석 정보를 다시 보여줌
     */
    public final void refreshJourneyAndSeatInfo() {
        // Journeys first, then seat info. Both read only from the manager.
        updateJourneyViews();
        updateSeatInfo();
    }

    /**
     * 여정 정보를 초기화
     */
    public void refreshToPull() {
        // Drops every extra row and its reference, then reinitializes the manager and shows the
        // add button. The first journey row keeps its view.
        journeyContainer.removeAllViews();
        secondJourneyView = null;
        thirdJourneyView = null;
        fourthJourneyView = null;
        flightSearchManager.init();
        journeyAddButton.setVisibility(VISIBLE);
    }
    /**
     * 클릭 영역 리스너 설정
     */
    public JourneyEventListener journeyEventListener = new JourneyEventListener() {
        @Override
        public void onClickArvlCalendar(int index) {
            if (null != bridgeCallback) {
                String mAreaCode = CITY_AREA_CODE;
                mAreaCode = null != searchAreaCode ? searchAreaCode : mAreaCode;

                ReactingLogger2.sendReacting("t00040", LogBuilder.createBuilder(bridgeCallback, mAreaCode, CommonType.SRCHWD, query, new ReactingLogData.Builder("text", null, null).setUnitText(new ReactingUnitText("text", "오늘날"))).setSiteNo(bridgeCallback.getDisplayMall().getSiteNo()).get());
            }

            // Both calendar handlers pass true for isDpar and open the CALENDAR picker.
            handleDparArvlClick(index, true, "CALENDAR");
        }

        @Override
        public void onClickDparCalendar(int index) {
            if (null != bridgeCallback) {
                String mAreaCode = CITY_AREA_CODE;
                mAreaCode = null != searchAreaCode ? searchAreaCode : mAreaCode;

                ReactingLogger2.sendReacting("t00040", LogBuilder.createBuilder(bridgeCallback, mAreaCode, CommonType.SRCHWD, query, new ReactingLogData.Builder("text", null, null).setUnitText(new ReactingUnitText("text", "가는날"))).setSiteNo(bridgeCallback.getDisplayMall().getSiteNo()).get());
            }

            // Same path as the arrival calendar. Only the logged text differs.
            handleDparArvlClick(index, true, "CALENDAR");
        }

        @Override
        public void onClickDparCity(int index) {
            if (null != bridgeCallback) {
                String mAreaCode = CITY_AREA_CODE;
                mAreaCode = null != searchAreaCode ? searchAreaCode : mAreaCode;

                ReactingLogger2.sendReacting("t00040", LogBuilder.createBuilder(bridgeCallback, mAreaCode, CommonType.SRCHWD, query, new ReactingLogData.Builder("text", null, null).setUnitText(new ReactingUnitText("text", "출발지"))).setSiteNo(bridgeCallback.getDisplayMall().getSiteNo()).get());
            }

            // Records a departure pick for this journey, then opens the CITY picker.
            handleDparArvlClick(index, true, "CITY");
        }

        @Override
        public void onClickArvlCity(int index) {
            // Unlike the other handlers, this one opens the picker before it logs, and it passes
            // false for isDpar.
            handleDparArvlClick(index, false, "CITY");
            if (null != bridgeCallback) {
                String mAreaCode = CITY_AREA_CODE;
                mAreaCode = null != searchAreaCode ? searchAreaCode : mAreaCode;

                ReactingLogger2.sendReacting("t00040", LogBuilder.createBuilder(bridgeCallback, mAreaCode, CommonType.SRCHWD, query, new ReactingLogData.Builder("text", null, null).setUnitText(new ReactingUnitText("text", "도착지"))).setSiteNo(bridgeCallback.getDisplayMall().getSiteNo()).get());
            }
        }

        @Override
        public void onClickDel(int index) {
            // 다구간 뷰 중 마지막 하나 지움
            journeyContainer.removeViewAt(journeyContainer.getChildCount() - 1);
            // 다구간 추가 버튼이 보이지 않던 상태라면 다시 보여줌
            journeyAddButton.setVisibility(VISIBLE);

            // 해당 index로 remove & clear
            flightSearchManager.removeJourney(index);
            flightSearchManager.clearJourney(index);
            // 다구간 여정 수 감소
            flightSearchManager.decreaseJourneyCount();
            // 뷰 업데이트
            updateJourneyViews();
        }

        @Override
        public void onchangeCity(TripReservationJourneyView journeyView) {
            // Passes the row on to the manager, which sets the change flag that the MT branch
            // checks.
            flightSearchManager.changeCity(journeyView);
        }

        @Override
        public void onchangeCity(FlightJourneyView journeyView) {
        }
    };

    /**
     * 출발/도착 클릭 시 처리 함수
     */
    public final void handleDparArvlClick(int index, boolean isDpar, String cabinClassCode) {
        flightSearchManager.onClickDparArvl(index, isDpar);
        selectJsFunction(cabinClassCode);
    }

    /**
     * 검색 조건으로 첫 여정과 좌석 정보 세팅
     */
    private void setDparConditionData(TripSearchCondition condition) {
        // 첫 여정
        if (TextUtils.isEmpty(flightSearchManager.getJourneyInfo(1).getArvlCode())) {
            firstJourneyView.setJourneyInfo(flightSearchManager.convertToJourney(condition));
        } else {
            firstJourneyView.setJourneyInfo(flightSearchManager.getJourneyInfo(1));
        }
        // 좌석 정보
        flightSearchManager.setSeatInfoNSearchUrl(condition);
        seatInfoText.setText(flightSearchManager.getSeatInfoCabinclassString());
        if (!TextUtils.isEmpty(flightSearchManager.getCabinClassName())) {
            seatDot.setVisibility(VISIBLE);
            cabinClassText.setVisibility(VISIBLE);
            cabinClassText.setText(flightSearchManager.getCabinClassName());
        } else {
            seatDot.setVisibility(GONE);
            cabinClassText.setVisibility(GONE);
        }
    }

    /**
     * 외부에서 search 탭 상태 전달
     */
    public void setTripTabClickListener(TabClickListener tabClickListener) {
        // Receives the type from notifyTabClick. That happens only for the GR transitions in
        // onTabSelected.
        this.tabClickListener = tabClickListener;
    }

    /**
     * 매니저(FlightSearchManager) & 다이얼로그(WebDialog)
     */
    public final void initManagers() {
        // 비행기 데이터 매니저 인스턴스
        flightSearchManager = new FlightSearchManager(getContext());
        // webDialog 초기 셋팅
        webDialog = new WebDialog(getContext(), true);
        // The pickers' page reports each pick by a load of its URL
        webDialog.setFirstUrlLoad(this::refreshWithCurrentTab);
        // 버튼 클릭 리스너들
        journeyAddButton.setOnClickListener(this::onJourneyAddClick);
        seatInfoLayout.setOnClickListener(this::onSeatInfoClick);
        directTripLayout.setOnClickListener(this::onViaToggleClick);
        searchButton.setOnClickListener(this::onSearchClick);
    }

    /**
     * 모든 findViewById, 이벤트 리스너 세팅 등 초기화
     */
    public final void findViews() {
        // Tab views and the loading circle are looked up inside the category layout. The other
        // views are looked up from the root.
        View categoryLayout = findViewById(IdRes.layout_reservation_category);

        // 상단 탭 (첫번째 ~ 네번째)
        firstTabLayout = categoryLayout.findViewById(IdRes.layout_tab_first);
        firstTabText = categoryLayout.findViewById(IdRes.tv_first);
        firstTabBar = categoryLayout.findViewById(IdRes.v_bottom_bar_first);

        secondTabLayout = categoryLayout.findViewById(IdRes.layout_tab_second);
        secondTabText = categoryLayout.findViewById(IdRes.tv_second);
        secondTabBar = categoryLayout.findViewById(IdRes.v_bottom_bar_second);

        thirdTabLayout = categoryLayout.findViewById(IdRes.layout_tab_third);
        thirdTabText = categoryLayout.findViewById(IdRes.tv_third);
        thirdTabBar = categoryLayout.findViewById(IdRes.v_bottom_bar_third);

        fourthTabLayout = categoryLayout.findViewById(IdRes.layout_tab_fourth);
        fourthTabText = categoryLayout.findViewById(IdRes.tv_fourth);
        fourthTabBar = categoryLayout.findViewById(IdRes.v_bottom_bar_fourth);

        loadingCircle = categoryLayout.findViewById(IdRes.v_circle);
        // Made visible here.
        loadingCircle.setVisibility(VISIBLE);

        // 가운데 여정(출/도착)
        journeyAddLayout = findViewById(IdRes.layout_journey_add); // 여정 추가
        journeyContainer = findViewById(IdRes.layout_journey_add_item); // 여정 추가되는 레이아웃
        journeyAddButton = findViewById(IdRes.btn_journey_add); // 여정 추가 아이콘

        firstJourneyView = findViewById(IdRes.journey_first);
        // Index 1 is what the listener events report for this row.
        firstJourneyView.setJourneyIndex(1);
        firstJourneyView.setJourneyEventListener(journeyEventListener);
        // Hidden until the MT layout shows it.
        firstJourneyView.setVisibilityLayoutTvJourney(false);

        // 하단 좌석 & 검색
        seatInfoLayout = findViewById(IdRes.layout_seat_info);
        seatInfoText = findViewById(IdRes.tv_seat_info);
        cabinClassText = findViewById(IdRes.tv_seat_info1);
        seatDot = findViewById(IdRes.seat_dot);

        directTripLayout = findViewById(IdRes.layout_direct_trip);
        directTripImage = findViewById(IdRes.iv_direct_trip);
        thangDescText = findViewById(IdRes.tv_thang_desc);
        searchButton = findViewById(IdRes.btn_search_plane_ticket);
        searchTicketLine = findViewById(IdRes.search_ticket_line);
    }

    /**
     * Returns the first tab name whose id matches, or "" when none matches or tabList is null or
     * empty. A null tabId throws a NullPointerException once the list has entries.
     */
    public String getTabName(String tabId){
        String tabNm = "";
        if(tabList != null && tabList.size() > 0){
            for(int i=0; i<tabList.size(); i++){
                if(tabId.equals(tabList.get(i).getTabId())){
                    tabNm = tabList.get(i).getTabNm();
                    return tabNm;
                }
            }
        }
        return tabNm;
    }

    public void setSearchTareaCd(String searchAreaCode) {
        // Takes effect from the next log call onward.
        this.searchAreaCode = searchAreaCode;
    }

    public void setBridgeCallback(PresenterContext bridgeCallback) {
        // While null, all analytics logs are skipped, but every click still works.
        this.bridgeCallback = bridgeCallback;
    }

    public void setQuery(String query) {
        // Also decides whether highlightTab logs at all.
        this.query = query;
    }
}
