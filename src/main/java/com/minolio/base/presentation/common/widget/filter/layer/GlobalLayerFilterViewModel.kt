/*
 * Turns one LayerFilterData into the rows of the filter layer and publishes them through baseItem.
 * The list may hold a title row of type 117, added only when the title passes StringUtil.isValid.
 * It may also hold a row of type 118, added only when getLayerList is non-empty, which carries the
 * whole data object plus log data built from logData and bridgeCallback. The caller must set
 * logData and bridgeCallback before calling loadData.
 */
package com.minolio.base.presentation.common.widget.filter.layer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.presentation.BaseViewModel
import com.minolio.base.presentation.common.widget.filter.LayerFilterData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ListItemData
import unnamed.LogBuilder
import unnamed.StringUtils as StringUtil

class GlobalLayerFilterViewModel : BaseViewModel() {

    val baseItem = MutableLiveData<ArrayList<ListItemData>>()
    var logData : ReactingLogData? = null

    fun loadData(globalFilterLayerData: LayerFilterData<*>) {
        // Each call launches its own coroutine and posts its own list.
        viewModelScope.launch {
            val list = arrayListOf<ListItemData>()
            // With an invalid title and an empty or null layer list, an empty list is still
            // posted.
            if (StringUtil.isValid(globalFilterLayerData.getLayerTitle())) {
                // layer title row
                list.add(
                    ListItemData(
                        117,
                        globalFilterLayerData.getLayerTitle()
                    )
                )
            }

            // The list is only checked here; the row gets the whole data object, not this list.
            val copyList = globalFilterLayerData.getLayerList()

            if (!copyList.isNullOrEmpty()) {
                // filter list row
                list.add(
                    ListItemData(
                        118,
                        globalFilterLayerData
                    ).setLogData(
                        LogBuilder.createBuilder(
                            bridgeCallback,
                            logData?.tarea_cd,
                            tareaDtlInfo = ReactingLogData.TareaDtlInfo(
                                logData?.tarea_dtl_info?.unit_type
                            )
                        ).get())
                )
            }

            withContext(Dispatchers.Main){
                baseItem.postValue(list)
            }
        }
    }
}
