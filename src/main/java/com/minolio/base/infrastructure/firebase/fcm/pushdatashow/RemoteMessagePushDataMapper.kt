/*
 * Turns a received push into a plain display record; the data is copied into a new HashMap, so the
 * record keeps its own map.
 */
package com.minolio.base.infrastructure.firebase.fcm.pushdatashow

import com.google.firebase.messaging.RemoteMessage

/** A received push as the developers' push list shows it. */
data class PushDataShowItem(
    val receivedAt: Long,
    val title: String,
    val messageId: String?,
    val from: String?,
    val data: Map<String, String>,
)

class RemoteMessagePushDataMapper {
    companion object {
        /**
         * receivedAt is the time of this mapping, not of sending; a null title becomes "", while
         * messageId and from stay nullable.
         */
        fun remoteMessageToPushDataShowItem(remoteMessage: RemoteMessage, title: String?): PushDataShowItem =
            PushDataShowItem(
                receivedAt = System.currentTimeMillis(),
                title = title.orEmpty(),
                messageId = remoteMessage.messageId,
                from = remoteMessage.from,
                data = HashMap(remoteMessage.data),
            )
    }
}
