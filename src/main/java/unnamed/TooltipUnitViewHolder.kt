/*
 * Binds a delivery title row that switches between a plain layout and a button layout, and runs a
 * tooltip bubble in the button layout. Each click handler reads the holder's current data, sends a
 * reacting event and opens a landing or store-change URL. The tooltip text comes either from the
 * data or, through bubbleCallback, from the view model after a location fetch or the agreement
 * popup. Once shown, the tooltip fades after ten seconds. The fade's end clears the app-wide
 * baroQuickFirstInit flag, so later binds skip the tooltip. countDownTimer is the holder's only
 * timer state and is replaced on each show.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import com.analytics.reacting.dao.UnitTextInfo
import com.minolio.base.SsgApplication

/**
 * The binding is inflated with the parent's inflater and is not attached to the parent.
 */
internal class TooltipUnitViewHolder(parent: ViewGroup, property: BaseSwipeViewHolder.ReactingProperty):
    BaseViewHolder2<DeliveryQuickTitleBinding, DeliveryQuickTitleUiData>(LayoutInflaterHelper.getInflater(parent).run { DeliveryQuickTitleBinding.inflate(this, parent, false) }, property) {
    // Non-null only while a hide countdown is pending; cancelHideTimer resets it.
    private var countDownTimer: CountDownTimer? = null
    // Built once from bridgeCallback.screen; showTooltip consults it before touching the view.
    private val awaitGate = ScreenAwaitGate(bridgeCallback.screen)
    // Kept in one field so the view model always receives the same lambda, which routes text back
    // into showTooltip on this holder.
    private val bubbleCallback: (String) -> Unit = { bubbleText -> onTooltipTextReady(this, bubbleText) }

    // Listeners are set once per holder, and each handler reads currentData at click time, so it
    // follows later rebinds.
    init {
        binding.layoutNormalUi.setOnClickListener { view ->
            onLayoutClicked(this, view)
        }

        binding.btnTitle.setOnClickListener { view ->
            onTitleClicked(this, view)
        }

        binding.vTooltip.setOnClickListener { view ->
            onTooltipClicked(this, view)
        }

        binding.btnStoreNm.setOnClickListener { view ->
            onStoreNameClicked(this, view)
        }
    }

    private fun startHideTimer() {
        // Cancelling first keeps a repeated show from leaving two timers that each fade the
        // bubble.
        cancelHideTimer()
        // Restores full opacity in case an earlier fade left the bubble at 0.
        binding.vTooltip.alpha = 1.0f
        // The countdown runs 10000 ms with 1000 ms ticks; ticks do nothing, and only the finish
        // starts the fade.
        countDownTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                fadeOutTooltip()
            }
        }
        countDownTimer?.start()
    }

    private fun cancelHideTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun fadeOutTooltip() {
        // Alpha goes to 0 over the set's 500 ms duration. The view keeps its visibility and layout
        // space and only becomes transparent.
        val objectAnimator = ObjectAnimator.ofFloat(binding.vTooltip, View.ALPHA, 0f)
        val animatorSet = AnimatorSet()
        with(animatorSet) {
            play(objectAnimator)
            // The listener clears baroQuickFirstInit when the fade ends, so onDataChanged stops
            // showing the tooltip afterwards.
            addListener(TooltipAnimatorListener())
            duration = 500
            start()
        }
    }

    fun showTooltip(tooltipTxt: String) {
        // Empty text shows nothing and starts no timer.
        if (tooltipTxt.isEmpty()) return
        // When await returns true, showTooltip stops here and leaves to the gate a lambda that
        // repeats this same call.
        if (awaitGate.await { showTooltip(tooltipTxt) }) return

        // The bubble is shown at full opacity, and the hide timer is scheduled right after.
        binding.vTooltip.setData(tooltipTxt, 2, 2, arrowMargin = 0)
        startHideTimer()
    }

    private fun onLayoutClicked(holder: TooltipUnitViewHolder, view: View) {
        val data = holder.currentData()
        // The click sends no event unless landingUrl passes NullableIntUtils.isValid; the event
        // text is the shipping type.
        if (data != null && NullableIntUtils.isValid(data.landingUrl)) {
            holder.sendReacting("t00060", UnitTextInfo("text", data.shppType))
            UrlOpener.openUrl(data.landingUrl)
        }
    }

    private fun onTitleClicked(holder: TooltipUnitViewHolder, view: View) {
        val data = holder.currentData()
        if (data != null) {
            if (NullableIntUtils.isValid(data.landingUrl)) {
                // This is the same event code and URL as the layout click, but the title is sent
                // as the text.
                holder.sendReacting("t00060", UnitTextInfo("text", data.title))
                UrlOpener.openUrl(data.landingUrl)
            }
        }
    }

    private fun onTooltipClicked(holder: TooltipUnitViewHolder, view: View) {
        val data = holder.currentData()
        // The flag is set before the popup is requested, so a second tap on the same data skips
        // this block unless something resets the flag.
        if (data != null && !data.isLocInfoAgree) {
            data.isLocInfoAgree = true
            val viewModel = holder.viewModel()
            if (viewModel != null) {
                // bubbleCallback lets the popup flow hand its text back to showTooltip.
                viewModel.showLocInfoAgreePopup(data, holder.bubbleCallback)
            }
        }
    }

    private fun onStoreNameClicked(holder: TooltipUnitViewHolder, view: View) {
        val data = holder.currentData()
        if (data != null) {
            if (NullableIntUtils.isValid(data.changeStoreUrl)) {
                // The event text is the store name, and the URL opened is changeStoreUrl rather
                // than landingUrl.
                holder.sendReacting("t00060", UnitTextInfo("text", data.storeName))
                UrlOpener.openUrl(data.changeStoreUrl)
            }
        }
    }

    // Adapts the (String) -> Unit callback shape to showTooltip.
    private fun onTooltipTextReady(holder: TooltipUnitViewHolder, bubbleText: String): Unit {
        holder.showTooltip(bubbleText)
        return Unit
    }

    override fun onDataChanged(data: DeliveryQuickTitleUiData, position: Int) {
        // Both layouts get the same GroceryStyle radius, or square corners when rounding is off.
        if (data.useRounded) {
            val layoutNormalUi = binding.layoutNormalUi
            val groceryRadius4 = GroceryStyle.getGroceryRadius4(bridgeCallback)
            ViewUtils.setRoundCorners(layoutNormalUi, groceryRadius4)
            ViewUtils.setRoundCorners(binding.layoutBtnUi, GroceryStyle.getGroceryRadius4(bridgeCallback))
        } else {
            ViewUtils.setRoundCorners(binding.layoutNormalUi, 0.0f)
            ViewUtils.setRoundCorners(binding.layoutBtnUi, 0.0f)
        }

        // Button layout: the title is shown on a button, and the tooltip, store name and delivery
        // texts are filled in.
        if (data.isButtonUi) {
            binding.layoutBtnUi.visibility = View.VISIBLE
            binding.layoutNormalUi.visibility = View.GONE

            with(binding.btnTitle) {
                visibility = View.VISIBLE
                text = data.title
            }
            binding.tvTitle.visibility = View.GONE

            // The tooltip logic runs only while the app-wide flag is still set. With agreement,
            // the view model fetches location and calls back with the text; without it, the data's
            // own tooltipTxt is shown.
            if (SsgApplication.baroQuickFirstInit) {
                if (data.isLocInfoAgree) {
                    val viewModel = viewModel()
                    if (viewModel != null) {
                        viewModel.requestLocationAndFetch(bubbleCallback)
                    }
                } else {
                    val tooltipTxt = data.tooltipTxt
                    showTooltip(tooltipTxt)
                }
            }

            // The store name is a clickable button when store change is allowed, and plain text
            // otherwise.
            if (data.isChangeStore) {
                with(binding.btnStoreNm) {
                    visibility = View.VISIBLE
                    text = data.storeName
                }
                binding.tvStoreNm.visibility = View.GONE
            } else {
                binding.btnStoreNm.visibility = View.GONE
                with(binding.tvStoreNm) {
                    visibility = View.VISIBLE
                    text = data.storeName
                }
            }

            binding.tvDescription.text = data.description
            binding.tvDeliveryInfoType.text = data.deliveryInfoType
            binding.tvDeliveryDesc.text = data.deliveryInfoDesc
        } else {
            // Plain layout: the title is shown as text, and only the shipping type and description
            // are filled in. The tooltip and store name are left untouched.
            binding.layoutBtnUi.visibility = View.GONE
            binding.layoutNormalUi.visibility = View.VISIBLE

            binding.btnTitle.visibility = View.GONE
            with(binding.tvTitle) {
                visibility = View.VISIBLE
                text = data.title
            }

            binding.tvShppType.text = data.shppType
            binding.tvShppDesc.text = data.description
        }
    }
}
