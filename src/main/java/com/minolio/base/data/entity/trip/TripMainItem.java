/*
 * Holds the payload of one main-screen section for the flight and hotel screens, wrapped by
 * TripMainList with its own dataType and tareaCd. Fields fall into groups: paging text, header
 * titles, banner and plan shop lists, flight tabs and search condition, corner and city lists, and
 * hotel tabs, search condition and index lists. Accessors only store and return references, with
 * no checks, so every list a getter returns is the object held here and may be null.
 */
package com.minolio.base.data.entity.trip;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemUnit;
import com.minolio.base.data.entity.trip.flight.CityHome;
import com.minolio.base.data.entity.trip.flight.FlightSearchCondition;
import com.minolio.base.data.entity.trip.flight.FlightTorco;
import com.minolio.base.data.entity.trip.flight.IFlightTopInfo;
import com.minolio.base.data.entity.trip.flight.MainBgImg;
import com.minolio.base.data.entity.common.planshop.PlanShopList;
import com.minolio.base.data.entity.trip.flight.TripSearchCondition;
import com.minolio.base.data.entity.trip.flight.TripTab;

import java.util.ArrayList;

import unnamed.PagedListItem;

/**
 * One type carries every main section of the flight and hotel screens. dataType decides which
 * fields a section fills, and the rest keep their defaults. getPage and setPage override
 * PagedListItem. getMainBgImg, getFlightTabList, getFlightSearchCondition and setMainBgImg override
 * IFlightTopInfo.
 */
public class TripMainItem implements PagedListItem, IFlightTopInfo {
    //동적 데이터 분기 dataType
    String dataType;

    /**
     * mbrNm and rewdCnt have getters but no setters; rewdCnt is an int, so an absent value reads
     * as 0.
     */
    String mbrNm;
    int rewdCnt;
    /**
     * Paging state is text, as in ThangItemUnit, and stays null until set.
     */
    String hasNext;
    String page;
    String pageSize;

    /**
     * These four titles start as empty strings rather than null, and no setter exists for them, so
     * a fresh instance returns "" from their getters.
     */
    String subtitlNm1 = "";
    String subtitlNm2 = "";
    String maiTitleNm1 = "";
    String maiTitleNm2 = "";
    String typeId;

    BannerList banrTitle;
    ArrayList<BannerList> banrList;

    //기획상품 타이틀
    BannerList planshopTitle;
    //기획상품 리스트
    ArrayList<PlanShopList> planshopList;

    /**
     * noticeBtnInfo and questionBtnInfo are single BannerList values with setters, unlike btnList,
     * which holds a list.
     */
    BannerList noticeBtnInfo;
    BannerList questionBtnInfo;

    String tareaCd;
    String title;
    String cityId;
    String cornrId;

    /**
     * tripItemList and areaLowPriceList hold the same FlightItemUnit type as separate lists;
     * nothing here copies one into the other.
     */
    ArrayList<FlightItemUnit> tripItemList;

    //상단 탭 리스트
    ArrayList<TripTab> flightTabList;

    /**
     * Has no setter here, unlike mainBgImg; its getter is the one IFlightTopInfo expects and may
     * return null.
     */
    FlightSearchCondition flightSearchCondition;
    MainBgImg mainBgImg;

    /**
     * TripCategoryItem stores the same SortTypeList type as sortTypeList, so moving data between
     * the two types needs an explicit mapping by name.
     */
    ArrayList<SortTypeList> sortFilterList;

    BannerList itemCornrTitle;
    ArrayList<ItemUnit> itemCornrList;

    BannerList tabItemTitle;
    ArrayList<AreaCornrList> tabItemCornrList;

    BannerList cityHomeTitle;
    /**
     * cityHomeTitle and cityHomeList form a title and list pair, as do the flightTorco,
     * specialPlanshop, tabItem and itemCornr fields.
     */
    ArrayList<CityHome> cityHomeList;

    BannerList flightTorcoTitle;
    ArrayList<FlightTorco> flightTorcoList;

    BannerList specialPlanshopTitle;
    ArrayList<BannerList> specialPlanshopList;

    /**
     * Read-only here: btnList, like popuTabId, cityId and lnkdUrl, has a getter but no setter,
     * while nextUrl has both.
     */
    ArrayList<BannerList> btnList;

    ArrayList<BannerList> flightMyInfoBtnList;
    ArrayList<BannerList> searchBoxLineBanrList;

    ArrayList<FlightItemUnit> areaLowPriceList;

    ArrayList<AreaCornrList> areaCornrList;

    /**
     * Each ThangItemUnit keeps its own page, pageSize and hasNext, separate from this item's
     * paging fields, so the two levels of paging are tracked apart.
     */
    ArrayList<ThangItemUnit> ttangAreaList;

    String popuTabId;
    CityWthr cityWthr; //현재 날씨

    String lnkdUrl;
    String nextUrl;
    
    /* 국내호텔 메인 */
    ArrayList<TripTab> hotelTabList;
    /**
     * Hotel search uses TripSearchCondition while the flight section uses FlightSearchCondition;
     * the two are separate fields and types.
     */
    TripSearchCondition hotelSearchCondition;
    /**
     * tripIndexList, hotelItemList and hotelBanrList have getters only, unlike hotelTabList and
     * hotelSearchCondition.
     */
    ArrayList<TripHotelIndexList> tripIndexList;
    ArrayList<HotelItemUnit> hotelItemList;
    ArrayList<BannerList> hotelBanrList;

    /**
     * indexId is declared after these methods; Java allows a method to read a field declared
     * later. It has no setter, so it stays null unless package code assigns it.
     */
    public String getIndexId() {
        return indexId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    // 국내호텔 indexInfo
    String indexId;


    public ArrayList<FlightItemUnit> getAreaLowPriceList() {
        return areaLowPriceList;
    }

    public void setAreaLowPriceList(ArrayList<FlightItemUnit> areaLowPriceList) {
        this.areaLowPriceList = areaLowPriceList;
    }

    public ArrayList<ItemUnit> getItemCornrList() {
        return itemCornrList;
    }

    public ArrayList<FlightItemUnit> getTripItemList() {
        return tripItemList;
    }

    public void setTripItemList(ArrayList<FlightItemUnit> tripItemList) {
        this.tripItemList = tripItemList;
    }

    public void setItemCornrList(ArrayList<ItemUnit> itemCornrList) {
        this.itemCornrList = itemCornrList;
    }

    /**
     * This dataType is separate from the one on the wrapping TripMainList; nothing here keeps the
     * two equal, so code branching on the kind should read one consistently.
     */
    public String getDataType() {
        return dataType;
    }

    public String getHasNext() {
        return hasNext;
    }

    public String getMbrNm() {
        return mbrNm;
    }

    public int getRewdCnt() {
        return rewdCnt;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * Returns the raw text; a value like "2" needs Integer.parseInt before use as a number, which
     * throws on null or non-digits.
     */
    @Override
    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    @Override
    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getSubtitlNm1() {
        return subtitlNm1;
    }

    public String getSubtitlNm2() {
        return subtitlNm2;
    }

    public String getMaiTitleNm1() {
        return maiTitleNm1;
    }

    public String getMaiTitleNm2() {
        return maiTitleNm2;
    }

    public BannerList getBanrTitle() {
        return banrTitle;
    }

    public ArrayList<PlanShopList> getPlanshopList() {
        return planshopList;
    }

    public BannerList getPlanshopTitle() {
        return planshopTitle;
    }

    public void setPlanshopTitle(BannerList planshopTitle) {
        this.planshopTitle = planshopTitle;
    }

    public ArrayList<BannerList> getBanrList() {
        return banrList;
    }

    public ArrayList<AreaCornrList> getAreaCornrList() {
        return areaCornrList;
    }

    public BannerList getNoticeBtnInfo() {
        return noticeBtnInfo;
    }

    public BannerList getQuestionBtnInfo() {
        return questionBtnInfo;
    }

    public void setNoticeBtnInfo(BannerList noticeBtnInfo) {
        this.noticeBtnInfo = noticeBtnInfo;
    }

    public void setQuestionBtnInfo(BannerList questionBtnInfo) {
        this.questionBtnInfo = questionBtnInfo;
    }

    public void setPlanshopList(ArrayList<PlanShopList> planshopList) {
        this.planshopList = planshopList;
    }

    public void setBanrList(ArrayList<BannerList> banrList) {
        this.banrList = banrList;
    }

    public void setBanrTitle(BannerList banrTitle) {
        this.banrTitle = banrTitle;
    }

    /**
     * tareaCd is also duplicated on TripMainList with no link between the copies.
     */
    public String getTareaCd() {
        return tareaCd;
    }

    public String getTitle() {
        return title;
    }

    public String getCornrId() {
        return cornrId;
    }

    public void setTareaCd(String tareaCd) {
        this.tareaCd = tareaCd;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCornrId(String cornrId) {
        this.cornrId = cornrId;
    }

    @Override
    @Nullable
    public MainBgImg getMainBgImg() {
        return mainBgImg;
    }

    @Override
    @Nullable
    public ArrayList<TripTab> getFlightTabList() {
        return flightTabList;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    /**
     * The only IFlightTopInfo value with a setter, so code can replace the background image after
     * the item is built.
     */
    @Override
    public void setMainBgImg(MainBgImg mainBgImg) {
        this.mainBgImg = mainBgImg;
    }

    @Override
    @Nullable
    public FlightSearchCondition getFlightSearchCondition() {
        return flightSearchCondition;
    }

    public BannerList getTabItemTitle() {
        return tabItemTitle;
    }

    public ArrayList<AreaCornrList> getTabItemCornrList() {
        return tabItemCornrList;
    }

    public ArrayList<SortTypeList> getSortFilterList() {
        return sortFilterList;
    }

    public void setSortFilterList(ArrayList<SortTypeList> sortFilterList) {
        this.sortFilterList = sortFilterList;
    }

    public void setItemCornrTitle(BannerList itemCornrTitle) {
        this.itemCornrTitle = itemCornrTitle;
    }

    public BannerList getItemCornrTitle() {
        return itemCornrTitle;
    }

    public BannerList getCityHomeTitle() {
        return cityHomeTitle;
    }

    public ArrayList<CityHome> getCityHomeList() {
        return cityHomeList;
    }

    public void setCityHomeList(ArrayList<CityHome> cityHomeList) {
        this.cityHomeList = cityHomeList;
    }

    public void setCityHomeTitle(BannerList cityHomeTitle) {
        this.cityHomeTitle = cityHomeTitle;
    }

    public String getCityId() {
        return cityId;
    }

    public ArrayList<BannerList> getFlightMyInfoBtnList() { return flightMyInfoBtnList; }

    public void setFlightMyInfoBtnList(ArrayList<BannerList> flightMyInfoBtnList) {
        this.flightMyInfoBtnList = flightMyInfoBtnList;
    }

    public ArrayList<BannerList> getSearchBoxLineBanrList() {return searchBoxLineBanrList;}

    public void setSearchBoxLineBanrList(ArrayList<BannerList> searchBoxLineBanrList) {
        this.searchBoxLineBanrList = searchBoxLineBanrList;
    }

    public void setTabItemCornrList(ArrayList<AreaCornrList> tabItemCornrList) {
        this.tabItemCornrList = tabItemCornrList;
    }

    public void setTabItemTitle(BannerList tabItemTitle) {
        this.tabItemTitle = tabItemTitle;
    }

    public void setFlightTorcoList(ArrayList<FlightTorco> flightTorcoList) {
        this.flightTorcoList = flightTorcoList;
    }

    public void setFlightTorcoTitle(BannerList flightTorcoTitle) {
        this.flightTorcoTitle = flightTorcoTitle;
    }

    public ArrayList<FlightTorco> getFlightTorcoList() {
        return flightTorcoList;
    }

    public BannerList getFlightTorcoTitle() {
        return flightTorcoTitle;
    }

    public void setSpecialPlanshopList(ArrayList<BannerList> specialPlanshopList) {
        this.specialPlanshopList = specialPlanshopList;
    }

    public ArrayList<BannerList> getSpecialPlanshopList() {
        return specialPlanshopList;
    }

    public void setSpecialPlanshopTitle(BannerList specialPlanshopTitle) {
        this.specialPlanshopTitle = specialPlanshopTitle;
    }

    public BannerList getSpecialPlanshopTitle() {
        return specialPlanshopTitle;
    }


    public ArrayList<BannerList> getBtnList() {
        return btnList;
    }

    public String getPopuTabId() {
        return popuTabId;
    }

    /**
     * Returns the list itself, so a change to an entry, such as setSelected on one ThangItemUnit,
     * shows through this item.
     */
    public ArrayList<ThangItemUnit> getTtangAreaList() {
        return ttangAreaList;
    }

    public void setTtangAreaList(ArrayList<ThangItemUnit> ttangAreaList) {
        this.ttangAreaList = ttangAreaList;
    }

    public CityWthr getCityWthr() {
        return cityWthr;
    }

    public void setCityWthr(CityWthr cityWthr) {
        this.cityWthr = cityWthr;
    }
    
    
    public ArrayList<TripTab> getHotelTabList() {
        return hotelTabList;
    }


    public TripSearchCondition getHotelSearchCondition() {
        return hotelSearchCondition;
    }

    public ArrayList<TripHotelIndexList> getTripIndexList() {
        return tripIndexList;
    }

    /**
     * hotelItemList holds HotelItemUnit values directly, while each TripHotelIndexList in
     * tripIndexList carries its own hotel list as well.
     */
    public ArrayList<HotelItemUnit> getHotelItemList() {
        return hotelItemList;
    }

    public ArrayList<BannerList> getHotelBanrList() {
        return hotelBanrList;
    }

    public void setHotelTabList(ArrayList<TripTab> hotelTabList) {
        this.hotelTabList = hotelTabList;
    }

    public void setHotelSearchCondition(TripSearchCondition hotelSearchCondition) {
        this.hotelSearchCondition = hotelSearchCondition;
    }


}
