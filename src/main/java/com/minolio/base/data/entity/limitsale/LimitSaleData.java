/*
 * Holds the limited-sale list reply: an end date or end message, a paging flag, a top banner and a
 * button banner, display categories and the item list. Every field has a plain getter and setter
 * with no checks or defaults, so any getter returns null for a part that was never set.
 */
package com.minolio.base.data.entity.limitsale;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * 한정 특가 :: 한정특가 리스트 응답 객체
 */
public class LimitSaleData {

    /** 한정특가 종료일.**/
    /**
     * 501:이벤트특가, 7:이벤트매거진, 203:타임특가 일 때 사용
     **/
    private String endDts;
    /**
     * 330:한정특가, 305, 504 일 때 사용
     **/
    private String endMsg;
    /**
     * 페이징.
     **/
    private String hasNext;

    /**
     * The two banners share the BannerList type and differ only by field, so getBanr and
     * getBtnBanr must not be swapped.
     */
    private BannerList banr;
    private ArrayList<DispCtgList> dispCtgList;
    private ArrayList<ItemUnit> itemList;
    private BannerList btnBanr;

    public BannerList getBanr() {
        return banr;
    }

    public BannerList getBtnBanr() {
        return btnBanr;
    }

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public String getEndDts() {
        return endDts;
    }

    public String getEndMsg() {
        return endMsg;
    }

    /**
     * The paging flag is a string, not a boolean, so compare its text when deciding whether to
     * load more.
     */
    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public void setBanr(BannerList banr) {
        this.banr = banr;
    }

    public void setBtnBanr(BannerList btnBanr) {
        this.btnBanr = btnBanr;
    }

    public void setDispCtgList(ArrayList<DispCtgList> dispCtgList) {
        this.dispCtgList = dispCtgList;
    }

    public void setEndDts(String endDts) {
        this.endDts = endDts;
    }

    public void setEndMsg(String endMsg) {
        this.endMsg = endMsg;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }
}
