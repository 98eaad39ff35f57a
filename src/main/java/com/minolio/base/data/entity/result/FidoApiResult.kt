package com.minolio.base.data.entity.result

import com.google.gson.annotations.SerializedName

/**
 * 간편결제인증 상태 조회 API
 */
class FidoApiResult : IResult {
    /**
     * Setters are private; Gson fills these fields by reflection.
     */
    @SerializedName("result")
    var result: FidoResult? = null
        private set

    /**
     * Stays "" when the response has no resultCode, so neither isSuccess() nor isMaintenance()
     * matches.
     */
    @SerializedName("resultCode")
    override var code: String = ""
        private set

    @SerializedName("resultMsg")
    override var msg: String = ""
        private set

    override fun isSuccess(): Boolean {
        return "200" == code
    }

    override fun isMaintenance(): Boolean {
        //점검 공지를 봐야 하는 경우
        return "9000" == code
    }

    inner class FidoResult {
        //사용자 Fido 등록 여부
        var fido: String? = null

        //Fido 예외관리 대상 여부
        var tgtYn: String? = null

        //사용자 Fido 대상여부 - 등록가능여부
        var useYn: String? = null
    }
}
