package unnamed;

/** Stored state of the navigation bar's badges. */
public final class BlossomPrefs {
    private BlossomPrefs() {
    }

    /** Counts one more unread push on the navigation bar. */
    public static synchronized void addPushGnbCount() {
        AppPreferences.setPushGnbCount(AppPreferences.getPushGnbCount() + 1);
    }
}
