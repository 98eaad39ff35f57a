/*
 * Holds the one address of the reply as read-only text.
 */
package com.minolio.base.data.entity;

/** The reply of an image upload: where the uploaded image is served. */
public class UploadImage {
    String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
