package unnamed;

import com.minolio.base.R;

/** Layout ids of the app's screens. */
public final class LayoutRes2 {
    public static final int fragment_mall_main_stack = R.layout.fragment_mall_main_stack;

    private LayoutRes2() {
    }
}
