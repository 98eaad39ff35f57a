/*
 * Builds an admin screen in code: a square image preview above two buttons. Icon opens a picker
 * below itself, and the chosen icon becomes the preview's image. Tint opens a colour picker whose
 * choice tints the preview. Both callbacks write to the same preview, so a tint stays on when the
 * icon changes.
 */
package com.admin.fragment.component.icon

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.minolio.base.presentation.BaseFragment
import unnamed.ColorPicker
import unnamed.DisplayMallHolder
import unnamed.IconPicker
import unnamed.KeyValuePair

/** Admin test screen for the app's icons: a picked icon is shown in the preview, tinted with a picked colour. */
class IconComponentTestFragment : BaseFragment() {
    /**
     * Set in onCreateView; reading it before then throws, as with any lateinit property.
     */
    lateinit var preview: ImageView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 96 dp in pixels, truncated: at density 2.0 the preview is 192 by 192 px, and at 1.5 it
        // is 144 by 144 px.
        val size = (96 * resources.displayMetrics.density).toInt()
        preview = ImageView(context)
        val icon = Button(context).apply {
            text = "Icon"
            setOnClickListener {
                IconPicker(it.context).also { picker ->
                    picker.callback = object : IconPicker.Callback {
                        // The pair's second value is used as a drawable resource id; a value that
                        // is not an Int fails the cast.
                        override fun onSVGSelected(data: KeyValuePair<*, *>) = preview.setImageResource(data.second as Int)
                    }
                }.showAsDropDown(it)
            }
        }
        val tint = Button(context).apply {
            text = "Tint"
            setOnClickListener {
                ColorPicker(it.context).also { picker ->
                    picker.callback = object : ColorPicker.Callback {
                        override fun onColorSelected(color: Int) {
                            preview.imageTintList = ColorStateList.valueOf(color)
                        }
                    }
                }.showAsDropDown(it)
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            // A clickable root takes the taps on its blank area, so they do not reach the views
            // below this screen.
            isClickable = true
            addView(preview, LinearLayout.LayoutParams(size, size))
            addView(icon)
            addView(tint)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = IconComponentTestFragment().apply { arguments = createBundle(DisplayMallHolder.getTopDisplayMall()) }
    }
}
