package unnamed;

import com.minolio.base.R;

/** Styleables of the app's views (attribute sets and their indices). */
public final class StyleableRes {
    public static final int[] GlobalFilterView = R.styleable.GlobalFilterView;
    public static final int GlobalFilterView_android_minHeight = R.styleable.GlobalFilterView_android_minHeight;

    private StyleableRes() {
    }
}
