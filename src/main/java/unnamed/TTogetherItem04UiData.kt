/*
 * UI model for one banner item that keeps its source BannerList next to its texts, image and inner
 * items.
 */
package unnamed

import android.graphics.Color
import com.api.banner.data.entity.BannerList

data class TTogetherItem04UiData(
    val imgData: ImageData,
    val mainTitle01: String,
    val mainTitle02: String,
    val subTitle01: String,
    val subTitle02: String,
    val innerItemList: ArrayList<TTogetherInnerItem>,
    val useSCoreFont: Boolean,
    val useItemListView: Boolean,
    val origin: BannerList,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; it starts as white.
     */
    var textColor: Int = Color.parseColor("#ffffff")
}
