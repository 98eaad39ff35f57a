/*
 * A dialog that lists the pushes held by PushDataShowQueue, one text row each, built once when its
 * view is made. show() opens it on the activity given to newInstance.
 */
package com.analytics.firebase.fcm.pushdatashow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import com.minolio.base.presentation.BaseActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.PushDataShowQueue

/** The developers' push list: the pushes the app received (newest first), each with its data. */
class PushDataShowFragment : DialogFragment() {
    /**
     * Set only by newInstance. A fragment that the system re-creates has no host, and show() then
     * does nothing.
     */
    private var host: BaseActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each row starts with the month-day and 24-hour time, then the title, followed by one key
        // = value line for each data entry. An empty queue gives a single placeholder row.
        val time = SimpleDateFormat("MM-dd HH:mm:ss", Locale.US)
        val rows = PushDataShowQueue.items().map { item ->
            "${time.format(Date(item.receivedAt))} ${item.title}\n" + item.data.entries.joinToString("\n") { "${it.key} = ${it.value}" }
        }.ifEmpty { listOf("No push received") }
        return ListView(inflater.context).apply { adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1, rows) }
    }

    fun show() {
        host?.let { show(it.supportFragmentManager, TAG) }
    }

    companion object {
        private const val TAG = "PushDataShowFragment"

        @JvmStatic
        fun newInstance(activity: BaseActivity) = PushDataShowFragment().apply { host = activity }
    }
}
