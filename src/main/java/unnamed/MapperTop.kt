/*
 * Maps a post detail to at most two header rows.
 */
package unnamed

import com.minolio.base.data.entity.openmarket.PostDetailRoot

/** The top rows of the store's post detail: the post, then its seller. */
class MapperTop {
    /**
     * Rows come in the order post, then seller, and a missing part is skipped: with both null the
     * list is empty, and with only selrh it holds a single TYPE_SELLER row.
     */
    fun mapToPresentation(root: PostDetailRoot, bridgeCallback: PresenterContext): List<ListItemData> {
        val rows = ArrayList<ListItemData>()
        root.postUnit?.let { rows.add(ListItemData(StoreDetailAdapter.TYPE_POST, it)) }
        root.selrh?.let { rows.add(ListItemData(StoreDetailAdapter.TYPE_SELLER, it)) }
        return rows
    }
}
