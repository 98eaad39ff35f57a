/*
 * Provides a RecyclerView adapter that makes holders by reflection, together with two holders
 * built for it and a back callback for the title bar. The adapter maps each view type to the
 * Holder class registered with setAuto. It creates a holder by calling that class's public
 * constructor that takes a ViewGroup, then passes each row's item to bind. A holder class lacking
 * that constructor fails when its first row is created.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of rows whose holder class each view type names (setAuto); a holder is made through its
 * (ViewGroup) constructor and binds the row's item.
 */
open class AutoItemAdapter<T : ListItemData>(val property: SwipeConfig.Property) : RecyclerView.Adapter<AutoItemAdapter.Holder>() {
    abstract class Holder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Any?)
    }

    /**
     * Filled by setAuto before any rows are shown; registering the same view type again replaces
     * the class.
     */
    private val holders = HashMap<Int, Class<out Holder>>()
    private val items = ArrayList<T>()

    fun setAuto(viewType: Int, holder: Class<out Holder>) {
        holders[viewType] = holder
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter. A
     * null list empties it.
     */
    fun setData(list: List<T>?) {
        items.clear()
        list?.let { items.addAll(it) }
        // Refreshes the whole list, so no per-row change animations play.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Every row's viewType must have a class registered, or onCreateViewHolder throws for it.
     */
    override fun getItemViewType(position: Int) = items[position].viewType

    /**
     * requireNotNull throws IllegalArgumentException naming the unregistered type. getConstructor
     * finds only public constructors, so a holder needs a public one taking exactly ViewGroup;
     * newInstance wraps any exception the constructor throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        requireNotNull(holders[viewType]) { "no holder for view type $viewType" }.getConstructor(ViewGroup::class.java).newInstance(parent)

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position].item)
}

/** A card benefit line (a ProductInfoUiData): its icon and text; a line with a link opens it. */
class HeaderItem(parent: ViewGroup) :
    AutoItemAdapter.Holder(android.view.LayoutInflater.from(parent.context).inflate(LayoutRes2.pd_item_card_info, parent, false)) {
    private val icon: com.facebook.drawee.view.SimpleDraweeView = itemView.findViewById(IdRes.ivInfoIcon)
    private val message: android.widget.TextView = itemView.findViewById(IdRes.tvInfoMsg)
    private val top: androidx.constraintlayout.widget.Guideline = itemView.findViewById(IdRes.glInfoTop)

    override fun bind(item: Any?) {
        // An unchecked cast: a row given this holder must carry a ProductInfoUiData, or binding
        // throws ClassCastException.
        val data = item as ProductInfoUiData
        setTopMargin(top, data)
        setCdnIcon(icon, data.infoItem?.iconImg)
        setMessage(message, data)
        // On tap, opens the url of the first text entry that has a non-empty one. With no such
        // entry, openUrl receives null.
        message.setOnClickListener { UrlOpener.openUrl(data.infoItem?.txtInfoList?.firstOrNull { !it.url.isNullOrEmpty() }?.url) }
    }
}

/** The note under the card benefits. */
class CardItem(parent: ViewGroup) : AutoItemAdapter.Holder(android.widget.TextView(parent.context).apply {
    /**
     * 16dp of padding on every side, converted to pixels for this screen's density.
     */
    val pad = DimenUtils.dpToPx(parent.context, 16)
    setPadding(pad, pad, pad, pad)
    textSize = 12f
}) {
    // A non-String item shows empty text because of the safe cast.
    override fun bind(item: Any?) {
        (itemView as android.widget.TextView).text = item as? String
    }
}

/** A title bar callback that runs onBack when its back button is tapped. */
fun getBackCallback(onBack: () -> Unit) = ButtonClickListener { buttonType, _ -> if (buttonType == "BACK") onBack() }
