/*
 * Holds one redirect URL; no setter exists, so only deserialization fills it.
 */
package com.minolio.base.data.entity.result;

public class PresentResultData {
    String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
