/*
 * Adds a generic payload, read through getData, to the common result fields of FrontResult.
 */
package com.api.abcmm;

import com.minolio.base.data.entity.result.FrontResult;

/**
 * Envelope of the api domain: the front header keys ("resultCode", "resultMsg", ...) and "data": T.
 */
public class GetOCommonData<T> extends FrontResult {
    private T data;

    public T getData() {
        return data;
    }
}
