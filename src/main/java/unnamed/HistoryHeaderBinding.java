/*
 * Binds the history header's buttons after inflating its merge layout straight into the given
 * parent, which then serves as the binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.minolio.base.R;

/** View binding for view_history_header, a merge layout inflated into its parent. */
public final class HistoryHeaderBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnEdit;
    @NonNull
    public final TextView btnRemoveAll;
    @NonNull
    public final BorderTextView btnRemoveSelected;
    @NonNull
    public final Group gpButtons;

    /**
     * Views are looked up in the parent, because a merge layout adds its children there and has no
     * root view of its own.
     */
    private HistoryHeaderBinding(@NonNull View root) {
        this.root = root;
        this.btnBack = root.findViewById(R.id.btnBack);
        this.btnEdit = root.findViewById(R.id.btnEdit);
        this.btnRemoveAll = root.findViewById(R.id.btnRemoveAll);
        this.btnRemoveSelected = root.findViewById(R.id.btnRemoveSelected);
        this.gpButtons = root.findViewById(R.id.gpButtons);
    }

    @NonNull
    public static HistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate with a non-null parent attaches the children, and a merge
        // layout cannot be inflated without that parent.
        inflater.inflate(R.layout.view_history_header, parent);
        return new HistoryHeaderBinding(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the parent passed to inflate, not a view of the layout.
        return root;
    }
}
