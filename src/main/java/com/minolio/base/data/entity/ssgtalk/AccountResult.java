/*
 * Pairs a SsgTalkResult with an account payload that has no setter; data stays null when nothing
 * filled it.
 */
package com.minolio.base.data.entity.ssgtalk;

import com.minolio.base.data.entity.result.SsgTalkResult;

public class AccountResult extends SsgTalkResult {
    AccountDefaultInfoData data;

    public AccountDefaultInfoData getData() {
        return data;
    }
}
