/*
 * Wraps one main-screen section: dataType and tareaCd label it and data holds its TripMainItem. It
 * has the shape of TripCommonDataList<TripMainItem> but is a separate, non-generic type.
 */
package com.minolio.base.data.entity.trip;

public class TripMainList {
    TripMainItem data;
    String dataType, tareaCd;

    public TripMainItem getData() {
        return data;
    }

    public String getDataType() {
        return dataType;
    }

    public String getTareaCd() {
        return tareaCd;
    }

    public void setData(TripMainItem data) {
        this.data = data;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setTareaCd(String tareaCd) {
        this.tareaCd = tareaCd;
    }
}
