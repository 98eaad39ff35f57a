/*
 * Shows a description line with an optional "more" button. Tapping the button or its icon logs
 * t00026 and opens moreUrl. Tapping the row logs t00001 and, when the property carries a
 * SearchResultProperty, posts a keyword action with the description's screen position. Every
 * handler reads its data from the item view tag.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

class TextMoreViewHolder(parent: ViewGroup, property: BaseViewHolder.ReactingProperty) :
    BaseBindingHolder<TextMoreBinding, TextMoreUiData>(
        TextMoreBinding.inflate(
            parent.getInflater(),
            parent,
            false
        ),
        property,
    ) {

    init {
        with(binding) {
            tvMore.setOnClickListener { onMoreClicked(it) }
            icMore.setOnClickListener { onIconMoreClicked(it) }
        }
        itemView.setOnClickListener { onItemClicked(property, it) }
    }

    private fun onMoreClicked(view: View) {
        (itemView.tag as? TextMoreUiData)?.let { data ->
            sendReacting("t00026")
            UrlOpener.openUrl(data.origin.moreUrl)
        }
    }

    private fun onIconMoreClicked(view: View) {
        // Forwarding through performClick keeps logging and URL opening on a single path.
        binding.tvMore.performClick()
    }

    private fun onItemClicked(property: BaseViewHolder.ReactingProperty, view: View) {
        (itemView.tag as? TextMoreUiData)?.let { data ->
            sendReacting("t00001")

            // The two-element array receives the description's on-screen x and y, which are passed
            // along with the keyword.
            val searchLabelLocation = IntArray(2)
            binding.tvDescription.getLocationOnScreen(searchLabelLocation)
            (property.customProperty as? SearchResultProperty)?.unitAction?.value =
                SearchUnitAction.Keyword(
                    location = searchLabelLocation,
                    keyword = data.origin.redirectKeyword.orEmpty(),
                    clicked = true
                )
        }
    }

    override fun onDataChanged(data: TextMoreUiData, position: Int) {
        with(binding) {
            tvDescription.isVisible = !data.dispTxt.isNullOrEmpty()
            tvDescription.text = data.dispTxt
            tvMore.isVisible = !data.origin.moreButtonName.isNullOrEmpty()
            // The icon follows the text button, so both hide when there is no button name.
            icMore.isVisible = tvMore.isVisible
            tvMore.text = data.origin.moreButtonName

            val isEnableMore = !data.origin.redirectKeyword.isNullOrEmpty()
            // A row without a redirect keyword becomes non-clickable, even though the listener set
            // in init stays attached.
            itemView.isClickable = isEnableMore
        }
    }
}
