/*
 * Builds the traffic-queue view in an activity and feeds it client objects made from a limit and a
 * wait in seconds. The tests check the formatted wait in the count text and that tapping close
 * calls the listener.
 */
package com.minolio.base.infrastructure.netfunnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.minolio.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import unnamed.NetfunnelClient;
import unnamed.NetfunnelClient.EventCode;

/** The traffic-queue waiting view: the wait time it shows and its close button. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NetfunnelViewTest {
    /**
     * Only the limit and the seconds matter to these tests.
     */
    private static NetfunnelClient client(int limit, double seconds) {
        return new NetfunnelClient(new NetfunnelClient.Property(limit), new NetfunnelClient.ContinueData(seconds));
    }

    @Test
    public void showsTheWaitAndClosesOnTap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NetfunnelView view = new NetfunnelView(activity);
        TextView count = view.findViewById(R.id.tvCountTxt);
        view.netfunnelMessage(client(0, 3725), EventCode.Continue);
        // 3725 s is 1 h 2 min 5 s, each part two digits wide.
        assertEquals("01시 02분 05초", count.getText().toString());

        boolean[] closed = {false};
        // A one-element array lets the lambda record the call, since locals it captures must be
        // effectively final.
        view.setOnCloseEventListener(() -> closed[0] = true);
        view.findViewById(R.id.ivClose).performClick();
        assertTrue(closed[0]);
    }

    @Test
    public void theLimitCapsTheTimeAndOtherMessagesLeaveIt() {
        NetfunnelView view = new NetfunnelView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        TextView count = view.findViewById(R.id.tvCountTxt);
        view.netfunnelMessage(client(60, 3725), EventCode.Continue);
        // With limit 60 the same 3725 s shows only one minute, and the zero seconds part is left
        // out.
        assertEquals("01분", count.getText().toString());
        view.netfunnelMessage(client(0, 65.4), EventCode.Continue);
        // 65.4 s shows as 1 min 5 s: the fraction is dropped and the zero hours part is omitted.
        assertEquals("01분 05초", count.getText().toString());
        view.netfunnelMessage(client(0, 5), EventCode.ContinueInterval);
        view.netfunnelMessage(client(0, 5), EventCode.Success);
        view.netfunnelMessage(null, EventCode.Continue);
        view.netfunnelMessage(client(0, 5), null);
        // An interval event, a success event, a null client and a null code all leave the text
        // from the last Continue.
        assertEquals("01분 05초", count.getText().toString());
        view.netfunnelMessage(client(0, 0), EventCode.Continue);
        // A wait of 0 clears the text to empty.
        assertEquals("", count.getText().toString());
    }
}
