/*
 * Holds the views of the multi live-commerce layer and its videoModel variable on top of
 * PlainDataBinding. The root is the FrameLayout itself, and the arrow and swipe view are found by
 * id once, at construction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.R;

/**
 * Data binding for fragment_livecommerce_multi, with the variable videoModel. The multi
 * live-commerce layer: the broadcasts' swipe unit and the arrow that closes the layer.
 */
public class MultiBinding extends PlainDataBinding {
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final LiveSwipeView vSwipe;
    @Nullable
    private VideoPlayModel mVideoModel;

    public MultiBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The root passed in must be a FrameLayout, or this cast throws ClassCastException.
        this.flRoot = (FrameLayout) root;
        this.ivArrow = root.findViewById(R.id.ivArrow);
        this.vSwipe = root.findViewById(R.id.vSwipe);
    }

    @Nullable
    public VideoPlayModel getVideoModel() {
        return mVideoModel;
    }

    public void setVideoModel(@Nullable VideoPlayModel videoModel) {
        // Only stores the model; nothing here passes it to the views.
        mVideoModel = videoModel;
    }
}
