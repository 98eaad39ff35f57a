/*
 * Holds a dialog builder whose one-argument setNegativeButton adds a cancel button with a null
 * listener and returns the builder typed as this class, so calls can chain.
 */
package unnamed;

import android.content.Context;

/** A dialog that asks the user to confirm (OK) or cancel. */
public final class ConfirmDialog {
    private ConfirmDialog() {
    }

    public static class Builder extends AlertDialogBuilder {
        public Builder(Context context) {
            super(context);
        }

        /** A cancel button that only closes the dialog. */
        public ConfirmDialog.Builder setNegativeButton(int textId) {
            setNegativeButton(textId, null);
            return this;
        }
    }
}
