/*
 * Describes one comment on a seller post, with author, text, timestamps, status and the replies
 * under it. It extends SsgTalkResult, so each comment also carries the result fields of a
 * response, and nickName has the only setter, so every other field can be filled only when the
 * object is built from data.
 */
package com.minolio.base.data.entity.ssgtalk;

import com.minolio.base.data.entity.result.SsgTalkResult;

import java.util.ArrayList;

public class SellerPostComment extends SsgTalkResult {

    String sellerHomePostId;
    String replySeq;
    String sellerHomeId;
    String nickName;
    String profileUrl;
    String replyText;
    String writerYn;
    String createdAt;
    String updatedAt;
    String createdBy;
    String updatedBy;
    String statusCode;
    String maskedLoginId;
    /**
     * Replies nested under this comment; each reply is itself a comment subclass and so also has a
     * list of its own.
     */
    ArrayList<SellerPostCommentReply> sellerhomePostReplyDtoList;

    String replySubSeq;

    public String getSellerHomePostId() {
        return sellerHomePostId;
    }

    public String getReplySeq() {
        return replySeq;
    }

    public String getSellerHomeId() {
        return sellerHomeId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getReplyText() {
        return replyText;
    }

    public String getWriterYn() {
        return writerYn;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMaskedLoginId() {
        return maskedLoginId;
    }

    public ArrayList<SellerPostCommentReply> getSellerhomePostReplyDtoList() {
        return sellerhomePostReplyDtoList;
    }

    public String getReplySubSeq() {
        return replySubSeq;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
