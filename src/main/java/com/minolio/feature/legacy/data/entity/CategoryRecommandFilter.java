/*
 * Adds no fields or behavior to CategoryFilter, so only its type tells the two apart, for example
 * with instanceof.
 */
package com.minolio.feature.legacy.data.entity;

/** A category that the filter recommends first, in the form of a category filter. */
public class CategoryRecommandFilter extends CategoryFilter {
    public CategoryRecommandFilter(String dispCtgId, String dispCtgNm, String dispCtgLvl) {
        super(dispCtgId, dispCtgNm, dispCtgLvl);
    }
}
