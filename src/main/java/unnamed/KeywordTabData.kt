package unnamed

import com.analytics.reacting.dao.ReactingLogData

/** A search keyword. */
data class KeywordData(val keyword: String?)

/** A keyword tab: its keyword, whether it is the tab shown, and its log data. */
data class KeywordTabData(val origin: KeywordData, val isSelected: Boolean, val logData: ReactingLogData? = null)
