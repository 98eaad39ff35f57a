package unnamed;

import com.minolio.base.R;

/** Layouts of the app. */
public final class LayoutResources {
    public static final int view_killermall_search_title_layer = R.layout.view_killermall_search_title_layer;

    private LayoutResources() {
    }
}
