/*
 * Sets up a list with a linear layout and a new HolderInfoAdapter, and wires pull-to-refresh and
 * load-more when asked. Refresh stays off until setSupportPullToRefresh turns it on, and its
 * spinner runs until onListShown. Load-more checks the current value of the hasNext LiveData on
 * every scroll callback.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The list of a screen in its pull-to-refresh frame: rows through a [HolderInfoAdapter]; pulling
 * down and reaching the end call the screen back once it asks for them.
 */
class RecyclerFragmentHost(val recyclerView: RecyclerView, private val refreshLayout: SwipeRefreshLayout? = null) {
    /**
     * Renames the getter for Java so it does not clash with getAdapter below, which has the same
     * JVM signature.
     */
    @get:JvmName("holderInfoAdapter")
    val adapter: HolderInfoAdapter? get() = recyclerView.adapter as? HolderInfoAdapter

    fun getAdapter(): HolderInfoAdapter? = adapter

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = HolderInfoAdapter()
        // Pulling stays off unless setSupportPullToRefresh is called.
        refreshLayout?.isEnabled = false
    }

    /** Pulling the list down calls onRefresh; the spinner stops once the list is shown again. */
    fun setSupportPullToRefresh(onRefresh: () -> Unit) {
        // Without a refresh frame the call does nothing.
        refreshLayout ?: return
        refreshLayout.isEnabled = true
        refreshLayout.setOnRefreshListener { onRefresh() }
    }

    /** The list was shown again: a pull that asked for it is over. */
    fun onListShown() {
        refreshLayout?.isRefreshing = false
    }

    /** Scrolling to within a few rows of the end calls loadMore while hasNext holds. */
    fun setSupportAutoLoad(hasNext: LiveData<Boolean>, loadMore: () -> Unit) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // A list without a LinearLayoutManager never loads more.
                val last = (view.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
                val count = view.adapter?.itemCount ?: 0
                // A null hasNext counts as false. Example: with 20 rows and row 17 the last
                // visible, 17 >= 20 - 3 holds. Posting runs loadMore after the scroll callback has
                // finished.
                if (hasNext.value == true && count > 0 && last >= count - 3) view.post { loadMore() }
            }
        })
    }
}
