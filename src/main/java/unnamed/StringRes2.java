package unnamed;

import com.minolio.base.R;

public final class StringRes2 {
    public static final int accessibility_banner_default = R.string.accessibility_banner_default;

    private StringRes2() {
    }
}
