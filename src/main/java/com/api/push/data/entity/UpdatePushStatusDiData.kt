/*
 * Carries the push status returned by the push-status update call.
 */
package com.api.push.data.entity

data class UpdatePushStatusDiData(
    val pushRcvYn: String? = null,
    val advertPushRcvYn: String? = null
)
