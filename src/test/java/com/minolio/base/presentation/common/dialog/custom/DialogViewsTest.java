/*
 * Each test builds one custom dialog view in a FragmentActivity created for that test instance.
 * show() lays the view out at 1080 px wide, and the test drives it with clicks. The alarm view's
 * night row toggles both the agree flag and its selected state. The card view caps checked cards
 * at four and writes each choice back into its PushCard's selectedYn. The error report view posts
 * the report with a screen capture, which the test reads back from standIn's base URL, and it
 * shows a sent or failed toast. SsgApplication.sActivityContext is set only by the report test and
 * cleared after every test.
 */
package com.minolio.base.presentation.common.dialog.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.data.entity.setting.PushCard;
import com.minolio.base.presentation.common.dialog.custom.alarm.AlarmRequestView;
import com.minolio.base.presentation.common.dialog.custom.card.CardRegisterView;
import com.minolio.base.presentation.common.dialog.custom.error.AppErrorReportView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import backend.StandInRule;
import unnamed.AppPreferences;
import unnamed.ErrorData;

/** The custom dialog views: alarm consent, card choice and the error report. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DialogViewsTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * A field initialiser, so each test instance gets its own set-up activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @After
    public void clear() {
        SsgApplication.sActivityContext = null;
    }

    /**
     * Sets the theme and content, then measures at exactly 1080 wide and at most 1920 high. It
     * lays the view out at its measured height, so a RecyclerView inside has created the row
     * holders that findViewHolderForAdapterPosition returns.
     */
    private <V extends View> V show(V view) {
        activity.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        activity.setContentView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    @Test
    public void theNightRowTogglesConsentAndHidesWithoutNightLive() {
        AlarmRequestView view = show(new AlarmRequestView(activity));
        // The second argument shows the night group; setData(null, false) below hides both it and
        // the title.
        view.setData("Alarms?", true);
        View night = view.findViewById(R.id.tvNightAgree);
        night.performClick();
        // One click sets the agree flag and the row's selection together; a second click clears
        // both.
        assertTrue(view.isAgree() && night.isSelected());
        night.performClick();
        assertFalse(view.isAgree() || night.isSelected());

        view.setData(null, false);
        assertEquals(View.GONE, view.findViewById(R.id.tvTitle).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.groupNight).getVisibility());
    }

    @Test
    public void atMostFourCardsAreChecked() {
        CardRegisterView view = new CardRegisterView(activity);
        ArrayList<PushCard> cards = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            PushCard card = new PushCard();
            card.setCrdNm("Card " + i);
            // Only card 0 starts selected, so exactly one card is checked before any clicks.
            card.setSelectedYn(i == 0 ? "Y" : "N");
            cards.add(card);
        }
        view.setCardData(cards);
        show(view);
        RecyclerView list = view.findViewById(R.id.rvCards);
        assertEquals(1, view.getCheckedCardData().size());
        // Clicks on positions 1, 2 and 3 raise the count to four. Clicks on 4 and 5 are refused,
        // so card 4 stays unchecked with "N" while card 3 is "Y".
        for (int i = 1; i < 6; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        assertEquals(4, view.getCheckedCardData().size());
        CheckBox rejected = (CheckBox) list.findViewHolderForAdapterPosition(4).itemView;
        assertFalse(rejected.isChecked());
        assertEquals("N", cards.get(4).getSelectedYn());
        assertEquals("Y", cards.get(3).getSelectedYn());

        // Unchecking card 0 drops the count to three and writes "N" back into that card.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(3, view.getCheckedCardData().size());
        assertEquals("N", cards.get(0).getSelectedYn());
    }

    @Test
    public void theReportGoesOutWithTheScreenCapture() throws Exception {
        // Set before the view is built; clear() resets it after the test.
        SsgApplication.sActivityContext = activity;
        AppErrorReportView view = show(new AppErrorReportView(activity));
        view.setData(new ErrorData("APP", "CRASH", null, "ssg://main", null, null, null, "trace"));
        ((EditText) view.findViewById(R.id.etComment)).setText("The cart is empty");
        ((CheckBox) view.findViewById(R.id.cbCapture)).setChecked(true);
        boolean[] confirmed = {false};
        // Called with a null dialog; the callback runs before the upload finishes, since confirmed
        // is checked before any waiting.
        view.getPositiveClickListener(() -> confirmed[0] = true).onClick(null, 0);

        assertTrue(confirmed[0]);
        // The toast appears only once the upload has been answered, on the main thread.
        RequestTestSupport.awaitMain(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.error_report_sent), ShadowToast.getTextOfLatestToast());
        // Fetching the capture back from standIn's server shows that it was uploaded under this
        // path as a PNG.
        HttpURLConnection c = (HttpURLConnection) new URL(standIn.baseUrl() + "/upload/files/1/error_report_capture.png").openConnection();
        assertEquals("image/png", c.getContentType());
    }

    @Test
    public void anUnreachableServerIsToldToTheUser() throws Exception {
        // Nothing answers at this local address, so the upload fails and the failure toast is
        // expected.
        AppPreferences.setServerBaseUrl("http://127.0.0.1:9");
        AppErrorReportView view = show(new AppErrorReportView(activity));
        // A null callback is accepted here.
        view.getPositiveClickListener(null).onClick(null, 0);
        RequestTestSupport.awaitMain(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.error_report_failed), ShadowToast.getTextOfLatestToast());
        // Drains whatever is still posted after the toast so nothing runs once the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
