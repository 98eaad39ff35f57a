/*
 * Draws one 10 dp square chip per colour on a shared chip background. The list is copied when set,
 * and the whole list is redrawn.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.ColorChipData

/** A colour in which a product is sold. */
typealias ColorChip = ColorChipData

/** A product's colours, one chip each. */
class ColorChipAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var chips: List<ColorChip> = emptyList()

    fun setDataList(list: ArrayList<ColorChip>) {
        // Because of the copy, later changes to the caller's list show only after another set.
        chips = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = chips.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = DimenUtils.dpToPx(parent.context, 10)
        val chip = View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            setBackgroundResource(DrawableRes.shape_pu_color_chip)
        }
        return object : RecyclerView.ViewHolder(chip) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
