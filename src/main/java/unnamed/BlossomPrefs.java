/*
 * Reads and writes badge and tooltip state through AppPreferences; tooltip keys are made per
 * store.
 */
package unnamed;

/** Stored state of the navigation bar's badges. */
public final class BlossomPrefs {
    private BlossomPrefs() {
    }

    /** Counts one more unread push on the navigation bar. */
    public static synchronized void addPushGnbCount() {
        AppPreferences.setPushGnbCount(AppPreferences.getPushGnbCount() + 1);
    }

    /** Until when (ms) the blossom store's like tooltip stays hidden. */
    public static long getBlossomTooltip(String storeId) {
        // The key is per store. A store never set reads 0.
        return AppPreferences.getLong("blossom_tooltip_" + storeId, 0L);
    }

    public static void setBlossomTooltip(String storeId, long until) {
        AppPreferences.setLong("blossom_tooltip_" + storeId, until);
    }

    public static boolean getPushEnable() {
        // Reads false until true has been stored.
        return AppPreferences.getBoolean("push_enable", false);
    }

    public static boolean getPushAdEnable() {
        // Read from FontScaleHolder rather than AppPreferences, unlike the other settings here.
        return FontScaleHolder.INSTANCE.getPushAdEnable();
    }
}
