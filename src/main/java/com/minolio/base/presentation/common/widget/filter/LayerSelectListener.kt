/*
 * Applies a choice made in the layer filter fragment to the bar's text component: the component
 * takes the chosen data's text, then that data's click listener runs with the component as the
 * clicked view.
 */
package com.minolio.base.presentation.common.widget.filter

import com.minolio.base.presentation.common.widget.filter.layer.GlobalLayerFilterFragment
import com.tool.component.GlobalComponent

class LayerSelectListener(private val component: GlobalComponent) :
    GlobalLayerFilterFragment.OnSelectListener {
    override fun onSelectFilter(filterLayerData: LayerFilterData<*>) {
        component.text = filterLayerData.dispTxt
        filterLayerData.clickListener?.onClick(component)
    }
}
