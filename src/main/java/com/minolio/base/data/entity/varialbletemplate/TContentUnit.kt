/*
 * Gson builds this content unit from JSON, and it serves a banner and a deal item list through
 * IContentStack. Its ad getters read adInfo first and fall back to the banner's matching field.
 * Getters with no source return null, and the ad unit type is always ITEM.
 */
package com.minolio.base.data.entity.varialbletemplate

import com.google.gson.annotations.SerializedName
import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.DealItemUnit
import com.minolio.base.data.entity.common.catalog.AdInfo
import com.minolio.base.data.entity.like.LikeInfo
import unnamed.AdUnitType
import unnamed.StringUtils

/**
 * Only banr and itemList are renamed from their JSON keys; Gson binds every other property by its
 * own name.
 */
data class TContentUnit(

    @SerializedName("banr")
    val bannerList: BannerList?,

    @SerializedName("itemList")
    val contentItemList: ArrayList<DealItemUnit>?,

    val lnkdUrl: String?,
    val maiTitleNm1: String?,
    val spcshopId: String?,
    val spcshopDesc: String?,
    val spcshopDesc2: String?,
    val imgWidth: String?,
    val imgHeight: String?,
    val imgFileNm: String?,
    val rank: String?,
    val flucOrdr: String?,
    val flucType: String?,
    val clipInfo: LikeInfo?,
    val isAdYn: String?,
    val adInfo: AdInfo?,
    val dispStrtDts: String?,
    val dispEndDts: String?,
    val itemCnt: String?
) : IContentStack {
    override fun getBanr(): BannerList? = bannerList

    override fun getItemList(): ArrayList<DealItemUnit>? = contentItemList

    override fun getAdUnitType(): AdUnitType = AdUnitType.ITEM

    // An explicit "Y" flag marks an ad; otherwise both account and bid ids must be present.
    override fun isAdvertise(): Boolean {
        // The match ignores case, so "y" also counts as an ad.
        if (StringUtils.isValid(isAdYn) && "Y".equals(isAdYn, ignoreCase = true)) return true
        // For example, isAdYn "N" with null adInfo but a banner holding both ids still returns
        // true.
        return !getAdvertAcctId().isNullOrBlank() && !getAdvertBidId().isNullOrBlank()
    }

    override fun getAdvertExtensTeryDivCd(): String? = null

    /**
     * The elvis operator falls back only on null, so a blank id from adInfo is kept and the banner
     * is not consulted.
     */
    override fun getAdvertAcctId(): String? = adInfo?.advertAcctId ?: getBanr()?.advertAcctId

    override fun getPriorAdvertAcctGrpId(): String? = null

    override fun getAdvertBidId(): String? = adInfo?.advertBidId ?: getBanr()?.advertBidId

    override fun getItemId(): String? = null

    override fun getAdvertKindCd(): String? = adInfo?.advertkindcd ?: getBanr()?.advertKindCd

    override fun getAdvertBilngTypeCd(): String? = adInfo?.advertBilngTypeCd ?: getBanr()?.advertBilngTypeCd

    override fun getAdvertAcctClsId(): String? = null

}
