/*
 * Holds one private string, htmlCntt, stored and returned exactly as given.
 */
package com.minolio.base.data.entity;

public class CtgBanner
{
    private String htmlCntt;

    public String getHtmlCntt() {
        return this.htmlCntt;
    }

    public void setHtmlCntt(String htmlCntt) {
        this.htmlCntt = htmlCntt;
    }
}
