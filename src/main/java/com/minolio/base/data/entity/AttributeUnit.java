/*
 * Badge entry in the BenefitUnit shape. getTxt returns the badge name and getType returns the
 * badge code, instead of the inherited txt and type fields.
 */
package com.minolio.base.data.entity;

public class AttributeUnit extends BenefitUnit {
    String badgCd;
    String badgNm;

    public String getBadgCd() {
        return badgCd;
    }

    public String getBadgNm() {
        return badgNm;
    }

    @Override
    public String getTxt() {
        return badgNm;
    }

    @Override
    public String getType() {
        return badgCd;
    }
}
