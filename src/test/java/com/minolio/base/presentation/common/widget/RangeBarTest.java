/*
 * Drives a RangeBar with seven tick labels through touch events, and checks its thumb indices, its
 * change listener and its index checks. The bar is laid out 1000 px wide, and the label positions
 * used by the touches are computed from that width and the display density.
 */
package com.minolio.base.presentation.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;

/** The range bar keeps its two thumbs on distinct positions within its labels. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RangeBarTest {
    private final StringBuilder heard = new StringBuilder();

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void thumbsStayWithinTheLabelsAndApart() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RangeBar bar = new RangeBar(activity);
        // The FrameLayout gives the bar a parent, but nothing is attached to the window.
        new FrameLayout(activity).addView(bar);
        ArrayList<RangeBar.TickLabel> labels = new ArrayList<>();
        for (String price : new String[]{"0", "1만", "2만", "3만", "4만", "5만", "6만"}) {
            labels.add(() -> price);
        }
        // The thumbs start on labels 1 and 4.
        bar.setData(labels, 1, 4);
        bar.setOnRangeBarChangeListener((rangeBar, left, right) -> heard.append(left).append('-').append(right).append(';'));
        bar.layout(0, 0, 1000, 200);
        float y = 10;
        // The labels are spread over the width less 26 dp, with six gaps between seven labels. At
        // density 1 this is (1000 − 26) / 6 ≈ 162.3 px.
        float step = (1000 - 2 * 26 * activity.getResources().getDisplayMetrics().density / 2) / 6;
        // The middle label (index 3) sits at x 500, so the first one is at 500 − 3 × 162.3 ≈ 13
        // px.
        float start = 1000 / 2f - 3 * step;
        assertEquals(1, bar.getLeftIndex());
        assertEquals(4, bar.getRightIndex());

        // the left thumb dragged past the right one stops short of it and snaps next to it
        touch(bar, MotionEvent.ACTION_DOWN, start + step, y);
        // Moving 3.4 and then 5.5 steps carries the left thumb past the right thumb at 4. It ends
        // on 3, one short of 4.
        touch(bar, MotionEvent.ACTION_MOVE, start + 3.4f * step, y);
        touch(bar, MotionEvent.ACTION_MOVE, start + 5.5f * step, y);
        touch(bar, MotionEvent.ACTION_UP, start + 5.5f * step, y);
        assertEquals(3, bar.getLeftIndex());
        assertEquals(4, bar.getRightIndex());

        // a tap beyond the end takes the nearer thumb to the last label
        touch(bar, MotionEvent.ACTION_DOWN, 999, 150);
        touch(bar, MotionEvent.ACTION_UP, 999, 150);
        assertEquals(3, bar.getLeftIndex());
        assertEquals(6, bar.getRightIndex());
        // Only two reports are heard, one for each completed gesture.
        assertEquals("3-4;3-6;", heard.toString());

        // Index 7 is past the last label (6) and −1 is below the first, so both are rejected.
        assertThrows(IllegalArgumentException.class, () -> bar.setIndices(0, 7));
        assertThrows(IllegalArgumentException.class, () -> bar.setIndices(-1, 3));
    }
}
