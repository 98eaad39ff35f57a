package com.minolio.base.data.entity.ssgtalk;

public class ContactData {
    String userId;

    /** The chat member id. */
    public String getUserId() {
        return userId;
    }
}
