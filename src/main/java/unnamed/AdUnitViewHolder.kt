/*
 * Binds an AdUnitItem into an inflated AdUnitBinding row and handles taps on the whole row.
 * onDataChanged sets the image, ad icon, titles, HTML text and margins in that order, so the HTML
 * step can hide titles that were just filled. A tap acts on the item bound last, sending a
 * reacting event and a click log before opening the item's link URL.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import kotlin.math.roundToInt

class AdUnitViewHolder(parent: ViewGroup, property: ReactingSender.ReactingProperty) : BaseViewHolder2<AdUnitBinding, AdUnitItem>(
    AdUnitBinding.inflate(LayoutInflaterHelper.getInflater(parent), parent, false), property
){

    /**
     * Both margins are turned into whole pixels once per holder, and applyMargins only switches
     * between these values and 0.
     */
    private val leftMarginPx = UnitDimensionHelper.getUnitDimension(bridgeCallback).roundToInt()
    private val bottomMarginPx = DensityUtils.dpToPx(itemView.context, 20f).roundToInt()

    init {
        itemView.setOnClickListener {
            onItemClick(it)
        }
    }

    private fun onItemClick(view: View) {
        // Nothing happens while no item is bound, since currentItem is null then.
        currentItem?.run {
            sendReacting("t00001")
            ClickTracker.sendClick(
                origin,
                ClickType.VIEW,
                DisplayMallHelper.getTopDisplayMall(),
                logData
            )
            UrlOpener.openUrl(origin.lnkdUrl)
        }
    }

    private fun bindHtmlText(htmlText: String) {
        // Non-empty HTML text replaces both titles, while an empty one hides only the HTML view
        // and leaves the titles as onDataChanged set them.
        if (htmlText.isNotEmpty()) {
            binding.tvMainTitle.isVisible = false
            binding.tvSubTitle.isVisible = false
            binding.tvHtmlText.isVisible = true
            binding.tvHtmlText.text = MethodInvoker.fromHtml(htmlText)
        } else {
            binding.tvHtmlText.isVisible = false
        }
    }

    private fun applyMargins(hasLeftMargin: Boolean, hasBottomMargin: Boolean) {
        val leftMargin = if (hasLeftMargin) leftMarginPx else 0
        val bottomMargin = if (hasBottomMargin) bottomMarginPx else 0

        // Both margins are written on every bind, 0 included, so a recycled holder never keeps the
        // spacing of its previous item.
        binding.tvMainTitle.updateLayoutParams<MarginLayoutParams> {
            this.leftMargin = leftMargin
        }

        this.itemView.updateLayoutParams<MarginLayoutParams> {
            this.bottomMargin = bottomMargin
        }
    }

    override fun onDataChanged(data: AdUnitItem, position: Int) {
        //UI
        StoreImageHelper.setStoreImageData(binding.sdvImage, data.imageData, 201)
        binding.aivIcon.isVisible = data.isAd
        binding.tvMainTitle.setTextWithVisibility(data.mainTitle)
        binding.tvSubTitle.setTextWithVisibility(data.subTitle)
        bindHtmlText(data.htmlText)
        applyMargins(data.hasLeftMargin, data.hasBottomMargin)
    }
}
