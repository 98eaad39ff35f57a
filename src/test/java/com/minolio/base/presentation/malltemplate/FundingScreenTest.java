/*
 * Opens the Funding page through MallPages with a login cookie set, waits for its rows, then taps
 * one row's action button twice and checks the subtitle count and the dialogs each tap brings. The
 * main looper is paused, so every wait goes through RequestTestSupport.awaitMain or MallPages
 * helpers that run queued main-thread tasks and lay the list out. tearDown clears cookies and
 * closes the screens so the next test starts with neither.
 */
package com.minolio.base.presentation.malltemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.malltemplate.common.funding.FundingFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import backend.StandInRule;
import unnamed.DispSiteUrlParser;

/** The funding page of the stand-in's menu: its sections, and an encore asked for by a signed-in member, once. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FundingScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void tearDown() {
        // CookieManager is process-wide, so without this the signed-in cookie would carry over
        // into later tests; a null callback is accepted.
        CookieManager.getInstance().removeAllCookies(null);
        MallPages.close();
    }

    @Test
    public void showsTheFundingsAndCountsAnEncoreOnce() throws Exception {
        String domain = DispSiteUrlParser.getInstance().getAppsDomain();
        // Set before open() so the page's first requests already see the signed-in state.
        CookieManager.getInstance().setCookie(domain, "LOGIN_YN=Y");
        FundingFragment page = (FundingFragment) MallPages.open("Funding");
        RecyclerView list = page.getRecyclerView();
        // Seventeen rows must be in the adapter before index 3 of titles() or the Rice cooker row
        // can be read, because both only see rows that are laid out.
        MallPages.awaitRows(list, 17);
        assertEquals("Cotton shirt", MallPages.titles(list).get(3));
        TextView count = MallPages.row(list, "Rice cooker").findViewById(R.id.tvRowSubtitle);
        assertEquals(page.getString(R.string.funding_encore_count, "12"), count.getText().toString());

        // The row is looked up again rather than kept, since after a relayout the list may bind
        // that title to a different view.
        MallPages.row(list, "Rice cooker").findViewById(R.id.btnRowAction).performClick();
        RequestTestSupport.awaitMain(() -> {
            MallPages.layout(list);
            View row = MallPages.row(list, "Rice cooker");
            // The row may be null while the list rebinds, hence the guard; contentEquals compares
            // the CharSequence from getText directly, and the count moves from 12 to 13 after one
            // encore.
            return row != null && page.getString(R.string.funding_encore_count, "13")
                    .contentEquals(((TextView) row.findViewById(R.id.tvRowSubtitle)).getText());
        });
        // The accepted encore also shows a dialog; dismissing it means the next getLatestDialog
        // call returns the refusal instead.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // a second encore of the same funding is refused and said so
        MallPages.row(list, "Rice cooker").findViewById(R.id.btnRowAction).performClick();
        // The refusal dialog appears only after the main looper runs, so the test waits for it
        // rather than reading it at once.
        RequestTestSupport.awaitMain(() -> ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(page.getString(R.string.funding_encore_btn_already_request), message.getText().toString());
    }
}
