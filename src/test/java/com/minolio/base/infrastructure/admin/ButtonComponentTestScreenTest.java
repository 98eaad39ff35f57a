/*
 * Drives the admin button screen as a user would, inside a Robolectric activity. The fragment is
 * committed synchronously and the paused looper is idled so posted work runs. Each click is
 * followed by reads of the two preview ButtonComponents' background or text. One test runs colour,
 * text, clear and the nested full case in sequence, so each step starts from the state the
 * previous one left.
 */
package com.minolio.base.infrastructure.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.minolio.base.R;
import com.minolio.base.infrastructure.admin.fragment.component.button.ButtonComponentFullcaseFragment;
import com.minolio.base.infrastructure.admin.fragment.component.button.ButtonComponentTestFragment;
import com.tool.component.ButtonComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The admin button test screen: a colour picked for the background is applied to both preview buttons; clear and the full case. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ButtonComponentTestScreenTest {
    @Test
    public void aPickedColourIsAppliedToThePreviews() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Set before the fragment is added, so its views inflate with this theme.
        activity.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        ButtonComponentTestFragment screen = ButtonComponentTestFragment.Companion.newInstance();
        // commitNow attaches the fragment at once, so requireView works right after; the idle then
        // runs whatever its views posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ButtonComponent case01 = screen.requireView().findViewById(R.id.bcCase01);
        ButtonComponent case02 = screen.requireView().findViewById(R.id.bcCase02);

        screen.requireView().findViewById(R.id.btnBackgroundColor).performClick();
        // The colour picker is a PopupWindow fetched from the shadow application. The fourth child
        // of its content is clicked and is expected to select red.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) picker.getContentView()).getChildAt(3).performClick();
        // The colour is read as a GradientDrawable fill, so both previews must keep that drawable
        // type after a pick.
        assertEquals(Color.RED, ((GradientDrawable) case01.getBackground()).getColor().getDefaultColor());
        assertEquals(Color.RED, ((GradientDrawable) case02.getBackground()).getColor().getDefaultColor());

        ((android.widget.EditText) screen.requireView().findViewById(R.id.etInput)).setText("Buy");
        // Only case02 is checked to follow the input field's text.
        assertEquals("Buy", case02.getText().toString());

        screen.requireView().findViewById(R.id.btnBackgroundClear).performClick();
        // Clearing removes the background drawable entirely, not just its colour.
        assertNull(case01.getBackground());

        // the full case opens over the controls, and back closes it alone
        screen.requireView().findViewById(R.id.bcFullcase).performClick();
        // The full case is a child fragment whose transaction completes only when the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getChildFragmentManager().getFragments().get(0) instanceof ButtonComponentFullcaseFragment);
        // onBackPressed returning true means the child consumed the press. After idling, the child
        // list is empty while the screen itself stays added.
        assertTrue(screen.onBackPressed());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getChildFragmentManager().getFragments().isEmpty());
        assertTrue(screen.isAdded());
    }
}
