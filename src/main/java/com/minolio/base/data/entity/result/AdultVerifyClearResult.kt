/*
 * Adapts an adult-verification response to IResult, treating status "200" as success and never
 * reporting maintenance.
 */
package com.minolio.base.data.entity.result

/**
 * 성인인증
 */
class AdultVerifyClearResult(
    val status: String?,
    val message: String?,
    val data: String?
) : IResult {

    /**
     * A null status becomes an empty string, so isSuccess returns false.
     */
    override val code: String
        get() = status ?: ""

    override val msg: String
        get() = message ?: ""

    override fun isSuccess(): Boolean {
        return code == "200"
    }

    override fun isMaintenance(): Boolean {
        return false
    }
}
