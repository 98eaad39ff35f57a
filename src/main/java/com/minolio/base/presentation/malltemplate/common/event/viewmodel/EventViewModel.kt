/*
 * loadInit asks the repository once for the display mall's events and turns them into rows of
 * section 0, hiding the loader before it looks at the result. A failed load both marks the network
 * failure and sends its message through a buffered channel, which the screen collects as a flow.
 */
package com.minolio.base.presentation.malltemplate.common.event.viewmodel

import androidx.lifecycle.viewModelScope
import com.infrastructure.vm.GlobalViewModel
import com.minolio.base.R
import com.minolio.base.SsgApplication
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.EventRepository
import unnamed.HolderInfo
import unnamed.IRepository
import unnamed.MallRowHolder
import unnamed.MallRowUiData
import unnamed.PresenterContext

/** The event page: the mall's events, each opening its page; none says so. */
class EventViewModel(private val repository: EventRepository, bridgeCallback: PresenterContext) : GlobalViewModel(bridgeCallback) {
    /**
     * Buffered, so send does not wait for a collector; receiveAsFlow hands each message to a
     * single collector, once.
     */
    private val eventChannel = Channel<String>(Channel.BUFFERED)

    /** What the page tells its screen once: the message of a failed load. */
    val eventChannelFlow = eventChannel.receiveAsFlow()

    override fun getIRepository(): IRepository = repository

    override fun loadInit() {
        showLoading()
        viewModelScope.launch {
            val data = repository.getEvents(bridgeCallback.displayMall)
            hideLoading()
            if (data == null) {
                networkFail()
                eventChannel.send(SsgApplication.getContext().getString(R.string.event_load_failed))
                return@launch
            }
            networkSuccess()
            val events = data.eventList.orEmpty()
            processVM(true) {
                // A missing or empty list becomes one row holding the empty message; otherwise
                // there is one row per event, in the order the server sent them.
                setHolderInfoList(if (events.isEmpty()) listOf(HolderInfo(MallRowHolder::class.java, SsgApplication.getContext().getString(R.string.event_empty)))
                else events.map { HolderInfo(MallRowHolder::class.java, MallRowUiData(it.title, it.subtitlNm1, it.imgFileNm, it.lnkdUrl)) }, 0)
            }
        }
    }

    override fun loadApi() {
    }
}
