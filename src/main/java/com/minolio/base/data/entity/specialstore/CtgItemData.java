/*
 * One page of category items with its paging info. Unlike BestItemData, the count, page, page size
 * and has-next flag are all strings here, so callers must parse them and decide how to handle null
 * or non-numeric text.
 */
package com.minolio.base.data.entity.specialstore;

import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;

public class CtgItemData {
    String itemCount;	// 전체 조회 결과 건수
    String page;		// 조회 페이지
    String pageSize;			// Best 데이터 건수
    String sort;			// 상품 정렬

    /**
     * The flag is text, not a boolean, and its value is not checked here.
     */
    String hasNext;		// 다음 페이지 존재여부
    ArrayList<ItemUnit> ctgItemList; // 상품목록

    public ArrayList<ItemUnit> getCtgItemList() {
        return ctgItemList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public String getItemCount() {
        return itemCount;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getSort() {
        return sort;
    }

    public void setCtgItemList(ArrayList<ItemUnit> ctgItemList) {
        this.ctgItemList = ctgItemList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }


}
