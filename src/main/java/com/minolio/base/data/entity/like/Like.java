/*
 * Serializable holder of string id lists, one list per kind of liked or clipped content. Gson
 * @SerializedName maps the "...ClipList" JSON keys onto fields named ...LikeList, while the
 * unannotated fields use their own names as keys. No list has an initializer, so a list is null
 * unless the source data supplies it, and each getter returns the stored list itself.
 */
package com.minolio.base.data.entity.like;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Like implements Serializable {
    @SerializedName("brandClipList")
    ArrayList<String> brandLikeList;

    ArrayList<String> dispCmptList;

    @SerializedName("dispCtgClipList")
    ArrayList<String> dispCtgLikeList;

    ArrayList<String> eventList;

    @SerializedName("itemClipList")
    ArrayList<String> itemLikeList;

    ArrayList<String> lifeMagazineList;

    ArrayList<String> postClipList;

    public ArrayList<String> getBrandLikeList() {
        return brandLikeList;
    }

    public ArrayList<String> getDispCmptList() {
        return dispCmptList;
    }

    public ArrayList<String> getDispCtgLikeList() {
        return dispCtgLikeList;
    }

    public ArrayList<String> getEventList() {
        return eventList;
    }

    public ArrayList<String> getItemLikeList() {
        return itemLikeList;
    }

    public ArrayList<String> getLifeMagazineList() {
        return lifeMagazineList;
    }

    public ArrayList<String> getPostClipList() {
        return postClipList;
    }
}
