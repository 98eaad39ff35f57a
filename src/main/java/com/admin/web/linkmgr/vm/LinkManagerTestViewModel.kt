/*
 * Feeds the link test list from the repository alone. The first load and each text change ask the
 * repository for URL entries that match the text, and every entry becomes a LinkRowHolder row. No
 * API call is made.
 */
package com.admin.web.linkmgr.vm

import android.view.ViewGroup
import android.widget.TextView
import com.infrastructure.vm.GlobalViewModel
import unnamed.HolderInfo
import unnamed.HolderInfoAdapter
import unnamed.HolderInfoViewHolder
import unnamed.IRepository
import unnamed.LinkManagerRepository
import unnamed.PresenterContext
import unnamed.UrlInfo
import unnamed.UrlOpener

/** The link manager test's list: the URL table's links whose path holds the search text; a row opens its link. */
class LinkManagerTestViewModel(private val repository: LinkManagerRepository, context: PresenterContext) :
    GlobalViewModel(context) {
    override fun getIRepository(): IRepository = repository

    override fun loadInit() = show(null)

    override fun loadApi() = Unit

    /**
     * Runs on every text change, so the list is rebuilt on each keystroke; null text is passed on
     * as a null query.
     */
    fun onTextChanged(text: CharSequence?) = show(text?.toString())

    private fun show(query: String?) =
        setHolderInfoList(repository.getUrlInfoList(query).map { HolderInfo(LinkRowHolder::class.java, it) }, 0)

    /** A link of the table: its path and functions; a tap opens it. */
    class LinkRowHolder(parent: ViewGroup, adapter: HolderInfoAdapter) :
        HolderInfoViewHolder(TextView(parent.context).apply { setPadding(30, 20, 30, 20) }, adapter) {
        override fun onBind(data: Any?, position: Int) {
            // Data that is not a UrlInfo leaves the row as it is. A row shows the URL, a newline,
            // then the function names joined by commas; for example, a/b with functions x and y
            // reads a/b, then x, y.
            val info = data as? UrlInfo ?: return
            (itemView as TextView).text = info.url + "\n" + info.funNames.orEmpty().joinToString()
            itemView.setOnClickListener { UrlOpener.openUrl(info.url) }
        }
    }
}
