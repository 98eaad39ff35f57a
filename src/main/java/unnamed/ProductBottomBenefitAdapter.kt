/*
 * Lists the benefits under a product, each as a plain TextView of 11sp holding the benefit's txt.
 * setData replaces the whole list and redraws every row. BottomBenefit is another name for
 * BenefitUnit.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.BenefitUnit
import com.minolio.base.data.entity.themeset.ProductTheme

/** A benefit shown under a product (free delivery, a card discount, ...). */
typealias BottomBenefit = BenefitUnit

/** The benefits under a product, one small text each. */
class ProductBottomBenefitAdapter(theme: ProductTheme) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** Told of the benefit marks' actions. */
    interface ActionCallback

    private var benefits: List<BottomBenefit> = emptyList()

    fun setData(list: ArrayList<BottomBenefit>, callback: ActionCallback) {
        // Copies the list, so later changes to the caller's list reach the adapter only through
        // another setData.
        benefits = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = benefits.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { textSize = 11f }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = benefits[position].txt
    }
}
