/*
 * Inflates the keyword bottom sheet layout and keeps its root and three child views for the
 * screen. Views are looked up once in the private constructor, and inflate is the only way to make
 * a binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minolio.base.R;

/** View binding for fragment_keyword_swipe_bottom_sheet: the title, the close button and the keyword list. */
public final class FragmentKeywordSwipeBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View ivClose;
    @NonNull
    public final RecyclerView rvCtg;

    private FragmentKeywordSwipeBottomSheetBinding(@NonNull ConstraintLayout root) {
        this.root = root;
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.ivClose = root.findViewById(R.id.ivClose);
        this.rvCtg = root.findViewById(R.id.rvCtg);
    }

    @NonNull
    public static FragmentKeywordSwipeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout's own root, which the
        // constructor call below casts to ConstraintLayout.
        View view = inflater.inflate(R.layout.fragment_keyword_swipe_bottom_sheet, parent, false);
        // With attachToParent true, parent must be non-null here, since it is used directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentKeywordSwipeBottomSheetBinding((ConstraintLayout) view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
