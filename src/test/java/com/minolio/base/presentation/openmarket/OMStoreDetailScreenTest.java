/*
 * Opens the open-market store detail through its link and reads the rows as text: the post, its
 * seller, the seller's other posts and a footer. One test scrolls a short layout to its end to
 * load the second page, then scrolls again to check that no third page comes. A seller with no
 * other posts shows the empty footer. An unknown post shows the server's message in an alert, and
 * dismissing that alert closes the screen. LinkScreens.start provides the activity before each
 * test, and LinkScreens.close runs after it.
 */
package com.minolio.base.presentation.openmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.openmarket.fragment.OMStoreDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.LinkScreens;
import backend.StandInRule;
import unnamed.NavigationHelper;
import unnamed.UrlOpener;

/** The open-market store detail as its link opens it: the post, its seller and the seller's other posts by page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OMStoreDetailScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private FragmentActivity activity;

    @Before
    public void start() {
        activity = LinkScreens.start();
    }

    @After
    public void release() {
        LinkScreens.close();
    }

    /**
     * The post id goes into the link's query. The idle lets the link's navigation finish before
     * the top fragment is cast to the detail screen.
     */
    private OMStoreDetailFragment open(String postId) {
        UrlOpener.INSTANCE.openUrl("https://m.minolio.com/openmarket/storeDetail.ssg?siteNo=6005&postId=" + postId);
        shadowOf(Looper.getMainLooper()).idle();
        return (OMStoreDetailFragment) NavigationHelper.getTopFragment(activity);
    }

    /** Lays the list out height high. */
    private static void layout(RecyclerView list, int height) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /** The texts of the rows (all laid out), top first. */
    private static List<String> rows(RecyclerView list) {
        // A 6000-pixel height lays out every row, so the child count matches the adapter count in
        // these tests.
        layout(list, 6000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The lookup tries the post title first, then the seller name. Failing both, the row
            // is taken as the footer, and its first child is cast to TextView.
            TextView text = row.findViewById(R.id.tv_post_title);
            if (text == null) text = row.findViewById(R.id.tv_seller_name);
            if (text == null) text = (TextView) ((ViewGroup) row).getChildAt(0); // the footer row
            texts.add(text.getText().toString());
        }
        return texts;
    }

    @Test
    public void opensFromItsLinkWithThePostsOfItsSellerAndLoadsTheNextPageOnScroll() throws Exception {
        OMStoreDetailFragment screen = open("PO1");
        RecyclerView list = screen.getRecyclerView();
        // Waits for at least six items rather than an exact count, and only the first four are
        // checked.
        RequestTestSupport.awaitMain(() -> list.getAdapter().getItemCount() >= 6);
        assertEquals(Arrays.asList("Seller post 1", "Sample seller", "Seller post 2", "Seller post 3"), rows(list).subList(0, 4));
        // the post's share info puts the share button in the title bar
        ViewGroup buttons = screen.requireView().findViewById(R.id.lyBtnContainer);
        // Only the share button is expected in the title bar container.
        assertEquals(1, buttons.getChildCount());

        // Relaying out at 300 pixels makes the list short, so scrolling 10000 pixels reaches its
        // end and asks for the next page.
        layout(list, 300);
        list.scrollBy(0, 10000);
        RequestTestSupport.awaitMain(() -> list.getAdapter().getItemCount() >= 9);
        shadowOf(Looper.getMainLooper()).idle();
        // the post, its seller and the seller's seven other posts: the second page was the last
        assertEquals(9, list.getAdapter().getItemCount());
        List<String> all = rows(list);
        assertEquals("Seller post 8", all.get(all.size() - 1));
        layout(list, 300);
        list.scrollBy(0, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        // The real sleep gives a request made off the main thread time to answer before the last
        // idle, so an extra page would show up in the count.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, list.getAdapter().getItemCount());
    }

    @Test
    public void aSellerWithNoOtherPostsShowsTheEmptyFooter() throws Exception {
        RecyclerView list = open("PO9").getRecyclerView();
        RequestTestSupport.awaitMain(() -> list.getAdapter().getItemCount() >= 3);
        // With no other posts, the third row is the footer showing list_footer_empty.
        assertEquals(Arrays.asList("First post", "New seller", activity.getString(R.string.list_footer_empty)), rows(list));
    }

    @Test
    public void anUnknownPostShowsTheServersMessageAndItsScreenCloses() throws Exception {
        open("PO404");
        // Waits specifically for an AlertDialog, because the latest dialog may be null or another
        // kind while loading.
        RequestTestSupport.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No post PO404", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NavigationHelper.getTopFragment(activity) instanceof OMStoreDetailFragment);
        // At least one screen must remain on the stack after the detail screen closes.
        assertTrue(NavigationHelper.getStackCount() >= 1);
    }
}
