package unnamed;

import com.minolio.base.R;

/** Strings of the app. */
public final class StringResources {
    public static final int accessibility_banner_rolling_pause = R.string.accessibility_banner_rolling_pause;
    public static final int accessibility_banner_rolling_play = R.string.accessibility_banner_rolling_play;

    private StringResources() {
    }
}
