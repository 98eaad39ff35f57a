/*
 * A Result reply for the app configuration; besides the result header it carries a single flag
 * string, which Gson fills by the field's name.
 */
package com.minolio.appconfig.data.entity;

import com.minolio.base.data.entity.result.Result;

/**
 * The app configuration file: a result header ("resultCode", "resultMsg").
 */
public class GetConfig extends Result {
    String useStackRecoveryYn;

    /** "Y" when a start after the app was lost reopens the screens it had. */
    public String getUseStackRecoveryYn() {
        return useStackRecoveryYn;
    }
}
