/*
 * Offers one case per store landing path, each opening that path with the typed id as its
 * spcshopId query parameter.
 */
package com.minolio.feature.test.store

import unnamed.AdminTestListFragment
import unnamed.DisplayMallHolder
import unnamed.UrlOpener

/** The admin store test: each kind of store of the app's URL table, opened for the typed store id. */
class StoreTestLandingFragment : AdminTestListFragment() {
    override val title = "Store Test"
    override val inputHint = "spcshopId"

    /**
     * Only paths the URL table knows are kept, in STORE_LINKS order, and with none known the list
     * is empty; typing 123 for the brand store opens "/brandStore/main.ssg?spcshopId=123".
     */
    override fun cases() = STORE_LINKS.filter { it in UrlOpener.linkPaths }.map { path ->
        path to { id: String -> UrlOpener.openUrl("$path?spcshopId=$id") }
    }

    companion object {
        private val STORE_LINKS = listOf("/specialStore/main.ssg", "/brandStore/main.ssg", "/blossom/main.ssg", "/family/main.ssg")

        @JvmStatic
        fun newInstance() = StoreTestLandingFragment().apply { arguments = createBundle(DisplayMallHolder.getTopDisplayMall()) }
    }
}
