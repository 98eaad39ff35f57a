/*
 * A test screen where a user types an icon name and sees the matching drawable in every icon size.
 * The keyboard's search action and a tap on the search icon both call showSvgByName. That method
 * hides the keyboard and turns the name into a resource id. It then fills svgContainer with one
 * labelled GlobalComponent per ComponentIconSize, or clears the container and shows a toast.
 */
package com.minolio.base.infrastructure.admin.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.tool.component.GlobalComponent
import java.util.Locale
import kotlin.math.roundToInt
import unnamed.ComponentIconSize
import unnamed.KeyboardUtils
import unnamed.LayoutResources
import unnamed.ViewTagKeys

class SVGTestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val etSearchInput: EditText
    private val svgContainer: LinearLayout

    init {
        inflate(context, LayoutResources.layout_admin_svg_test, this)
        setOrientation(VERTICAL)
        etSearchInput = findViewById(ViewTagKeys.etSearch)
        svgContainer = findViewById(ViewTagKeys.vSvgContainer)
        // Only the search IME action is consumed by returning true. Every other action returns
        // false, so the editor's default handling still runs.
        etSearchInput.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    showSvgByName(v.text.toString())
                    return@setOnEditorActionListener true
                }
            }
            false
        }

        findViewById<ImageView>(ViewTagKeys.ivSearch).setOnClickListener {
            showSvgByName(etSearchInput.text.toString())
        }

        val dpSize = 10f
        // 10 dp is converted to whole pixels for the screen density, for example 20 px at a
        // density of 2.0, and applied on all four sides.
        var padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpSize,
            resources.displayMetrics
        ).roundToInt()
        this.setPadding(padding, padding, padding, padding)
        this.setBackgroundColor(Color.WHITE)
    }


    // Looks up the drawable "svg_<name>", with spaces turned into underscores; 0 if not found.
    private fun getSvgResourceId(name: String): Int {
        try {
            // The name is also lower-cased with the default locale, so "Arrow Left" looks up
            // svg_arrow_left. getIdentifier yields 0 when nothing matches, the same value the
            // catch path returns.
            return resources.getIdentifier(
                "svg_${name.replace(" ", "_").lowercase(Locale.getDefault())}",
                "drawable",
                context.packageName
            )
        } catch (e: Exception) {
            return 0
        }
    }

    private fun showSvgByName(inputTxt: String) {
        KeyboardUtils.hide(getContext(), etSearchInput, null)
        // A 0 id means no match. The container is then cleared so icons from an earlier search do
        // not stay on screen next to the not-found message.
        getSvgResourceId(inputTxt).takeIf { it != 0 }?.let {
            showIconsForResource(it)
        } ?: kotlin.run {
            svgContainer.removeAllViews()
            Toast.makeText(context, "해당 SVG를 찾을 수 없습니다.", Toast.LENGTH_SHORT).show()
        }
    }

    // Shows the drawable once for every icon size.
    private fun showIconsForResource(resId: Int) {
        // Old icons are removed first so that repeated searches do not stack up.
        svgContainer.removeAllViews()
        ComponentIconSize.values().forEach { size ->
            GlobalComponent(context).apply {
                setComponentIconSize(size)
                setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextColor(Color.BLACK)
                compoundDrawablePadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f,
                    resources.displayMetrics
                ).roundToInt()
                gravity = Gravity.CENTER_HORIZONTAL
                text = size.name
            }.let {
                // Each view gets weight 1, so the views split the container's spare space equally.
                svgContainer.addView(
                    it,
                    LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply { weight = 1f })
            }
        }
    }

}
