/*
 * Holds a product info layer's title, its ordered lines and its footer text.
 */
package com.minolio.feature.product.detail.data.entity.cmm.prdinfo

import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoItem

/** A layer of product info (e.g. the card benefits): its title, its lines and the note under them. */
class PrdLayerInfoRoot {
    var layerInfoTitle: String? = null
    /**
     * Starts empty rather than null, unlike the title and the footer.
     */
    var layerInfoList: ArrayList<PrdInfoItem> = ArrayList()
    var footerTxt: String? = null
}
