package com.minolio.base.data.entity.result

/**
 * 결제전처리 API 응답 메세지 정보
 */
data class PayResult(
    val resCd: String?
    , val resMsg: String?
    , val rstCnt: String?
    , val insCnt: String?
    , val updCnt: String?
    , val delCnt: String?
    /** 응답 URL값 */
    , val resUrl: String?
) : IResult {
    /**
     * Unlike other results, code and msg may be null.
     */
    override val code: String?
        get() = resCd
    override val msg: String?
        get() = resMsg

    /**
     * Success here is "0000", not "200" as in the other results.
     */
    override fun isSuccess(): Boolean {
        return "0000" == resCd
    }

    override fun isMaintenance(): Boolean {
        //점검 공지를 봐야 하는 경우
        return "9000" == resCd
    }
}
