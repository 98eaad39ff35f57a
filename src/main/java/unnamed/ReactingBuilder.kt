/*
 * Makes LogBuilder builders for a screen's areas, each carrying a content kind and id.
 * setCommTypeAndId stores defaults on the instance. makeDefaultReactBuilder uses those defaults
 * only where the caller passes null, and makeCategoryReactBuilder goes through it with a category
 * detail.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData

/** Builds the reacting (tap) logs of a screen's areas about one content (its kind and id). */
open class ReactingBuilder(private val screen: PresenterContext) {
    /**
     * Example: after setCommTypeAndId(A, "1"), a call with commType null and commId "2" logs A
     * with "2", and a null detail becomes DtlInfo("text").
     */
    private var commType: CommonType? = null
    private var commId: String? = null

    fun setCommTypeAndId(commType: CommonType?, commId: String?) {
        this.commType = commType
        this.commId = commId
    }

    /** The log of the area; the content's kind and id default to the ones set here. */
    @JvmOverloads
    fun makeDefaultReactBuilder(
        tareaCd: String,
        dtlInfo: ReactingLogData.DtlInfo? = null,
        commType: CommonType? = null,
        commId: String? = null,
    ): LogBuilder.Builder = LogBuilder.createBuilder(screen, tareaCd, commType ?: this.commType, commId ?: this.commId, dtlInfo ?: ReactingLogData.DtlInfo("text"))
        .setSiteNo(screen.displayMall?.siteNo)

    /** The log of the area about a category (its id and name). */
    fun makeCategoryReactBuilder(tareaCd: String, category: TabItem?): LogBuilder.Builder =
        makeDefaultReactBuilder(tareaCd, ReactingLogData.DtlInfo("ctg", category?.tabItemId, category?.tabItemNm))
}

/**
 * Both aliases name ReactingBuilder itself.
 */
typealias ReactingHelper = ReactingBuilder

typealias ReactingBuilderFactory = ReactingBuilder
