package com.api.push.data.entity

/**
 * 마케팅 정보 수신 동의 응답 데이터
 */
data class MktInfoRcvDiData(
    val mbrId: String?,

    /**
     * 푸쉬알림 동의 여부
     */
    val agreeYn: String?,

    /**
     * 광고성 정보 수신 내역
     */
    val infoRcvAgrees: ArrayList<InfoRcvAgreeDiData?>?,

    /**
     * 이용약관 url
     */
    val agreeUrl: String?,
)
