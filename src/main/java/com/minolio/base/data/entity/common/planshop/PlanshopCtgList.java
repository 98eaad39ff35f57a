/*
 * Carries the display categories offered for plan shops together with a default code; both are
 * plain fields that are returned as stored.
 */
package com.minolio.base.data.entity.common.planshop;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class PlanshopCtgList {
    String defaultCd;
    ArrayList<DispCtgList> planshopCtgList;

    /**
     * May be null when no default was supplied; callers must handle that before comparing.
     */
    @Nullable
    public String getDefaultCd() {
        return defaultCd;
    }

    public ArrayList<DispCtgList> getPlanshopCtgList() {
        return planshopCtgList;
    }

    public void setDefaultCd(String defaultCd) {
        this.defaultCd = defaultCd;
    }

    public void setPlanshopCtgList(ArrayList<DispCtgList> planshopCtgList) {
        this.planshopCtgList = planshopCtgList;
    }
}
