package unnamed

/** Web addresses of the app's pages on its servers. */
class AppConfig2 private constructor() {

    /**
     * The payment page that completes an ISP card authentication; the query the payment app
     * returned with goes on to it unchanged.
     */
    fun getProcessMispAuthResultUrl(query: String?): String {
        val url = DispSiteUrlParser.getInstance().payDomain + "/order/mispAuthResult.ssg"
        return if (query.isNullOrEmpty()) url else "$url?$query"
    }

    companion object {
        @JvmStatic
        val instance: AppConfig2 = AppConfig2()
    }
}
