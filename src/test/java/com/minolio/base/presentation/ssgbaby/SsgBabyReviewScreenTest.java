/*
 * Opens the baby review screen through its link and checks the rows shown, the next page loaded on
 * scrolling, the attribute filter popup, and an earlier screen reloading with its own query. open
 * waits until the presenter is no longer loading, so checks see a finished request. texts measures
 * any RecyclerView it meets at 1080 by 8000 pixels before reading, so many rows are attached and
 * readable at once. The paging test shrinks the list to 400 pixels first so that a scroll can
 * reach its end.
 */
package com.minolio.base.presentation.ssgbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.ssgbaby.swipemenu.review.SsgBabyReviewFragment;
import com.minolio.base.presentation.ssgbaby.swipemenu.review.view.SsgBabyReviewFilterPopUpFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import backend.LinkScreens;
import backend.StandInRule;
import unnamed.AppPreferences;
import unnamed.NavigationHelper;
import unnamed.UrlOpener;

/** The baby review screen as its link opens it: the stand-in's reviews page by page, filtered in its popup. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SsgBabyReviewScreenTest {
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

    private SsgBabyReviewFragment open(String query) throws InterruptedException {
        // The query is appended to the link as given, so callers pass either an empty string or a
        // string that starts with an ampersand.
        UrlOpener.INSTANCE.openUrl("https://m.minolio.com/ssgbaby/review.ssg?siteNo=6005" + query);
        shadowOf(Looper.getMainLooper()).idle();
        SsgBabyReviewFragment screen = (SsgBabyReviewFragment) NavigationHelper.getTopFragment(activity);
        // Waiting on isLoading and not on a text lets tests that expect an empty list still know
        // the request has finished.
        RequestTestSupport.awaitMain(() -> !screen.mPresenter.isLoading());
        return screen;
    }

    private static RecyclerView list(SsgBabyReviewFragment screen) {
        return screen.mRecyclerHelper.getRecyclerView();
    }

    /** The texts the list shows, row after row. */
    private static List<String> texts(View view) {
        if (view instanceof RecyclerView) {
            // Idling before measuring lets pending adapter updates apply first, so the layout that
            // follows binds the current rows.
            shadowOf(Looper.getMainLooper()).idle();
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 8000);
        }
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void opensFromItsLinkWithTheReviewsAndLoadsTheNextPage() throws Exception {
        SsgBabyReviewFragment screen = open("");
        RecyclerView list = list(screen);
        List<String> shown = texts(list);
        assertTrue(shown.containsAll(List.of("Diapers", "Photo reviews", "Soft and no leaks", "Good value", "My son loves them", "Best baby items", "Soft diapers")));
        // This review is not on the first page; the paging steps below expect it to arrive only
        // with the next page.
        assertFalse(shown.contains("Cute but small"));

        // Shrinking the list back to 400 pixels makes the rows overflow, and the large scroll then
        // reaches the bottom and asks for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.scrollBy(0, 10000);
        // Both this review and the one checked next are only on the next page, so seeing them
        // shows the page was loaded and appended.
        RequestTestSupport.awaitMain(() -> texts(list).contains("Dry all night"));
        assertTrue(texts(list).contains("Cute but small"));
    }

    @Test
    public void anAttributePickedInThePopupReloadsTheList() throws Exception {
        SsgBabyReviewFragment screen = open("");
        // The Filter control is part of the list's rows; clicking it opens the filter popup as the
        // new top fragment.
        find(list(screen), "Filter").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View popup = NavigationHelper.getTopFragment(activity).requireView();
        assertTrue(NavigationHelper.getTopFragment(activity) instanceof SsgBabyReviewFilterPopUpFragment);
        // texts is called only for its layout step, which binds the popup's filter list so that
        // the Sensitive option exists as a view to click.
        texts(popup.findViewById(R.id.rl_filter));
        find(popup, "Sensitive").performClick();
        // tv_btn applies the choice; the popup then closes, which the next assert checks by
        // finding the review screen on top again.
        popup.findViewById(R.id.tv_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(screen, NavigationHelper.getTopFragment(activity));
        RequestTestSupport.awaitMain(() -> !screen.mPresenter.isLoading());
        List<String> shown = texts(list(screen));
        assertTrue(shown.containsAll(List.of("Filter: Sensitive", "Soft and no leaks", "Dry all night")));
        // Only reviews matching the attribute remain, together with a row that names the active
        // filter.
        assertFalse(shown.contains("Good value"));
    }

    @Test
    public void anEarlierScreenReloadsWithItsOwnQuery() throws Exception {
        SsgBabyReviewFragment first = open("&query=stroller&checkFilter=photo");
        open("");
        // The first screen is reloaded after a second screen has opened over it, and the result
        // must follow its own query and filter, not the later empty query.
        first.requestApi();
        RequestTestSupport.awaitMain(() -> !first.mPresenter.isLoading());
        List<String> shown = texts(list(first));
        assertTrue(shown.contains("Best baby items"));
        assertFalse(shown.contains("Soft and no leaks"));
    }

    @Test
    public void noMatchingReviewOrAFailedRequestShowsNoReviews() throws Exception {
        // The query and photo filter narrow the list: Best baby items stays and Soft and no leaks
        // is left out.
        List<String> none = texts(list(open("&query=stroller&checkFilter=photo")));
        assertTrue(none.contains("Best baby items"));
        assertFalse(none.contains("Soft and no leaks"));

        // At this base URL requests fail, and the new screen finishes loading with no items in its
        // model.
        AppPreferences.setServerBaseUrl("http://127.0.0.1:1");
        SsgBabyReviewFragment offline = open("");
        assertEquals(0, offline.mRecyclerHelper.getModel().getCount());
    }
}
