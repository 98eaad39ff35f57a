/*
 * Holds one image file name as read-only text, possibly null.
 */
package com.minolio.base.data.entity;

public class SplashImage {
    String imgFileNm;

    public String getImgFileNm() {
        return imgFileNm;
    }
}
