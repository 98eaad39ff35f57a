/*
 * Wraps one activation token, and its getter turns a null token into an empty string so callers
 * never receive null.
 */
package com.minolio.base.data.entity.ssgtalk;

import android.text.TextUtils;

public class ActivationToken {

    String activationToken;

    public ActivationToken() {
    }

    public String getActivationToken() {
        return !TextUtils.isEmpty(activationToken) ? activationToken : "";
    }
}
