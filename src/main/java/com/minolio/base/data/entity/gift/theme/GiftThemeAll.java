package com.minolio.base.data.entity.gift.theme;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.SortList;
import com.minolio.base.data.entity.gift.GiftBanner;
import com.minolio.base.data.entity.ssgtalk.Banner;

import java.util.ArrayList;

/**
 * 기획전(상품권) :: 응답 객체
 */
public class GiftThemeAll {

    /**
     * 디스플레이 카테고리 카테고리 리스트
     **/
    ArrayList<DispCtgList> dispCtgList;
    /**
     * 정렬리스트
     **/
    ArrayList<SortList> sortList;
    /**
     * 상품권 특정 카테고리 아이콘 배너
     **/
    private GiftBanner iconBanrInfo;
    /**
     * 상품 기획전 상품 정보
     **/
    GiftThemeItemList themeItemList;
    /**
     * 특가 기획전 상세 정보
     **/
    Banner themeDetailInfo;
    /**
     * 쇼핑지원 keyword (배열형태일경우)
     **/
    String[] giftSvcKeyword;

    /**선택된 디스플레이 광고 카테고리 ID(클라이언트에서 세팅)**/
    String selectedMenuId = "";				//선택된 메뉴 아이디
    /**선택된 디스플레이 아이콘 배너 카테고리 ID(클라이언트에서 세팅)**/
    String selectedCtgId = "";				//선택된 카테고리 아이디
    /**선택된 쇼핑지원 건 선택 (클라이언트에서 세팅)**/
    String selectedGiftSvcKeyword = "";

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    /**
     * Filled only when the keyword arrives as an array, per the field note, and otherwise null.
     * The same array is returned without copying.
     */
    public String[] getGiftSvcKeyword() {
        return giftSvcKeyword;
    }

    /**
     * Replacing the keyword array does not change selectedGiftSvcKeyword.
     */
    public void setGiftSvcKeyword(String[] giftSvcKeyword) {
        this.giftSvcKeyword = giftSvcKeyword;
    }

    public GiftBanner getIconBanrInfo() {
        return iconBanrInfo;
    }

    public String getSelectedCtgId() {
        return selectedCtgId;
    }

    public String getSelectedGiftSvcKeyword() {
        return selectedGiftSvcKeyword;
    }

    /**
     * Starts as an empty string, not null, and no setter is shown. The same holds for
     * selectedCtgId and selectedGiftSvcKeyword.
     */
    public String getSelectedMenuId() {
        return selectedMenuId;
    }

    public ArrayList<SortList> getSortList() {
        return sortList;
    }

    public Banner getThemeDetailInfo() {
        return themeDetailInfo;
    }

    public GiftThemeItemList getThemeItemList() {
        return themeItemList;
    }
}
