/*
 * Holds one product-list reply for the gift-voucher theme: the sort and service keyword that were
 * applied, plus the page of items.
 */
package com.minolio.base.data.entity.gift.theme;

/**
 * 기획전(상품권) :: 상품 리스트 요청 응답 객체
 */
public class GiftThemeItem {

    String selectedSort;
    String selectedGiftSvcKeyword;
    GiftThemeItemList themeItemList;

    public String getSelectedGiftSvcKeyword() {
        return selectedGiftSvcKeyword;
    }

    public String getSelectedSort() {
        return selectedSort;
    }

    public GiftThemeItemList getThemeItemList() {
        return themeItemList;
    }
}
