/*
 * Gives the app's alert dialogs one entry point; its Builder adds nothing to
 * AlertDialogBuilder.Builder.
 */
package unnamed;

import android.content.Context;

/** The app's alert dialog, built as its other alerts are. */
public final class SsgAlertDialog {
    /**
     * Not instantiated; only the nested Builder is used.
     */
    private SsgAlertDialog() {
    }

    public static class Builder extends AlertDialogBuilder.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
