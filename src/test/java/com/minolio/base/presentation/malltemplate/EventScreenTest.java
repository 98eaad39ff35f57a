package com.minolio.base.presentation.malltemplate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.SsgApplication;
import com.minolio.base.presentation.malltemplate.common.event.EventFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;

import backend.StandInRule;

/** The event page of the stand-in's menu: the mall's events, each opening its page. */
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
    public void showsTheMallsEventsAndOpensTheOneTapped() throws Exception {
        EventFragment page = (EventFragment) MallPages.open("Events");
        RecyclerView list = page.getRecyclerView();
        MallPages.awaitRows(list, 3);
        assertEquals(Arrays.asList("Spring sale", "Member week", "New arrivals"), MallPages.titles(list));

        MallPages.row(list, "Member week").performClick();
        Intent opened = shadowOf(SsgApplication.sActivityContext).getNextStartedActivity();
        assertEquals(standIn.baseUrl() + "/event/event2.ssg", opened.getDataString());
    }
}
