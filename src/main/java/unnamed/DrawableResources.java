package unnamed;

import com.minolio.base.R;

/** Drawables of the app. */
public final class DrawableResources {
    public static final int svg_ssglens = R.drawable.svg_ssglens;

    private DrawableResources() {
    }
}
