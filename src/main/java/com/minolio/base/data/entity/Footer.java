/*
 * Serializable read-only holder of link URLs, a list of footer menu entries and one
 * MallInfoSsgMap, with getters only. The fields are package-private and no method here writes
 * them, so they are filled by code in the same package or by reflection, and each getter returns
 * the stored reference, null included. getFooterMallGroup is the one method with logic, choosing
 * between two fixed group codes from a DisplayMall.
 */
package com.minolio.base.data.entity;

import com.minolio.base.infrastructure.DisplayMall;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class Footer implements Serializable {
    String casamiaPcLnkdUrl;
    String chicorPcLnkdUrl;
    String clauseInfoLnkdUrl;
    String emallPcLnkdUrl;
    /**
     * Returned as the stored list itself, so changes a caller makes through getFooterMenuList show
     * up in this object.
     */
    ArrayList<FooterMenuList> footerMenuList;
    String morningPcLnkdUrl;
    String outletPcLnkdUrl;
    String personInfoLnkdUrl;
    String sdeptPcLnkdUrl;
    String sivPcLnkdUrl;
    String smallPcLnkdUrl;
    MallInfoSsgMap ssgInfoMap;
    String ssgPcLnkdUrl;
    String starFieldPcLnkdUrl;
    String starbucksPcLnkdUrl;
    String tradersPcLnkdUrl;
    String tripPcLnkdUrl;
    String tvPcLnkdUrl;
    String youthProtectionLnkdUrl;

    public String getCasamiaPcLnkdUrl() {
        return this.casamiaPcLnkdUrl;
    }

    public String getChicorPcLnkdUrl() {
        return this.chicorPcLnkdUrl;
    }

    public String getClauseInfoLnkdUrl() {
        return this.clauseInfoLnkdUrl;
    }

    public String getEmallPcLnkdUrl() {
        return this.emallPcLnkdUrl;
    }

    /**
     * Returns "6400" only when the mall is non-null and its site number equals "6400". The null
     * check comes first because the parameter is nullable. For example, a site number of "6400"
     * yields "6400", while a site number of "6005", any other value or a null mall yields "6005".
     */
    public String getFooterMallGroup(@Nullable DisplayMall mall) {
        if (mall != null && mall.getSiteNo().equals("6400")) {
            return "6400";
        }
        return "6005";
    }

    public ArrayList<FooterMenuList> getFooterMenuList() {
        return this.footerMenuList;
    }

    public String getMorningPcLnkdUrl() {
        return this.morningPcLnkdUrl;
    }

    public String getOutletPcLnkdUrl() {
        return this.outletPcLnkdUrl;
    }

    public String getPersonInfoLnkdUrl() {
        return this.personInfoLnkdUrl;
    }

    public String getSdeptPcLnkdUrl() {
        return this.sdeptPcLnkdUrl;
    }

    public String getSivPcLnkdUrl() {
        return this.sivPcLnkdUrl;
    }

    public String getSmallPcLnkdUrl() {
        return this.smallPcLnkdUrl;
    }

    public MallInfoSsgMap getSsgInfoMap() {
        return this.ssgInfoMap;
    }

    public String getSsgPcLnkdUrl() {
        return this.ssgPcLnkdUrl;
    }

    public String getStarFieldPcLnkdUrl() {
        return this.starFieldPcLnkdUrl;
    }

    public String getStarbucksPcLnkdUrl() {
        return this.starbucksPcLnkdUrl;
    }

    public String getTradersPcLnkdUrl() {
        return this.tradersPcLnkdUrl;
    }

    public String getTripPcLnkdUrl() {
        return this.tripPcLnkdUrl;
    }

    public String getTvPcLnkdUrl() {
        return this.tvPcLnkdUrl;
    }

    public String getYouthProtectionLnkdUrl() {
        return this.youthProtectionLnkdUrl;
    }
}
