/*
 * Bundles a full item list with a current category index, a current real-time keyword and an
 * integer type, all freely settable. Nothing ties the index to the data, so callers must keep
 * currentCateIndex within range of whatever allData holds; both int fields default to zero.
 */
package com.minolio.base.data.entity.ssg;

import com.minolio.base.data.entity.ItemList;

public class RollingKeywordData {
    ItemList allData;
    int currentCateIndex;
    RealTimeKeyword currentKeyword;
    int type;

    public ItemList getAllData() {
        return allData;
    }

    public int getCurrentCateIndex() {
        return currentCateIndex;
    }

    public RealTimeKeyword getCurrentKeyword() {
        return currentKeyword;
    }

    public int getType() {
        return type;
    }

    public void setAllData(ItemList allData) {
        this.allData = allData;
    }

    public void setCurrentCateIndex(int currentCateIndex) {
        this.currentCateIndex = currentCateIndex;
    }

    public void setCurrentKeyword(RealTimeKeyword currentKeyword) {
        this.currentKeyword = currentKeyword;
    }

    public void setType(int type) {
        this.type = type;
    }
}
