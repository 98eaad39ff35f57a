package com.minolio.base.domain.entity

import unnamed.ImageItem

/**
 * imgFileNm may be null and is handed to ImageItem as well.
 */
class ForyouCategory(val dispCtgId: String?,
                     val dispCtgNm: String?,
                     val imgFileNm: String?) : ImageItem(imgFileNm) {

    // Always reports the category image; assignments are ignored
    override var imageUrl: String?
        get() = this.imgFileNm
        set(value) {}

}
