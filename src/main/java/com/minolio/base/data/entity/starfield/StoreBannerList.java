/*
 * Holds three lists of BannerList entries named img, title and desc. Nothing here ties their sizes
 * or orders together, so any pairing by index is left to callers. Lists are stored and returned by
 * reference.
 */
package com.minolio.base.data.entity.starfield;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

public class StoreBannerList {
    ArrayList<BannerList> img;
    ArrayList<BannerList> title;
    ArrayList<BannerList> desc;

    public ArrayList<BannerList> getImg() {
        return img;
    }

    public ArrayList<BannerList> getTitle() {
        return title;
    }

    public ArrayList<BannerList> getDesc() {
        return desc;
    }

    public void setImg(ArrayList<BannerList> img) {
        this.img = img;
    }

    public void setTitle(ArrayList<BannerList> title) {
        this.title = title;
    }

    public void setDesc(ArrayList<BannerList> desc) {
        this.desc = desc;
    }
}
