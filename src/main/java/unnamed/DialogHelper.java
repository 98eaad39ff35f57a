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
}
