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
    }
}
