package unnamed;

import com.minolio.base.R;

/** Styleable attributes of the app's views. */
public final class ResourceIds {
    public static final int[] SSGLensButton = R.styleable.SSGLensButton;
    public static final int SSGLensButton_bc_size_old = R.styleable.SSGLensButton_bc_size_old;

    private ResourceIds() {
    }
}
