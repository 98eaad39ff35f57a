package unnamed

/** Addresses of the app's web pages on the current servers. */
class AppConfig2 private constructor() {

    /** The page that takes the card app's payment authentication result (its query as given). */
    fun getProcessMispAuthResultUrl(query: String?): String {
        val url = DispSiteUrlParser.getInstance().payDomain + "/order/mispAuthResult.ssg"
        return if (query.isNullOrEmpty()) url else "$url?$query"
    }

    companion object {
        @JvmStatic
        val instance = AppConfig2()
    }
}
