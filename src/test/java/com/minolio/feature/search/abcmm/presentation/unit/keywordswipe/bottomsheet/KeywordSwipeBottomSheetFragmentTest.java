/*
 * Tests the keyword-tab bottom sheet by adding it straight into an activity's content with a
 * synchronous commit. show() builds the sheet through Companion.newInstance with a title, the tabs
 * and a callback that records the tapped index in taps, then idles the looper so the list binds.
 * The tests read rows from rvCtg to check the selected tab, its typeface, the reported index and
 * whether the sheet has removed itself.
 */
package com.minolio.feature.search.abcmm.presentation.unit.keywordswipe.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.KeywordData;
import unnamed.KeywordTabData;

/** The keyword tabs' bottom sheet: its tabs, a tab's tap and its close. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class KeywordSwipeBottomSheetFragmentTest {
    /**
     * JUnit makes a fresh instance for each test, so every test gets its own activity and taps
     * starts empty.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<Integer> taps = new ArrayList<>();

    /**
     * The theme is set before the fragment is added so the sheet inflates with it. The lambda
     * returns Unit.INSTANCE because, seen from Java, the callback is a Kotlin function that
     * returns Unit.
     */
    private KeywordSwipeBottomSheetFragment show(ArrayList<KeywordTabData> tabs) {
        activity.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        KeywordSwipeBottomSheetFragment sheet = KeywordSwipeBottomSheetFragment.Companion.newInstance(
                "Keywords", tabs, null, index -> {
                    taps.add(index);
                    return Unit.INSTANCE;
                });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /**
     * Three tabs, of which only "bags", at position 1, is marked selected; the third constructor
     * argument is always null here.
     */
    private static ArrayList<KeywordTabData> tabs() {
        ArrayList<KeywordTabData> tabs = new ArrayList<>();
        for (String keyword : new String[]{"shoes", "bags", "hats"}) {
            tabs.add(new KeywordTabData(new KeywordData(keyword), keyword.equals("bags"), null));
        }
        return tabs;
    }

    /**
     * Each item view is a RadioButton. The position must be bound, or
     * findViewHolderForAdapterPosition returns null.
     */
    private static RadioButton row(RecyclerView list, int position) {
        return (RadioButton) list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheTabsAndATapReportsItsIndexAndCloses() {
        KeywordSwipeBottomSheetFragment sheet = show(tabs());
        assertEquals("Keywords", ((TextView) sheet.requireView().findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = sheet.requireView().findViewById(R.id.rvCtg);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("shoes", row(list, 0).getText().toString());
        // The selected tab is checked and bold; the others are unchecked and normal weight.
        assertTrue(row(list, 1).isChecked());
        assertEquals(Typeface.BOLD, row(list, 1).getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, row(list, 0).getTypeface().getStyle());
        assertFalse(row(list, 2).isChecked());

        RadioButton hats = row(list, 2);
        // The row is marked pressed before the click, as a real touch would leave it.
        hats.setPressed(true);
        hats.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping position 2 reports exactly that index once, and the sheet dismisses itself, so
        // it is no longer added.
        assertEquals(List.of(2), taps);
        assertFalse(sheet.isAdded());
    }

    @Test
    public void theCloseButtonClosesWithoutATab() {
        KeywordSwipeBottomSheetFragment sheet = show(tabs());
        // ivClose dismisses the sheet without calling the tab callback.
        sheet.requireView().findViewById(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
        assertTrue(taps.isEmpty());
    }

    @Test
    public void withoutDataTheSheetRemovesItself() {
        // Made with the no-argument constructor, the sheet has no title or tabs, and it removes
        // itself as soon as it is added.
        KeywordSwipeBottomSheetFragment sheet = new KeywordSwipeBottomSheetFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }
}
