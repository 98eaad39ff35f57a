package com.minolio.base.data.entity.common.planshopdetail;

import com.minolio.base.data.entity.ItemUnit;
import com.minolio.base.data.entity.trip.FlightItemUnit;
import com.minolio.base.data.entity.trip.HotelItemUnit;

import java.util.ArrayList;

public class PlanShopThemeItemList {

    /**
     * 영역 구분 코드 ( B : 기존 best 영역 / T : 사은품 영역 / G : 그룹 영역 / PD : price down 영역 / SV : 시즌타임 / S : 스페셜 추천 / TIME : 타임 )
     **/
    String cornrSetDivCd;
    /**
     * 테마type ( HTML )
     **/
    String themeType;
    /**
     * 테마ID
     **/
    String themeId;
    /**
     * 테마명
     **/
    String themeNm;
    /**
     * 페이지 크기
     **/
    String pageSize;
    /**
     * 다음여부 ( Y : 다음 있음 / N : 다음 없음 )
     **/
    String hasNext;
    /**
     * General items. Flight and hotel entries come in their own typed lists below, so a theme may
     * fill any of the three.
     */
    ArrayList<ItemUnit> itemList;

    /**
     * 항공
     **/
    ArrayList<FlightItemUnit> flightItemList;

    /**
     * 호텔
     **/
    ArrayList<HotelItemUnit> hotelItemList;

    public String getCornrSetDivCd() {
        return cornrSetDivCd;
    }

    public ArrayList<FlightItemUnit> getFlightItemList() {
        return flightItemList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<HotelItemUnit> getHotelItemList() {
        return hotelItemList;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    /**
     * Returns the raw string. Nothing is parsed or defaulted, so it may be null.
     */
    public String getPageSize() {
        return pageSize;
    }

    public String getThemeId() {
        return themeId;
    }

    public String getThemeNm() {
        return themeNm;
    }

    public String getThemeType() {
        return themeType;
    }
}
