/*
 * A RecyclerView adapter over AdapterBase rows. Each row's item class decides which fields are
 * filled, and its view type decides the layout and behaviour. The main post and the seller's posts
 * share one layout: the main post shows its image and takes no tap, while a seller post hides the
 * image and opens that post's detail URL when tapped. The bridge and video listener can be
 * replaced after construction through the setters.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.R
import com.minolio.base.data.entity.openmarket.SellerInfo
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.feature.template.data.entity.unit.post.TPostUnitContentDiData

/**
 * The rows of the open-market store's post detail: the post (its image and title), its seller,
 * then the seller's posts; a tapped post opens its own detail.
 */
class StoreDetailAdapter(
    private val displayMall: DisplayMall?,
    private var videoEventListener: VideoEventListener?,
    private var bridgeCallback: PresenterContext?
) : AdapterBase() {

    companion object {
        const val TYPE_POST = 1
        const val TYPE_SELLER = 2
        const val TYPE_POST_UNIT = 3
    }

    fun setBridgeCallback(bridgeCallback: PresenterContext?) {
        this.bridgeCallback = bridgeCallback
    }

    fun setVideoEventListener(videoEventListener: VideoEventListener?) {
        this.videoEventListener = videoEventListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every type other than TYPE_SELLER, TYPE_POST_UNIT included, inflates the post layout.
        val layout = if (viewType == TYPE_SELLER) R.layout.item_om_store_seller else R.layout.item_om_store_post
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = getItem(position)
        val view = holder.itemView
        // Binding follows the item's class, not the view type. A row holding any other item binds
        // nothing.
        when (val item = row.item) {
            is TPostUnitContentDiData -> {
                view.findViewById<TextView>(R.id.tv_post_title).text = item.postTitle
                val image = view.findViewById<SimpleDraweeView>(R.id.iv_post_image)
                // Visibility is set on every bind because holders are reused between post and unit
                // rows.
                image.visibility = if (row.viewType == TYPE_POST) View.VISIBLE else View.GONE
                if (row.viewType == TYPE_POST) image.setImageURI(item.postImgUrl)
                // The listener is set or cleared on every bind, so a recycled view keeps no click
                // from its previous row.
                view.setOnClickListener(if (row.viewType == TYPE_POST_UNIT) View.OnClickListener {
                    ReactingTracker.sendReacting("t00001", row.reactingLogData)
                    // A null mall puts an empty siteNo in the link.
                    UrlOpener.openUrl(DispSiteUrlParser.getInstance().appsDomain + "/openmarket/storeDetail.ssg?postId=" + item.postId + "&siteNo=" + (displayMall?.siteNo ?: ""))
                } else null)
            }
            is SellerInfo -> view.findViewById<TextView>(R.id.tv_seller_name).text = item.selrhTitleNm
        }
    }
}
