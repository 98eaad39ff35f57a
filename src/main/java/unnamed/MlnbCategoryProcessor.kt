/*
 * Turns an MLNB response into a list of MenuData tabs. Without a grocery-food tab, each inner
 * entry of tabList becomes one flat tab. With one, tabList and the grocery-food tab become two
 * top-level tabs, each holding its inner entries as children. A tab is selected when its id
 * matches the default tab, and an empty result falls back to one selected category tab. Category
 * type, default category id and fallback names depend on displayMall.isEmartMallOrGrocery.
 */
package unnamed

import com.infrastructure.data.DisplayMall
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBTabDiData
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBTabInnerDiData

class MlnbCategoryProcessor(private val displayMall: DisplayMall) {

    /**
     * Adds the fallback tab, typed from "category", selected, with the whole response as
     * defaultTabId; returns ArrayList.add's result, which is true.
     */
    private fun addCategoryTab(result: ArrayList<MenuData>, mlnbDiData: MLNBDiData?): Boolean {
        return result.add(
            MenuData(
                resolveCategoryType("category"),
                isSelected = true,
                defaultTabId = mlnbDiData
            )
        )
    }

    private fun createTabItem(
        mlnbDiData: MLNBDiData?,
        tabInnerDiData: MLNBTabInnerDiData,
        vsbTabTypCd: String,
        dispCtgId: String,
        order: Long
    ): MenuData {
        // Only the tab whose id equals vsbTabTypCd is selected and receives the response as
        // defaultTabId; the others get null.
        return MenuData(
            resolveCategoryType(tabInnerDiData.tabId.orEmpty()),
            tabInnerDiData.tabNm.orEmpty(),
            order,
            tabInnerDiData.tabId.orEmpty(),
            isTrueY(tabInnerDiData.dotYn),
            vsbTabTypCd == tabInnerDiData.tabId,
            defaultTabId = if (vsbTabTypCd == tabInnerDiData.tabId) mlnbDiData else null
        ).apply {
            if (displayMall.isEmartMallOrGrocery) {
                defaultCategoryId = dispCtgId
            }
        }
    }

    private fun buildTabItem(
        mlnbDiData: MLNBDiData?,
        mlnbTabDiData: MLNBTabDiData,
        vsbTabTypCd: String,
        dispCtgId: String,
        order: Long
    ): MenuData {
        // A parent is selected if its own id or any inner tab's id matches vsbTabTypCd, but
        // defaultTabId is set only on an exact match of its own id.
        return MenuData(
            resolveCategoryType(mlnbTabDiData.tabId.orEmpty()),
            mlnbTabDiData.tabNm ?: if (displayMall.isEmartMallOrGrocery) {
                if (order == 0L) "예시마켓" else "미식관"
            } else "",
            order,
            mlnbTabDiData.tabId.orEmpty(),
            isTrueY(mlnbTabDiData.dotYn),
            vsbTabTypCd == mlnbTabDiData.tabId || mlnbTabDiData.tabBanrList.contains { it.tabId == vsbTabTypCd },
            displayMall.isEmartMallOrGrocery,
            defaultTabId = if (vsbTabTypCd == mlnbTabDiData.tabId) mlnbDiData else null
        ).apply {
            if (displayMall.isEmartMallOrGrocery) {
                defaultCategoryId = dispCtgId
            }

            // Children are rebuilt from tabBanrList in index order; a null list leaves an empty
            // child list.
            childMLNBData = ArrayList<MenuData>().also { children ->
                mlnbTabDiData.tabBanrList?.forEachIndexed { index, mlnbTabInnerDiData ->
                    children.add(createTabItem(mlnbDiData, mlnbTabInnerDiData, vsbTabTypCd, dispCtgId, index.toLong()))
                }
            }
        }
    }

    fun processMLNB(
        data: MLNBDiData?,
        defaultTab: String,
        categoryId: String
    ): ArrayList<MenuData> {
        val result = ArrayList<MenuData>()

        data?.apply {
            when (groceryFoodTab) {
                null -> {
                    // no groceryFood tab found, build a flat mlnb list
                    tabList?.tabBanrList?.forEachIndexed { index, mlnbTabInnerDiData ->
                        result.add(createTabItem(data, mlnbTabInnerDiData, defaultTab, categoryId, index.toLong()))
                    }
                }
                else -> {
                    // groceryFood tab found, build our own mlnb list with 2 tab depth
                    tabList?.also {
                        // add tabList as the 1st tab
                        result.add(buildTabItem(data, it, defaultTab, categoryId, 0))
                    }

                    // add groceryFoodTab as the 2nd one
                    result.add(buildTabItem(data, groceryFoodTab, defaultTab, categoryId, 1))
                }
            }
        }

        // The fallback also applies when data is null or yields no tabs.
        if (result.isEmpty()) {
            addCategoryTab(result, data)
        }

        return result
    }

    private fun resolveCategoryType(tabId: String): CategoryType =
        if (displayMall.isEmartMallOrGrocery) {
            when {
                tabId == "grocery_food" -> CategoryType.GROCERY
                // Example: for Emart/grocery, "grocery_food" gives GROCERY, "best" gives SSG, and
                // "category" or blank gives EMALL; other malls always get SSG.
                tabId != "category" && !tabId.isBlank() -> CategoryType.SSG
                else -> CategoryType.EMALL
            }
        } else CategoryType.SSG
}
