/*
 * Shows a titled selection list of DealCmptItem that starts with nothing selected. Callers attach
 * a callback, select and scroll to an entry, and read how far the list sits below the title.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.minolio.feature.product.detail.presentation.common.cmpt.list.DealCmptSelectionLayout

class DealCmptSelectionViewHolder(
    parent: ViewGroup,
    property: ReactingHolder.ReactingProperty
): BaseBindingHolder<DealCmptSelectionBinding, ArrayList<DealCmptItem>, ReviewActionListener, DealHolderState>(
    DealCmptSelectionBinding.inflate(
        LayoutInflaterHelper.getInflater(parent),
        parent,
        false
    ),
    property
) {
    init {
        binding.slCmpt.setSelectedPosition(RecyclerView.NO_POSITION)
        binding.lyTitle.tvTitle.setText(R.string.pd_review_title)
    }

    /**
     * Adds the title block's height to the list's top margin, using 0 when the params carry no
     * margin; for example a 48px title and a 16px margin give 64.
     */
    fun getCmptListTopOffset() = binding.lyTitle.root.height + ((binding.slCmpt.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?:0)

    fun setCallback(callback: DealCmptSelectionLayout.Callback?) {
        binding.slCmpt.setCallback(callback)
    }

    fun setSelectedCmptIndex(cmptIndex: Int) {
        binding.slCmpt.setSelectedPosition(cmptIndex)
        // The scroll is posted so it runs after the current layout pass, and it targets
        // cmptIndex+1 rather than cmptIndex.
        binding.slCmpt.recyclerView.post {
            binding.slCmpt.scrollToPosition(cmptIndex+1)
        }
    }


    override fun onDataChanged(data: ArrayList<DealCmptItem>, position: Int) {
        // When the item view is attached to a parent view, the list data is posted to that
        // parent's queue. When it is not, the data is set at once.
        binding.slCmpt.setLogData(logData)
        (itemView.parent as? View)?.post {
            binding.slCmpt.setDataList(data)
        } ?: binding.slCmpt.setDataList(data)
    }
}
