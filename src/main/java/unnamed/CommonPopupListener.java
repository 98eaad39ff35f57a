/*
 * Holds the popup's item-click interface and an adapter whose onPopupItemClick is empty, so a
 * subclass that overrides nothing simply ignores taps; neither holder can be instantiated.
 */
package unnamed;

/** Listeners of the app's common list popup. */
public final class CommonPopupListener {
    private CommonPopupListener() {
    }

    /** Told which entry of the popup's list was chosen. */
    public interface ItemClickListener {
        void onPopupItemClick(int position);
    }

    /** A listener that screens extend, overriding what they need. */
    public abstract static class ItemClickAdapter implements ItemClickListener {
        @Override
        public void onPopupItemClick(int position) {
        }
    }
}
