package com.minolio.base.data.entity.specialstore

/**
 * 스페셜스토어 메뉴 모델
 *
 * @property dispMenuNm 메뉴명
 * @property dpageId 메뉴 ID
 * @property linkUrl 메뉴 링크 주소
 * @property menuType 메뉴 타입 T:내역 메뉴(탭), BO:북마크(탭), N:링크메뉴, _F:TR_추적
 *      문자열 추가(예 : BO_F, _F)
 * @property dispCtgId 메뉴 전시 카테고리 ID
 * @property menuId 메뉴 ID
 * @property dispCtgLvl 카테고리 레벨 ex) "dispCtgLvl": "4",
 * @property level 트리 레벨
 *      ex) "level":"1",
 *
 */
open class MenuItem(
    val dispMenuNm: String? = null,
    val dpageId: String? = null,
    val linkUrl: String? = null,
    val menuType: String? = null,
    val dispCtgId: String? = null,
    val menuId: String? = null,
    val dispCtgLvl: String? = null,
    val level: String? = null
)
