/*
 * Turns a menu answer into HolderInfo rows for a category page. processMenu makes a MallRowHolder
 * row for each category and then for each of its inner categories, in order, and after all
 * categories a title row plus a ThemeLinkHolder row for each service. processFooter builds the
 * closing rows as a separate list, with the reacting log of the mall's footer area attached to the
 * footer row.
 */
package unnamed

import com.minolio.base.R
import com.minolio.base.SsgApplication
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData

/**
 * Builds the rows of a category (SSG) menu page: each category's title and sub categories, then
 * each service's title and its theme links; the footer closes the page.
 */
class MenuProcessor(private val bridgeCallback: BridgeCallback, private val logProvider: LogProvider) : MenuBuilder<ArrayList<HolderInfo>> {
    override fun processMenu(data: MLNBDiData?): ArrayList<HolderInfo> {
        val rows = ArrayList<HolderInfo>()
        // A null answer or category list yields no category rows; only two levels are walked, so
        // categories nested below the inner ones are not listed.
        data?.ctgList?.ctgList?.forEach { category ->
            rows.add(HolderInfoFactory.create(MallRowHolder::class.java, MallRowUiData(category.dispCtgNm, null, null, category.linkUrl)))
            category.ctgList?.forEach { inner ->
                rows.add(HolderInfoFactory.create(MallRowHolder::class.java, MallRowUiData(inner.dispCtgNm, null, null, inner.linkUrl)))
            }
        }
        data?.serviceList?.forEach { service ->
            val banners = service.getBanrList()
            // A service without banners adds neither its title nor an empty link row; a null title
            // becomes an empty string.
            if (banners.isNotEmpty()) {
                rows.add(HolderInfoFactory.create(MallRowHolder::class.java, service.titleNm.orEmpty()))
                rows.add(HolderInfoFactory.create(ThemeLinkHolder::class.java, banners))
            }
        }
        return rows
    }

    /** The footer row; for an empty menu, a notice that there is no menu comes first. */
    fun processFooter(isEmpty: Boolean): ArrayList<HolderInfo> {
        val rows = ArrayList<HolderInfo>()
        if (isEmpty) {
            // The notice text is read from the application context's resources at call time.
            rows.add(HolderInfoFactory.create(MallRowHolder::class.java, SsgApplication.getContext().getString(R.string.mlnb_empty_menu)))
        }
        val footer = getMenuFooterUiData(bridgeCallback.displayMall)
        // The footer row's mall name comes from getMenuFooterUiData, and its log is built from the
        // footer area code of the screen's mall.
        rows.add(HolderInfoFactory.setReacting(
            HolderInfoFactory.create(MallRowHolder::class.java, MallRowUiData(footer.mallName, null, null, null)),
            logProvider.getReactBuilder(logProvider.getFooterTareaCd(bridgeCallback.displayMall))
        ))
        return rows
    }
}
