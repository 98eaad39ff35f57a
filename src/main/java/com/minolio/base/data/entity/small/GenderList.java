/*
 * Holds one gender entry with a code, a name and a selection string, and serves as a tab item by
 * reporting its code as the tab id and its name as the tab label.
 */
package com.minolio.base.data.entity.small;

import unnamed.TabItem;

public class GenderList implements TabItem {
    String genderCd;
    String genderNm;
    String selected;

    public String getGenderCd() {
        return genderCd;
    }

    public String getGenderNm() {
        return genderNm;
    }

    public String getSelected() {
        return selected;
    }

    public void setGenderCd(String genderCd) {
        this.genderCd = genderCd;
    }

    public void setGenderNm(String genderNm) {
        this.genderNm = genderNm;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    @Override
    public String getTabItemId() {
        return genderCd;
    }

    @Override
    public String getTabItemNm() {
        return genderNm;
    }
}
