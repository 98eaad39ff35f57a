/*
 * Parses upload answers with Gson and checks how StyleImgUploadResult joins the image URL, path
 * and file name.
 */
package com.minolio.base.data.entity.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

public class StyleImgUploadResultTest {
    private static StyleImgUploadResult parse(String json) {
        return new Gson().fromJson(json, StyleImgUploadResult.class);
    }

    @Test
    public void fullPathJoinsTheUploadAnswerWithSingleSlashes() {
        StyleImgUploadResult result = parse(
                "{\"img_url\":\"http://img.example\",\"img_path_nm\":\"/style/2026/\",\"img_file_nm\":\"/a.jpg\"}");

        assertEquals("http://img.example/style/2026/a.jpg", result.getImgFullPath());
        // The path getter itself returns the path with its leading slash dropped.
        assertEquals("style/2026/", result.getImg_path_nm());
    }

    @Test
    public void fullPathIsNullWhenAPartIsMissing() {
        assertNull(parse("{\"img_url\":\"http://img.example\",\"img_file_nm\":\"a.jpg\"}").getImgFullPath());
        // A missing path or an empty URL each give null, never a partial path.
        assertNull(parse("{\"img_url\":\"\",\"img_path_nm\":\"p\",\"img_file_nm\":\"a.jpg\"}").getImgFullPath());
    }

    @Test
    public void aPathOfJustASlashAddsNoSeparator() {
        // A path of only / contributes nothing, so u and a.jpg meet with a single slash.
        assertEquals("u/a.jpg",
                parse("{\"img_url\":\"u\",\"img_path_nm\":\"/\",\"img_file_nm\":\"a.jpg\"}").getImgFullPath());
    }
}
