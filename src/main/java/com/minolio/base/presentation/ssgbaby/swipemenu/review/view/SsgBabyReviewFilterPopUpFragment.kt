/*
 * Popup that lets the user pick one attribute per recommendation-attribute group and returns the
 * picks to a FilterListener. newInstance fills selectedAttrs before calling setData, because
 * setData marks each group's selectItem from that list. After that, the adapter callback adds,
 * replaces or removes entries by group id. The apply button gives selectedAttrs to the listener
 * and then navigates back, while the close button only navigates back. setData can run before the
 * view exists, so the title is kept in titleText and applied in initView.
 */
package com.minolio.base.presentation.ssgbaby.swipemenu.review.view

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.ssgbaby.RecomAttrSelected
import com.minolio.base.data.entity.ssgbaby.SsgBabyRecomAttr
import com.minolio.base.data.entity.ssgbaby.recomAttrGrp
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import unnamed.AnimationMutex
import unnamed.LayoutResources
import unnamed.NavigationHelper
import unnamed.ProgressIndicator
import unnamed.ReactBuilder
import unnamed.ReactingTracker
import unnamed.RecomAttrFilterAdapter
import unnamed.SpacingItemDecoration
import unnamed.TrackParam
import unnamed.ViewIds

class SsgBabyReviewFilterPopUpFragment : BaseFragment() {
    var closeButton: ImageView? = null
    var titleView: TextView? = null
    var filterList: RecyclerView? = null
    private var listener: FilterListener? = null
    private var reactingLog: ReactingLogData? = null
    private var titleText: String? = null
    /**
     * The adapter callback keeps at most one entry per recomAttrGrpId here. The entries are the
     * caller's own objects, so updating a group's attribute in place also changes them for the
     * caller.
     */
    private val selectedAttrs = ArrayList<RecomAttrSelected>()
    private val filterAdapter = RecomAttrFilterAdapter(object: RecomAttrFilterAdapter.FilterSelectListener {
        override fun selectFilter(data: recomAttrGrp) {
            // A real selectPosition means an attribute was picked, and the group's entry is
            // updated or added; NO_POSITION means the group was cleared, and all of its entries
            // are removed.
            if (data.selectPosition != RecyclerView.NO_POSITION) {
                var isExist = false
                selectedAttrs.forEach { selectedAttr ->
                    if (selectedAttr.recomAttrGrpId.equals(data.recomAttrGrpId)) {
                        data.selectItem?.let {
                            selectedAttr.recomAttrId = it.recomAttrId
                            selectedAttr.recomAttrNm = it.recomAttrNm
                        }
                        isExist = true
                    }

                }
                if (!isExist) {
                    data.selectItem?.let {
                        selectedAttrs.add(RecomAttrSelected(data.recomAttrGrpId, it.recomAttrId, it.recomAttrNm))
                    }
                }
            } else {
                // The kept entries are collected in a temporary list and copied back, so the list
                // is never changed while it is being iterated.
                val tmpAttrs = ArrayList<RecomAttrSelected>()
                for (selectedAttr in selectedAttrs) {
                    if (!selectedAttr.recomAttrGrpId.equals(data.recomAttrGrpId)) {
                        tmpAttrs.add(selectedAttr)
                    }
                }
                selectedAttrs.clear()
                selectedAttrs.addAll(tmpAttrs)
            }
        }

    })

    companion object {
        fun newInstance(displayMall: DisplayMall?, data: ArrayList<recomAttrGrp>?, title: String?, attrSelectedList: ArrayList<RecomAttrSelected>, listener: FilterListener): SsgBabyReviewFilterPopUpFragment {
            val fragment = SsgBabyReviewFilterPopUpFragment()
            fragment.arguments = createBundle(displayMall)
            // selectedAttrs must be filled before setData, which reads it to preselect items.
            fragment.selectedAttrs.clear()
            fragment.selectedAttrs.addAll(attrSelectedList)
            fragment.setData(data, title)
            fragment.listener = listener

            return fragment
        }
    }

    interface FilterListener {
        fun selectFilter(attrSelectedList: ArrayList<RecomAttrSelected>)

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(LayoutResources.fragment_nana_review_filter_view, container, false)
        // Setting a click listener, even a null one, makes the root clickable, so taps inside the
        // popup do not fall through to the views beneath it.
        rootView.setOnClickListener(null)
        initView(rootView)
        return rootView
    }

    fun initView(view: View) {
        closeButton = view.findViewById(ViewIds.iv_close)
        closeButton?.setOnClickListener {
            ReactingTracker.sendReacting("t00060", reactingLog, TrackParam("tarea_addt_val", "닫기"))
            onClick()
        }
       view.findViewById<TextView>(ViewIds.tv_btn).setOnClickListener {
            ReactingTracker.sendReacting("t00060", reactingLog, TrackParam("tarea_addt_val", "적용"))
           // The listener receives the fragment's own list, not the one passed to newInstance.
           listener?.selectFilter(selectedAttrs)
            onClick()
        }
        titleView = view.findViewById<TextView>(ViewIds.tv_title)
        // Applies a title that setData stored before the view existed.
        if (!titleText.isNullOrEmpty()) titleView?.text = titleText
        filterList = view.findViewById<RecyclerView>(ViewIds.rl_filter).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(SpacingItemDecoration(35))
            adapter = filterAdapter
        }
    }

    /**
     * The popup uses no enter or exit animation.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    override fun onDestroy() {
        // Failures while hiding the progress indicator are printed and ignored, so super.onDestroy
        // always runs.
        try {
            ProgressIndicator.hide(SsgApplication.sActivityContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Gives each group the stored selection with the same group id. The reacting log is built only
     * for non-null data; otherwise it stays null for the button logs.
     */
    fun setData(dataList: ArrayList<recomAttrGrp>?, title: String?) {
        if (dataList!=null) {
            dataList.forEach { grpData ->
                selectedAttrs.forEach { attrs->
                    if (attrs.recomAttrGrpId.equals(grpData.recomAttrGrpId))
                    grpData.selectItem = SsgBabyRecomAttr(attrs.recomAttrId, attrs.recomAttrNm)
                }
            }
            reactingLog = ReactBuilder(this).makeDefaultReactBuilder("00083_000000112").get()
            filterAdapter.setData(dataList, reactingLog)
        }
        if (!title.isNullOrEmpty()) {
            titleText = title
            // titleView is still null if this runs before onCreateView; titleText covers that
            // case.
            titleView?.text = title
        }
    }

    fun onClick() {
        // Both buttons close the popup this way.
        NavigationHelper.back(activity)
    }
}
