/*
 * Pairs the SsgTalkResult base with a StartUpData payload, which getData returns and which is null
 * until assigned.
 */
package com.minolio.base.data.entity.ssgtalk;

import com.minolio.base.data.entity.result.SsgTalkResult;

public class StartUpResult extends SsgTalkResult {
    StartUpData data;

    public StartUpData getData() {
        return data;
    }

}
