/*
 * Lists every URL opener link path starting with /item/, sorted, each opening itself with the
 * typed text as its itemId query: path /item/a and id 7 open /item/a?itemId=7.
 */
package com.minolio.feature.product.detail.presentation.test.fragment

import unnamed.AdminTestListFragment
import unnamed.DisplayMallHolder
import unnamed.UrlOpener

/** The admin product detail test: each product detail page of the app's URL table (/item/...), opened for the typed item. */
class ProdAdminSettingFragment : AdminTestListFragment() {
    override val title = "상품상세 Test"
    override val inputHint = "itemId"

    override fun cases() = UrlOpener.linkPaths.filter { it.startsWith("/item/") }.sorted().map { path ->
        path to { itemId: String -> UrlOpener.openUrl("$path?itemId=$itemId") }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ProdAdminSettingFragment().apply { arguments = createBundle(DisplayMallHolder.getTopDisplayMall()) }
    }
}
