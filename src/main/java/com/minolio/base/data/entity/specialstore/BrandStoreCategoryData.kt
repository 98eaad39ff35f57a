/*
 * Extends BrandStoreData with its own total, ctgItemData, itemDtl, menuPrior and menuSub
 * properties. Most constructor arguments are passed straight to the base class, which is the only
 * place they are stored. spcshopId is always the empty string, and mobileOption keeps its default
 * of null.
 */
package com.minolio.base.data.entity.specialstore

import com.minolio.base.data.entity.ShareInfo
import com.minolio.base.data.entity.like.LikeInfo
import com.minolio.feature.legacy.data.entity.ItemDtl
import com.minolio.feature.legacy.data.entity.Total

class BrandStoreCategoryData(
    var total: Total?,
    var ctgItemData: CtgItemData?,
    var itemDtl: ItemDtl?,
    val menuPrior: MenuItem?,
    var menuSub: List<MenuItem>?,
    clipInfo: LikeInfo?,
    shareInfo: ShareInfo?,
    spcshopNm: String?,
    spcshopDivCd: String?,
    siteNo: String?,
    gnbTitle: String?,
    option: BrandStoreOption?,
    optionColor: OptionColor?,
    menuTree: List<MenuTree>?,
    menuCurrent: MenuItem?,
    menuSibling: List<MenuSibling>?
) : BrandStoreData(
    spcshopId = "",
    spcshopNm = spcshopNm,
    spcshopDivCd = spcshopDivCd,
    siteNo = siteNo,
    gnbTitle = gnbTitle,
    menuTree = menuTree,
    menuCurrent = menuCurrent,
    menuSibling = menuSibling,
    option = option,
    shareInfo = shareInfo,
    clipInfo = clipInfo,
    optionColor = optionColor
) {
    /**
     * Each share getter reads the inherited shareInfo and returns null when shareInfo is null,
     * which is the same result the base class gives.
     */
    override fun getShareItemNm(): String? {
        return shareInfo?.snsTitle
    }

    override fun getShareItemUrl(): String? {
        return shareInfo?.snsUrl
    }

    override fun getShareImageUrl(): String? {
        return shareInfo?.snsImg
    }

    override fun getSummary(): String? {
        return shareInfo?.snsSummary
    }
}
