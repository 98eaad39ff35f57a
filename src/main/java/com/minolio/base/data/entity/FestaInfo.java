/*
 * Two read-only texts: no member here sets them, so they stay null unless parsing fills them.
 */
package com.minolio.base.data.entity;

/**
 * The festival an item takes part in: its label and the page it links to.
 */
public class FestaInfo {
    String festaText;
    String festaUrl;

    public String getFestaText() {
        return festaText;
    }

    public String getFestaUrl() {
        return festaUrl;
    }
}
