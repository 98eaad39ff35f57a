package unnamed;

/** Layout ids of the app's views. */
public final class LayoutResources {
    public static final int layout_dialog_netfunnel = R.layout.layout_dialog_netfunnel;

    private LayoutResources() {
    }
}
