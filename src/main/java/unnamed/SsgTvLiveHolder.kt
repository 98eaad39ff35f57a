/*
 * Draws the live row as one inflated line per broadcast, each with an alarm button labelled from
 * the shared LivePushStore list. Tapping a line opens its address. Tapping the button sends the
 * toggle request in the view tree's lifecycle scope. On success it flips the id in that list and
 * rebinds the row, so the label follows the new state.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.minolio.base.R
import com.minolio.base.data.entity.BannerList
import kotlinx.coroutines.launch

/**
 * The TV page's live broadcasts, each with its alarm: on for the broadcasts of [LivePushStore]; a
 * tap turns it over at the broadcast's alarm address.
 */
class SsgTvLiveHolder(parent: ViewGroup, adapter: HolderInfoAdapter) : HolderInfoViewHolder(
    LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }, adapter
) {
    override fun onBind(data: Any?, position: Int) {
        val live = data as SsgTvLiveUiData
        val list = itemView as LinearLayout
        // Each bind rebuilds all the lines, since a recycled holder still holds the previous row's
        // children.
        list.removeAllViews()
        live.brocInfos.forEach { broc ->
            val row = LayoutInflater.from(list.context).inflate(R.layout.item_mall_row, list, false)
            row.findViewById<TextView>(R.id.tvRowTitle).text = broc.title
            row.findViewById<TextView>(R.id.tvRowSubtitle).text = broc.subtitlNm1
            row.findViewById<Button>(R.id.btnRowAction).apply {
                visibility = android.view.View.VISIBLE
                // The label reads the shared list at bind time, so every row that shows this
                // broadcast agrees.
                setText(if (broc.scomBrocOrgaId in LivePushStore.livePushList) R.string.ssgtv_alarm_on else R.string.ssgtv_alarm_off)
                setOnClickListener { toggleAlarm(broc, position) }
            }
            row.setOnClickListener { UrlOpener.openUrl(broc.lnkdUrl) }
            list.addView(row)
        }
    }

    private fun toggleAlarm(broc: BannerList, position: Int) {
        // Without an id, or without a lifecycle owner in the view tree, the tap does nothing.
        val id = broc.scomBrocOrgaId ?: return
        val owner = itemView.findViewTreeLifecycleOwner() ?: return
        // The request runs in the owner's lifecycle scope and is cancelled with it.
        owner.lifecycleScope.launch {
            val result = SsgTvService().toggleAlarm(DisplayMallHolder.getTopDisplayMall(), broc.notiRegUrl, id)
            if (result?.isSuccess == true) {
                // remove returns false when the id was absent, so the id is then added; off
                // becomes on and on becomes off.
                if (!LivePushStore.livePushList.remove(id)) LivePushStore.livePushList.add(id)
                // Rebinding this position redraws every button from the updated list.
                adapter.notifyItemChanged(position)
            }
        }
    }
}
