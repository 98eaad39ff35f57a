/*
 * Keeps a LikeButton in step with the member's likes. updateLikeStatus either hands a button the
 * target's likeId or broadcasts a refresh event. onLikeClick sends an insert or delete like
 * request, and only on success updates ItemCacheRemover's liked ids and the button together.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.base.like.ReqDeleteLike
import com.minolio.base.data.datastore.base.like.ReqInsertLike
import com.minolio.base.presentation.common.widget.component.button.LikeButton

/** Shows and toggles a like button's target in the member's likes. */
object LikeHelper {
    /** The button shows whether the member likes target. */
    @JvmStatic
    fun updateLikeStatus(target: AttnFields?, button: LikeButton) {
        target ?: return
        button.setILikeData { target.likeId }
        button.updateLikeState()
    }

    /** The like buttons on screen read the member's likes again. */
    @JvmStatic
    fun updateLikeStatus(target: AttnFields?) {
        // Only the event name goes out, not the target, and a null target sends nothing.
        if (target != null) EventBus.get().send("UPDATE_MY_CLIP_LIST")
    }

    /** Likes target, or takes the like back when the button shows it liked; the button follows the reply. */
    @JvmStatic
    fun onLikeClick(target: AttnFields, bridgeCallback: PresenterContext?, button: LikeButton) {
        // The state before the click decides the request. A selected button sends ReqDeleteLike
        // and an unselected one sends ReqInsertLike. !liked is the new state once the reply
        // succeeds.
        val liked = button.isSelected
        val request: DataStoreRequest<*> = if (liked) ReqDeleteLike() else ReqInsertLike()
        val params = RequestParams.create().apply { put("KEY_LIKE_DATA", target) }
        // Without a presenter, the top display mall gives the site number.
        val siteNo = (bridgeCallback?.displayMall ?: DisplayMallHolder.getTopDisplayMall()).siteNo
        request.send(DataStoreRequest.SiteRequestConfig(siteNo), params, object : ApiCallbacks.ResultCallback<DataStoreRequest<*>, Any>() {
            override fun onResultSuccess(fromCache: Boolean, request: DataStoreRequest<*>?, data: Any?) {
                // Only success is handled here, so the cache and button change after the reply,
                // not on the tap.
                ItemCacheRemover.setMyLike(target.likeId, !liked)
                button.onClickLikeButton(!liked)
            }
        })
    }

    @JvmStatic
    fun onLikeClickNew(target: AttnFields, logData: ReactingLogData?, bridgeCallback: PresenterContext, button: LikeButton) {
        onLikeClick(target, bridgeCallback, button)
    }
}
