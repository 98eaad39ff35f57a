/*
 * Turns a page of posts into list rows, one TYPE_POST_UNIT row per post, each carrying its own tap
 * log.
 */
package unnamed

import com.minolio.base.data.entity.openmarket.PostUnitDataRoot

/** The rows of a page of the seller's posts, each tapped to its post's detail. */
class MapperItem {
    /**
     * A null postUnitList gives an empty list; otherwise the rows keep the order of the posts.
     */
    fun mapToPresentation(root: PostUnitDataRoot, bridgeCallback: PresenterContext): List<ListItemData> =
        root.postUnitList.orEmpty().mapTo(ArrayList()) { post ->
            ListItemData(StoreDetailAdapter.TYPE_POST_UNIT, post).apply {
                // The log's detail identifies the post by its id and title.
                reactingLogData = ReactingLog.createBuilder(bridgeCallback, "00101_000000001")
                    .setDtlInfo(com.analytics.reacting.dao.ReactingLogData.DtlInfo("post", post.postId, post.postTitle)).get()
            }
        }
}
