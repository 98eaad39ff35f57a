/*
 * Publishes one dynamic launcher shortcut that opens the cart through a view intent on the app's
 * own link.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.List;

/** The launcher shortcuts of the app. */
public final class AppShortcutHelper {
    private static final AppShortcutHelper INSTANCE = new AppShortcutHelper();

    public static AppShortcutHelper getInstance() {
        return INSTANCE;
    }

    /** A shortcut to the member's cart, opened through the app's links. */
    public void createShortcut(Context context) {
        List<ShortcutInfoCompat> shortcuts = new ArrayList<>();
        Intent cart = new Intent(Intent.ACTION_VIEW, Uri.parse("minolioapp://cart"));
        // setDynamicShortcuts replaces all of the app's dynamic shortcuts, so each call leaves
        // just this "cart" one.
        shortcuts.add(new ShortcutInfoCompat.Builder(context, "cart")
                .setShortLabel("Cart")
                .setIcon(IconCompat.createWithResource(context, android.R.drawable.ic_menu_agenda))
                .setIntent(cart)
                .build());
        // A RuntimeException from the shortcut service is logged as a warning under "Shortcut" and
        // not passed on to the caller.
        try {
            ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts);
        } catch (RuntimeException e) {
            Logger.w("Shortcut", e.toString());
        }
    }
}
