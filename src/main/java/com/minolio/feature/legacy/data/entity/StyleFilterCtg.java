/*
 * Holds one style filter category: its ids and its lists of style and length choices.
 */
package com.minolio.feature.legacy.data.entity;

import java.util.List;

/** A category of the style filter, with its style and length choices (filter items). */
public class StyleFilterCtg {
    String id;
    String imgrCtgId;
    /**
     * Both choice lists are typed as Object, so every element must be cast before use.
     */
    List<Object> styleFilterItemTagObjectList;
    List<Object> lengthFilterItemTagObjectList;

    public String getId() {
        return id;
    }

    public String getImgrCtgId() {
        return imgrCtgId;
    }

    public List<Object> getStyleFilterItemTagObjectList() {
        return styleFilterItemTagObjectList;
    }

    public List<Object> getLengthFilterItemTagObjectList() {
        return lengthFilterItemTagObjectList;
    }
}
