/*
 * Displays one event product item in a list. The holder inflates ItemUnitBinding and builds
 * sub-views for media, main info, price, likes, delivery and mall, and benefits over the same
 * itemView, then fills them whenever BaseUnitViewHolder passes new EventItemListProductUnitData. A
 * click reads the bound data from the view tag and hands it to ItemClickHandler. An edited
 * ItemUnit is turned back into display data and rebound at the current adapter position, while
 * binding the same data again only refreshes the like status.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView

class EventProductUnitViewHolder(parent: ViewGroup, property: UnitHolderFactory.ReactingProperty) : BaseUnitViewHolder<ItemUnitBinding, EventItemListProductUnitData>(
    ItemUnitBinding.inflate(LayoutInflater.from(parent.context), parent, false), property
), ItemDataHolder<ItemUnit> {
    /**
     * Every sub-view is created once per holder, wraps part of itemView, and is reused across
     * binds.
     */
    private val videoUnit = ProdUnitMediaView(itemView, property.bridgeCallback, property.videoListener)
    private val productInfoView = ProductMainInfoView(itemView, property.bridgeCallback, ProductThemeProvider.defaultProductThemeSet.basic, isEvent = true)
    private val priceView = PriceUnitView(itemView, ProductThemeProvider.defaultProductThemeSet.basic, property.bridgeCallback)
    private val likeView = LikeStatusView(itemView, property.bridgeCallback)
    private val deliveryAndMallView = itemView.findViewById<ProdUnitDeliveryAndMallView>(R.id.pvDeliveryAndMallInfo)
    private val bottomBenefitView = BenefitListView(itemView, property.bridgeCallback)
    /**
     * A second BenefitListView on the rvBottomMarkDarkPattern view; it shows puBenefitList and is
     * never collapsed, because bindBottomBenefits passes false.
     */
    private val benefitView = BenefitListView(itemView, property.bridgeCallback, itemView.findViewById<ProdUnitBottomBenefitView>(R.id.rvBottomMarkDarkPattern))

    init {
        itemView.setOnClickListener {
            handleItemClick(it)
        }
    }

    private fun handleItemClick(view: View) {
        // Returns early when ClickGuard reports a double click, so rapid taps trigger only one
        // action.
        if ( ClickGuard.checkDoubleClick()) return
        val holderData = this@EventProductUnitViewHolder.itemView.tag
        // Acts only when the tag holds EventItemListProductUnitData; a view with no tag or a
        // different tag is ignored.
        if (holderData is EventItemListProductUnitData) {
            (view.tag as EventItemListProductUnitData).let {
                ItemClickHandler.onActionClick(it, logData)
            }
        }
    }

    override fun getClassInfo() = ItemUnit::class.java

    /**
     * Expects the tag to be EventItemListProductUnitData; any other tag makes the cast throw
     * ClassCastException.
     */
    override fun getData() = (itemView.tag as EventItemListProductUnitData).itemUnit

    override val videoView: View?
        get() = videoUnit.autoVideoView

    override fun onApplyEdition(data: ItemUnit) {
        // Rebuilds the display data from the edited ItemUnit using list swipe logging.
        val eventItemListProductUnitData = EventProductUnits.getEventItemListProductUnitData(
            itemUnit = data,
            bridgeCallback = property.bridgeCallback,
            titleColrCdVal = data.titleColrCdVal,
            log = SwipeDirection.LIST
        )
        // A null result means nothing is rebound, so the old display stays in place.
        if (eventItemListProductUnitData != null) {
            // bindingAdapterPosition is the holder's current position in its adapter, so the
            // rebind targets whichever row this holder shows now.
            setData(
                data = HolderInfo(EventProductUnitViewHolder::class.java, eventItemListProductUnitData),
                position = bindingAdapterPosition
            )
        }
    }

    override fun onDataChanged(data: EventItemListProductUnitData, position: Int) {

        // Each sub-view receives this same data, and those that log also get logData from the base
        // class.
        likeView.setData(data, logData)

        bindVideo(data = data)

        bindDeliveryAndMall(data = data)

        bindPrice(data = data)

        bindBottomBenefits(data = data)
    }

    private fun bindBottomBenefits(data: EventItemListProductUnitData) {
        bottomBenefitView.setData(data.bottomBenefits.listWithoutTag, data.isCollapseBottomBenefit, logData)
        benefitView.setData(data.puBenefitList, false, logData)
    }

    private fun bindDeliveryAndMall(data: EventItemListProductUnitData) {
        deliveryAndMallView.setData(data, logData)
        productInfoView.setData(data)
    }

    // 영상을 업데이트
    private fun bindVideo(data: EventItemListProductUnitData) {
        // The video toggle flags are always (true, false) for event items and are not read from
        // data.
        videoUnit.setData(data, logData, toggleStates = ToggleStates(true, false))
    }

    private fun bindPrice(data: EventItemListProductUnitData) {
        priceView.setData(data.priceData)
    }

    override fun onDataDuplicated(data: EventItemListProductUnitData, position: Int) {
        // When the same data is bound again, only the like status is refreshed; the video, price
        // and other sub-views are left untouched.
        likeView.updateLikeStatus(data)
    }

}
