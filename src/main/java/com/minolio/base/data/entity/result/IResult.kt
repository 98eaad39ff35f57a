/*
 * Each implementation decides which code values make isSuccess and isMaintenance true; Result uses
 * fixed strings.
 */
package com.minolio.base.data.entity.result

/**
 * Header every parsed response carries: its result code and message, and what the code means.
 */
interface IResult {
    val code: String?
    val msg: String?

    fun isSuccess(): Boolean

    fun isMaintenance(): Boolean
}
