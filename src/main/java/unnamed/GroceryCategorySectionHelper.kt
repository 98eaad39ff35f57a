/*
 * Adds grocery category rows to a HolderInfo list. The first category becomes a title row, and all
 * the remaining categories go into one StoreCategoryViewHolder group. Every holder takes its index
 * from sectionHelper when it is created. getLogData supplies the reacting log data for each
 * category.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBCategoryInnerDiData

fun ArrayList<HolderInfo>.addGroceryCategoryHolderInfoList(
    categoryList: ArrayList<MLNBCategoryInnerDiData>?,
    sectionHelper: SectionHelper,
    getLogData: (MLNBCategoryInnerDiData) -> ReactingLogData
) {
    // 장보기 타이틀
    if (!categoryList.isNullOrEmpty()) {
        // This removes the entry from the caller's list, so the title does not also show up in the
        // bundle. For example, five categories give one title and a bundle of four, while one
        // category gives a title and an empty bundle.
        val groceryTitle = categoryList.removeAt(0)
        addGroceryCategoryTitle(
            diData = groceryTitle,
            getLogData = getLogData,
            sectionHelper = sectionHelper
        )
        addGroceryCategoryBundle(
            groceryCategorys = categoryList,
            getLogData = getLogData,
            sectionHelper = sectionHelper
        )
    }
}

private fun ArrayList<HolderInfo>.addGroceryCategoryTitle(
    diData: MLNBCategoryInnerDiData,
    getLogData: (MLNBCategoryInnerDiData) -> ReactingLogData,
    sectionHelper: SectionHelper
): Boolean {

    val diDataData = GroceryTitleUiDataFactory.getGroceryTitleUiData(
        title = diData.dispCtgNm.orEmpty(),
        linkUrl = diData.linkUrl.orEmpty()
    )

    // The title holder carries its own reacting log through setReacting. The bundle holder does
    // not; its log data sits on each CategoryItem.
    val holderInfo = HolderInfoFactory.setReacting(
        HolderInfoFactory.create(
            cls = GroceryTitleUiData::class.java,
            data = diDataData
        ),
        getLogData(diData)
    ).apply {
        // getIndexInfo is called once for each holder, first for the title and then for the
        // bundle.
        indexInfo = sectionHelper.getIndexInfo()
    }

    return add(holderInfo)
}

private fun ArrayList<HolderInfo>.addGroceryCategoryBundle(
    groceryCategorys: ArrayList<MLNBCategoryInnerDiData>,
    getLogData: (MLNBCategoryInnerDiData) -> ReactingLogData,
    sectionHelper: SectionHelper
): Boolean {
    val holderInfo = HolderInfoFactory.create(
        cls = StoreCategoryViewHolder::class.java,
        data = CategoryGroup(
            categoryItemsListGroup = toGroceryCategoryUiList(groceryCategorys, getLogData),
            titleTypeImage = true
        )
    ).apply {
        indexInfo = sectionHelper.getIndexInfo()
    }

    return add(holderInfo)
}

private fun toGroceryCategoryUiList(
    categoryList: ArrayList<MLNBCategoryInnerDiData>,
    getLogData: (MLNBCategoryInnerDiData) -> ReactingLogData
): ArrayList<CategoryItem> {
    val categoryItems = ArrayList<CategoryItem>()
    // Items keep the order of the input list. Each image is circular, uses the category name as
    // its replace text and uses a random placeholder.
    categoryList.forEach {
        categoryItems.add(
            CategoryItem(
                title = it.dispCtgNm.orEmpty(),
                imgData = ImageData.createBuilder(it.imgFileNm)
                    .isCircle()
                    .setReplaceText(it.dispCtgNm)
                    .useRandomPlaceHolder()
                    .build(),
                url = it.linkUrl.orEmpty(),
                code = it.dispCtgId.orEmpty(),
                reactLogData = getLogData(it),
                false,
                false,
                false
            )
        )
    }

    return categoryItems
}
