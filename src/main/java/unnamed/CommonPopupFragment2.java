/*
 * Non-instantiable holder that gives the popup's item-click listener a second name; its abstract
 * class leaves onPopupItemClick for subclasses to write.
 */
package unnamed;

/** The common list popup's listener under the name some screens extend. */
public final class CommonPopupFragment2 {
    private CommonPopupFragment2() {
    }

    public abstract static class PopupItemClickListener implements CommonPopupListener.ItemClickListener {
    }
}
