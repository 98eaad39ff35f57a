/*
 * One age option as three strings: its code, its display name and a selection marker. The marker
 * is kept as text, so callers compare its value rather than reading a boolean.
 */
package com.minolio.base.data.entity.small;

public class AgeList {
    String ageCd; // 서비스이용연령코드
    String ageNm; // 서비스이용연령명
    String selected; // 선택여부

    public String getAgeCd() {
        return ageCd;
    }

    public String getAgeNm() {
        return ageNm;
    }

    public String getSelected() {
        return selected;
    }

    public void setAgeCd(String ageCd) {
        this.ageCd = ageCd;
    }

    public void setAgeNm(String ageNm) {
        this.ageNm = ageNm;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }


}
