/*
 * Checks that a SpecialStepImgView reports selection changes only to the listener passed with its
 * latest setData call, and that a SpecialStepImgGapView hands its ComponentSize on to its icon.
 * Both views are built directly on a Robolectric activity after a MaterialComponents theme is set
 * on it.
 */
package com.minolio.feature.product.review.presentation.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.minolio.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.ComponentSize;
import unnamed.OnViewSelectedListener;
import unnamed.SpecialStepData;

/** A review step image tells its listener of selection; the gap icon takes its size. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SpecialStepImgViewTest {
    @Test
    public void selectionReachesTheListenerOfTheLastData() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before either view is created, so their inflation uses it.
        activity.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        List<String> heard = new ArrayList<>();
        OnViewSelectedListener listener = new OnViewSelectedListener() {
            @Override
            public void onViewSelected(View view) {
                heard.add("selected");
            }

            @Override
            public void onViewUnselected(View view) {
                heard.add("unselected");
            }
        };
        SpecialStepImgView step = new SpecialStepImgView(activity);
        step.setData(new SpecialStepData("http://127.0.0.1/step1.png"), listener);
        step.setSelected(true);
        step.setSelected(false);
        // Replacing the data with a null listener detaches the first listener. The
        // setSelected(true) that follows is therefore not heard, and only two events are recorded.
        step.setData(new SpecialStepData("http://127.0.0.1/step2.png"), null);
        step.setSelected(true);
        assertEquals(List.of("selected", "unselected"), heard);

        SpecialStepImgGapView gap = new SpecialStepImgGapView(activity);
        gap.setData(ComponentSize.XS);
        // The gap view's setData passes the size straight to vStepGapIcon.
        assertEquals(ComponentSize.XS, gap.getBinding().vStepGapIcon.getComponentIconSize());
    }
}
