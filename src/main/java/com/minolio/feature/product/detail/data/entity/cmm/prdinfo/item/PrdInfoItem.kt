/*
 * Describes one line of a product info layer through three mutable classes: the line, its icon and
 * its text parts, with every field nullable.
 */
package com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item

/** A line of product info: its icon and its text parts, with the space above it (dp). */
class PrdInfoItem {
    /**
     * The margin is a nullable Int, so a reader must choose a value when none came.
     */
    var topMargin: Int? = null
    var iconImg: PrdInfoImgItem? = null
    var txtInfoList: ArrayList<PrdInfoTxtItem>? = null
}

/** An info icon: its image and, when urlType is set, what a tap on it opens. */
class PrdInfoImgItem {
    var img: String? = null
    var urlType: String? = null
}

/** A text part: its text, colour (#rrggbb), weight (boldYn) and the link it opens, if any. */
class PrdInfoTxtItem {
    var txt: String? = null
    var colr: String? = null
    var boldYn: String? = null
    var url: String? = null
}
