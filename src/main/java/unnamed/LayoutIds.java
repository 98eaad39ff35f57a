package unnamed;

import com.minolio.base.R;

/** Layouts of the app's screens. */
public final class LayoutIds {
    public static final int pd_view_option_info_text = R.layout.pd_view_option_info_text;
}
