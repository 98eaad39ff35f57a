/*
 * Builds alert dialogs whose buttons carry no listener, and the platform's AlertDialog closes the
 * dialog on such a tap. The static helper works on any builder. The nested Builder returns itself
 * from each setter, so calls can chain without falling back to the base type.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

/** Small helpers over the app's alert dialogs. */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** An OK button that only closes the dialog. */
    public static AlertDialog.Builder setPositiveButton(AlertDialog.Builder builder, int textId) {
        return builder.setPositiveButton(textId, null);
    }

    /** An alert dialog builder whose setters chain on, with buttons that only close the dialog. */
    public static class Builder extends AlertDialog.Builder {
        public Builder(android.content.Context context) {
            super(context);
        }

        /**
         * Narrowing the return type to Builder keeps a chain such as
         * setTitle(..).setPositiveButton(textId) compiling, since the base type has no
         * one-argument setPositiveButton.
         */
        @Override
        public Builder setTitle(CharSequence title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public Builder setMessage(CharSequence message) {
            super.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text) {
            super.setPositiveButton(text, null);
            return this;
        }

        @Override
        public Builder setTitle(int titleId) {
            super.setTitle(titleId);
            return this;
        }

        @Override
        public Builder setMessage(int messageId) {
            super.setMessage(messageId);
            return this;
        }

        public Builder setPositiveButton(int textId) {
            super.setPositiveButton(textId, null);
            return this;
        }

        @Override
        public Builder setPositiveButton(int textId, android.content.DialogInterface.OnClickListener listener) {
            super.setPositiveButton(textId, listener);
            return this;
        }

        public Builder setNegativeButton(int textId) {
            super.setNegativeButton(textId, null);
            return this;
        }

        public Builder setItems(java.util.List<? extends CharSequence> items, android.content.DialogInterface.OnClickListener listener) {
            // The base builder takes an array, so the list is copied into one; the listener gets
            // the index of the tapped item.
            super.setItems(items.toArray(new CharSequence[0]), listener);
            return this;
        }
    }
}
