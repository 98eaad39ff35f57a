package com.web.data.entity

import com.minolio.base.data.entity.ShareInfo

/** What a web page asks to share: the share info, and the clip's title and image when it has them. */
class WebShareClipDiData(val shareInfo: ShareInfo?, val clipTitle: String?, val clipImageUrl: String?)
