/*
 * Declares what each filter choice exposes: the request parameter key, its value and its shown
 * name.
 */
package com.minolio.feature.legacy.data.entity;

/** One choice of a filter: the request parameter it sets (key), its value (id) and its name. */
public interface IFilterItem {
    String getKey();

    String getId();

    String getItemName();
}
