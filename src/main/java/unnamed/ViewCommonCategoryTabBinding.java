/*
 * Holds the category tab layout's views, each looked up once by id when the binding is built.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;

/**
 * Data binding for view_common_category_tab, without variables: the tab strip, its fade and its
 * more button.
 */
public class ViewCommonCategoryTabBinding extends PlainDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final RecyclerView rvCategory;
    @NonNull
    public final ImageView ivGradation;
    @NonNull
    public final ImageView ivMore;

    public ViewCommonCategoryTabBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The root view itself is the ConstraintLayout, so the layout must keep one as its root;
        // otherwise the cast throws ClassCastException.
        this.clRoot = (ConstraintLayout) root;
        this.rvCategory = root.findViewById(R.id.rvCategory);
        this.ivGradation = root.findViewById(R.id.ivGradation);
        this.ivMore = root.findViewById(R.id.ivMore);
    }
}
