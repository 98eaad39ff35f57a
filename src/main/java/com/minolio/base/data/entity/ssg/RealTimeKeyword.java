/*
 * Holds one entry of a real-time search keyword ranking, together with its attached item lists, a
 * selection flag and a RankingDao reference. Every string field starts as an empty string, so its
 * getter returns "" rather than null until a setter runs. The items and rankingDao fields stay
 * null until they are set.
 */
package com.minolio.base.data.entity.ssg;

import com.minolio.base.data.entity.ItemList;

import java.util.ArrayList;

import unnamed.RankingDao;

public class RealTimeKeyword {
    /**
     * Rank and rank change are kept as strings, so sorting or arithmetic needs parsing first;
     * compared as text, "10" sorts before "9".
     */
    String bestRankg = "";                  // 실시간 검색어 순위
    String vrbRankg = "";                   // 순위 증감
    String siteNo = "";                     // 사이트 번호
    String srchwd = "";                     // 검색어
    String accumDt = "";                    // 기간_일자
    String accumDgr = "";                   // 기간_회차
    String srchwdBestTypeCd = "";           // 검색어 베스트 구분 코드
    String dispCtgZoneId = "";              // 전시 카테고리 구분 ID
    /**
     * Null until setItems is called; the list is stored by reference, so later changes the caller
     * makes through that list show up here.
     */
    ArrayList<ItemList> items;

    /**
     * A plain flag with no link to the ranking fields, read through isSelect() and changed through
     * setSelect().
     */
    boolean isSelect = false;
    RankingDao rankingDao = null;

    public String getAccumDgr() {
        return accumDgr;
    }

    public String getAccumDt() {
        return accumDt;
    }

    public String getBestRankg() {
        return bestRankg;
    }

    public String getDispCtgZoneId() {
        return dispCtgZoneId;
    }

    public ArrayList<ItemList> getItems() {
        return items;
    }

    public RankingDao getRankingDao() {
        return rankingDao;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public String getSrchwd() {
        return srchwd;
    }

    public String getSrchwdBestTypeCd() {
        return srchwdBestTypeCd;
    }

    public String getVrbRankg() {
        return vrbRankg;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAccumDgr(String accumDgr) {
        this.accumDgr = accumDgr;
    }

    public void setAccumDt(String accumDt) {
        this.accumDt = accumDt;
    }

    public void setBestRankg(String bestRankg) {
        this.bestRankg = bestRankg;
    }

    public void setDispCtgZoneId(String dispCtgZoneId) {
        this.dispCtgZoneId = dispCtgZoneId;
    }

    public void setItems(ArrayList<ItemList> items) {
        this.items = items;
    }

    public void setRankingDao(RankingDao rankingDao) {
        this.rankingDao = rankingDao;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public void setSrchwd(String srchwd) {
        this.srchwd = srchwd;
    }

    public void setSrchwdBestTypeCd(String srchwdBestTypeCd) {
        this.srchwdBestTypeCd = srchwdBestTypeCd;
    }

    public void setVrbRankg(String vrbRankg) {
        this.vrbRankg = vrbRankg;
    }
}
