/*
 * User settings sent to web content: auto-login, app push and device push flags.
 */
package com.minolio.base.presentation.web.entity

import androidx.annotation.Keep

@Keep
data class WebResponseUserInfo(
    val isAutoLogin: Boolean,
    val isPushOn: Boolean,

    /**
    * 디바이스 푸시 수신
    * **/
    val isDevicePushOn: Boolean

)
