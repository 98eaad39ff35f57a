/*
 * Binds link_manager_test's root LinearLayout and its three child views by id. inflate builds the
 * layout and hands it to bind. bind finds each child and passes them, in id order, to the private
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.R;

/** View binding for link_manager_test: the search field, the validation button and the link list. */
public final class LinkManagerTestBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final Button btnValidation;
    @NonNull
    public final RecyclerView rvList;

    private LinkManagerTestBinding(@NonNull LinearLayout root, @NonNull View[] views) {
        this.root = root;
        // Indexes follow the ids array in bind: 0 is etSearch, 1 is btnValidation and 2 is rvList.
        // Changing one order means changing the other.
        this.etSearch = (EditText) views[0];
        this.btnValidation = (Button) views[1];
        this.rvList = (RecyclerView) views[2];
    }

    @NonNull
    public static LinkManagerTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout params. With attachToParent
        // the view is added next, which needs a non-null parent.
        View view = inflater.inflate(R.layout.link_manager_test, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up every child by id; a missing one throws, naming its id. */
    @NonNull
    public static LinkManagerTestBinding bind(@NonNull View view) {
        int[] ids = {R.id.etSearch, R.id.btnValidation, R.id.rvList};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches the children under view, not view itself.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new LinkManagerTestBinding((LinearLayout) view, views);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
