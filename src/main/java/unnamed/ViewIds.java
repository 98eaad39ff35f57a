/*
 * Re-exports view ids from the base module's R.id as constants. Each constant keeps the same id
 * value, so finding or tagging a view through ViewIds matches R.id.
 */
package unnamed;

import com.minolio.base.R;

/** View ids and view tag keys of the app. */
public final class ViewIds {
    public static final int rlayout_close = R.id.rlayout_close;
    public static final int iv_close = R.id.iv_close;
    public static final int tv_title = R.id.tv_title;
    public static final int id = R.id.id;

    private ViewIds() {
    }
    public static final int layoutMain = R.id.layoutMain;
    public static final int menuBarView = R.id.menuBarView;
    public static final int tree_list = R.id.tree_list;
    public static final int rl_filter = R.id.rl_filter;
    public static final int tv_btn = R.id.tv_btn;
}
