package unnamed;

/** Colours of the app. */
public final class ColorRes {
    public static final int white = R.color.white;
    public static final int shinsegaemall_primary = R.color.shinsegaemall_primary;
    public static final int white_alpha70 = R.color.white_alpha70;

    private ColorRes() {
    }
}
