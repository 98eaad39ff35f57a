/*
 * Models the my-baby reply as a tree of nullable sections. Recommendations and best items share
 * SsgBabyRcmdItemData and differ only in isBestData, which starts false; toMybabyData sets it to
 * false again and returns the same object, so calls can be chained. SsgBabyPurchased pairs each
 * parsed item with row data filled in later.
 */
package com.minolio.base.data.entity.ssgbaby

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.ItemUnit
import com.minolio.base.data.entity.varialbletemplate.KilrShopKeyWordUnitData
import unnamed.ProductUnitData

/**
 * The my-baby page: the member and child profile, the child's news, the items bought for it, the
 * keyword and tester banners, and the recommendations by child (keyword tabs), or the best items
 * when no child is registered.
 */
class SsgBabyMyBaby(
    val user: SsgBabyUser? = null,
    val myNews: SsgBabyMyNews? = null,
    val purchasedItem: SsgBabyPurchasedItem? = null,
    val keywordRegBanr: BannerList? = null,
    val testerBanr: BannerList? = null,
    val rcmdItemData: SsgBabyRcmdItemData? = null,
    val bestItemData: SsgBabyRcmdItemData? = null,
)

/** The baby profile: the member, the child's name and age. */
class SsgBabyUser(val mbrNm: String? = null, val cldrNm: String? = null, val ageTxt: String? = null)

/**
 * A titled list of news entries; either may be null.
 */
class SsgBabyMyNews(val title: String? = null, val list: ArrayList<SsgBabyNews>? = null)

/**
 * One news entry: a title and the address it links to.
 */
class SsgBabyNews(val title: String? = null, val lnkdUrl: String? = null)

/**
 * A titled list of purchased items, each wrapping one parsed item.
 */
class SsgBabyPurchasedItem(val title: String? = null, val list: ArrayList<SsgBabyPurchased>? = null)

/** An item bought for the child; productItem is its row's data, made by the presenter. */
class SsgBabyPurchased(val itemData: ItemUnit) {
    /**
     * Not a constructor value, so it stays null until code assigns it after parsing.
     */
    var productItem: ProductUnitData? = null
}

/** Recommended items: their title, the children's keyword tabs and the first items. */
class SsgBabyRcmdItemData(
    val title: String? = null,
    val kilrShopKeywordUnitList: ArrayList<KilrShopKeyWordUnitData>? = null,
    val itemData: SsgBabyItemData,
) {
    /** The best items shown in place of recommendations (no child). */
    var isBestData = false
}

/** A page of items; hasNext "true" when another follows. */
class SsgBabyItemData(val itemList: ArrayList<ItemUnit>? = null, val hasNext: String? = null)

/** The next items of a child's tab. */
class SsgBabyMyBabyMoreItem(val itemData: SsgBabyItemData? = null)

/** The recommendations as the my-baby tabs' (not the best items'). */
fun SsgBabyRcmdItemData.toMybabyData() = apply { isBestData = false }
