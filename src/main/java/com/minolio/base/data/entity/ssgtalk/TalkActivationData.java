/*
 * An SsgTalkResult whose payload is any ActivationToken subtype; getData returns null when no
 * payload was assigned.
 */
package com.minolio.base.data.entity.ssgtalk;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.result.SsgTalkResult;

public class TalkActivationData<T extends ActivationToken> extends SsgTalkResult {

    T data;
    @Nullable
    public T getData() {
        return data;
    }

}
