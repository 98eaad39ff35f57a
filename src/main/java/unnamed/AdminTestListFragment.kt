/*
 * Base of admin test screens built in code rather than from a layout, with a title, an optional
 * value field and a list of cases. Subclasses supply the title and the cases, and optionally a
 * hint. A tap on a row runs that row's case with the field's trimmed text.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.minolio.base.presentation.BaseFragment

/** An admin test screen: its cases in a list, each run on a tap with the typed value (when the screen asks for one). */
abstract class AdminTestListFragment : BaseFragment() {
    protected abstract val title: String

    /** The hint of the value field; null: the screen has none. */
    protected open val inputHint: String? = null

    /** The cases: a row's text and what a tap does with the typed value. */
    protected abstract fun cases(): List<Pair<String, (String) -> Unit>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val input = EditText(context).apply { hint = inputHint }
        // cases() runs once per view creation. The rows shown and the click lookup use this same
        // list, so a tapped position always finds its own case.
        val cases = cases()
        val list = ListView(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, cases.map { it.first })
            // The text is trimmed, so "  42 " reaches the case as "42". Without a hint the field
            // exists but is never shown, and every case receives an empty string.
            setOnItemClickListener { _, _, position, _ -> cases[position].second(input.text.toString().trim()) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            // A clickable background takes touches itself, so taps do not fall through to views
            // underneath.
            isClickable = true
            addView(TextView(context).apply { text = title; textSize = 18f; setPadding(30, 30, 30, 30) })
            if (inputHint != null) addView(input)
            // Height 0 with weight 1 gives the list all the height left under the title and field.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }
}
