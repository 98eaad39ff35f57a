/*
 * Models a menu node that holds child MenuTree nodes in subMenus and also serves as a TabItem.
 * dispCtgLvl and level are never passed to MenuItem, so they stay null.
 */
package com.minolio.base.data.entity.specialstore

import unnamed.TabItem

/**
 * 스페셜스토어 메뉴 트리 모델
 *
 * @property subMenus 콤보에 추가되는 메뉴 아이템
 */
class MenuTree(
    val subMenus: List<MenuTree>?,
    dispMenuNm: String?,
    dpageId: String?,
    linkUrl: String?,
    menuType: String?,
    dispCtgId: String?,
    menuId: String?
): MenuItem(
    dispMenuNm = dispMenuNm,
    dpageId = dpageId,
    linkUrl = linkUrl,
    menuType = menuType,
    dispCtgId = dispCtgId,
    menuId = menuId
), TabItem {
    override fun getTabItemId(): String {
        // A null id or name becomes an empty string.
        return menuId ?: ""
    }
    override fun getTabItemNm(): String {
        return dispMenuNm ?: ""
    }
}
