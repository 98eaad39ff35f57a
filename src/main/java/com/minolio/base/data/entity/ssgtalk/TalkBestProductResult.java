/*
 * Adds one TalkBestProduct payload to the common result fields; no setter exists here.
 */
package com.minolio.base.data.entity.ssgtalk;

import com.minolio.base.data.entity.result.Result;

public class TalkBestProductResult extends Result {
    TalkBestProduct data;

    public TalkBestProduct getData() {
        return data;
    }
}
