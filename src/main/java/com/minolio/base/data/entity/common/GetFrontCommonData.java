/*
 * Wraps payload T under the front result header; unlike GetCommonData it has no setter, so data
 * stays as parsed.
 */
package com.minolio.base.data.entity.common;

import com.minolio.base.data.entity.result.FrontResult;

/**
 * Front API envelope: {"method", "resultCode", "resultDtlCode", "resultMsg", "resultDtlMsg",
 * "data": T}.
 */
public class GetFrontCommonData<T> extends FrontResult {
    private T data;

    public T getData() {
        return data;
    }
}
