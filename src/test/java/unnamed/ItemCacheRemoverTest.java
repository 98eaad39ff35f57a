/*
 * Parses a like reply with Gson, loads it into ItemCacheRemover, and checks the set of liked ids
 * it builds and what removeAll does to that set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.minolio.base.data.entity.like.Like;

import org.junit.Test;

/** Liked ids come from every list of the my-like reply and go with removeAll(false). */
public class ItemCacheRemoverTest {

    @Test
    public void likedIdsJoinAllListsAndAreDroppedOnRemoveAll() {
        Like like = new Gson().fromJson(
                "{\"itemClipList\":[\"i1\"],\"brandClipList\":[\"b1\",\"i1\"],\"postClipList\":[\"p1\"]}", Like.class);

        ItemCacheRemover.setLikeData(like);

        // i1 is in two lists but counts once, so four entries across the three lists give 3 ids.
        assertEquals(3, ItemCacheRemover.getMyLikeSize());
        assertTrue(ItemCacheRemover.isMyLike("b1"));
        // removeAll(true) keeps the liked ids; only removeAll(false) clears them.
        ItemCacheRemover.removeAll(true);
        assertTrue(ItemCacheRemover.isMyLike("p1"));
        ItemCacheRemover.removeAll(false);
        assertFalse(ItemCacheRemover.isMyLike("p1"));
    }
}
