/*
 * Pairs a product with its screen for a product row, then builds and binds that row's cell with
 * the ProductAdapter holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.minolio.base.data.entity.ItemUnit

/** A product row of a list: the product and the screen it is shown on. */
class ProductUnitData(val item: ItemUnit, val bridgeCallback: PresenterContext?)

fun getProductUnitData(unit: ItemUnit, bridgeCallback: PresenterContext?) = ProductUnitData(unit, bridgeCallback)

/** A product row's cell (image, name and price); tapped, the product's link opens. */
fun createProductUnitHolder(parent: ViewGroup): ProductAdapter.Holder =
    ProductAdapter.Holder(LayoutInflater.from(parent.context).inflate(LayoutRes2.item_pu_product, parent, false))

fun ProductAdapter.Holder.bind(data: ProductUnitData) {
    bind(data.item)
    /**
     * Set on every bind, so a recycled cell opens the link of the product it now shows.
     */
    itemView.setOnClickListener { UrlOpener.openUrl(data.item.itemLnkd) }
}
