package com.minolio.base.data.entity.specialstore

import com.minolio.base.data.entity.ShareInfo
import com.minolio.base.data.entity.like.LikeInfo
import unnamed.Shareable

/**
 * * 스페셜스토어 데이터
 *
 * @property menuTree 스페셜스토어 메뉴 트리
 * @property menuCurrent 현재 선택 메뉴
 * @property menuSibling 스페셜스토어 서브 메뉴
 * @property option 스페셜스토어 기본 옵션
 * @property shareInfo 스페셜스토어 공유 정보
 * @property clipInfo 스페셜스토어 찜 정보
 * @property optionColor 스페셜스토어 기본 컬러값
 * @property mobileOption 스페셜스토어 기본 옵션 컬러값
 * @property spcshopDivCd 스페셜스토어 구분 코드
 * @property gnbTitle 스페셜스토어 타이틀
 *
 */

open class BrandStoreData(
    val spcshopId: String?,
    val spcshopNm: String?,
    val spcshopDivCd: String?,
    val siteNo: String?,
    val gnbTitle: String?,
    val menuTree: List<MenuTree>?,
    val menuCurrent: MenuItem?,
    val menuSibling: List<MenuSibling>?,
    val option: BrandStoreOption?,
    val shareInfo: ShareInfo?,
    val clipInfo: LikeInfo?,
    val optionColor: OptionColor?,
    val mobileOption: FrontApiBrandStoreOption? = null
) : Shareable {
    /**
     * The share getters read only shareInfo, never the store name or id. Each returns null when
     * shareInfo is null, and subclasses may override them.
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

    /**
     * The summary comes from snsSummary, not from gnbTitle.
     */
    override fun getSummary(): String? {
        return shareInfo?.snsSummary
    }
}
