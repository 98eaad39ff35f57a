/*
 * Read-only aggregate holding five lists (big-event floating items, group corner data, season
 * corner items, service floating entries and tooltips), plus a LiveCommerceFloatInfo, an
 * SsgSpecialLogo and a last-update timestamp string. It is reached through LaunchInfo3.getInfo1.
 * No method here writes the package-private fields, so they are filled from within the package or
 * by reflection. Each getter hands back the stored reference, which may be null.
 */
package com.minolio.base.data.entity;

import com.floating.entity.GroupComCornrDataInfo;
import com.minolio.base.data.entity.launch.BigEventFloatingInfoItem;
import com.minolio.base.data.entity.launch.SeasonCornrDataInfoItem;
import com.minolio.base.data.entity.launch.ServiceFloatingInfo;
import com.api.launch.abcmm.TooltipInfoDiData;

import java.util.ArrayList;

public class Info3Info1 {
    ArrayList<BigEventFloatingInfoItem> bigEventFloatingInfo;
    ArrayList<GroupComCornrDataInfo> groupComCornrDataInfo;
    /**
     * Kept as the raw String it was given; no date parsing happens in this class.
     */
    String infoLastUpdateDateTime;
    LiveCommerceFloatInfo liveCommerceFloatInfo;
    ArrayList<SeasonCornrDataInfoItem> seasonCornrDataInfo;
    ArrayList<ServiceFloatingInfo> serviceFloatingInfo;
    SsgSpecialLogo ssgSpecialLogo;
    ArrayList<TooltipInfoDiData> tooltipInfo;

    public ArrayList<BigEventFloatingInfoItem> getBigEventFloatingInfo() {
        return this.bigEventFloatingInfo;
    }

    public ArrayList<GroupComCornrDataInfo> getGroupComCornrDataInfo() {
        return this.groupComCornrDataInfo;
    }

    public String getInfoLastUpdateDateTime() {
        return this.infoLastUpdateDateTime;
    }

    public LiveCommerceFloatInfo getLiveCommerceFloatInfo() {
        return this.liveCommerceFloatInfo;
    }

    public ArrayList<SeasonCornrDataInfoItem> getSeasonCornrDataInfo() {
        return this.seasonCornrDataInfo;
    }

    public ArrayList<ServiceFloatingInfo> getServiceFloatingInfo() {
        return this.serviceFloatingInfo;
    }

    public SsgSpecialLogo getSsgSpecialLogo() {
        return this.ssgSpecialLogo;
    }

    public ArrayList<TooltipInfoDiData> getTooltipInfo() {
        return this.tooltipInfo;
    }
}
