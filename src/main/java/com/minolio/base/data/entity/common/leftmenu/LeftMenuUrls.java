/*
 * Carries the left-menu URL reply as a list of LeftMenuUrlMap entries, each pairing a site number
 * with a URL.
 */
package com.minolio.base.data.entity.common.leftmenu;

import java.util.ArrayList;

/**
 * 공통 :: 좌측 메뉴 URL Map 응답 데이터
 */
public class LeftMenuUrls {

    ArrayList<LeftMenuUrlMap> ctgJson;

    public LeftMenuUrls() {
    }

    public ArrayList<LeftMenuUrlMap> getCtgJson() {
        return ctgJson;
    }

    public void setCtgJson(ArrayList<LeftMenuUrlMap> ctgJson) {
        this.ctgJson = ctgJson;
    }

}
