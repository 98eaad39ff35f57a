/*
 * Inflates item_keyword_swipe_category and keeps its root view, which must be a RadioButton, as
 * both rbCtg and the binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minolio.base.R;

/** View binding for item_keyword_swipe_category: one keyword tab, a radio button that is the row itself. */
public final class ItemKeywordSwipeCategoryBinding implements ViewBinding {
    @NonNull
    public final RadioButton rbCtg;

    private ItemKeywordSwipeCategoryBinding(@NonNull RadioButton root) {
        this.rbCtg = root;
    }

    @NonNull
    public static ItemKeywordSwipeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the row itself, not the parent. The parent still
        // supplies layout params, and the row is added to it by hand when asked.
        View view = inflater.inflate(R.layout.item_keyword_swipe_category, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemKeywordSwipeCategoryBinding((RadioButton) view);
    }

    @NonNull
    @Override
    public RadioButton getRoot() {
        return rbCtg;
    }
}
