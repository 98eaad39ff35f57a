/*
 * Adds one RecSellerList payload to the talk result fields, null when the response omits it.
 */
package com.minolio.base.data.entity.ssgtalk;

import com.minolio.base.data.entity.result.SsgTalkResult;

public class RecSellerResult extends SsgTalkResult {

    RecSellerList data;

    public RecSellerList getData() {
        return data;
    }

    public void setData(RecSellerList data) {
        this.data = data;
    }
}
