/*
 * Read-only SsgTalkResult carrying a member id, login id and token, with the member id exposed
 * through getMbrIdText and no setters.
 */
package com.minolio.base.data.entity.ssgtalk;

import com.minolio.base.data.entity.result.SsgTalkResult;

public class AccountTokenData extends SsgTalkResult {
    String mbrId;
    String loginId;
    String token;

    public String getLoginId() {
        return loginId;
    }

    public String getMbrIdText() {
        return mbrId;
    }

    public String getToken() {
        return token;
    }
}
