/*
 * Builds menu section titles from text that may be blank.
 */
package unnamed

object TitleUiDataMapper {
    /** A title row for the text, or null when there is no text. */
    fun getTitleUiData(title: String?, siteNo: String? = null): TitleUiData? =
        title?.takeIf { it.isNotBlank() }?.let { TitleUiData(it, siteNo) }
}
