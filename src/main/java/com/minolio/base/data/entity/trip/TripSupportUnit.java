/*
 * Plain holder of support contact details kept as two parallel sets of string fields, the dom set
 * and the int set. Each set has an icon image URL and JobTm, TelNo, Type and WkdJobTm values, and
 * imgUrl1 stands alone beside them. Every field has a matching getter and setter, and no value is
 * checked or converted.
 */
package com.minolio.base.data.entity.trip;

//국내지원 (국내/국외 분리된 경우)
public class TripSupportUnit {

    /**
     * The five dom fields and the five int fields from intIconImgUrl on match each other field for
     * field; imgUrl1 is the only field outside either set.
     */
    private String domIconImgUrl;
    private String domJobTm;
    private String domTelNo;
    private String domType;
    private String domWkdJobTm;
    private String imgUrl1;
    private String intIconImgUrl;
    private String intJobTm;
    private String intTelNo;
    private String intType;
    private String intWkdJobTm;

    public String getDomIconImgUrl() {
        return domIconImgUrl;
    }

    public String getDomJobTm() {
        return domJobTm;
    }

    public String getDomTelNo() {
        return domTelNo;
    }

    public String getDomType() {
        return domType;
    }

    public String getDomWkdJobTm() {
        return domWkdJobTm;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public String getIntIconImgUrl() {
        return intIconImgUrl;
    }

    public String getIntJobTm() {
        return intJobTm;
    }

    public String getIntTelNo() {
        return intTelNo;
    }

    public String getIntType() {
        return intType;
    }

    public String getIntWkdJobTm() {
        return intWkdJobTm;
    }

    /**
     * Setters store the given value as is, including null, and the getters above return it
     * unchanged.
     */
    public void setDomIconImgUrl(String domIconImgUrl) {
        this.domIconImgUrl = domIconImgUrl;
    }

    public void setDomJobTm(String domJobTm) {
        this.domJobTm = domJobTm;
    }

    public void setDomTelNo(String domTelNo) {
        this.domTelNo = domTelNo;
    }

    public void setDomType(String domType) {
        this.domType = domType;
    }

    public void setDomWkdJobTm(String domWkdJobTm) {
        this.domWkdJobTm = domWkdJobTm;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public void setIntIconImgUrl(String intIconImgUrl) {
        this.intIconImgUrl = intIconImgUrl;
    }

    public void setIntJobTm(String intJobTm) {
        this.intJobTm = intJobTm;
    }

    public void setIntTelNo(String intTelNo) {
        this.intTelNo = intTelNo;
    }

    public void setIntType(String intType) {
        this.intType = intType;
    }

    public void setIntWkdJobTm(String intWkdJobTm) {
        this.intWkdJobTm = intWkdJobTm;
    }
}
