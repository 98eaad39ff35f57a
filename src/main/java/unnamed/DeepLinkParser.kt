/*
 * Reads an incoming deep-link Uri and sorts it into a numeric dl_type with a target URL and
 * optional params or ckwhere value, first as a Bundle and then as a DeepLinkData. toDeepLinkData
 * calls toBundle and reads back its keys. Three URI shapes are tried in order: an https redirect
 * path, a kakao scheme with the kakaolink host, and finally a match on the path alone.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import unnamed.Logger as LogUtil

object DeepLinkParser {
    data class DeepLinkData(
        val type: Int,
        val url: String,
        val params: String,
        val ckwhere: String,
    )

    fun toDeepLinkData(uri: Uri): DeepLinkData {
        val parsingInfo = toBundle(uri)
        /**
         * An unrecognized uri yields type 0 and empty strings, because getInt defaults to 0 and
         * getString(key, "") also returns "" when toBundle stored a null value.
         */
        return DeepLinkData(
            type = parsingInfo.getInt("dl_type"),
            url = parsingInfo.getString("dl_url", ""),
            params = parsingInfo.getString("dl_params", ""),
            ckwhere = parsingInfo.getString("dl_ckwhere", ""),
        )
    }

    /**
     * 딥링크 유형에 따라 대응되는 값을 Bundle로 저장하여 반환하는 함수
     */
    fun toBundle(uri: Uri): Bundle {
        val schemeResult = Bundle()
        val scheme = uri.scheme
        val host = uri.host
        val path = uri.path
        val query = uri.query
        LogUtil.d("DeepLinkAnalysis", "======================================================")
        LogUtil.d("DeepLinkAnalysis", "External Deeplink Info (intent uri)")
        LogUtil.i("DeepLinkAnalysis", "uri : $uri")
        LogUtil.d("DeepLinkAnalysis", "======================================================")
        val queryParameterNames = uri.queryParameterNames
        if (queryParameterNames != null) {
            for (name in queryParameterNames) {
                // Logs each query parameter with its value, or null when it has none.
                LogUtil.d("- $name: ${uri.getQueryParameter(name)}")
            }
        }
        // deep link
        if ("https" == scheme && path == "/applink/redirect.ssg") {
            val url = uri.getQueryParameter("url")
            if (url != null && url.isNotEmpty() && url.isNotEmpty()) {
                // Type 1008 is set only when url is present and non-empty; otherwise the Bundle
                // stays empty and the result falls back to type 0.
                schemeResult.putInt("dl_type", 1008)
                schemeResult.putString("dl_url", url)
                schemeResult.putString("dl_params", UrlQueryUtils.getUrlQueryParams(uri, "url"))
            }
        } // kakao deeplink
        else if (!TextUtils.isEmpty(scheme) && scheme!!.startsWith("kakao")
            && "kakaolink" == host
        ) {
            var act = uri.getQueryParameter("act")
            var target = uri.getQueryParameter("target")
            // A missing act or target becomes an empty string, which never matches the values
            // checked below.
            if (act == null) {
                act = ""
            }
            if (target == null) {
                target = ""
            }
            if ("open_url" == act && "self" == target) {
                // Only act=open_url together with target=self is accepted, and it gets the same
                // type 1002 as /page_open/self. url and ckwhere may still be null here, and
                // DeepLinkData reads them back as empty strings.
                schemeResult.putInt("dl_type", 1002)
                schemeResult.putString("dl_url", uri.getQueryParameter("url"))
                schemeResult.putString("dl_ckwhere", uri.getQueryParameter("ckwhere"))
            }
        } else {
            // Any other scheme, including https on other paths, is classified by path alone, and
            // an unknown path leaves the Bundle empty.
            when (path) {
                "/order_url2" -> {
                    schemeResult.putInt("dl_type", 1001)
                    // The whole raw query string, not a single parameter, goes to AppConfig2 to
                    // build the URL.
                    val url = AppConfig2.instance.getProcessMispAuthResultUrl(query)
                    schemeResult.putString("dl_url", url)
                }

                "/open_url" -> {
                    schemeResult.putInt("dl_type", 1000)
                    val url = uri.getQueryParameter("url")
                    schemeResult.putString("dl_url", url)
                }

                "/page_open/self" -> {
                    // The query must be longer than four characters, so something remains after
                    // the first four characters (the length of url=) are dropped. For example, the
                    // query url=abc (7 characters) gives dl_url abc.
                    if (!TextUtils.isEmpty(query) && query!!.length > 4) {
                        schemeResult.putInt("dl_type", 1002)
                        val encodedUrl = query.substring("url=".length)
                        schemeResult.putString("dl_url", encodedUrl)

                    }
                }

                "/page_open/popup" -> {
                    if (!TextUtils.isEmpty(query) && query!!.length > 4) {
                        // Same extraction as /page_open/self, but with type 1003 to mark the popup
                        // form.
                        schemeResult.putInt("dl_type", 1003)
                        val encodedUrl = query.substring("url=".length)
                        schemeResult.putString("dl_url", encodedUrl)
                    }
                }

                else -> {
                }
            }
        }
        return schemeResult
    }
}
