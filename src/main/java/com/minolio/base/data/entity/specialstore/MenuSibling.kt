package com.minolio.base.data.entity.specialstore

/**
 *
 * @property selected 현재 선택된 메뉴
 *
 */
class MenuSibling(
    val selected : String?,
    dispMenuNm: String?,
    dpageId: String?,
    linkUrl: String?,
    menuType: String?,
    dispCtgId: String?,
    menuId: String?
    ) : MenuItem(dispMenuNm, dpageId, linkUrl, menuType, dispCtgId, menuId)
