/*
 * Middle level of the notice tree, grouping NoticeInfo entries under one siteNo; the setter stores
 * the caller's list reference, and the getter returns that same reference.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class NoticeGroup implements Serializable {

    ArrayList<NoticeInfo> noticeList;
    String siteNo;

    public ArrayList<NoticeInfo> getNoticeList() {
        return noticeList;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public void setNoticeList(ArrayList<NoticeInfo> noticeList) {
        this.noticeList = noticeList;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }
}
