/*
 * Opens the mall's event page through MallPages, waits for its list to load and checks the titles,
 * then taps two rows. A web link starts an activity whose intent carries the link. A link to an
 * app screen pushes SsgTvFragment without starting any activity, and the test waits for that
 * screen's list to show its video. MallPages.close in tearDown ends the pages each test opened.
 */
package com.minolio.base.presentation.malltemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.SsgApplication;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.malltemplate.common.event.EventFragment;
import com.minolio.base.presentation.malltemplate.ssg.ssgtv.SsgTvFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;

import backend.StandInRule;
import unnamed.NavigationHelper;

/** The event page of the stand-in's menu: the mall's events, each opening its link through UrlOpener. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EventScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void tearDown() {
        MallPages.close();
    }

    @Test
    public void showsTheMallsEventsAndOpensTheirLinks() throws Exception {
        EventFragment page = (EventFragment) MallPages.open("Events");
        RecyclerView list = page.getRecyclerView();
        MallPages.awaitRows(list, 3);
        assertEquals(Arrays.asList("Spring sale", "Member week", "New arrivals", "Cooking on TV"), MallPages.titles(list));

        // an event's page goes to the viewer of its link
        MallPages.row(list, "Member week").performClick();
        // getNextStartedActivity removes the intent it returns, so the check at the end sees only
        // what the second tap started.
        Intent opened = shadowOf(SsgApplication.sActivityContext).getNextStartedActivity();
        assertEquals(standIn.baseUrl() + "/event/event2.ssg", opened.getDataString());

        // a link to a screen of the app opens it over the mall main, from the link's parameters
        MallPages.row(list, "Cooking on TV").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SsgTvFragment tv = (SsgTvFragment) NavigationHelper.getTopFragment(SsgApplication.sActivityContext);
        RecyclerView videos = tv.getRecyclerView();
        // The list is laid out again on each poll, because rows bound after the request answers
        // appear only after a layout.
        RequestTestSupport.awaitMain(() -> {
            MallPages.layout(videos);
            return MallPages.titles(videos).contains("Ten minute pasta");
        });
        // Null means the app-screen link opened in place, with no activity started.
        assertNull(shadowOf(SsgApplication.sActivityContext).getNextStartedActivity());
    }
}
