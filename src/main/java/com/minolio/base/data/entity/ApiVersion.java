/*
 * Plain holder for app version details, with a getter and a setter for each field and no logic
 * that links them.
 */
package com.minolio.base.data.entity;

public class ApiVersion {
    String apl_ver;
    /**
     * Only the description starts as an empty string. The other three fields stay null until they
     * are set, so code that reads them must handle null.
     */
    String apl_ver_desc = "";
    String apl_ver_link_url1;
    String force_renew_yn;

    public ApiVersion(){

    }

    public String getApl_ver() {
        return apl_ver;
    }

    public String getApl_ver_desc() {
        return apl_ver_desc;
    }

    public String getApl_ver_link_url1() {
        return apl_ver_link_url1;
    }

    public String getForce_renew_yn() {
        return force_renew_yn;
    }

    public void setApl_ver(String apl_ver) {
        this.apl_ver = apl_ver;
    }

    public void setApl_ver_desc(String apl_ver_desc) {
        this.apl_ver_desc = apl_ver_desc;
    }

    public void setApl_ver_link_url1(String apl_ver_link_url1) {
        this.apl_ver_link_url1 = apl_ver_link_url1;
    }

    public void setForce_renew_yn(String force_renew_yn) {
        this.force_renew_yn = force_renew_yn;
    }
}
