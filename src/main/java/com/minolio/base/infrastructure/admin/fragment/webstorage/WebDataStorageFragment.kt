/*
 * Lists stored key-value pairs under a search field. Each edit asks the view model to filter, and
 * every list the view model publishes through dataList replaces the adapter's rows.
 */
package com.minolio.base.infrastructure.admin.fragment.webstorage

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.minolio.base.infrastructure.admin.fragment.webstorage.vm.WebDataStorageViewModel

/** The admin toolbar's web data storage screen: the app's stored values, filtered by the typed text. */
class WebDataStorageFragment : DialogFragment() {
    private val viewModel: WebDataStorageViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val search = EditText(context).apply { hint = "Key / Value 검색" }
        val list = ListView(context)
        val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)
        list.adapter = adapter
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit and passes the whole current text, or null when there is none.
            override fun afterTextChanged(s: Editable?) = viewModel.loadFilteredData(s?.toString())
        })
        // Clears first, so each published list fully replaces the rows shown, one "key = value"
        // line per entry.
        viewModel.dataList.observe(this) { items ->
            adapter.clear()
            adapter.addAll(items.map { "${it.key} = ${it.value}" })
        }
        // Starts the first load once the search field and the observer are set up.
        viewModel.loadInit()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            // Zero height with weight 1 lets the list take all the height left under the search
            // field.
            addView(list, LinearLayout.LayoutParams(-1, 0, 1f))
        }
    }
}
