package unnamed

/** What went wrong, for an error report: the service codes, the pages and the call that failed, the trace. */
data class ErrorData(
    val errSvcTypeCd: String? = null,
    val errSvcTypeDtlCd: String? = null,
    val siteNo: String? = null,
    val appErrUrl: String? = null,
    val webErrUrl: String? = null,
    val apiParam: String? = null,
    val apiResult: String? = null,
    val trace: String? = null,
)
