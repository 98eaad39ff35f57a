package com.minolio.base.data.datastore.standin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.minolio.base.data.datastore.base.like.ReqDeleteLike;
import com.minolio.base.data.datastore.base.like.ReqInsertLike;
import com.minolio.base.data.datastore.base.like.ReqMyLike;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.like.Like;
import com.minolio.base.data.entity.like.LikeInfo;

import org.junit.Test;

public class LikeRequestsTest extends StandInTest {
    private static Like myLikes() throws InterruptedException {
        GetCommonData<Like> reply = send(new ReqMyLike());
        return reply.getData();
    }

    @Test
    public void anInsertedItemShowsInMyLikesUntilDeleted() throws Exception {
        LikeInfo item = new LikeInfo();
        item.setAttnDivCd("10");
        item.setAttnTgtIdnfNo1("1000000007");
        item.setSiteNo("6001");
        assertFalse(myLikes().getItemLikeList().contains("1000000007"));

        send(new ReqInsertLike(), "KEY_LIKE_DATA", item);
        assertTrue(myLikes().getItemLikeList().contains("1000000007"));
        // BR01 is never inserted here; the assertion expects it in the brand likes already.
        assertTrue(myLikes().getBrandLikeList().contains("BR01"));

        send(new ReqDeleteLike(), "KEY_LIKE_DATA", item);
        assertFalse(myLikes().getItemLikeList().contains("1000000007"));
    }
}
