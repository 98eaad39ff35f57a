/*
 * Pairs a filter's value with its name so that a drop-down can list it.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base

import com.minolio.base.presentation.common.widget.filter.GlobalFilterView

/** One filter of a list (its value filterCol), shown by its name in a drop-down. */
class FilterColData : GlobalFilterView.TextItem {
    var filterCol: String? = null
    var filterNm: String? = null

    /**
     * The drop-down text is the name, which is null when none came.
     */
    override val dispTxt: String? get() = filterNm
}
