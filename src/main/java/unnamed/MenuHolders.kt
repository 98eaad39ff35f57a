/*
 * Builds the menu rows in code. SectionAdapter picks a holder class for each row from the row's
 * class and gives that class a view type the first time it appears. It then creates holders by
 * reflection and hands each one its row data. The holders draw titles, category items, the footer
 * and banner lists as TextViews. Every tap goes through openMenuLink, which sends the log and then
 * opens the link, and GroceryCategoryAdapter draws a separate grid of category cells.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.analytics.reacting.dao.ReactingLogData
import kotlin.math.roundToInt
import kotlin.reflect.KClass

/** What the rows of a list need from their screen: the screen, for their logs. */
class ReactingProperty(val bridgeCallback: BridgeCallback?, val customProperty: Any? = null)

/** The grocery category grid (the e-mart and grocery menus' category cells). */
typealias StoreCategoryViewHolder = GroceryCategoryHolder

/** A tap on a menu entry: its log, then its link. */
internal fun openMenuLink(url: String?, logData: ReactingLogData?) {
    // The log is sent before the link opens, and logData is passed on exactly as given.
    ReactingLogger.sendReacting("t00001", logData)
    UrlOpener.openUrl(url)
}

/**
 * Shared row factory: a full-width TextView with the same padding on every side, a fixed text
 * colour, the given size in sp and optional bold.
 */
private fun menuText(parent: ViewGroup, sizeSp: Float, bold: Boolean = false) = TextView(parent.context).apply {
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val pad = 12.toPx().roundToInt()
    setPadding(pad, pad, pad, pad)
    setTextColor(Color.parseColor("#222222"))
    setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    // Passing the current typeface keeps its family and only adds bold.
    if (bold) setTypeface(typeface, Typeface.BOLD)
}

/**
 * The sectioned side list of the e-mart and grocery menus: each row is shown by the holder its
 * clazz names, or, for a data class, by the holder of that data; holders are made with
 * (ViewGroup, ReactingProperty).
 */
class SectionAdapter(private val property: ReactingProperty) : RecyclerView.Adapter<SectionViewHolder<*, *>>() {
    /**
     * A row whose clazz is a data class is redirected to that class's holder, so a row may name
     * either its holder or its data; for example, a CategoryItem row uses EmCategoryItemHolder.
     */
    private val holderOfData: Map<Class<*>, Class<*>> = mapOf(
        GroceryTitleUiData::class.java to GroceryTitleHolder::class.java,
        MenuFooterData::class.java to MenuFooterHolder::class.java,
        CategoryItem::class.java to EmCategoryItemHolder::class.java,
    )
    /**
     * A view type is the index in this list. Each class is appended the first time getItemViewType
     * sees it, so types stay the same for the adapter's lifetime. For example, the first title row
     * gets 0, a later category item gets 1, and further title rows get 0 again.
     */
    private val holderClasses = ArrayList<Class<*>>()

    var currentList: List<HolderInfo> = emptyList()
        private set

    /**
     * Replaces the whole list and redraws every row, with no diffing.
     */
    fun submitList(list: List<HolderInfo>) {
        currentList = list
        notifyDataSetChanged()
    }

    /** The section of the row at position, or null past the list. */
    fun getSectionKey(position: Int): Int? = currentList.safeGet(position)?.indexInfo?.sectionKey

    override fun getItemCount(): Int = currentList.size

    override fun getItemViewType(position: Int): Int {
        val clazz = currentList[position].clazz.let { holderOfData[it] ?: it }
        val type = holderClasses.indexOf(clazz)
        if (type >= 0) return type
        holderClasses.add(clazz)
        return holderClasses.size - 1
    }

    /**
     * Holder classes must be SectionViewHolder subclasses with a public constructor taking
     * (ViewGroup, ReactingProperty); otherwise creating the holder throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder<*, *> =
        holderClasses[viewType].getConstructor(ViewGroup::class.java, ReactingProperty::class.java)
            .newInstance(parent, property) as SectionViewHolder<*, *>

    /**
     * The data reaches the holder unchecked, so each row's data must be of the type its holder
     * binds; otherwise onDataChanged throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: SectionViewHolder<*, *>, position: Int) {
        (holder as SectionViewHolder<*, Any?>).onDataChanged(currentList[position].data, position)
    }

    /**
     * Passes RecyclerView's attach event on to the holder.
     */
    override fun onViewAttachedToWindow(holder: SectionViewHolder<*, *>) {
        holder.onAttachedToWindow()
    }
}

/** A title row; a title with a link opens it. */
class GroceryTitleHolder(parent: ViewGroup, property: ReactingProperty) :
    SectionViewHolder<ViewBinding, GroceryTitleUiData>(menuText(parent, 16f, true).let { ViewBinding { it } }, property) {
    override fun getDataClass(): KClass<GroceryTitleUiData> = GroceryTitleUiData::class

    // A title without a link gets no listener, which also removes one left from an earlier bind.
    override fun onDataChanged(data: GroceryTitleUiData, position: Int) {
        super.onDataChanged(data, position)
        (itemView as TextView).text = data.title
        itemView.setOnClickListener(if (data.linkUrl.isEmpty()) null else android.view.View.OnClickListener { openMenuLink(data.linkUrl, data.logData) })
    }
}

/** A sub category row of the e-mart menu. */
class EmCategoryItemHolder(parent: ViewGroup, property: ReactingProperty) :
    SectionViewHolder<ViewBinding, CategoryItem>(menuText(parent, 14f).let { ViewBinding { it } }, property) {
    override fun getDataClass(): KClass<CategoryItem> = CategoryItem::class

    // Every category item is tappable, and its url is passed on even when it is null.
    override fun onDataChanged(data: CategoryItem, position: Int) {
        super.onDataChanged(data, position)
        (itemView as TextView).text = data.title
        itemView.setOnClickListener { openMenuLink(data.url, data.reactLogData) }
    }
}

/** The menu's last row. */
class MenuFooterHolder(parent: ViewGroup, property: ReactingProperty) :
    SectionViewHolder<ViewBinding, MenuFooterData>(menuText(parent, 12f).let { ViewBinding { it } }, property) {
    override fun getDataClass(): KClass<MenuFooterData> = MenuFooterData::class

    // The footer shows only the mall name, centred over its own background colour.
    override fun onDataChanged(data: MenuFooterData, position: Int) {
        super.onDataChanged(data, position)
        (itemView as TextView).apply {
            text = data.mallName
            gravity = Gravity.CENTER
            setBackgroundColor(Color.parseColor("#F5F5F5"))
        }
    }
}

/** A row of banners, one line each; a banner opens its link. */
abstract class MenuBannerHolder(parent: ViewGroup, property: ReactingProperty) :
    SectionViewHolder<ViewBinding, EmBannerRowUiData>(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }.let { ViewBinding { it } }, property) {
    override fun getDataClass(): KClass<EmBannerRowUiData> = EmBannerRowUiData::class

    // Every bind clears the lines from the holder's earlier use and then adds one text line per
    // banner.
    override fun onDataChanged(data: EmBannerRowUiData, position: Int) {
        super.onDataChanged(data, position)
        val box = itemView as LinearLayout
        box.removeAllViews()
        data.uiBannerList.forEach { item ->
            box.addView(menuText(box, 14f).apply {
                // Falls back to banrRplcTextNm when the banner has no title.
                text = item.origin.title ?: item.origin.banrRplcTextNm
                setBackgroundColor(Color.parseColor("#FFF4E5"))
                // Each line sends its own banner's log.
                setOnClickListener { openMenuLink(item.origin.lnkdUrl, item.logData) }
            })
        }
    }

    // Counts the banner lines drawn by the last bind, which is 0 before the first bind.
    override fun getRowCount(): Int = (itemView as LinearLayout).childCount
}

/** The rolling banners of the grocery menu. */
class EmRollingBannerHolder(parent: ViewGroup, property: ReactingProperty) : MenuBannerHolder(parent, property)

/** The theme banners of the grocery menu. */
class GroceryThemeBannerHolder(parent: ViewGroup, property: ReactingProperty) : MenuBannerHolder(parent, property)

/** The cells of a category grid: a round image (or its placeholder) over the name; a cell opens its link. */
class GroceryCategoryAdapter(private val property: ReactingProperty) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<CategoryItem> = emptyList()

    /**
     * Null empties the grid, and every change redraws all cells.
     */
    fun setData(list: List<CategoryItem>?) {
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cell = menuText(parent, 12f).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            // Each cell has a fixed width of 76.toPx() rounded to whole pixels, with the shape
            // drawn above the name.
            layoutParams = RecyclerView.LayoutParams(76.toPx().roundToInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            compoundDrawablePadding = 4.toPx().roundToInt()
        }
        return object : RecyclerView.ViewHolder(cell) {}
    }

    /**
     * No image is loaded here. Each cell gets a filled shape 56.toPx() wide, oval when
     * imgData.circle is true and a rectangle otherwise, including when imgData is null.
     * contentDescription takes imgData's replaceText and is null without imgData.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).apply {
            text = item.title
            contentDescription = item.imgData?.replaceText
            val size = 56.toPx().roundToInt()
            val image = GradientDrawable().apply {
                shape = if (item.imgData?.circle == true) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
                setColor(Color.parseColor("#E8F5E9"))
                setSize(size, size)
            }
            // The intrinsic bounds come from setSize above, so the top drawable measures 56.toPx()
            // on each side.
            setCompoundDrawablesWithIntrinsicBounds(null, image, null, null)
            // A tap sends the cell's log and then opens its url.
            setOnClickListener { openMenuLink(item.url, item.reactLogData) }
        }
    }
}
