package unnamed;

import com.minolio.base.R;

/** View ids and view tag keys of the app. */
public final class ViewIds {
    public static final int id = R.id.id;

    private ViewIds() {
    }
}
