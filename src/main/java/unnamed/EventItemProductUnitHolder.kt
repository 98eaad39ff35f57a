/*
 * Binds one ScrollProductUnitData into a product card built from several sub-views: media, like
 * status, delivery and mall info, product name, price and two benefit lists. Construction runs a
 * single layout calculation whose callback sizes the back panel spacer, sets the title text size
 * and installs the click handler. A full data change rebinds every sub-view, while duplicated data
 * refreshes only the like status. The card's data is read back from itemView.tag, so that tag must
 * hold a ScrollProductUnitData whenever data or a click is used.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Space

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.LabelInfo
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView

@StabilityInferred(parameters = 0)
class EventItemProductUnitHolder(binding: ProdUnitItemBinding, property: ReactingProperty) :
    BaseUnitViewHolder<ProdUnitItemBinding, ScrollProductUnitData>(binding, property),
    ItemDataHolder<ItemUnit> {


    private val mediaView = ProdUnitMediaView(itemView, property.bridgeCallback, property.videoListener)

    private val deliveryAndMallView: ProdUnitDeliveryAndMallView = itemView.findViewById(R.id.pvDeliveryAndMallInfo)

    private val likeStatusView = LikeStatusView(itemView, property.bridgeCallback)

    private val productNameView: AppCompatTextView = itemView.findViewById(R.id.tvItemNm)
    /**
     * Shared by init, which applies it as the title's sp size, and calculateLayout, which passes
     * it truncated to Int (16f becomes 16), so both see the same size.
     */
    private val titleTextSizeSp = 16f

    private val priceView = PriceUnitView(itemView, ProductThemeProvider.defaultProductThemeSet.basic, property.bridgeCallback)

    private val benefitView = BenefitListView(
        button = itemView,
        bridgeCallback = property.bridgeCallback
    )

    /**
     * Unlike benefitView, this list is attached to the rvBottomMarkDarkPattern view and is always
     * bound with collapse set to false.
     */
    private val bottomBenefitView = BenefitListView(
        button = itemView,
        bridgeCallback = property.bridgeCallback,
        benefitListView = itemView.findViewById<ProdUnitBottomBenefitView>(R.id.rvBottomMarkDarkPattern)
    )

    /**
     * The computed height goes straight into the sBackPanel spacer through setBackPanelHeight.
     */
    private val layoutCalculator = LayoutCalculator { setBackPanelHeight(it) }

    /**
     * Runs after the property initializers above it, so layoutCalculator and productNameView
     * already exist when it runs; moving those declarations below this block would leave them
     * unset at this point.
     */
    init {
        calculateLayout(itemView)
        productNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeSp)
        itemView.setOnClickListener { handleClick(it) }
    }

    private fun calculateLayout(rootView: View) {
        val theme = ProductThemeProvider.defaultProductThemeSet.basic
        layoutCalculator.calculate(
            rootView,
            intArrayOf(
                R.id.tvItemNm,
                R.id.sMiddle,
                R.id.tvDisplayPrice,
                R.id.rvBottomMark,
            ),
        ) {
            // Only the title and the display price get label info; sMiddle and rvBottomMark are
            // measured with null.
            when (it) {
                R.id.tvItemNm -> LabelInfo(null, null, titleTextSizeSp.toInt(), null)
                R.id.tvDisplayPrice -> theme.priceSet.dispPrcInfo
                else -> null
            }
        }
    }

    private fun bindDeliveryAndProductName(data: ScrollProductUnitData) {
        deliveryAndMallView.setData(data, logData)

        // A null or empty name hides the title view instead of showing blank text.
        data.productNmNoMall?.takeIf { it.isNotEmpty() }?.let {
            productNameView.text = it
            productNameView.isVisible = true
        } ?: run {
            productNameView.isVisible = false
        }
    }

    private fun bindMedia(data: ScrollProductUnitData) {
        mediaView.setData(data, logData, toggleState = ToggleStates(true, false))
    }

    private fun bindPrice(data: ScrollProductUnitData) {
        priceView.setData(data.priceData)
    }

    private fun bindBenefits(data: ScrollProductUnitData) {
        // The upper list takes the untagged bottom benefits and follows the item's own collapse
        // flag.
        benefitView.setData(data.bottomBenefits.listWithoutTag, data.isCollapseBottomBenefit, logData)

        bottomBenefitView.setData(data.puBenefitList, false, logData)
    }

    private fun setBackPanelHeight(height: Int) {
        // The lookup is nullable, so a layout without sBackPanel leaves the height unapplied.
        itemView.findViewById<Space>(R.id.sBackPanel)?.let { spacer ->
            spacer.updateLayoutParams<ViewGroup.LayoutParams> {
                this.height = height
            }
        }
    }

    /**
     * Throws if the tag is null or holds another type.
     */
    override val data: ItemUnit
        get() = (itemView.tag as ScrollProductUnitData).itemUnit

    override fun onApplyEdition(data: ItemUnit) {
        // When no unit data can be built from the edited item, nothing is rebound; a missing title
        // colour is passed as an empty string.
        EventProductUnits.getEventItemListProductUnitData(
            data = data,
            bridgeCallback = property.bridgeCallback,
            color = data.titleColrCdVal.orEmpty(),
            swipeDirection = SwipeDirection.SWIPE,
        )?.let {
            setData(HolderInfo(EventItemProductUnitHolder::class.java, it), bindingAdapterPosition)
        }
    }

    override fun onDataChanged(data: ScrollProductUnitData, position: Int) {
        likeStatusView.setData(data, logData)
        bindMedia(data)
        bindDeliveryAndProductName(data)
        bindPrice(data)
        bindBenefits(data)
    }

    /**
     * The other sub-views keep their current binding; only the like status is refreshed.
     */
    override fun onDataDuplicated(data: ScrollProductUnitData, position: Int) {
        likeStatusView.updateLikeStatus(data)
    }

    override fun getClassInfo(): Class<ItemUnit> = ItemUnit::class.java

    private companion object {
        private fun EventItemProductUnitHolder.handleClick(view: View) {
            // A click inside the double-click window is ignored.
            if (ClickGuard.checkDoubleClick()) {
                return
            }

            // Stops before any action when the card has no bound ScrollProductUnitData; the
            // listener sits on itemView, so view.tag below is the same tag.
            itemView.tag as? ScrollProductUnitData ?: return

            val cUnit = view.tag as ScrollProductUnitData
            ItemClickHandler.onActionClick(cUnit, logData)
        }
    }
}
