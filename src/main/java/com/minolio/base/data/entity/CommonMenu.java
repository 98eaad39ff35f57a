/*
 * Serializable container for several lists of menu, floating and tooltip data, a site list, a live
 * commerce float entry and a server date-time string. It exposes these through getters only. No
 * setters or constructor logic fill the fields, so each value stays null unless it is assigned
 * from outside these methods.
 */
package com.minolio.base.data.entity;

import com.floating.entity.GroupComCornrDataInfo;
import com.minolio.base.data.entity.launch.BigEventFloatingInfoItem;
import com.minolio.base.data.entity.launch.SeasonCornrDataInfoItem;
import com.minolio.base.data.entity.launch.ServiceFloatingInfo;
import com.api.launch.abcmm.TooltipInfoDiData;

import java.io.Serializable;
import java.util.ArrayList;

public class CommonMenu implements Serializable {
    /**
     * Java serialization of this object succeeds only if every list element type and
     * LiveCommerceFloatInfo can be serialized too.
     */
    ArrayList<GroupComCornrDataInfo> groupComCornrDataInfo;
    ArrayList<SeasonCornrDataInfoItem> seasonCornrDataInfo;
    ArrayList<ServiceFloatingInfo> serviceFloatingInfo;
    /**
     * Kept as a raw string; it is not parsed here.
     */
    String serverDateTime;
    ArrayList<TooltipInfoDiData> tooltipInfo;

    ArrayList<SiteList> siteList;
    ArrayList<BigEventFloatingInfoItem> bigEventFloatingInfo;

    LiveCommerceFloatInfo liveCommerceFloatInfo;

    // instance
    public CommonMenu() {}

    // method
    public ArrayList<BigEventFloatingInfoItem> getBigEventFloatingInfo() {
        // The getters return the stored lists themselves, so a caller that edits a list changes
        // this object.
        return bigEventFloatingInfo;
    }

    public ArrayList<GroupComCornrDataInfo> getGroupComCornrDataInfo() {
        return groupComCornrDataInfo;
    }

    public LiveCommerceFloatInfo getLiveCommerceFloatInfo() {
        return liveCommerceFloatInfo;
    }

    public ArrayList<SeasonCornrDataInfoItem> getSeasonCornrDataInfo() {
        return seasonCornrDataInfo;
    }

    public String getServerDateTime() {
        return serverDateTime;
    }

    public ArrayList<ServiceFloatingInfo> getServiceFloatingInfo() {
        return serviceFloatingInfo;
    }

    public ArrayList<SiteList> getSiteList() {
        return siteList;
    }

    public ArrayList<TooltipInfoDiData> getTooltipInfo() {
        return tooltipInfo;
    }
}
