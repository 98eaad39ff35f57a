package com.minolio.base.data.entity.common.leftmenu;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 공통 :: 좌측 메뉴 Depth 별 데이터(1depth, 2depth 리스트)
 */
public class LeftMenuJson implements Serializable {

    /**1depth : 메인카테고리 ID, 2depth : 서브카테고리 ID**/
    String ID;
    /**섹션명**/
    String NM;
    /**1depth : '', 2depth : 대분류 섹션명**/
    String SN;
    /**링크 타입 코드 - F : 섹션, S : 앵커, C : CMS**/
    String LINK_TP;
    /**링크 URL**/
    String LINK_URL;
    /**앱 인덱스 포커싱 여부**/
    String APP_YN;
    /**카테고리 타입 코드 – A : 섹션, B : 팝업, C : 간지, D : 이동(링크), E : 기획전, W : WEB, F : 매장(잠정중단)**/
    String TP;
    /**포커스 전 > 일반 아이콘**/
    String MW_YN;
    /**
     * Boxed Integer, so LV stays null when absent instead of defaulting to 0. Unboxing it without
     * a check would throw.
     */
    Integer LV;

    /**2depth 객체**/
    ArrayList<LeftMenuJson> L;


    public String getAPP_YN() {
        return APP_YN;
    }

    public String getID() {
        return ID;
    }

    /**
     * Nested 2depth items use this same type and may be null for an entry without children.
     */
    public ArrayList<LeftMenuJson> getL() {
        return L;
    }

    public String getLINK_TP() {
        return LINK_TP;
    }

    public String getLINK_URL() {
        return LINK_URL;
    }

    public Integer getLV() {
        return LV;
    }

    public String getMW_YN() {
        return MW_YN;
    }

    /**
     * Never returns null. A null or empty NM comes back as an empty string, unlike the other
     * getters here, which may return null.
     */
    public String getNM() {
        if(!TextUtils.isEmpty(NM) ) {
            return NM;
        }else {
            return "";
        }
    }

    public String getSN() {
        return SN;
    }

    public String getTP() {
        return TP;
    }


    public void setAPP_YN(String APP_YN) {
        this.APP_YN = APP_YN;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setL(ArrayList<LeftMenuJson> L) {
        this.L = L;
    }

    public void setLINK_TP(String LINK_TP) {
        this.LINK_TP = LINK_TP;
    }

    public void setLINK_URL(String LINK_URL) {
        this.LINK_URL = LINK_URL;
    }

    public void setLV(Integer LV) {
        this.LV = LV;
    }

    public void setMW_YN(String MW_YN) {
        this.MW_YN = MW_YN;
    }

    public void setNM(String NM) {
        this.NM = NM;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public void setTP(String TP) {
        this.TP = TP;
    }

}
