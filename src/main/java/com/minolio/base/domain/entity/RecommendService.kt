/*
 * Describes a recommended item with link, title and image fields that plugs into ImageItem.
 */
package com.minolio.base.domain.entity

import unnamed.ImageItem

/**
 * Every constructor parameter defaults to an empty string, and imgFileNm is also passed to the
 * ImageItem superclass constructor.
 */
data class RecommendService(val lnkdUrl: String = "",
                            val lnkdType: String = "",
                            val imgFileNm: String = "",
                            val title: String = "",
                            val advertYn: String = "",
                            val bannerId: String = ""
) : ImageItem(imgFileNm) {

    // Always reports the banner image; assignments are ignored
    override var imageUrl: String?
        get() = imgFileNm
        set(value) {}
}
