/*
 * Extends Result with three string fields: a result code, a count and a message. The count is kept
 * as text, so callers must parse it before doing arithmetic. All three stay null until set.
 */
package com.minolio.base.data.entity.style;

import com.minolio.base.data.entity.result.Result;

public class StyleImgResult extends Result {

    String result_code;
    String result_count;
    String result_message;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_count() {
        return result_count;
    }

    public String getResult_message() {
        return result_message;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public void setResult_count(String result_count) {
        this.result_count = result_count;
    }

    public void setResult_message(String result_message) {
        this.result_message = result_message;
    }
}
