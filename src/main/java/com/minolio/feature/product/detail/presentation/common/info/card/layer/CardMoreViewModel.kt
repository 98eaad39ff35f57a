/*
 * Turns a nullable layer payload into a screen title and a list of card rows. `loadData` posts the
 * title first. On the same coroutine it converts each `layerInfoList` entry to UI data, then posts
 * the cards followed by an optional footer row. Nothing is posted at all when `layerPop` is null.
 */
package com.minolio.feature.product.detail.presentation.common.info.card.layer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.minolio.base.SsgApplication
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdLayerInfoRoot

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import unnamed.ItemFactory
import unnamed.ListItemData
import unnamed.PrdInfoUiData
import unnamed.StringRes
import unnamed.getPrdInfoRootUiData

class CardMoreViewModel(
    val displayMall: DisplayMall,
    private val layerPop: PrdLayerInfoRoot?
) : ViewModel() {

    private val _cardDatas = MutableLiveData<ArrayList<ListItemData>>()
    val cardDatas: LiveData<ArrayList<ListItemData>> get() = _cardDatas

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> get() = _title

    fun loadData() {
        layerPop ?: return
        viewModelScope.launch {
            // When the payload has no title, the `event_benefit` string resource is used instead.
            val title = layerPop.layerInfoTitle ?: SsgApplication.getContext().getString(StringRes.event_benefit)
            _title.postValue(title)

            val cardDatasDefer = async {
                ArrayList<PrdInfoUiData>().apply {
                    layerPop.layerInfoList
                        .forEach {
                            // An entry whose conversion returns null is skipped; `return@forEach`
                            // leaves only this iteration, not the coroutine.
                            add(it.getPrdInfoRootUiData() ?: return@forEach)
                        }
                }
            }
            val cardDatas = cardDatasDefer.await()
            // If no entry converts, `cardDatas` is never posted, so observers keep their earlier
            // value and the footer is not shown either.
            if (cardDatas.size > 0) {
                _cardDatas.postValue(ArrayList<ListItemData>().apply {
                    // 0: card item, 1: footer info item
                    cardDatas.forEach {
                        add(ItemFactory.create(0, it))
                    }

                    // The footer is appended after every card, at most once, and only when
                    // `footerTxt` is non-null.
                    layerPop.footerTxt?.let {
                        add(ItemFactory.create(1, it))
                    }
                })
            }
        }
    }


}
