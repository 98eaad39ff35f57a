/*
 * Result header of a front API response, filled from JSON through Gson @SerializedName keys.
 * Success and maintenance are decided only by resultCode. "200" means success, "9000" means
 * maintenance, and any other code means neither. All fields start as empty strings, so a missing
 * key leaves "" rather than null.
 */
package com.minolio.base.data.entity.result;

import com.google.gson.annotations.SerializedName;

 public class FrontResult implements IResult {
    private static final String SUCCESS_CODE    = "200";
    private static final String MAINTENANCE_CODE    = "9000";

    @SerializedName("method")       private String method    = "";
    @SerializedName("resultCode")       private String code    = "";
    @SerializedName("resultDtlCode") private String dtlCode = "";
    @SerializedName("resultMsg")        private String msg = "";
    @SerializedName("resultDtlMsg")  private String dtlMsg = "";
    @Override
    public String getCode() {
        return code;
    }

    public String getDtlCode() {
        return dtlCode;
    }

    public String getDtlMsg() {
        return dtlMsg;
    }

    public String getMethod() {
        return method;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public boolean isMaintenance() {
        // Constant-first equals gives false for a null code instead of throwing.
        return MAINTENANCE_CODE.equals(code);
    }

    @Override
    public boolean isSuccess() {
        // E.g. "200" gives true here and false in isMaintenance; "500" gives false in both.
        return SUCCESS_CODE.equals(code);
    }

    /**
     * The only setter, so callers can override the code that both status checks read.
     */
    public void setCode(String code) {
        this.code = code;
    }


}
