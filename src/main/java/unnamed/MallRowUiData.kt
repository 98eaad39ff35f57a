package unnamed

/**
 * A row of the mall template pages: an image, a title and a line under it, opening linkUrl when
 * tapped; with buttonText, a button that runs onButton with the rows' adapter property.
 */
open class MallRowUiData(
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val linkUrl: String?,
    val buttonText: String? = null,
    val onButton: ((Any?) -> Unit)? = null
)
