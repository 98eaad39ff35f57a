/*
 * Binds fragment_killermall_search: its root LinearLayout and its title, input and keyword-list
 * views. inflate inflates without attaching, adds the root to the parent itself when asked, and
 * hands it to bind. bind finds each child by id and fails on the first id that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.R;
import com.minolio.base.presentation.killermall.KillerMallSearchInputView;
import com.minolio.base.presentation.killermall.KillerMallSearchKeyWordView;
import com.minolio.base.presentation.killermall.KillerMallSearchTitleView;

/** View binding for fragment_killermall_search: the title, the keyword input and the keyword list. */
public final class KillerMallSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final KillerMallSearchInputView viewInput;
    @NonNull
    public final KillerMallSearchKeyWordView viewKeywordList;
    @NonNull
    public final KillerMallSearchTitleView viewTitle;

    public KillerMallSearchBinding(@NonNull LinearLayout root, @NonNull KillerMallSearchInputView viewInput, @NonNull KillerMallSearchKeyWordView viewKeywordList, @NonNull KillerMallSearchTitleView viewTitle) {
        this.root = root;
        this.viewInput = viewInput;
        this.viewKeywordList = viewKeywordList;
        this.viewTitle = viewTitle;
    }

    @NonNull
    public static KillerMallSearchBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so the exception names the view that was not
        // found. Lookups go input, keyword list, title, and stop at the first miss.
        int i = R.id.viewInput;
        KillerMallSearchInputView viewInput = ViewBindings.findChildViewById(view, i);
        if (viewInput != null) {
            i = R.id.viewKeywordList;
            KillerMallSearchKeyWordView viewKeywordList = ViewBindings.findChildViewById(view, i);
            if (viewKeywordList != null) {
                i = R.id.viewTitle;
                KillerMallSearchTitleView viewTitle = ViewBindings.findChildViewById(view, i);
                if (viewTitle != null) {
                    // The root must be a LinearLayout, or this cast fails even when all three
                    // children exist.
                    return new KillerMallSearchBinding((LinearLayout) view, viewInput, viewKeywordList, viewTitle);
                }
            }
        }
        // getResourceName gives package:type/name, so the message ends in id/viewKeywordList when
        // that view is the one missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static KillerMallSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent still supplies the root's layout params even though the root is not attached
        // here.
        View view = inflater.inflate(R.layout.fragment_killermall_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
