package unnamed;

/** Listeners of the app's common list popup. */
public final class CommonPopupListener {
    private CommonPopupListener() {
    }

    /** Told which entry of the popup's list was chosen. */
    public interface ItemClickListener {
        void onPopupItemClick(int position);
    }
}
