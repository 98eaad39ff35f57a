/*
 * Wraps one section of a screen: the dataType and tareaCd strings that label it and a data payload
 * whose type the caller picks, such as TripCategoryItem.
 */
package com.minolio.base.data.entity.trip;

public class TripCommonDataList <DATA> {
    private String dataType, tareaCd;
    private DATA data;

    public DATA getData() {
        return data;
    }

    public String getDataType() {
        return dataType;
    }

    public String getTareaCd() {
        return tareaCd;
    }

    public void setData(DATA data) {
        this.data = data;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setTareaCd(String tareaCd) {
        this.tareaCd = tareaCd;
    }
}
