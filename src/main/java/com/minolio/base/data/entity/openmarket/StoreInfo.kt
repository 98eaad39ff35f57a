package com.minolio.base.data.entity.openmarket

/**
 * 오픈마켓 판매자정보
 */
data class StoreInfo(
    val selrhId: String?,   // 판매업체아이디
    val storeUrl: String?,  // 스토어이동 링크 URL
    val selrhTitleNm: String?,   // 업체명
    val avgEvalScr: String?,   // 별점
    val avgShppDcnt:String?,   // 발송시간
    val qnaEffAnsrt:String?,  // 답변율
    val repImgUrl: String  // 판매업체이미지경로
)
