/*
 * Read-only holder grouping a Like clip, a CommonMenu, a Notice, a DeviceToken registration,
 * Specific data, an SsgSpecialLogo, a UserInfo, a RefreshImgMap and a gift link URL; each getter
 * returns its stored reference, which may be null.
 */
package com.minolio.base.data.entity;

import com.minolio.base.data.entity.like.Like;
import com.minolio.login.data.entity.mapi.UserInfo;

public class LaunchInfo1 {
    Like clip;
    String giftWebLinkUrl;
    CommonMenu menu;
    Notice notice;
    /**
     * Defaults to "Y", so getPushAgreeProcessChangeYn gives "Y" when nothing else assigns this
     * field.
     */
    String pushAgreeProcessChangeYn = "Y";
    DeviceToken regist;
    Specific specific;
    SsgSpecialLogo ssgSpecialLogo;
    UserInfo user;
    RefreshImgMap refreshImgMap;

    public Like getClip() {
        return this.clip;
    }

    public String getGiftWebLinkUrl() {
        return this.giftWebLinkUrl;
    }

    public CommonMenu getMenu() {
        return this.menu;
    }

    public Notice getNotice() {
        return this.notice;
    }

    public String getPushAgreeProcessChangeYn() {
        return this.pushAgreeProcessChangeYn;
    }

    public RefreshImgMap getRefreshImgMap() {
        return refreshImgMap;
    }

    public DeviceToken getRegist() {
        return this.regist;
    }

    public Specific getSpecific() {
        return this.specific;
    }

    public SsgSpecialLogo getSsgSpecialLogo() {
        return this.ssgSpecialLogo;
    }

    public UserInfo getUser() {
        return this.user;
    }
}
