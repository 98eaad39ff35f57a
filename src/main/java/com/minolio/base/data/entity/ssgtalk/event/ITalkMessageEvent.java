/*
 * Implementations report a channel's address, its type and its unread count.
 */
package com.minolio.base.data.entity.ssgtalk.event;

/**
 * A change of the unread talk messages, for one channel or for all.
 */
public interface ITalkMessageEvent {
    String getChannelUrl();

    String getChannelType();

    int getUnReadCount();
}
