/*
 * Carries one page of seller posts with paging fields: hasNext is a string flag, not a boolean,
 * and nextPage defaults to zero when absent. The list is read and written through getList and
 * setList, whose names differ from the field.
 */
package com.minolio.base.data.entity.ssgtalk;

import com.minolio.base.data.entity.result.SsgTalkResult;

import java.util.ArrayList;

public class RecSellerPostsResult extends SsgTalkResult {
    private String hasNext;
    int nextPage;
    ArrayList<RecSellerPostData> sellerHomePostList;

    public String getHasNext() {
        return hasNext;
    }

    public int getNextPage() {
        return nextPage;
    }

    public ArrayList<RecSellerPostData> getList() {
        return sellerHomePostList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setList(ArrayList<RecSellerPostData> sellerHomePostList) {
        this.sellerHomePostList = sellerHomePostList;
    }
}
