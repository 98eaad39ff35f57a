/*
 * Keeps one process-wide set of liked ids. setLikeData swaps in the ids of a whole like reply,
 * setMyLike adds or removes one id after a single tap, and isMyLike and getMyLikeSize read the
 * set. All access goes through a synchronized set, and the swap holds its lock, so other threads
 * never see it half-filled.
 */
package unnamed;

import com.minolio.base.data.entity.like.Like;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The ids the member likes (items, brands, categories, posts, ...), from the last my-like reply.
 */
public final class ItemCacheRemover {
    private static final Set<String> MY_LIKES = Collections.synchronizedSet(new HashSet<>());

    private ItemCacheRemover() {
    }

    /** Replaces the liked ids with every list of the reply. */
    public static void setLikeData(Like like) {
        // Built outside the lock. Null lists are skipped and an id that appears in several lists
        // is kept once, e.g. items [A, B] and brands [B, C] give {A, B, C}, size 3.
        Set<String> ids = new HashSet<>();
        for (List<String> list : lists(like)) {
            if (list != null) {
                ids.addAll(list);
            }
        }
        // Locks on the synchronized set itself, the same lock its own methods use, so clear and
        // addAll act as one step for other threads.
        synchronized (MY_LIKES) {
            MY_LIKES.clear();
            MY_LIKES.addAll(ids);
        }
    }

    private static List<List<String>> lists(Like like) {
        List<List<String>> lists = new ArrayList<>();
        lists.add(like.getItemLikeList());
        lists.add(like.getBrandLikeList());
        lists.add(like.getDispCtgLikeList());
        lists.add(like.getDispCmptList());
        lists.add(like.getEventList());
        lists.add(like.getLifeMagazineList());
        lists.add(like.getPostClipList());
        return lists;
    }

    public static boolean isMyLike(String id) {
        // A null id is never liked.
        return id != null && MY_LIKES.contains(id);
    }

    /** Adds the id to the liked ids, or takes it out. */
    public static void setMyLike(String id, boolean liked) {
        if (id == null) {
            return;
        }
        if (liked) {
            MY_LIKES.add(id);
        } else {
            MY_LIKES.remove(id);
        }
    }

    public static int getMyLikeSize() {
        return MY_LIKES.size();
    }

    /** Drops the cached likes unless keepLikes. */
    public static void removeAll(boolean keepLikes) {
        if (!keepLikes) {
            MY_LIKES.clear();
        }
    }
}
