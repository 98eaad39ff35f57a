/*
 * A waiting view that plays an animated loading image. As a NetfunnelClient message listener, it
 * writes the remaining wait time into tvCountTxt whenever the client reports a continue event.
 * Closing is delegated: setOnCloseEventListener wires the close icon to the given listener.
 */
package com.minolio.base.infrastructure.netfunnel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import kotlin.math.roundToInt
import unnamed.DrawableResources
import unnamed.ImageLoader
import unnamed.LayoutDialogNetfunnelBinding
import unnamed.LayoutResources
import unnamed.NetfunnelClient
import unnamed.OnCloseEventListener

class NetfunnelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), NetfunnelClient.MessageListener {

    private val binding: LayoutDialogNetfunnelBinding

    init {
        orientation = LinearLayout.VERTICAL

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutResources.layout_dialog_netfunnel,
            this,
            true
        )

        ImageLoader.loadImageForAnimated(binding.sdProgress,
            DrawableResources.cmm_all_ani_pop_loading,
            null
        )
    }

    fun setOnCloseEventListener(onCloseEventListener: OnCloseEventListener) {
        binding.ivClose.setOnClickListener {
            onCloseEventListener.onClose()
        }
    }

    override fun netfunnelMessage(netfunnel: NetfunnelClient?, eventCode: NetfunnelClient.EventCode?) {
        // Messages with a missing client or event code are ignored.
        if (netfunnel == null || eventCode == null) return

        // Events that are not continue events leave the text as it is.
        if (eventCode.isContinue) {
            val continueData = netfunnel.continueData
            when (eventCode) {
                NetfunnelClient.EventCode.ContinueInterval -> {
                    // Interval events leave the shown wait time unchanged.
                }

                else -> {
                    // The wait time is rounded. When a positive uiWaitTimeLimit is set and the
                    // unrounded time exceeds it, the value is capped at that limit.
                    var seconds = continueData.currentWaitTimeSecond.roundToInt()
                    if (netfunnel.property.uiWaitTimeLimit > 0 && continueData.currentWaitTimeSecond > netfunnel.property.uiWaitTimeLimit) {
                        seconds = netfunnel.property.uiWaitTimeLimit
                    }
                    val hour = seconds / 3600
                    val min = (seconds % 3600) / 60
                    val second = seconds % 60

                    // Each nonzero part is appended zero-padded with its unit suffix, separated by
                    // a space from earlier parts. For example, 3725 s gives hour 1, min 2 and
                    // second 5 as three parts. 3605 s gives only hour and second, and 0 s leaves
                    // the text empty.
                    var time = ""
                    if (hour > 0) time = time.plus(String.format("%02d시", hour))
                    if (min > 0) time =
                        time.plus(if (hour > 0) String.format(" %02d분", min) else String.format("%02d분",
                            min))
                    if (second > 0) time =
                        time.plus(if (hour > 0 || min > 0) String.format(" %02d초",
                            second) else String.format("%02d초",
                            second))
                    binding.tvCountTxt.text = time
                }
            }

        }
    }
}
