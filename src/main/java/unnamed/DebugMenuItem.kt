/*
 * Describes the rows of a debug menu. Each MenuItem ties a number and key to a category key, a
 * ViewType that picks how the row is drawn, and a MenuItemInfo for its texts. An input row can
 * also carry an ItemValue that labels its button from the typed text. ifNullOrEmpty lets a row
 * fall back to a default text.
 */
package unnamed

/** How a debug menu row is shown: a detail link, an on/off switch, a check action or an input field. */
enum class ViewType {
    VIEW_TYPE_DETAIL, VIEW_TYPE_TOGGLE, VIEW_TYPE_CHECKER, VIEW_TYPE_INPUT
}

/** The debug menu's sections; rows point at one through its key. */
enum class ApiCategory(val key: String, val title: String) {
    /**
     * Each key equals its constant's name, so ApiCategory.valueOf(referId) finds the same entry as
     * a search by key.
     */
    API_URL("API_URL", "API / URL"),
    UI_INFO("UI_INFO", "UI 정보"),
    SEARCH("SEARCH", "검색"),
    PRODUCT_DETAIL("PRODUCT_DETAIL", "상품상세"),
    PRODUCT_UNIT("PRODUCT_UNIT", "상품유닛"),
    LOGGING("LOGGING", "로그"),
    PERFORMANCE("PERFORMANCE", "성능"),
    FRONT_MODULE("FRONT_MODULE", "매장 모듈"),
    DATA_INIT("DATA_INIT", "데이터 초기화"),
    WEBVIEW("WEBVIEW", "웹뷰"),
    IMAGE("IMAGE", "이미지"),
    ETC("ETC", "기타"),
}

/** What a debug menu row shows: its title, the action label or input hint, and its button. */
class MenuItemInfo(
    val title: String = "",
    val expectedAction: String = "",
    val buttonType: ButtonType = ButtonType.None,
    val hintText: String = "",
    val curActionText: String? = null,
)

/** The label an input row's button takes for the typed text. */
class ItemValue(val formatText: (String) -> String)

/** One row of the debug menu: its number, key, category key (referId), kind and content. */
class MenuItem(
    val id: Int,
    val key: String,
    val referId: String,
    val itemType: ViewType,
    val itemData: MenuItemInfo,
    val itemValue: ItemValue? = null,
)

/** The text itself, or what [default] gives when it is null or empty. */
inline fun String?.ifNullOrEmpty(default: () -> String): String = if (isNullOrEmpty()) default() else this
