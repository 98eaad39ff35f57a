/*
 * Wraps a single URL string behind a getter and setter.
 */
package com.minolio.base.data.entity;

public class OriginUrl {
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
