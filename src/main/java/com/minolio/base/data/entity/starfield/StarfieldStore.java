/*
 * Store page payload that bundles a BanrInfo banner, a MapInfo, a LinkInfo and a list of
 * SpecialShopDivList groups. Each of those groups in turn holds SpecialShopList entries. Getters
 * return the held objects and the list directly, so edits made through them change this store.
 */
package com.minolio.base.data.entity.starfield;

import java.util.ArrayList;

public class StarfieldStore {
    BanrInfo banrInfo;
    MapInfo mapInfo;
    LinkInfo linkInfo;
    ArrayList<SpecialShopDivList> specialShopDivList;

    public BanrInfo getBanrInfo() {
        return banrInfo;
    }

    public MapInfo getMapInfo() {
        return mapInfo;
    }

    public LinkInfo getLinkInfo() {
        return linkInfo;
    }

    public ArrayList<SpecialShopDivList> getSpecialShopDivList() {
        return specialShopDivList;
    }

    public void setBanrInfo(BanrInfo banrInfo) {
        this.banrInfo = banrInfo;
    }

    public void setMapInfo(MapInfo mapInfo) {
        this.mapInfo = mapInfo;
    }

    public void setLinkInfo(LinkInfo linkInfo) {
        this.linkInfo = linkInfo;
    }

    public void setSpecialShopDivList(ArrayList<SpecialShopDivList> specialShopDivList) {
        this.specialShopDivList = specialShopDivList;
    }
}
