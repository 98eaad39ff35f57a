/*
 * Adds a list of upload results to the status fields inherited from StyleImgResult. The list stays
 * null until setResult_data stores the caller's reference.
 */
package com.minolio.base.data.entity.style;

import java.util.ArrayList;

public class GetStyleImgUploadResult extends StyleImgResult {

    ArrayList<StyleImgUploadResult> result_data;

    public ArrayList<StyleImgUploadResult> getResult_data() {
        return result_data;
    }

    public void setResult_data(ArrayList<StyleImgUploadResult> result_data) {
        this.result_data = result_data;
    }
}
