package unnamed;

import android.os.Bundle;

import com.minolio.base.infrastructure.DisplayMall;

/** The mall a screen shows, in its arguments. */
public final class BundleDisplayMallUtil {
    public static final String KEY = "DISPLAY_MALL";

    private BundleDisplayMallUtil() {
    }

    public static void putDisplayMall(Bundle bundle, DisplayMall displayMall) {
        bundle.putSerializable(KEY, displayMall);
    }
}
