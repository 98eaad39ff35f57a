package unnamed

import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.R
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.BannerList
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBCategoryInnerDiData

/** A row of the side list that the left column can point at (by a category id). */
interface FocusItem {
    /** Whether reaching this row while scrolling up selects its section. */
    val focusValid: Boolean

    fun matchesFocusId(id: String): Boolean
}

/** An image to show: its file, drawn round, with a text for readers and a placeholder until it loads. */
class ImageData(val imgUrl: String?, val circle: Boolean, val replaceText: String?, val placeHolder: Boolean) {
    class Builder(private val imgUrl: String?) {
        private var circle = false
        private var replaceText: String? = null
        private var placeHolder = false

        fun isCircle() = apply { circle = true }

        fun setReplaceText(text: String?) = apply { replaceText = text }

        fun useRandomPlaceHolder() = apply { placeHolder = true }

        fun build() = ImageData(imgUrl, circle, replaceText, placeHolder)
    }

    companion object {
        @JvmStatic
        fun createBuilder(imgUrl: String?) = Builder(imgUrl)
    }
}

/** A category cell or row: its name, image and link, with the tap log of its area. */
class CategoryItem(
    val title: String = "",
    val imgData: ImageData? = null,
    val url: String = "",
    val code: String = "",
    val reactLogData: ReactingLogData? = null,
    val isSelected: Boolean = false,
    val isNew: Boolean = false,
    val isLast: Boolean = false,
    val id: String = code,
) : FocusItem {
    override val focusValid: Boolean get() = true

    override fun matchesFocusId(id: String): Boolean = id == this.id
}

/** The categories one grid shows. */
class CategoryGroup(val categoryItemsListGroup: ArrayList<CategoryItem>, val titleTypeImage: Boolean) : FocusItem {
    val categoryList: ArrayList<CategoryItem>? get() = categoryItemsListGroup

    override val focusValid: Boolean get() = true

    override fun matchesFocusId(id: String): Boolean = categoryItemsListGroup.any { it.id == id }
}

/** A title row of the side list; its link, when there is one, opens on a tap. */
class GroceryTitleUiData(val title: String, val linkUrl: String = "") : FocusItem {
    var logData: ReactingLogData? = null

    override val focusValid: Boolean get() = true

    override fun matchesFocusId(id: String): Boolean = false
}

object GroceryTitleUiDataFactory {
    fun getGroceryTitleUiData(title: String, linkUrl: String) = GroceryTitleUiData(title, linkUrl)
}

/** An entry of the left column: it selects its section of the side list. */
class CategoryParentUiData(val title: String, val sectionKey: Int, val id: String, val logData: ReactingLogData?) {
    var isSelected = false
}

/** The two lists of the e-mart and grocery menu pages: the left column and the sectioned side list. */
class MenuListData(val mainList: ArrayList<CategoryParentUiData>, val sideList: ArrayList<HolderInfo>)

/** The menu's last row: the mall it belongs to. */
class MenuFooterData(val mallName: String)

/** A banner of a banner row, with the banner it came from and its tap log. */
class EmBannerUiItem(val origin: BannerList) {
    var logData: ReactingLogData? = null
}

/** The banners of a banner row (rolling banners or theme banners). */
class EmBannerRowUiData(val uiBannerList: List<EmBannerUiItem>)

fun getMenuFooterUiData(displayMall: DisplayMall) = MenuFooterData(DisplayMallHolder.getMallName(displayMall.siteNo))

fun getGroceryTitleUiData(title: String) = GroceryTitleUiData(title)

/** The rolling banners of the list, or null when it holds none. */
fun getTEmSimpleRollingBannerUiData(bannerList: ArrayList<BannerList>, autoRolling: Boolean, infinite: Boolean): EmBannerRowUiData? =
    bannerList.takeIf { it.isNotEmpty() }?.let { list -> EmBannerRowUiData(list.map { EmBannerUiItem(it) }) }

/** The theme banners of the list, each with its log, or null when it holds none. */
fun getMenuGroceryThemeBannerUiData(bannerList: ArrayList<BannerList>, getLogData: (BannerList) -> ReactingLogData): EmBannerRowUiData? =
    bannerList.takeIf { it.isNotEmpty() }?.let { list ->
        EmBannerRowUiData(list.map { banner -> EmBannerUiItem(banner).apply { logData = getLogData(banner) } })
    }

/** Adds the category's entry to the left column, pointing at the section opened last. */
fun addCategoryParentUiData(
    mainList: ArrayList<CategoryParentUiData>,
    category: MLNBCategoryInnerDiData,
    sectionHelper: SectionHelper,
    isGrocery: Boolean,
    getLogData: (MLNBCategoryInnerDiData) -> ReactingLogData
) {
    mainList.add(CategoryParentUiData(category.dispCtgNm.orEmpty(), sectionHelper.sectionKey, category.dispCtgId.orEmpty(), getLogData(category)))
}

/** Adds the theme entry (the services' section) to the left column. */
fun addThemeParentUiData(mainList: ArrayList<CategoryParentUiData>, sectionHelper: SectionHelper, getLogData: () -> ReactingLogData) {
    val title = SsgApplication.getContext().getString(R.string.mlnb_theme_title)
    mainList.add(CategoryParentUiData(title, sectionHelper.sectionKey, "", getLogData()))
}

/** The e-mart category's side rows: one row per sub category, in the section opened for it. */
fun addEmartChildCategoryHolderInfoList(
    sideList: ArrayList<HolderInfo>,
    categoryList: ArrayList<MLNBCategoryInnerDiData>?,
    parentId: String,
    sectionHelper: SectionHelper,
    getLogData: (MLNBCategoryInnerDiData) -> ReactingLogData
) {
    categoryList?.forEach { inner ->
        val item = CategoryItem(
            title = inner.dispCtgNm.orEmpty(), url = inner.linkUrl.orEmpty(), code = inner.dispCtgId.orEmpty(),
            reactLogData = getLogData(inner)
        )
        sideList.add(HolderInfoFactory.create(CategoryItem::class.java, item).apply { indexInfo = sectionHelper.getIndexInfo() })
    }
}

/** The grocery rows of the list, as the extension of the same name builds them. */
fun addGroceryCategoryHolderInfoList(
    sideList: ArrayList<HolderInfo>,
    categoryList: ArrayList<MLNBCategoryInnerDiData>?,
    sectionHelper: SectionHelper,
    getLogData: (MLNBCategoryInnerDiData) -> ReactingLogData
) = sideList.addGroceryCategoryHolderInfoList(categoryList, sectionHelper, getLogData)
