package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The adapter of a list screen's rows. */
public abstract class AdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
