/*
 * Defines two web view kinds, each mapped to a raw string.
 */
package com.web.infrastructure.abcmm.constants

import androidx.annotation.Keep

/**
 * Keep stops code shrinkers from removing or renaming this enum.
 */
@Keep
enum class WebViewType(val rawValue: String) {
    DEFAULT("defaultWebView"),
    FULL("fullWebView")
}
