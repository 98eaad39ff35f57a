package unnamed;

import com.minolio.base.R;

/** Resource ids of the app (string). */
public final class StringIds {
    public static final int category_show_all = R.string.category_show_all;
}
