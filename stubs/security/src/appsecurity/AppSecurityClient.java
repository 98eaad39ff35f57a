/*
 * Stand-in for the vendor app security SDK (app integrity, tampering and device checks that the
 * vendor's server confirms). No package registry serves that SDK. This stand-in can confirm
 * nothing, so it never reports an app as verified: with a key missing it answers REFUSED, and
 * with keys it answers NOT_VERIFIED, because no vendor server is there to confirm them.
 */
package appsecurity;

public final class AppSecurityClient {

    public enum Status { VERIFIED, NOT_VERIFIED, REFUSED }

    public interface Callback {
        void onResult(Status status, String message);
    }

    private AppSecurityClient() {
    }

    public static void check(String appKey, String secretKey, String headerKey, boolean release, Callback callback) {
        if (isEmpty(appKey) || isEmpty(secretKey) || isEmpty(headerKey)) {
            callback.onResult(Status.REFUSED, "security keys missing");
        } else {
            callback.onResult(Status.NOT_VERIFIED, "no vendor service to verify the app"
                    + (release ? "" : " (debug build)"));
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
