/*
 * Top of a three-level notice tree. One Notice holds a link and a list of NoticeGroup, each group
 * holds a siteNo and its NoticeInfo list, and each NoticeInfo holds a title and a link.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Notice implements Serializable {

    String lnkdUrl;
    ArrayList<NoticeGroup> noticeGroupList;

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    public ArrayList<NoticeGroup> getNoticeGroupList() {
        return noticeGroupList;
    }

    public void setLnkdUrl(String lnkdUrl) {
        this.lnkdUrl = lnkdUrl;
    }

    public void setNoticeGroupList(ArrayList<NoticeGroup> noticeGroupList) {
        this.noticeGroupList = noticeGroupList;
    }
}
