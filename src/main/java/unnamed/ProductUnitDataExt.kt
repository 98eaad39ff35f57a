/*
 * Extension form of getProductUnitData, which makes the row data from its receiver.
 */
package unnamed

import com.minolio.base.data.entity.ItemUnit

fun ItemUnit.getProductUnitData(bridgeCallback: PresenterContext?) = ProductUnitData(this, bridgeCallback)
