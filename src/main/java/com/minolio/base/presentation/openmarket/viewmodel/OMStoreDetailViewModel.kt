/*
 * Loads a store post detail screen in two stages: first the top section of the post, then a paged
 * list of items for that post's seller. loadAllData collects the top flow, publishes the share
 * info and records the seller id. It calls loadItems only when the mapped top list is non-empty,
 * and loadItems reads that seller id. A non-empty end message instead stops loading and raises a
 * popup with the post detail title. loadItems posts each page with the hasNext flag, then sets the
 * footer type.
 */
package com.minolio.base.presentation.openmarket.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.minolio.base.data.entity.category.ShareInfoUI
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.BaseRecyclerViewModel
import com.minolio.base.presentation.openmarket.base.RecyclerUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import unnamed.DisplayMallHolder
import unnamed.KeyValuePair
import unnamed.MapperItem
import unnamed.MapperTop
import unnamed.OmStoreRepository
import unnamed.ResourceUtils
import unnamed.StringRes2
import unnamed.TextUtils

class OMStoreDetailViewModel (
    private val omStoreRepository: OmStoreRepository, savedStateHandle: SavedStateHandle
): BaseRecyclerViewModel() {


    companion object {

        const val TAG = "OMStoreDetailViewModel "

        const val EXTRA_KEY_POST_ID = "postId"

    }


    private val mapperTop : MapperTop by lazy {MapperTop()}
    private val mapperItem : MapperItem by lazy {MapperItem()}


    /**
     * When no "displayMall" argument is saved, this falls back to the holder's top display mall.
     */
    private val displayMall = savedStateHandle.get<String>("displayMall")
        ?.let {
            DisplayMall.toDisplayMall(it)
        }?:  DisplayMallHolder.getTopDisplayMall()
    /**
     * A missing post id becomes an empty string, which is still sent to both repository calls.
     */
    private val postId = savedStateHandle.get<String>(EXTRA_KEY_POST_ID)?:""
    /**
     * This is written inside the top flow's map, so loadItems must run after it; called earlier,
     * loadItems would send an empty seller id.
     */
    private var sellerId = ""
    private val _titleShare = MutableLiveData<ShareInfoUI>()
    val titleShare : LiveData<ShareInfoUI>
        get() = _titleShare

    fun setBridgeCallback(screen: BaseFragment) {
        bridgeCallback = screen
    }

    fun loadAllData() {
        initModel()
        setLoading(true)
        // The map lambda on IO captures this, and collect reads it, so it carries the end message
        // from mapping to the popup.
        var endMessage: String? = null
        viewModelScope.launch {
            val getData = omStoreRepository.getPostDetailTop(
                displayMall = displayMall,
                postId = postId)
                .map {
                    // A null or empty end message means the post is live; otherwise the top
                    // section maps to an empty list.
                    if (it.postEndMessage.isNullOrEmpty()) {
                        it.postUnit?.shareInfo?.let {
                            _titleShare.postValue(it)
                        }
                        sellerId = it.selrh?.selrhId?:""
                        mapperTop.mapToPresentation(it, bridgeCallback)
                    } else {
                        endMessage = it.postEndMessage
                        emptyList()
                    }

                }.flowOn(Dispatchers.IO)
            getData.collect {
                if(it.isNotEmpty()) {
                    _items.value = RecyclerUpdate.ItemsUpdate(it)
                    //콘텐츠가 있는경우에만 data호출한다.
                    loadItems(false)
                } else {
                    // An empty top list with no valid end message just ends loading, with no
                    // popup.
                    if (TextUtils.isValid(endMessage)) {
                        _popup.value = KeyValuePair(ResourceUtils.getString(StringRes2.post_detail_title), endMessage.toString())
                    }
                    setLoading(false)
                }
            }
        }
    }


    /**
     * The whole body runs on IO, so items are published with postValue; with more set, the page
     * count advances before the request.
     */
    suspend fun loadItems(more: Boolean = false) = withContext(Dispatchers.IO) {
        if (more) {
            addPageCount()
            setLoading(true)
        }
        val result = omStoreRepository.getPostDetailData(displayMall = displayMall, sellerId = sellerId, postId = postId, page = recyclerViewModel.page.toString())
            .map {items ->
                saveHasNext(items)
                mapperItem.mapToPresentation(items , bridgeCallback)
            }
            result
                .collect {
                    _items.postValue(RecyclerUpdate.ItemsUpdate(it, recyclerViewModel.hasNext))
                    if (it.isNotEmpty()) {
                        setFooterType(2)
                    } else {
                        setFooterType(4)
                    }
                    // Loading is cleared after every emitted page, empty or not.
                    setLoading(false)
                }
    }
}
