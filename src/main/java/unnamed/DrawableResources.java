package unnamed;

import com.minolio.base.R;

/** Drawables of the app. */
public final class DrawableResources {
    public static final int cmm_all_ani_pop_loading = R.drawable.cmm_all_ani_pop_loading;

    private DrawableResources() {
    }
}
