/*
 * Models for the MLNB menu screen: MenuData describes one tab, and FragmentAction is what the view
 * model emits, either the list of tabs or a failure.
 */
package unnamed

import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData

/** Which page shows a menu tab: the category page (SSG), the e-mart category page (EMALL) or the grocery page. */
enum class CategoryType { SSG, EMALL, GROCERY }

/**
 * A tab of the MLNB menu. defaultTabId holds the menu answer that came with the tab when it is the
 * one shown first, so its page needs no request of its own.
 */
class MenuData(
    val categoryType: CategoryType = CategoryType.SSG,
    val tabName: String = "",
    val order: Long = 0,
    val tabId: String = "",
    val isNew: Boolean = false,
    val isSelected: Boolean = false,
    val useImageLogo: Boolean = false,
    val defaultTabId: MLNBDiData? = null,
) {
    /**
     * Another name for isSelected.
     */
    val isDefaultTab: Boolean get() = isSelected
    var defaultCategoryId: String = ""
    /**
     * Child tabs, null until they are set.
     */
    var childMLNBData: ArrayList<MenuData>? = null

    /** The page shows only the menu's footer (there is no menu). */
    var showFooterOnly = false
}

/** What the MLNB screen shows: its tabs, or no menu. */
interface MenuState {
    interface SetFragment : MenuState {
        val menuList: ArrayList<MenuData>
    }

    interface Empty : MenuState
}

/** What the MLNB view model tells its screen: the menu's tabs, or that the menu could not be had. */
sealed class FragmentAction : MenuState {
    /**
     * Because FragmentAction is sealed, a when over it needs only the MenuList and Failure
     * branches, and each also carries the matching MenuState.
     */
    class MenuList(override val menuList: ArrayList<MenuData>) : FragmentAction(), MenuState.SetFragment

    object Failure : FragmentAction(), MenuState.Empty
}
