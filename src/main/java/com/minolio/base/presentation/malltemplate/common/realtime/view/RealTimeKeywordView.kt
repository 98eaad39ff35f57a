/*
 * Shows one real-time search keyword row with its rank, an optional ranking indicator and a
 * selected or unselected look. setData fills the inflated binding and hides the whole row when the
 * keyword is null or empty. It clears selection first and applies the caller's flag last, so
 * setSelected swaps the box background and arrow drawable.
 */
package com.minolio.base.presentation.malltemplate.common.realtime.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.minolio.base.data.entity.ssg.RealTimeKeyword
import unnamed.DrawableRes
import unnamed.DrawableUtils
import unnamed.Ranking
import unnamed.RealTimeKeywordBinding

class RealTimeKeywordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout is attached here.
     */
    val binding = RealTimeKeywordBinding.inflate(LayoutInflater.from(context), this)

    @SuppressLint("SetTextI18n")
    fun setData(data: RealTimeKeyword?, isSelect: Boolean, rankingDao: Ranking?) {
        // Cleared before the early return so a hidden, reused row never keeps the highlighted
        // background from earlier data.
        isSelected = false
        if (data == null || data.srchwd.isEmpty()) {
            binding.rootLayout.visibility = GONE
            return
        }
        binding.rootLayout.visibility = VISIBLE
        binding.tvTitle.text = data.srchwd
        // For a bestRankg of 3 this shows "3.", while the tag keeps the raw value.
        binding.tvIndex.text = "${data.bestRankg}."
        binding.tvIndex.tag = data.bestRankg

        if (rankingDao != null) {
            binding.vRanking.visibility = VISIBLE
            binding.vRanking.setData(rankingDao)
        } else {
            binding.vRanking.visibility = GONE
        }
        isSelected = isSelect
    }

    /**
     * Selected shows the highlighted box with an up arrow, unselected the plain box with a down
     * arrow.
     */
    override fun setSelected(selected: Boolean) {
        if (selected) {
            binding.rootLayout.background = DrawableUtils.getDrawable(DrawableRes.hm_ssg_bg_trend20_box_on_bg)
            binding.ivArrow.background = DrawableUtils.getDrawable(DrawableRes.hm_ssg_bt_trend20_arrow_up)
        } else {
            binding.rootLayout.background = DrawableUtils.getDrawable(DrawableRes.hm_ssg_bg_trend20_box_bg)
            binding.ivArrow.background = DrawableUtils.getDrawable(DrawableRes.hm_ssg_bt_trend20_arrow_down)
        }
    }
}
