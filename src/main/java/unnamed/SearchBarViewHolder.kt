/*
 * Shows a search bar row. A tap logs a reacting event and then opens either a special-shop search
 * home or a module search home, depending on the bound data. onDataChanged fills the subtitle, the
 * accessibility text and the stroke colour. The click handler reads the bound data at tap time, so
 * a tap before binding does nothing.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.analytics.reacting.dao.UnitTextInfo
import kotlin.math.roundToInt

class SearchBarViewHolder(parent: ViewGroup, property: BaseViewHolder.ReactingProperty) :
    BaseViewHolder2<SearchBarBinding, SearchBarUiData>(
        SearchBarBinding.inflate(parent.getInflater(), parent, false),
        property,
    ) {

    init {
        with(binding) {
            lySearchBox.setOnClickListener { onSearchBoxClicked(it) }
        }
    }

    private fun onSearchBoxClicked(view: View) {
        data?.let { data ->
            sendReacting(
                "t00060",
                UnitTextInfo("tarea_addt_val", "검색바")
            )
            // A special-shop search needs only the shop id and name. Otherwise the module search
            // receives the link, keyword, property id, autocomplete URL and a recommendation.
            if (data.isSpcShopSearch) {
                SpcShopNavigator.openSpcShopSearchHome(
                    bridgeCallback,
                    data.origin.spcshopId,
                    data.origin.spcshopNm
                )
            } else {
                // The recommendation is optnVal4 of the first title-button option whose id is
                // BTN_SEARCH. Any null link in that chain yields null.
                ModuleSearchNavigator.openModuleSearchHome(
                    displayMall = displayMall,
                    url = data.origin.linkUrl.orEmpty(),
                    keyword = data.origin.key.orEmpty(),
                    info = data.origin,
                    modulePropId = data.origin.modulePropId.orEmpty(),
                    autoCompUrl = data.origin.autocmpUrl.orEmpty(),
                    recommendation = data.pageOptn?.titleBtn
                        ?.optnList
                        ?.filter { it?.optnId == "BTN_SEARCH" }
                        ?.safeGet(0)?.optnVal4
                )
            }
        }
    }

    override fun onDataChanged(data: SearchBarUiData, position: Int) {
        with(binding) {
            tvSubTitle02.text = data.origin.subtitlNm2
            // The description appends the Korean word for "button" to the subtitle, so screen
            // readers announce the role.
            ViewAccessibility.setContentDescription(
                lySearchBox, "${data.origin.subtitlNm2}, 버튼"
            )

            // The icon tint and the 1-unit border both use strokeColor. The border is updated only
            // when the box background is a GradientDrawable.
            ivSearch.imageTintList = ColorStateList.valueOf(data.strokeColor)
            (lySearchBox.background as? GradientDrawable)?.setStroke(
                1.toPx().roundToInt(), data.strokeColor
            )
        }
    }
}
