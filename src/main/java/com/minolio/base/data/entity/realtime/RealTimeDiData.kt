package com.minolio.base.data.entity.realtime

import com.minolio.base.data.entity.ItemList
import com.minolio.base.data.entity.ItemUnit

/**
 * api 응답 결과
 *
 * - 1. 오늘의 랭킹
 * - 2. 베스트 단일조회
 */
data class RealTimeDiData(
    val srchwdBestTypeCd: String?
    , val siteNo: String?
    , val dispCtgZoneId: String?
    , val resMsg: String?                    /** 응답메세지 */
    , val rltimeOrdItemList: ArrayList<ItemUnit>?        /** 실시간 판매순 아이템 순서 */
    , val itemList: ArrayList<ItemList>?  /** 베스트순 아이템순서 */
)
