/*
 * Caches the last URL list given to procItem and turns it into LayoutWebUrlViewHolder rows.
 * onTextChanged filters that cached list by the typed text and highlights the match in each row.
 * onTextChanged reads only the stored items, so procItem must run first; each procItem call
 * replaces the cache.
 */
package unnamed

import android.graphics.Color
import com.web.data.entity.LayoutWebUrlDiData
import kotlin.math.min

class LayoutWebUrlFilter {

    private val items = arrayListOf<LayoutWebUrlDiData>()

    fun onTextChanged(text: CharSequence?): ArrayList<HolderInfo> {
        val ui = arrayListOf<HolderInfo>()
        val filteredList = if (text.isNullOrEmpty()) {
            items
        } else {
            items.filter {
                // A URL matches when it contains the text or the text contains it, ignoring case.
                // A null URL is compared as an empty string, so it passes through the second
                // clause.
                it.url?.contains(text, true) == true
                        || text.contains(it.url ?: "", true)
            }
        }
        for (item in filteredList) {
            val uiData = item.getLayoutWebUrlItemUiData()

            // The match position falls back to 0 when the text is not found in the display text,
            // for example when the text only contains the URL.
            val textStart = uiData.dispTxt.indexOf(text.toString(), 0, true).let {
                if (it == -1) {
                    0
                } else {
                    it
                }
            }
            // Example: the text "abc" found at index 5 in a display text of 20 characters gives a
            // highlight from 5 to 8.
            val textEnd = min(
                text.toString().length, uiData.dispTxt.length
            ) + textStart
            uiData.dispTxt.applyColor(Color.RED, textStart, textEnd)
            uiData.dispTxt.applyBold(textStart, textEnd)

            val inflated = HolderInfoFactory.create(LayoutWebUrlViewHolder::class.java, uiData)
            ui.add(inflated)
        }
        return ui
    }

    fun procItem(dataList: List<LayoutWebUrlDiData>?): ArrayList<HolderInfo> {
        items.clear()
        if (!dataList.isNullOrEmpty()) {
            items.addAll(dataList)
        }
        val ui = arrayListOf<HolderInfo>()
        for (item in dataList ?: listOf()) {
            val uiData = item.getLayoutWebUrlItemUiData()
            val inflated = HolderInfoFactory.create(LayoutWebUrlViewHolder::class.java, uiData)
            ui.add(inflated)
        }

        return ui
    }
}
