/*
 * Holds a member's name and two flag strings where "Y" means yes; it has only getters, so a field
 * that was never set comes back as null.
 */
package com.minolio.login.data.entity.mapi;

public class UserInfo {
    String gmSaleStrYn;
    String mbrNm;
    /** "Y" when the member is an employee. */
    String empYn;

    /** The member's name. */
    public String getMbrNm() {
        return mbrNm;
    }

    /** "Y" when the member shops at the e-morning store already. */
    public String getGmSaleStrYn() {
        return gmSaleStrYn;
    }

    public String getEmpYn() {
        return empYn;
    }
}
