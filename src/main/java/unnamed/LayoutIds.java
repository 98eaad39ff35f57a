package unnamed;

import com.minolio.base.R;

/** Resource ids of the app (layout). */
public final class LayoutIds {
    public static final int fragment_special_select_category = R.layout.fragment_special_select_category;
}
