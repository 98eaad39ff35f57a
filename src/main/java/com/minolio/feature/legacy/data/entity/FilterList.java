/*
 * Backs the IFilterItem getters with its own fields, and nothing in this class sets any of them.
 * getItemName returns the same name as getName, so both always agree.
 */
package com.minolio.feature.legacy.data.entity;

/** A choice of a list filter (a mall, a brand, a benefit, an option tab): its key, id and value, name and group. */
public class FilterList implements IFilterItem {
    String id;
    String value;
    String name;
    String key;
    String groupName;

    @Override
    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getKey() {
        return key;
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public String getItemName() {
        return name;
    }
}
