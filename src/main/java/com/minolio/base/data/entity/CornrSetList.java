/*
 * Mutable container holding a list of CornrCmptTgtList, a list of Theme and eight strings. Each
 * field has a plain getter and setter with no validation. Every field starts null, and getters
 * hand back the stored references, including the lists, without copying.
 */
package com.minolio.base.data.entity;

import java.util.ArrayList;

public class CornrSetList
{
    ArrayList<CornrCmptTgtList> cornrCmptTgtList;
    String cornrId;
    String ctgId;
    /**
     * endDts and strtDts are kept as strings; this class neither parses them nor checks that the
     * start comes before the end.
     */
    String endDts;
    String planShopId;
    /**
     * A string rather than a boolean, so callers compare its text themselves, and a null value is
     * possible.
     */
    String recipeYn;
    String strtDts;
    ArrayList<Theme> themeList;
    String title;
    String type;

    /**
     * Returns the same list object held by this instance, so callers editing it change this
     * object's contents.
     */
    public ArrayList<CornrCmptTgtList> getCornrCmptTgtList() {
        return this.cornrCmptTgtList;
    }

    public String getCornrId() {
        return this.cornrId;
    }

    public String getCtgId() {
        return this.ctgId;
    }

    public String getEndDts() {
        return this.endDts;
    }

    public String getPlanShopId() {
        return this.planShopId;
    }

    public String getRecipeYn() {
        return this.recipeYn;
    }

    public String getStrtDts() {
        return this.strtDts;
    }

    public ArrayList<Theme> getThemeList() {
        return this.themeList;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setCornrCmptTgtList(ArrayList<CornrCmptTgtList> cornrCmptTgtList) {
        this.cornrCmptTgtList = cornrCmptTgtList;
    }

    public void setCornrId(String cornrId) {
        this.cornrId = cornrId;
    }

    public void setCtgId(String ctgId) {
        this.ctgId = ctgId;
    }

    public void setEndDts(String endDts) {
        this.endDts = endDts;
    }

    public void setPlanShopId(String planShopId) {
        this.planShopId = planShopId;
    }

    public void setRecipeYn(String recipeYn) {
        this.recipeYn = recipeYn;
    }

    public void setStrtDts(String strtDts) {
        this.strtDts = strtDts;
    }

    public void setThemeList(ArrayList<Theme> themeList) {
        this.themeList = themeList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
