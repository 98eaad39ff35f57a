/*
 * Builds the whole picker once, in the constructor: it reads every ic_ field of R.drawable by
 * reflection, sorted by name, and adds one image view per icon to a scrolling column. A tap hands
 * the (name, id) pair to whatever callback is set at that moment, then closes the popup.
 * SvgPickerPopup only adds a setter for that callback.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import com.minolio.base.R

/** A drop-down list of the app's icons (drawables named ic_*); a tap tells the callback the icon (name, drawable id) and closes it. */
open class IconPicker(context: Context) : PopupWindow(context) {
    interface Callback {
        fun onSVGSelected(data: KeyValuePair<*, *>)
    }

    /**
     * Read at tap time, so it may be set after construction; while it is null, a tap only closes
     * the popup.
     */
    var callback: Callback? = null

    init {
        // 40 dp in px, e.g. 80 px at density 2; the popup is six icons tall (480 px there) and
        // scrolls for the rest.
        val size = (40 * context.resources.displayMetrics.density).toInt()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // getInt(null) reads each static field's resource id, and sorting by name keeps the icon
        // order fixed.
        R.drawable::class.java.fields.filter { it.name.startsWith("ic_") }.sortedBy { it.name }.forEach { field ->
            val icon = KeyValuePair(field.name, field.getInt(null))
            list.addView(ImageView(context).apply {
                setImageResource(icon.second)
                contentDescription = icon.first
                setOnClickListener {
                    callback?.onSVGSelected(icon)
                    dismiss()
                }
            }, LinearLayout.LayoutParams(size, size))
        }
        contentView = ScrollView(context).apply { addView(list) }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = 6 * size
        isFocusable = true
    }
}

/** The icon picker under the name the label test uses, with its listener type. */
class SvgPickerPopup(context: Context) : IconPicker(context) {
    interface OnSvgSelectedListener : Callback

    fun setCallback(listener: OnSvgSelectedListener) {
        callback = listener
    }
}
