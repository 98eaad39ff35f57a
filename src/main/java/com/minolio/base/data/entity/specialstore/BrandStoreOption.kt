package com.minolio.base.data.entity.specialstore

/*
 * 옵션정보 모델
 * */
class BrandStoreOption(
    val logo: OptionValue,
    val logoPosition: OptionValue,
    val bg: OptionValue,
    val shareClipIconType: OptionValue,
    val navi: OptionValue,
    val iconType: OptionValue,
    val topHeader: OptionValue,
    val topHeaderImg: OptionValue,
    val topHeaderImgTitle: OptionValue,
    val searchColor: OptionValue,
    val defaultItemSortType: OptionValue,
    val defaultItemViewType: OptionValue
)
