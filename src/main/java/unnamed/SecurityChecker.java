/*
 * One shared instance stores the status and message that the security client's callback delivers.
 * Until that callback runs, status is null and isVerified returns false.
 */
package unnamed;

import appsecurity.AppSecurityClient;

/** Runs the app security check and keeps its outcome; only VERIFIED counts as passed. */
public class SecurityChecker {
    private static final SecurityChecker INSTANCE = new SecurityChecker();

    private AppSecurityClient.Status status;
    private String message;

    public static SecurityChecker getInstance() {
        return INSTANCE;
    }

    public void checkSecurity(String appKey, String secretKey, String headerKey, boolean isRelease) {
        // The outcome arrives only through this callback. A read right after checkSecurity may
        // still show the previous result, or null.
        AppSecurityClient.check(appKey, secretKey, headerKey, isRelease, (result, text) -> {
            status = result;
            message = text;
        });
    }

    /** The outcome of the last check, or null when none ran. */
    public AppSecurityClient.Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isVerified() {
        return status == AppSecurityClient.Status.VERIFIED;
    }
}
