/*
 * Describes one price range by its name and bounds, and marks whether the user typed it.
 */
package com.minolio.feature.legacy.data.entity;

/** A price range of a list's filter (minPrc to maxPrc), or one that the user typed (custom). */
public class PriceGroupFilter {
    String name;
    String minPrc;
    String maxPrc;
    boolean custom;

    public String getName() {
        return name;
    }

    /**
     * Returns the same name as getName, under the accessor name that filter choices use.
     */
    public String getItemName() {
        return name;
    }

    public String getMinPrc() {
        return minPrc;
    }

    public String getMaxPrc() {
        return maxPrc;
    }

    public boolean isCustom() {
        return custom;
    }
}
