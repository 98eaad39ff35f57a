package unnamed;

import com.minolio.base.R;

/** The keys of what views carry as tags. */
public final class ViewTagKeys {
    /** A view's data (the blossom header's like button: its tooltip popup). */
    public static final int data = R.id.viewTagData;

    private ViewTagKeys() {
    }
}
