/*
 * Adds one text flag to the base template area item.
 */
package com.minolio.base.data.entity.template.unit.ctgtab

import com.minolio.base.data.entity.template.BaseTemplateAreaItem

/**
 * The category tab area. hasEndless holds "true" when the tab's list pages on without end.
 */
class TCategoryTabDiData : BaseTemplateAreaItem() {
    var hasEndless: String? = null

    /**
     * Only lower-case "true" counts; "TRUE", "Y" or null give false.
     */
    fun isEndless(): Boolean = hasEndless == "true"
}
