/*
 * Groups a site number with category lists and several BannerList collections into one mutable
 * data class.
 */
package com.minolio.base.domain.entity

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.common.leftmenu.LeftMenuJson

import java.util.ArrayList

/**
 * Every property is nullable and reassignable, and ctgListAd must be a java.util.ArrayList rather
 * than any read-only List.
 */
data class MallMenu(var siteNo: String?,
                    var ctgList: List<CtgList>?,
                    var ctgListAd: ArrayList<LeftMenuJson>?,
                    var killerBannerList: List<BannerList>?,
                    var shopBannerList: List<BannerList>?,
                    var ssgdayTopBannerList: List<BannerList>?,
                    var ssgdayMiddleBannerList: List<BannerList>?,
                    var themeRecommandList: List<BannerList>?)
