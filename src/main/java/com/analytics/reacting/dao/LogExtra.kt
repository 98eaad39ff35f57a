/*
 * Carries an optional keyword and an optional detail for a log.
 */
package com.analytics.reacting.dao

import unnamed.KeywordType

/** What a log is about beside its area: a searched keyword or the detail of what was seen. */
class LogExtra(val keyword: Keyword? = null, val detail: Detail? = null) {
    constructor(detail: Detail) : this(null, detail)

    class Keyword(val type: KeywordType, val keyword: String?)

    class Detail(val dtlInfo: ReactingLogData.DtlInfo)

    /**
     * The keyword wins when both are set, printed as type=keyword. With neither set, the result is
     * the text null.
     */
    override fun toString() = keyword?.let { "${it.type}=${it.keyword}" } ?: detail?.dtlInfo.toString()
}
