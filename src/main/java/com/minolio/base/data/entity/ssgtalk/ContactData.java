/*
 * Three text fields read through getters only; nothing here sets them, so each is whatever parsing
 * supplied, or null.
 */
package com.minolio.base.data.entity.ssgtalk;

public class ContactData {
    String userId;
    String nickName;
    String profileUrl;

    public String getNickName() {
        return nickName;
    }

    /** The address of the member's profile picture. */
    public String getProfileUrl() {
        return profileUrl;
    }

    /** The chat member id. */
    public String getUserId() {
        return userId;
    }
}
