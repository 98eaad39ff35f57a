package unnamed;

/** Style ids of the app's themes and overlays. */
public final class StyleIds {
    public static final int SsgEditText = R.style.SsgEditText;

    private StyleIds() {
    }
}
