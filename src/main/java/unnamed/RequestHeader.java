/*
 * Builds header maps for talk API calls. Each map is built from the login cookie and from an
 * activation token kept for the whole process, which setActivationToken stores earlier.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Headers of the talk API requests.
 */
public final class RequestHeader {
    /**
     * Marked volatile, so a token set on one thread is seen by builders on others; a null token is
     * kept as an empty string, so no header is added.
     */
    private static volatile String sActivationToken = "";

    private RequestHeader() {
    }

    /** Keeps the activation token the talk server handed out, for {@link Builder#addActivationToken}. */
    public static void setActivationToken(String token) {
        sActivationToken = token != null ? token : "";
    }

    public static final class Builder {
        private final Map<String, String> headers = new HashMap<>();

        /** The member's login cookie FS0 of the web domain, as "Authorization". */
        public Builder addFS0CookieToWebAuthorization() {
            String fs0 = LoginChecker.getFs0();
            // TextUtils.isEmpty treats null and "" alike, so without a cookie no Authorization
            // header is added.
            if (!TextUtils.isEmpty(fs0)) {
                headers.put("Authorization", fs0);
            }
            return this;
        }

        /** The kept activation token, as "ActivationToken". */
        public Builder addActivationToken() {
            if (!TextUtils.isEmpty(sActivationToken)) {
                headers.put("ActivationToken", sActivationToken);
            }
            return this;
        }

        public Map<String, String> build() {
            // Returns a copy, so headers added to the builder later leave maps already built
            // unchanged.
            return new HashMap<>(headers);
        }
    }
}
