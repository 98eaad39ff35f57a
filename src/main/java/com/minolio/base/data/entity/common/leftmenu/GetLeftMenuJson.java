/*
 * Wraps the left-menu reply, whose CTG field holds the LeftMenuJson entries, as an IResult whose
 * status answers are fixed no matter what the list holds.
 */
package com.minolio.base.data.entity.common.leftmenu;

import com.minolio.base.data.entity.result.IResult;

import java.util.ArrayList;

/**
 * 공통 :: 좌측 메뉴 응답 객체( LeftMenuJson 배열 )
 */
public class GetLeftMenuJson implements IResult {

    ArrayList<LeftMenuJson> CTG;

    public ArrayList<LeftMenuJson> getCTG() {
        return CTG;
    }

    public void setCTG(ArrayList<LeftMenuJson> CTG) {
        this.CTG = CTG;
    }

    @Override
    public String getCode() {
        return null;
    }

    /**
     * Always reports success, so callers never see a failure or maintenance state from this
     * object.
     */
    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public String getMsg() {
        return null;
    }

    @Override
    public boolean isMaintenance() {
        return false;
    }
}
