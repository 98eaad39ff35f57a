package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The base of the app's list rows. */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
