/*
 * Lists one admin test case for each web URL in the repository, labelled with that URL.
 */
package com.admin.urltest.fragment

import unnamed.AdminTestListFragment
import unnamed.DisplayMallHolder
import unnamed.UrlInfoRepository
import unnamed.UrlOpener

/** The admin URL test cases: each link of the app's URL table, opened with the typed query. */
class UrlTestCaseFragment : AdminTestListFragment() {
    override val title = "URL Test Case"
    override val inputHint = "query (itemId=1000000001&siteNo=6005)"

    /**
     * An empty query opens the URL as it is. Otherwise "?" and the query are appended, so the
     * query itemId=1 opens the URL followed by ?itemId=1.
     */
    override fun cases() = UrlInfoRepository.webUrlList.map { info ->
        info.url to { query: String -> UrlOpener.openUrl(if (query.isEmpty()) info.url else "${info.url}?$query") }
    }

    companion object {
        @JvmStatic
        fun newInstance() = UrlTestCaseFragment().apply { arguments = createBundle(DisplayMallHolder.getTopDisplayMall()) }
    }
}
