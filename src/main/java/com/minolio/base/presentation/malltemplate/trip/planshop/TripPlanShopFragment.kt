/*
 * Shows a trip plan shop list whose view model is built by a custom factory from the injected
 * repository, a trip helper and this fragment. Once the view exists, it gives the adapter a
 * property holding the view model, wires pull-to-refresh and auto-load to the view model, then
 * collects the view model's events. A plan-update event rebinds only the on-screen plan holder. A
 * scroll event stops any scroll and moves to a position.
 */
package com.minolio.base.presentation.malltemplate.trip.planshop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.minolio.base.presentation.malltemplate.trip.planshop.viewmodel.TripPlanShopViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.TripHelper
import unnamed.TripPlanCustomProperty
import unnamed.TripPlanEvent
import unnamed.TripPlanHolder
import unnamed.TripPlanUtil
import unnamed.TripRepository

@AndroidEntryPoint
class TripPlanShopFragment : BaseTemplateFragment<TemplateTripPlanShopFragmentBinding, TripPlanShopViewModel>() {

    @Inject
    lateinit var repository: TripRepository
    
    private val tripHelper = TripHelper(this)

    /**
     * Lazy, so the factory first runs in onViewCreated, after Hilt has filled repository; it
     * ignores aClass and always builds TripPlanShopViewModel.
     */
    override val viewModel: TripPlanShopViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return TripPlanShopViewModel(repository, tripHelper, this@TripPlanShopFragment) as T
            }
        }
    }

    fun initObserve() {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main.immediate) {
                launch {
                    // Collection is tied to the view lifecycle, so it stops when the view is
                    // destroyed and restarts for a new view.
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        viewModel.eventChannelFlow.collect { event ->
                            when (event) {
                                is TripPlanEvent.PlanItemUpdate -> notifyPlanItemUpdate(event.position)
                                is TripPlanEvent.Scroll -> recyclerView?.run {
                                    // 현재 스크롤 멈춤
                                    stopScroll()
                                    // Stopping first keeps a running fling from carrying the list
                                    // past the requested position.
                                    TripPlanUtil.scrollToPosition(this, event.position, event.offset)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 플랜 아이템 업데이트
     * @param targetPosition 스크롤 타겟
     */
    private fun notifyPlanItemUpdate(targetPosition: Int) {
        // 갱신 전에 진행 중인 스크롤을 멈춤
        recyclerView?.stopScroll()

        // 플랜 아이템 위치 찾기
        val planItem = viewModel.dataList.value?.firstOrNull { it.clazz == TripPlanHolder::class.java }
        if(planItem != null) {
            // A null list gives -1, so nothing is updated.
            val itemIdx = viewModel.dataList.value?.indexOf(planItem) ?: -1
            if(itemIdx != -1) {
                // 플랜 아이템만 갱신
                val holder = recyclerView?.findViewHolderForAdapterPosition(itemIdx)
                // findViewHolderForAdapterPosition gives null for an item that is not laid out, so
                // an off-screen plan item is skipped.
                if(holder is TripPlanHolder) {
                    holder.notifyUpdate(targetPosition)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /***************************************************************************************
         * [RECYCLER]
         **************************************************************************************/
        // 프로퍼티(역할별) 설정 및 각 역할에서 필요한 기능 세팅
        recyclerHost()?.adapter?.setCustomProperty(TripPlanCustomProperty(viewModel))

        // 새로고침,
        recyclerHost()?.setSupportPullToRefresh { viewModel.refreshData() }
        // Further pages load only while viewModel.hasNext allows it.
        recyclerHost()?.setSupportAutoLoad(viewModel.hasNext, loadMore = {
            viewModel.loadData()
        })

        // Events are collected only after the adapter and refresh hooks are set.
        initObserve()
    }

}
