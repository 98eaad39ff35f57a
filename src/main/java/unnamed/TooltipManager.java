/*
 * Clears expired tooltip entries from the "tooltip" preferences file, where each key maps to a
 * millisecond time until which that tooltip stays hidden.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.minolio.base.SsgApplication;

import java.util.Map;

/**
 * Tooltips the user has seen, each stored with the time until which it stays hidden.
 */
public class TooltipManager {
    private static final String NAME = "tooltip";

    /** Drops the entries whose time has passed, so those tooltips may show again. */
    public static void removeValidTooltip() {
        SharedPreferences prefs = SsgApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        // Removals are queued on one editor and written together by apply, and a value stored as
        // anything but a Long is dropped too; with now at 2000, an entry of 1500 or 2000 is
        // removed and 2500 is kept.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (!(entry.getValue() instanceof Long) || (Long) entry.getValue() <= now) {
                editor.remove(entry.getKey());
            }
        }
        editor.apply();
    }
}
