/*
 * Builds every row except product rows from plain views made in code, emptying and refilling the
 * holder's layout on each bind. Product rows use the shared product holder. The user's actions
 * leave through the constructor's callbacks: the typed query, the chosen tab data, toggled check
 * filters and the popup's attribute picks. Tapping a review opens its item's link. recomList is
 * shared with the popup, and its names label the filter button.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.R
import com.minolio.base.data.entity.ssgbaby.CheckFiletrInfo
import com.minolio.base.data.entity.ssgbaby.RecomAttrSelected
import com.minolio.base.data.entity.ssgbaby.SsgBabyRankingInfo
import com.minolio.base.data.entity.ssgbaby.SsgBabyReview
import com.minolio.base.data.entity.template.unit.TCategoryTab
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.ssgbaby.swipemenu.review.view.SsgBabyReviewFilterPopUpFragment

/**
 * The baby review list: the search box (18), the category tabs (19), the filters (20: check
 * filters and the button of the recommendation attribute popup), the reviews (4), the ranking's
 * title (21) and its products (1). The rows hand what is picked to the screen's listeners.
 */
class ReviewAdapter(
    private val displayMall: DisplayMall?,
    private val screen: PresenterContext,
    private val filterListener: FilterListener,
    private val queryListener: (String) -> Unit,
    private val categoryListener: (TCategoryTab?) -> Unit,
    private val fullViewListener: (View, Int) -> Unit,
    private val recomList: ArrayList<RecomAttrSelected>,
) : RecyclerAdapter() {

    /**
     * The screen's side of the filter row: a category key, one toggled check filter, and the
     * attributes picked in the popup.
     */
    interface FilterListener {
        fun selectCategory(key: String?)
        fun filterCheck(data: CheckFiletrInfo)
        fun addFilter(selectedList: ArrayList<RecomAttrSelected>)
    }

    /**
     * Product rows (1) use the shared product holder; every other type gets a bare holder whose
     * children are rebuilt on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) return createProductUnitHolder(parent)
        val view: View = if (viewType == 19) {
            // Only the tabs row (19) scrolls sideways, through a LinearLayout placed inside the
            // scroll view; onBindViewHolder looks up that inner layout.
            HorizontalScrollView(parent.context).apply { addView(LinearLayout(context)) }
        } else {
            LinearLayout(parent.context).apply {
                // Reviews (4) stack their lines; the search, filter and title rows lay their parts
                // out side by side.
                orientation = if (viewType == 4) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
                setPadding(24, 16, 24, 16)
            }
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and as tall as the content.
        view.layoutParams = RecyclerView.LayoutParams(-1, -2)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = getItem(position)
        val data = row.item
        if (holder is ProductAdapter.Holder) {
            holder.bind(data as ProductUnitData)
            return
        }
        // The layout to fill is the scroll view's first child for tabs, else the item view itself.
        val box = (holder.itemView as? HorizontalScrollView)?.getChildAt(0) as? LinearLayout ?: holder.itemView as LinearLayout
        // Holders are recycled, so the previous row's views are cleared first; a view type not
        // listed below stays empty.
        box.removeAllViews()
        val context = box.context
        when (row.viewType) {
            18 -> {
                val input = EditText(context).apply { setText((data as SsgBabyReview).querydata); setSingleLine() }
                // Width 0 with weight 1 lets the box take whatever space the button leaves.
                box.addView(input, LinearLayout.LayoutParams(0, -2, 1f))
                box.addView(Button(context).apply {
                    setText(R.string.ssgbaby_review_search)
                    // The box is read at tap time, so the query is whatever the user has typed by
                    // then.
                    setOnClickListener { queryListener(input.text.toString()) }
                })
            }
            19 -> {
                val tabs = data as TCategoryTab
                tabs.dispCtgList?.forEachIndexed { index, tab ->
                    box.addView(text(box, tab.dispCtgNm, tab.checked).apply {
                        setOnClickListener {
                            // The tapped tab's index and item are stored on the shared tab data,
                            // and the whole data goes to the listener, not just the tab.
                            tabs.setSelectedCtgIndex(index)
                            tabs.selectedCtgItem = tab
                            categoryListener(tabs)
                        }
                    })
                }
            }
            20 -> bindFilters(box, data as SsgBabyReview)
            4 -> (data as ReviewUnitData).review.let { review ->
                box.addView(text(box, review.itemNm, true))
                // One star per point, so a score of 3 gives "★★★"; a negative score makes repeat
                // throw.
                box.addView(text(box, "${review.wrtrNm.orEmpty()} ${"★".repeat(review.score)}", false))
                box.addView(text(box, review.contents, false))
                // Tapping anywhere on the row opens the item's link.
                box.setOnClickListener { UrlOpener.openUrl(review.itemLnkd) }
            }
            21 -> box.addView(text(box, (data as SsgBabyRankingInfo).title, true))
        }
    }

    /** The check filters and, when the page has attribute groups, the button of their popup with the picked names. */
    private fun bindFilters(box: LinearLayout, data: SsgBabyReview) {
        data.checkFilterInfo?.forEach { info ->
            box.addView(CheckBox(box.context).apply {
                text = info.filterNm
                isChecked = info.check
                // The listener is attached after isChecked, so setting the starting state does not
                // report a change.
                setOnCheckedChangeListener { _, checked ->
                    info.check = checked
                    filterListener.filterCheck(info)
                }
            })
        }
        // No popup button is added when the page has no attribute groups, whether the list is null
        // or empty.
        val groups = data.recomAttrGrpList ?: return
        if (groups.isEmpty()) return
        // For example, picks named A and B give "A, B" and the button reads the title followed by
        // ": A, B"; with no picks it shows the title alone.
        val picked = recomList.joinToString(", ") { it.recomAttrNm.orEmpty() }
        box.addView(text(box, box.context.getString(R.string.ssgbaby_review_filter_title) + if (picked.isEmpty()) "" else ": $picked", true).apply {
            setOnClickListener {
                val popup = SsgBabyReviewFilterPopUpFragment.newInstance(displayMall, groups, null, recomList,
                    object : SsgBabyReviewFilterPopUpFragment.FilterListener {
                        override fun selectFilter(attrSelectedList: ArrayList<RecomAttrSelected>) {
                            // The popup's picks go straight to the screen; this row does not
                            // change until the list is bound again.
                            filterListener.addFilter(attrSelectedList)
                        }
                    })
                // Falls back to the button's own context when the screen has no activity.
                NavigationHelper.addScreen(screen.fragmentActivity ?: context, popup)
            }
        })
    }

    /**
     * Bold text is black; plain text is dark gray.
     */
    private fun text(box: ViewGroup, value: String?, bold: Boolean) = TextView(box.context).apply {
        text = value
        setPadding(12, 8, 12, 8)
        setTextColor(if (bold) Color.BLACK else Color.DKGRAY)
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }
}
