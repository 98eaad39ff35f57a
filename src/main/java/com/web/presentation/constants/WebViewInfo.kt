/*
 * Holds a web screen's request. UrlInfo keeps a mutable address, and WebViewInfo adds a type, a
 * forced title and a zoom flag. The title is null and zoom is off until they are set.
 */
package com.web.presentation.constants

import com.web.infrastructure.abcmm.constants.WebViewType

/** The address a web screen shows. */
class UrlInfo(var url: String?)

/** What a web screen shows and how: its address, a title that overrides the page's, zoom. */
class WebViewInfo @JvmOverloads constructor(val type: WebViewType = WebViewType.DEFAULT, url: String? = null) {
    /**
     * Gives callers a URL-only form with the DEFAULT type.
     */
    constructor(url: String?) : this(WebViewType.DEFAULT, url)

    val urlInfo = UrlInfo(url)
    private var title: String? = null
    private var zoom = false

    fun setForceTitle(title: String?) {
        this.title = title
    }

    fun getForceTitle(): String? = title

    fun setZoomable(zoomable: Boolean) {
        zoom = zoomable
    }

    fun isZoomable(): Boolean = zoom
}
