/*
 * Holds one page of gift-voucher theme products with its paging values; page, hasNext and pageSize
 * are kept as strings, so callers must parse or compare them as text.
 */
package com.minolio.base.data.entity.gift.theme;

import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * 기획전 (상품권) :: 상품리스트 응답 객체
 */
public class GiftThemeItemList {

    /**
     * 페이지
     **/
    String page;
    /**
     * 다음유무
     **/
    String hasNext;
    /**
     * 페이지 수
     **/
    String pageSize;
    /**
     * 상품 리스트
     **/
    ArrayList<ItemUnit> itemList;

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }


}
