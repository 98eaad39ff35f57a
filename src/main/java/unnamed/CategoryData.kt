package unnamed

/** A category of a TV sub tab: its id, name and image, and the sub tab it belongs to. */
class CategoryData(
    val ctgId: String? = null,
    val ctgNm: String? = null,
    val imgFileNm: String? = null,
    val dispVodcBrocId: String? = null
)
