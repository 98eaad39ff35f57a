/*
 * Wraps any payload type T under the shared result header; data is null when the reply lacks it.
 */
package com.minolio.base.data.entity.common;

import com.minolio.base.data.entity.result.Result;

/**
 * App API envelope: {"resultCode", "resultMsg", "data": T}.
 */
public class GetCommonData<T> extends Result {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
