/*
 * Builds web page addresses by joining a domain from DispSiteUrlParser with a fixed path, reading
 * the domain on every call. The trip pages use site number 7013; the rest use the site of the top
 * display mall.
 */
package unnamed

/** Addresses of the app's web pages on the current servers. */
class AppConfig2 private constructor() {

    /** The page that takes the card app's payment authentication result (its query as given). */
    fun getProcessMispAuthResultUrl(query: String?): String {
        val url = DispSiteUrlParser.getInstance().payDomain + "/order/mispAuthResult.ssg"
        // Example: query "a=1" gives the URL plus "?a=1", while a null or empty query gives the
        // bare URL with no trailing "?".
        return if (query.isNullOrEmpty()) url else "$url?$query"
    }

    /** The user's trip reservations page. */
    fun getTripMyRsvUrl(): String = DispSiteUrlParser.getInstance().getMobileWebDomain("7013") + "/myssg/reservation.ssg"

    /** The hotel search's pickers page (city, calendar, rooms and guests). */
    fun getTripHotelSearchFirstInit(): String = DispSiteUrlParser.getInstance().getMobileWebDomain("7013") + "/hotel/picker.ssg"

    /** The user's MY page of the common menu. */
    fun getMenuCommonMySSG(): String = DispSiteUrlParser.getInstance().getMobileWebDomain(DisplayMallHolder.getTopDisplayMall().siteNo) + "/myssg/main.ssg"

    /** The page where the user reports an app error. */
    fun getAppErrorReportUrl(): String = DispSiteUrlParser.getInstance().getMobileWebDomain(DisplayMallHolder.getTopDisplayMall().siteNo) + "/customer/appErrorReport.ssg"

    /** The cart of the mall on top. */
    fun getBasketUrl(): String = DispSiteUrlParser.getInstance().getMobileWebDomain(DisplayMallHolder.getTopDisplayMall().siteNo) + "/cart/main.ssg"

    companion object {
        /**
         * Renames the property's getter to instanceValue for Java, since getInstance would clash
         * with the function below.
         */
        @get:JvmName("instanceValue")
        val instance = AppConfig2()

        /**
         * Lets Java call AppConfig2.getInstance() without going through Companion.
         */
        @JvmStatic
        fun getInstance(): AppConfig2 = instance
    }
}
