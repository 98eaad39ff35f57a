/*
 * Builds its view in code: a white ScrollView around a vertical list of text rows, the first for
 * all categories (a null entry) and one row per category after it. newInstance supplies the list
 * and the click handler.
 */
package com.minolio.base.presentation.malltemplate.common.frequently.unit.ctglist.layer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.R
import com.minolio.base.data.entity.DispCtgList

/**
 * The category list laid over the frequently bought page: "all" and each category; the one
 * tapped goes to the page, and the list closes.
 */
class FrequentlyCtgLayerFragment : Fragment() {
    private var dataList: List<DispCtgList> = emptyList()
    private var onClickItem: ((DispCtgList?) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        (listOf<DispCtgList?>(null) + dataList).forEach { ctg ->
            list.addView(TextView(inflater.context).apply {
                text = ctg?.dispCtgNm ?: getString(R.string.frequently_all)
                setPadding(40, 30, 40, 30)
                setOnClickListener {
                    // The layer removes itself before the handler runs; commitAllowingStateLoss
                    // lets the removal go through even after the state has been saved.
                    parentFragmentManager.beginTransaction().remove(this@FrequentlyCtgLayerFragment).commitAllowingStateLoss()
                    onClickItem?.invoke(ctg)
                }
            })
        }
        return ScrollView(inflater.context).apply {
            setBackgroundColor(0xffffffff.toInt())
            // Clickable, so touches on the empty part of the layer are consumed instead of
            // reaching the page beneath.
            isClickable = true
            addView(list)
        }
    }

    companion object {
        fun newInstance(dataList: ArrayList<DispCtgList>, logData: ReactingLogData?, onClickItem: (DispCtgList?) -> Unit) =
            FrequentlyCtgLayerFragment().apply {
                this.dataList = dataList
                this.onClickItem = onClickItem
            }
    }
}
