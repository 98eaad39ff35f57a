/*
 * Fetches the flight main for the current tabId through the service and hands the result to a
 * TripHomePresenter, which fills the shared model. This view model adds only the loading view, the
 * failure event and the tab state. The presenter gets a view that passes everything on to the
 * given TripListView except moreTop20Data. Tab taps store the type id and reload; more and filter
 * clicks go to the presenter's paging methods.
 */
package com.minolio.base.presentation.malltemplate.trip.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minolio.base.data.entity.trip.ThangItemUnit
import com.minolio.base.data.entity.trip.TripMainItem
import com.minolio.base.presentation.malltemplate.trip.presenter.TripHomePresenter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.FragmentBridge
import unnamed.ItemMoreClickListener
import unnamed.ListModel
import unnamed.ListPresenter
import unnamed.MoreClickableItem
import unnamed.ThangFilterClickListener
import unnamed.TripHomeView
import unnamed.TripListView
import unnamed.TripService
import unnamed.TripTabClickListener

/**
 * The trip mall's flight page: the flight main of the chosen journey type (tab) through the
 * service, made into rows as the trip home makes them; a section's more button loads its next page.
 */
class TripFlightViewModel(
    private val service: TripService,
    private val view: TripListView,
    private val model: ListModel,
    private val bridge: FragmentBridge,
) : ViewModel(), ListPresenter<TripListView>, TripTabClickListener, ItemMoreClickListener, ThangFilterClickListener {

    /**
     * The object delegates all TripListView members to view; its empty moreTop20Data means top-20
     * more requests change nothing on this page.
     */
    private val presenter = TripHomePresenter(object : TripHomeView, TripListView by view {
        override fun moreTop20Data(item: TripMainItem?) {}
    }, model, bridge)

    /**
     * The channel is buffered, and each failure key reaches only one collector of
     * eventChannelFlow.
     */
    private val eventChannel = Channel<String>(Channel.BUFFERED)

    /** The messages of failed loads. */
    val eventChannelFlow = eventChannel.receiveAsFlow()

    /**
     * Null until the first onTabClick; it is passed to the service as it is.
     */
    private var tabId: String? = null

    /** Loads the flight main of the chosen tab; its rows replace the list's. */
    fun loadData() {
        view.showLoadingView()
        viewModelScope.launch {
            val result = service.getFlightMain(bridge.displayMall, tabId)
            view.hideLoadingView()
            if (result == null) {
                // Only the key "flightMain" is sent, and the rows already in the list stay as they
                // were.
                eventChannel.send("flightMain")
                return@launch
            }
            // The model is cleared only after a reply arrives, so a failed reload keeps the old
            // rows.
            model.clearItems()
            presenter.doResultLoadListData(result)
        }
    }

    override fun refreshData() {
        loadData()
    }

    override fun moreDataWithoutReacting() {
        presenter.moreDataWithoutReacting()
    }

    override fun onTabClick(typeId: String?) {
        tabId = typeId
        loadData()
    }

    override fun onItemMoreClick(item: MoreClickableItem?, viewType: Int, position: Int) {
        // Any other item type, and null, is ignored.
        when (item) {
            is TripMainItem -> presenter.loadDataMore(item, position)
            is ThangItemUnit -> presenter.loadDataMoreThang(item, position)
        }
    }

    override fun onFilterClick(data: ThangItemUnit?) {
        // A filter click carries no row, so the position passed is -1.
        presenter.loadDataMoreThang(data, -1)
    }
}
