/*
 * Builds the URL table from the paths UrlOpener opens as screens, sorted and rebuilt on every
 * read, and filters that table by path text for the link manager test.
 */
package unnamed

/** One link of the app's URL table: its path and the functions of the link interface it runs. */
class UrlInfo(val url: String, val funNames: List<String?>?)

/** The app's URL table: each link that opens a screen of the app, run through UrlOpener.openUrl. */
object UrlInfoRepository {
    val webUrlList: List<UrlInfo>
        get() = UrlOpener.linkPaths.sorted().map { UrlInfo(it, listOf("UrlOpener.openUrl")) }
}

/** The link manager test's data: the links of the URL table whose path holds a text. */
class LinkManagerRepository : IRepository {
    fun getUrlInfoList(query: String?): List<UrlInfo> =
        UrlInfoRepository.webUrlList.filter { query.isNullOrBlank() || it.url.contains(query.trim(), true) }
}
