/*
 * Maps resultCode and resultMsg into code and msg, and answers both checks by exact string
 * comparison against the two constants.
 */
package com.minolio.base.data.entity.result;

import com.google.gson.annotations.SerializedName;

/**
 * Result header of the app API: {"resultCode": "200", "resultMsg": "..."}; "9000" is maintenance.
 */
public class Result implements IResult {
    public static final String SUCCESS_CODE = "200";
    public static final String MAINTENANCE_CODE = "9000";

    /**
     * Absent keys leave these empty defaults, so a bare reply is neither success nor maintenance.
     */
    @SerializedName("resultCode") private String code = "";
    @SerializedName("resultMsg") private String msg = "";

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public boolean isSuccess() {
        // The constant comes first, so a null code gives false rather than throwing.
        return SUCCESS_CODE.equals(code);
    }

    @Override
    public boolean isMaintenance() {
        return MAINTENANCE_CODE.equals(code);
    }
}
