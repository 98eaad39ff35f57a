package unnamed

/** A section title of a menu; siteNo names the mall the section belongs to, when it is another. */
class TitleUiData(val title: String, val siteNo: String? = null)
