/*
 * Holds one uploaded image record from a response as strings, with width and height kept as text,
 * plus resize width and height ints that start at 0. getImgFullPath builds a full address from the
 * url, path and file name fields and rewrites those fields in place as it normalizes them. As a
 * result, getters called after it return the normalized values.
 */
package com.minolio.base.data.entity.style;

import java.io.Serializable;

public class StyleImgUploadResult implements Serializable {
    String img_file_nm; // 이미지 파일 명
    String img_path_nm; // 이미지 경로 명
    String img_url; // 이미지 url
    String imgr_id;
    String imgr_dire_cd;
    String imgr_crtn_div_cd;
    String item_id;
    /**
     * Width and height are strings, unlike resize_w and resize_h, so they need parsing before any
     * size arithmetic.
     */
    String width;
    String height;

    int resize_w = 0;
    int resize_h = 0;

    public String getHeight() {
        return height;
    }

    // url, 경로, 파일명을 '/' 하나씩으로 이어 붙인 전체 경로 (필드 값도 정리됨)
    public String getImgFullPath() {
        // Returns null unless all three parts are non-null and non-empty. The charAt(0) and
        // charAt(length - 1) calls below rely on that guard.
        if (img_url != null && img_url.length() > 0 && img_path_nm != null && img_path_nm.length() > 0 && img_file_nm != null && img_file_nm.length() > 0) {
            // The trailing slash is written into the url field itself. Because the field keeps it,
            // a second call does not add another slash.
            if (img_url.charAt(img_url.length() - 1) != '/') {
                img_url += "/";
            }

            // Strips one leading slash from the path, and a path of just "/" becomes empty. Only
            // one slash is removed, so "//a" becomes "/a".
            if (img_path_nm.charAt(0) == '/') {
                img_path_nm = img_path_nm.length() == 1 ? "" : img_path_nm.substring(1);
            }

            if (img_path_nm.length() > 0 && img_path_nm.charAt(img_path_nm.length() - 1) != '/') {
                img_path_nm += "/";
            }

            // A file name of just "/" becomes empty, which leaves a result that ends in a slash.
            if (img_file_nm.charAt(0) == '/') {
                img_file_nm = img_file_nm.length() == 1 ? "" : img_file_nm.substring(1);
            }

            return img_url + img_path_nm + img_file_nm;
        }

        return null;
    }

    public String getImg_file_nm() {
        return img_file_nm;
    }

    public String getImg_path_nm() {
        return img_path_nm;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getImgr_crtn_div_cd() {
        return imgr_crtn_div_cd;
    }

    public String getImgr_dire_cd() {
        return imgr_dire_cd;
    }

    public String getImgr_id() {
        return imgr_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public int getResize_h() {
        return resize_h;
    }

    public int getResize_w() {
        return resize_w;
    }

    public String getWidth() {
        return width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImg_file_nm(String img_file_nm) {
        this.img_file_nm = img_file_nm;
    }

    public void setImg_path_nm(String img_path_nm) {
        this.img_path_nm = img_path_nm;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setImgr_crtn_div_cd(String imgr_crtn_div_cd) {
        this.imgr_crtn_div_cd = imgr_crtn_div_cd;
    }

    public void setImgr_dire_cd(String imgr_dire_cd) {
        this.imgr_dire_cd = imgr_dire_cd;
    }

    public void setImgr_id(String imgr_id) {
        this.imgr_id = imgr_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setResize_h(int resize_h) {
        this.resize_h = resize_h;
    }

    public void setResize_w(int resize_w) {
        this.resize_w = resize_w;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
