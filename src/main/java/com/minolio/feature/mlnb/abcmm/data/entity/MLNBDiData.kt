/*
 * Models the MLNB menu answer as immutable classes whose fields all default to null, so any part
 * the server leaves out reads as null. Tabs nest one level of sub tabs; categories nest through
 * their own ctgList to any depth.
 */
package com.minolio.feature.mlnb.abcmm.data.entity

import com.minolio.base.data.entity.BannerList

/**
 * The mobile LNB menu of a mall: its tab rows, the tab the server shows first (vsbTabTypCd), and
 * the categories and services of the tab it answered for.
 */
class MLNBDiData(
    val vsbTabTypCd: String? = null,
    val tabList: MLNBTabDiData? = null,
    val groceryFoodTab: MLNBTabDiData? = null,
    val ctgList: MLNBCategoryDiData? = null,
    val serviceList: ArrayList<MLNBServiceDiData>? = null,
)

/** A tab of the menu and the tabs below it. */
class MLNBTabDiData(
    val tabId: String? = null,
    val tabNm: String? = null,
    val dotYn: String? = null,
    val tabBanrList: ArrayList<MLNBTabInnerDiData>? = null,
)

/**
 * A sub tab carries the same id, name and dotYn as a tab, but has no list below it.
 */
class MLNBTabInnerDiData(val tabId: String? = null, val tabNm: String? = null, val dotYn: String? = null)

/**
 * Wraps the top-level category list, which may be null.
 */
class MLNBCategoryDiData(val ctgList: ArrayList<MLNBCategoryInnerDiData>? = null)

/** A category: its name, image and link, and its own sub categories. */
class MLNBCategoryInnerDiData(
    val dispCtgId: String? = null,
    val dispCtgNm: String? = null,
    val imgFileNm: String? = null,
    val linkUrl: String? = null,
    val ctgList: ArrayList<MLNBCategoryInnerDiData>? = null,
)

/** A service block of the menu (its kind in key): a title and its banners. */
class MLNBServiceDiData(val key: String? = null, val titleNm: String? = null, private val banrList: ArrayList<BannerList>? = null) {
    /**
     * Returns the banners, or a new empty list when none came, so callers can iterate without a
     * null check; anything added to that empty list is not kept.
     */
    fun getBanrList(): ArrayList<BannerList> = banrList ?: ArrayList()
}
