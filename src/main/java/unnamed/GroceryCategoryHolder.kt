/*
 * Shows a group of categories in a nested RecyclerView whose layout depends on the parent width: a
 * three-column grid at or below a threshold, a flow layout above it. Attaching to a window or a
 * configuration change picks the layout manager from the parent's current width, and a
 * configuration change then feeds the category list stored in the item view's tag back to the
 * adapter on the next frame. Row counts and vertical offsets are derived from the same width rule.
 */
package unnamed

import android.content.res.Configuration
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.abcmm.presentation.view.StoreConfigureRecyclerView
import com.tool.layoutmanager.fv.FlowLayoutManager
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.reflect.KClass

class GroceryCategoryHolder(
    private val parent: ViewGroup,
    property: ReactingProperty
) : SectionViewHolder<StoreCategoryBinding, CategoryGroup>(
    StoreCategoryBinding.inflate(
        parent.inflater,
        parent,
        false
    ), property
) {

    companion object {
        /**
         * Horizontal padding is 16 and 10 dp on each side, 52 dp in all; adding three 76 dp cells
         * puts the wide threshold at 280 dp.
         */
        private val paddingPx: Int = ((16.toPx() * 2) + (10.toPx() * 2)).roundToInt()
        private val wideWidthThreshold: Int = paddingPx + (76.toPx() * 3).roundToInt()
        fun isWideWidth(width: Int): Boolean {
            return width > wideWidthThreshold
        }

        const val COLUMN_COUNT = 3

        /**
         * Narrow widths shift up by one cell height plus 42 dp for each full grid row before
         * index; at one pixel per dp, width 262 and index 4 give row 1 and (262-52)/3+42 = 112, so
         * -112. Wide widths give 0.
         */
        fun calculateHeightOffset(width: Int, index: Int, size: Int): Int {
            val heightOffset = if (isWideWidth(width)) {
                0
            } else {
                floor(index.toFloat() / COLUMN_COUNT).roundToInt() *
                    ((width - paddingPx) / COLUMN_COUNT + 42.toPx().roundToInt())
            }

            return heightOffset * -1
        }

        // Re-applies the layout on the next frame after a configuration change.
        private fun onConfigurationChanged(
            recyclerView: StoreConfigureRecyclerView,
            groceryCategoryHolder: GroceryCategoryHolder,
            newConfig: Configuration
        ) {
            recyclerView.post {
                relayoutWithData(groceryCategoryHolder)
            }
        }

        /**
         * Does nothing unless the item view's tag holds a CategoryGroup.
         */
        private fun relayoutWithData(holder: GroceryCategoryHolder) {
            (holder.itemView.tag as? CategoryGroup)?.let { data ->
                holder.updateLayoutManager(holder.getParentWidth())
                holder.categoryAdapter.setData(data.categoryList)
            }
        }
    }


    private val categoryAdapter = GroceryCategoryAdapter(property)

    init {
        binding.rvMenuCategoryEm.apply {
            setCallback {
                onConfigurationChanged(this, groceryCategoryHolder = this@GroceryCategoryHolder, it)
            }
            adapter = categoryAdapter
        }
    }

    override fun getDataClass(): KClass<CategoryGroup> {
        return CategoryGroup::class
    }

    private fun getParentWidth(): Int {
        return parent.width
    }

    override fun getRowCount(): Int {
        val layoutManager = binding.rvMenuCategoryEm.layoutManager
        return when (layoutManager) {
            is FlowLayoutManager -> {
                return layoutManager.rowCount
            }

            is GridLayoutManager -> {
                // Grid rows round up, so 7 items in 3 columns give 3 rows.
                return ceil(categoryAdapter.itemCount / (COLUMN_COUNT).toFloat()).toInt()
            }

            else -> 0
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (itemView.parent is RecyclerView) {
            updateLayoutManager(getParentWidth())
        }
    }

    fun updateLayoutManager(newWidth: Int) {
        binding.rvMenuCategoryEm.apply {
            if (isWideWidth(newWidth).not()) {
                // Early returns keep an existing manager of the right kind along with its
                // decorations; decorations are cleared before a swap so grid spacing is never
                // stacked.
                if (layoutManager is GridLayoutManager) return
                layoutManager = GridLayoutManager(context, COLUMN_COUNT)
                removeAllItemDecorations()
                addItemDecoration(GridSpacingItemDecoration(COLUMN_COUNT, 10.toPx().roundToInt()))
            } else {
                if (layoutManager is FlowLayoutManager) return
                val flowLayoutManager = FlowLayoutManager()
                flowLayoutManager.setVerticalGap(10.toPx().roundToInt())
                flowLayoutManager.setHorizontalGap(10.toPx().roundToInt())
                layoutManager = flowLayoutManager
                removeAllItemDecorations()
            }
        }
    }

    override fun onDataChanged(data: CategoryGroup, position: Int) {
        super.onDataChanged(data, position)
        categoryAdapter.setData(data.categoryList)
    }

}
