package unnamed;

import com.minolio.base.R;

/** Styles of the app. */
public final class StyleIds {
    public static final int SsgEditText = R.style.SsgEditText;

    private StyleIds() {
    }
}
