package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minolio.base.R;

/**
 * Data binding for fragment_livecommerce_multi, with the variable videoModel. The multi
 * live-commerce layer: the broadcasts' swipe unit and the arrow that closes the layer.
 */
public class MultiBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final LiveSwipeView vSwipe;
    @Nullable
    private VideoPlayModel mVideoModel;

    public MultiBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.flRoot = (FrameLayout) root;
        this.ivArrow = root.findViewById(R.id.ivArrow);
        this.vSwipe = root.findViewById(R.id.vSwipe);
    }

    @Nullable
    public VideoPlayModel getVideoModel() {
        return mVideoModel;
    }

    public void setVideoModel(@Nullable VideoPlayModel videoModel) {
        mVideoModel = videoModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
