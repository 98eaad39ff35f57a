/*
 * Shows a filter layer as a vertical list and reports the user's pick through an OnSelectListener.
 * It must be created through newInstance, which puts only displayMall into the arguments bundle
 * and sets the filter data, listener and log data as plain fields. onViewCreated checks those
 * fields, makes the root, arrow and complete taps log where needed and then close the layer, and
 * wires the list adapter. It then hands the filter data to GlobalLayerFilterViewModel, which
 * builds the rows the binding shows. The enter and exit directions are returned as the strings
 * "TOP" and "BOTTOM".
 */
package com.minolio.base.presentation.common.widget.filter.layer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.analytics.reacting.dao.ReactingData
import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.widget.filter.LayerFilterData
import unnamed.FragmentGlobalLayerFilterBinding
import unnamed.R
import unnamed.ReactingLogger
import unnamed.ReactingUnitText as ReactingUnitTextData
import unnamed.removeFromParent

class GlobalLayerFilterFragment : BaseFragment() {

    lateinit var binding : FragmentGlobalLayerFilterBinding
    val viewModel : GlobalLayerFilterViewModel by viewModels()
    /**
     * Set only by newInstance and not stored in arguments, so it is lost when the system recreates
     * the fragment.
     */
    lateinit var filterData : LayerFilterData<*> // 화면에서 보여지는 데이터
    lateinit var onSelectListener : OnSelectListener
    /**
     * May be null; it is passed to both click logs and to the view model's log row.
     */
    var logData : ReactingLogData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_global_layer_filter, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recreated by the system without newInstance: the plain fields are unset, so close the layer.
        // It is in none of NavigationHelper's areas then, so it leaves its fragment manager itself.
        if (!::filterData.isInitialized || !::onSelectListener.isInitialized) {
            removeFromParent()
            return
        }

        binding.vm = viewModel
        binding.lifecycleOwner = this

        // A tap on the root area closes the layer without sending a log.
        binding.root.setOnClickListener {
            onBackPressed()
        }
        binding.ivArrow.setOnClickListener {
            // The arrow and complete taps send the same event code and differ only in the text
            // value, then close the same way.
            ReactingLogger.sendReacting(
                "t00060",
                logData,
                ReactingData(ReactingData.UnitData("text", "", "")),
                ReactingUnitTextData("tarea_addt_val", "닫기"),
            )
            onBackPressed()
        }
        // This button does not call onSelectListener itself; the listener is only handed to the
        // adapter below.
        binding.tvComplete.setOnClickListener {
            ReactingLogger.sendReacting(
                "t00060",
                logData,
                ReactingData(ReactingData.UnitData("text", "", "")),
                ReactingUnitTextData("tarea_addt_val", "선택완료버튼"),
            )
            onBackPressed()
        }

        binding.rvLayerFilter.apply {
            layoutManager = LinearLayoutManager(this@GlobalLayerFilterFragment.context, LinearLayoutManager.VERTICAL, false)
            // The adapter gets the same listener as the fragment, so picks made in rows reach the
            // caller directly.
            adapter = GlobalLayerFilterAdapter(displayMall, onSelectListener).apply {
                bridgeCallback = this@GlobalLayerFilterFragment
            }
        }

        // Both fields must be set before loadData, because its coroutine reads them when building
        // the log row.
        viewModel.bridgeCallback = this
        viewModel.logData = logData
        viewModel.loadData(filterData)
    }

    override fun getEnterAnimationDirection(): String {
        return "TOP"
    }

    override fun getExitAnimationDirection(): String {
        return "BOTTOM"
    }

    interface OnSelectListener {
        fun onSelectFilter(filterLayerData: LayerFilterData<*>)
    }

    companion object {
        /**
         * Only displayMall survives recreation through the bundle; the other three values live in
         * fields and are checked in onViewCreated.
         */
        fun newInstance(
            displayMall: DisplayMall,
            _filterData : LayerFilterData<*>,
            _onSelectListener : OnSelectListener,
            _logData : ReactingLogData?
        ): GlobalLayerFilterFragment {
            return GlobalLayerFilterFragment().apply {
                arguments = createBundle(displayMall)
                filterData = _filterData
                onSelectListener = _onSelectListener
                logData = _logData
            }
        }
    }
}
