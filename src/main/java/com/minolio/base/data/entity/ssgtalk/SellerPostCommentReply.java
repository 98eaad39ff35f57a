/*
 * Extends a comment with a reference to its parent comment and the nickname and member id it
 * answers. It inherits every comment field, including its own reply list; parentComment is set
 * only through its setter here.
 */
package com.minolio.base.data.entity.ssgtalk;

public class SellerPostCommentReply extends SellerPostComment {

    SellerPostComment parentComment;
    String targetNickName;
    String targetMbrId;

    public SellerPostComment getParentComment() {
        return parentComment;
    }

    public String getTargetNickName() {
        return targetNickName;
    }

    public String getTargetMbrId() {
        return targetMbrId;
    }

    public void setParentComment(SellerPostComment parentComment) {
        this.parentComment = parentComment;
    }

    public void setTargetNickName(String targetNickName) {
        this.targetNickName = targetNickName;
    }

    public void setTargetMbrId(String targetMbrId) {
        this.targetMbrId = targetMbrId;
    }
}
