/*
 * Bundles the StyleCategory list and the StyleCtgLabel group list into one payload. Both stay null
 * until set, and the setters keep the caller's list references rather than copies.
 */
package com.minolio.base.data.entity.style;

import java.util.ArrayList;

public class StyleCtgLabelData{
    ArrayList<StyleCategory> imgCtgList;
    ArrayList<StyleCtgLabel> imgLabelList;

    public ArrayList<StyleCategory> getImgCtgList() {
        return imgCtgList;
    }

    public ArrayList<StyleCtgLabel> getImgLabelList() {
        return imgLabelList;
    }

    public void setImgCtgList(ArrayList<StyleCategory> imgCtgList) {
        this.imgCtgList = imgCtgList;
    }

    public void setImgLabelList(ArrayList<StyleCtgLabel> imgLabelList) {
        this.imgLabelList = imgLabelList;
    }
}
