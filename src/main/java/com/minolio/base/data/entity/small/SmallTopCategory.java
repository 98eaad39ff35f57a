/*
 * Groups three lists side by side: age entries, display categories and gender entries. Each getter
 * hands back the stored list itself, so changes a caller makes show up here, and a list that was
 * never set or sent stays null.
 */
package com.minolio.base.data.entity.small;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

public class SmallTopCategory {

    ArrayList<AgeList> ageList;
    ArrayList<DispCtgList> dispCtgList;
    ArrayList<GenderList> genderList;

    public ArrayList<AgeList> getAgeList() {
        return ageList;
    }

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public ArrayList<GenderList> getGenderList() {
        return genderList;
    }

    public void setAgeList(ArrayList<AgeList> ageList) {
        this.ageList = ageList;
    }

    public void setDispCtgList(ArrayList<DispCtgList> dispCtgList) {
        this.dispCtgList = dispCtgList;
    }

    public void setGenderList(ArrayList<GenderList> genderList) {
        this.genderList = genderList;
    }
}
