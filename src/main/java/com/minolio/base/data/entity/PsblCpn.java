/*
 * Mutable pair of a count string and a link string with unchecked accessors.
 */
package com.minolio.base.data.entity;

public class PsblCpn
{
    /**
     * Kept as a String, not a number, so callers must parse it and handle null or non-numeric text
     * themselves.
     */
    String cpnCnt;
    String lnkdUrl;

    public String getCpnCnt()
    {
        return this.cpnCnt;
    }

    public String getLnkdUrl()
    {
        return this.lnkdUrl;
    }

    public void setCpnCnt(String cpnCnt)
    {
        this.cpnCnt = cpnCnt;
    }

    public void setLnkdUrl(String lnkdUrl)
    {
        this.lnkdUrl = lnkdUrl;
    }
}
