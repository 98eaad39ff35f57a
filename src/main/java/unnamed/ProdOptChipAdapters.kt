/*
 * Shows an option box's values as chips in a RecyclerView, either as text only or with an image
 * above the name. The adapter owns the value list and asks its box which index is chosen on every
 * bind. Holders send taps back to the same box through checkParent and onSelectedSelectBox. Chip
 * views are built in code, and holders find their image and name by child position.
 */
package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.ProdOptBarViewHelper
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.simple.img_chip.ProdOptHeaderSimpleImageBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.simple.text.ProdOptHeaderSimpleTextBox

/**
 * A chip of a simple option box. A tap on an option that is not sold out chooses it when the box
 * allows (checkParent) and hands its index to the box; a tap on the chosen chip hands -1.
 */
abstract class ProdOptChipHolder(itemView: View, private val helper: OptBarViewHelper?, private val logText: String) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * The name view's place in the chip differs by chip kind, so each holder supplies it.
     */
    abstract val nameView: TextView

    abstract fun check(name: String): Boolean

    abstract fun choose(index: Int)

    fun bind(item: StockItem, selected: Boolean) {
        nameView.text = item.name
        // Sold-out chips are greyed, and the chosen look comes from isSelected through the chip's
        // background selector.
        nameView.setTextColor(if (item.isSoldOut) Color.GRAY else Color.BLACK)
        itemView.isSelected = selected
        itemView.setOnClickListener {
            if (item.isSoldOut) {
                // A tap on a sold-out chip only shows the notice; the selection and the box stay
                // as they were.
                PdToast.showPDToastNormal(it.context.getString(StringRes2.uitem_soldout))
                return@setOnClickListener
            }
            // This is read before check, which receives this holder, so the fallback goes by the
            // chip's state at the time of the tap.
            val wasSelected = itemView.isSelected
            if (check(item.name)) {
                itemView.isSelected = true
                helper?.sendReacting("t00060", getDefaultDtlInfo(unitTextValue = logText))
                // bindingAdapterPosition is the chip's index in items, the same index that
                // selectedIdx is compared with.
                choose(bindingAdapterPosition)
            } else if (wasSelected) {
                choose(-1)
            }
        }
    }

    /** Shows the chip as not chosen. */
    fun reset() {
        itemView.isSelected = false
    }
}

abstract class ProdOptChipAdapter<H : ProdOptChipHolder> : RecyclerView.Adapter<H>() {
    /**
     * setData replaces this list whole; holders never change it.
     */
    protected val items = ArrayList<StockItem>()

    abstract fun selectedIdx(): Int

    fun setData(list: List<StockItem>) {
        items.clear()
        items.addAll(list)
        // A full refresh, since the list is swapped at once and every chip must ask selectedIdx
        // again.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * With selectedIdx 2, only the third chip binds as chosen; -1 marks no chip.
     */
    override fun onBindViewHolder(holder: H, position: Int) = holder.bind(items[position], position == selectedIdx())

    /**
     * Children go image first, then name, which is why holders read the name at child 0 or 1.
     */
    protected fun chipView(parent: ViewGroup, withImage: Boolean): LinearLayout = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundResource(DrawableRes.selector_pd_opt_chip)
        // Every side gets 8dp of padding; an image, when present, is a 48dp square.
        val pad = DimenUtils.dpToPx(context, 8)
        setPadding(pad, pad, pad, pad)
        if (withImage) {
            val size = DimenUtils.dpToPx(context, 48)
            addView(SimpleDraweeView(context), LinearLayout.LayoutParams(size, size))
        }
        addView(TextView(context))
    }
}

class ProdOptTextHolder(itemView: LinearLayout, private val box: ProdOptHeaderSimpleTextBox, helper: OptBarViewHelper?) :
    ProdOptChipHolder(itemView, helper, "텍스트칩_선택") {
    /**
     * Text chips hold only the name, at child 0.
     */
    override val nameView = itemView.getChildAt(0) as TextView

    override fun check(name: String) = box.checkParent(name, this)

    override fun choose(index: Int) = box.onSelectedSelectBox(index)
}

class ProdOptTextAdapter(
    private val box: ProdOptHeaderSimpleTextBox,
    private val helper: OptBarViewHelper?,
    action: ProdStockAction,
    selectBoxPos: Int
) : ProdOptChipAdapter<ProdOptTextHolder>() {
    override fun selectedIdx() = box.selectedIdx

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProdOptTextHolder(chipView(parent, false), box, helper)
}

class ProdOptImageChipHolder(itemView: LinearLayout, private val box: ProdOptHeaderSimpleImageBox, helper: OptBarViewHelper?) :
    ProdOptChipHolder(itemView, helper, "이미지칩_선택") {
    private val image = itemView.getChildAt(0) as SimpleDraweeView
    override val nameView = itemView.getChildAt(1) as TextView

    override fun check(name: String) = box.checkParent(name, this)

    override fun choose(index: Int) = box.onSelectedSelectBox(index)

    fun bindImage(url: String?) {
        if (!url.isNullOrEmpty()) ImageLoader.loadImage(ImageLoadKey(ProdOptImageChipHolder::class.java, "bindImage"), 0, image, url, null)
    }
}

class ProdOptImageChipAdapter(
    private val box: ProdOptHeaderSimpleImageBox,
    private val helper: ProdOptBarViewHelper?,
    action: ProdStockAction,
    selectBoxPos: Int
) : ProdOptChipAdapter<ProdOptImageChipHolder>() {
    override fun selectedIdx() = box.selectedIdx

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProdOptImageChipHolder(chipView(parent, true), box, helper)

    override fun onBindViewHolder(holder: ProdOptImageChipHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Items whose data is not an OptionItem, or has no image link, leave the image unloaded.
        holder.bindImage((items[position].data as? OptionItem)?.imgUrl)
    }
}
