/*
 * Message event carrying only a total unread count. It names no channel, so getChannelUrl and
 * getChannelType always return null, and getUnReadCount returns the count given at construction.
 */
package com.minolio.base.data.entity.ssgtalk.event;

import io.reactivex.rxjava3.annotations.Nullable;

public class TalkUnreadTotalCountMessageEvent implements ITalkMessageEvent {

    private int unreadTotalCount;

    /**
     * The value is stored as is, with no range check.
     */
    public TalkUnreadTotalCountMessageEvent(int unreadTalkCount) {
        this.unreadTotalCount = unreadTalkCount;
    }


    @Nullable
    @Override
    public String getChannelUrl() {
        return null;
    }

    @Nullable
    @Override
    public String getChannelType() {
        return null;
    }

    @Override
    public int getUnReadCount() {
        return unreadTotalCount;
    }
}
