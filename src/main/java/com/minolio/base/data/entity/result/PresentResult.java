/*
 * Maps a response whose resultCode and resultMsg fields feed the IResult getters, with a nested
 * payload held in result.
 */
package com.minolio.base.data.entity.result;

import com.google.gson.annotations.SerializedName;

public class PresentResult implements IResult {
    @SerializedName("resultCode")
    String code = "";
    @SerializedName("resultMsg")
    String msg = "";

    PresentResultData result;
    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public boolean isMaintenance() {
        // Only the exact code "9000" counts as maintenance; the empty default and any other code
        // return false.
        return "9000".equals(code);
    }


    @Override
    public boolean isSuccess() {
        return "0000".equals(code);
    }

    public PresentResultData getResult() {
        return result;
    }

    public void setResult(PresentResultData result) {
        this.result = result;
    }

}
