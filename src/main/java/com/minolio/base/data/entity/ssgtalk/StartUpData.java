/*
 * Holds the buddy list and the bot list of a start-up response. Both fields are private with no
 * setter or constructor here, so callers only read them.
 */
package com.minolio.base.data.entity.ssgtalk;

import java.util.ArrayList;

public class StartUpData {
    /** 친구 목록 */
    private ArrayList<ContactData> talkBuddyList;
    /** 봇 리스트 */
    private ArrayList<ContactData> botList;

    public ArrayList<ContactData> getBotList() {
        return botList;
    }

    /**
     * Returns the field named talkBuddyList.
     */
    public ArrayList<ContactData> getBuddyList() {
        return talkBuddyList;
    }
}
