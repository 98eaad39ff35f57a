/*
 * Shows an already styled Spanned value as the text of tvInfo, so its spans appear as given.
 */
package unnamed

import android.text.Spanned
import android.view.ViewGroup

class SpannedViewHolder(parent: ViewGroup, property: ReactingSender.ReactingProperty) : BaseBindingHolder<SpannedBinding, Spanned, HolderViewModel, HolderListener>(
    SpannedBinding.inflate(LayoutInflaterHelper.getInflater(parent), parent, false), property
) {

    override fun onDataChanged(data: Spanned, position: Int) {
        binding.tvInfo.text = data
    }
}
