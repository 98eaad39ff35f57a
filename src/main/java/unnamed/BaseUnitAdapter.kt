/*
 * Base adapter for unit lists. It builds one Property from the bridge and video listener, leaves
 * holder creation to onCreateHolder, and on each bind first runs the holder's own bind with the
 * row's data, then the subclass's onBindHolder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.analytics.reacting.dao.ReactingLogData

/** The adapter of a unit's rows: each row is bound to its item of [currentList], then handed to [onBindHolder]. */
abstract class BaseUnitAdapter<VH : BaseUnitViewHolder<*, T>, T>(
    bridgeCallback: PresenterContext,
    videoEventListener: VideoEventListener,
) : RecyclerView.Adapter<VH>() {
    /**
     * Created once per adapter and readable by subclasses when they build holders.
     */
    val property = SwipeConfig.Property(bridgeCallback, videoEventListener)

    abstract val currentList: List<T>

    abstract fun onCreateHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindHolder(holder: VH, position: Int)

    /** The log data of the row at the position, for the logs of its taps. */
    open fun getReactingLogData(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The holder's bind runs first, so onBindHolder sees a holder whose data is already set.
        // currentList must be at least position+1 long, or this throws.
        holder.bind(currentList[position], position)
        onBindHolder(holder, position)
    }
}
