/*
 * Opens a market link with a view intent and falls back to the app's own market page.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens the app's page in the app market. */
public final class MarketLauncher {
    private MarketLauncher() {
    }

    /** Opens the link given (the market page of the update); without one, the app's own market page. */
    public static void goMarket(Activity activity, String url) {
        // Without an activity nothing happens.
        if (activity == null) {
            return;
        }
        String target = TextUtils.isEmpty(url) ? "market://details?id=" + activity.getPackageName() : url;
        // When no installed app handles the link, a warning is logged and nothing else happens;
        // other exceptions still propagate.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        } catch (ActivityNotFoundException e) {
            Logger.w("MarketLauncher", "no market for " + target);
        }
    }
}
