package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The list of a screen and its adapter. */
class RecyclerFragmentHost(val recyclerView: RecyclerView) {
    val adapter: HolderInfoAdapter? get() = recyclerView.adapter as? HolderInfoAdapter

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = HolderInfoAdapter()
    }
}
