package unnamed;

import com.minolio.base.R;

/** Strings of the app. */
public final class StringResources {
    public static final int ok = R.string.ok;
    public static final int funding_encore_btn_already_request = R.string.funding_encore_btn_already_request;

    private StringResources() {
    }
}
