package unnamed;

import com.minolio.base.R;

/** Layouts of the app. */
public final class LayoutResources {
    public static final int view_gnb_rolling_banner = R.layout.view_gnb_rolling_banner;

    private LayoutResources() {
    }
}
