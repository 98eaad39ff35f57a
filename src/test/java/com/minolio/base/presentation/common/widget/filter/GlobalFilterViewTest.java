/*
 * Tests GlobalFilterView placed in the main screen container of the activity from LinkScreens,
 * which After closes again. Filter data objects (DropDownFilterData, LayerFilterData,
 * ClickTextItem) are passed in through GlobalFilterData, and findFilterView maps each data object
 * back to the view built for it. Drop-downs are CheckableSpinners. A layer filter opens
 * GlobalLayerFilterFragment on the navigation stack, and its choice renames the bar item.
 * Listeners append to heard, so the assertions check both the order and the content of the
 * callbacks.
 */
package com.minolio.base.presentation.common.widget.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.widget.filter.layer.GlobalLayerFilterFragment;
import com.minolio.base.presentation.common.widget.filter.layer.GlobalLayerFilterViewModel;
import com.minolio.base.presentation.common.widget.spinner.CheckableSpinner;
import com.tool.component.GlobalComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;

import backend.LinkScreens;
import unnamed.ClickTextItem;
import unnamed.NavigationHelper;

/** The filter bar: its drop-downs' check and pick, its layer filter and the lists it rests on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GlobalFilterViewTest {
    /**
     * Callbacks append "check <checked> <text>;", "pick <position> <text>;" or "tap <text>;" here.
     */
    private final StringBuilder heard = new StringBuilder();
    private FragmentActivity activity;
    private GlobalFilterView filterView;

    /** A choice of the layer filter. */
    private static final class Entry implements GlobalFilterView.FilterEntry {
        private final String name;

        Entry(String name) {
            this.name = name;
        }

        @Override
        public String getFilterName() {
            return name;
        }

        @Override
        public String getFilterValue() {
            // The value is the name with a "v-" prefix, so value and name differ.
            return "v-" + name;
        }
    }

    @Before
    public void showFilterBar() {
        // The activity from LinkScreens provides main_screen_container, the place where the bar is
        // added at full width.
        activity = LinkScreens.activity();
        filterView = new GlobalFilterView(activity);
        ((ViewGroup) activity.findViewById(R.id.main_screen_container)).addView(filterView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @After
    public void release() {
        LinkScreens.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCheckAndAPickReachTheirListeners() {
        // A drop-down with a single item: clicking it checks the drop-down rather than opening a
        // list, as the assertions below show.
        DropDownFilterData<ClickTextItem> sort = new DropDownFilterData<>(new ArrayList<>(Arrays.asList(new ClickTextItem("낮은가격순"))));
        sort.setCheckChangedListener((container, isChecked, data, position) ->
                heard.append("check ").append(isChecked).append(' ').append(((ClickTextItem) data).getDispTxt()).append(';'));
        DropDownFilterData<ClickTextItem> kind = new DropDownFilterData<>(new ArrayList<>(Arrays.asList(
                new ClickTextItem("전체"), new ClickTextItem("신상품"), new ClickTextItem("중고"))));
        kind.setItemSelectedListener((isChecked, data, position) ->
                heard.append("pick ").append(position).append(' ').append(((ClickTextItem) data).getDispTxt()).append(';'));
        filterView.setData(new GlobalFilterData(Arrays.asList(sort), Arrays.asList(kind)));
        idle();

        CheckableSpinner sortView = (CheckableSpinner) filterView.findFilterView(sort);
        // The click calls the check listener with true and the item's text, and marks both the
        // data and the view as selected and checked.
        sortView.performClick();
        assertEquals("check true 낮은가격순;", heard.toString());
        assertTrue(sort.isSelected());
        assertTrue(sortView.isChecked());

        CheckableSpinner kindView = (CheckableSpinner) filterView.findFilterView(kind);
        // With three items, the click opens a popup window. The idle lets it show, and its content
        // view is the ListView whose item is clicked below.
        kindView.performClick();
        idle();
        ListView list = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // Position 2 and id 2 are the third item. The pick listener gets position 2, the data
        // records it, and the spinner's first child shows the item's text.
        list.performItemClick(null, 2, 2);
        idle();
        assertEquals("check true 낮은가격순;pick 2 중고;", heard.toString());
        assertTrue(kind.isSelected());
        assertEquals(2, kind.getSelectedPosition());
        assertEquals("중고", ((TextView) kindView.getChildAt(0)).getText().toString());
    }

    @Test
    public void aLayerChoiceRenamesTheItemAndCompleteClosesTheLayer() throws Exception {
        // The arguments are the bar item's name, the layer's title and the layer's entries.
        LayerFilterData<Entry> category = new LayerFilterData<>("카테고리", "카테고리 선택",
                new ArrayList<>(Arrays.asList(new Entry("패션"), new Entry("뷰티"), new Entry("식품"))));
        category.setClickListener(v -> heard.append("tap ").append(((TextView) v).getText()).append(';'));
        filterView.setData(new GlobalFilterData(Arrays.asList(category), new ArrayList<>()));
        idle();
        GlobalComponent item = (GlobalComponent) filterView.findFilterView(category);
        // A BaseFragment is put on the stack first, so the layer opens over an existing screen.
        NavigationHelper.addScreen(activity, new BaseFragment());

        item.performClick();
        idle();
        assertTrue(item.isSelected());
        GlobalLayerFilterFragment layer = (GlobalLayerFilterFragment) NavigationHelper.getTopFragment(activity);
        RecyclerView rows = layer.requireView().findViewById(R.id.rvLayerFilter);
        // RecyclerView creates its children only in layout, so it is measured and laid out by hand
        // before its rows are read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // There are two rows: the title row, and one row that holds all three entries as children.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("카테고리 선택", ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText().toString());
        ViewGroup entries = (ViewGroup) rows.getChildAt(1);
        assertEquals(3, entries.getChildCount());

        // Picking the second entry sets position 1, renames the bar item and calls the click
        // listener with the clicked view's text. The layer stays open until it is completed.
        entries.getChildAt(1).performClick();
        assertEquals(1, category.getSelectedPosition());
        assertEquals("뷰티", item.getText().toString());
        assertEquals("tap 뷰티;", heard.toString());
        assertTrue(layer.isAdded());

        // Complete closes the layer and deselects both the bar item and its data.
        layer.requireView().findViewById(R.id.tvComplete).performClick();
        idle();
        assertFalse(layer.isAdded());
        assertFalse(item.isSelected());
        assertFalse(category.isSelected());
    }

    @Test
    public void emptyOrMissingListsShowNothing() throws Exception {
        DropDownFilterData<ClickTextItem> empty = new DropDownFilterData<>(new ArrayList<>());
        DropDownFilterData<ClickTextItem> missing = new DropDownFilterData<>(null);
        LayerFilterData<Entry> noLayer = new LayerFilterData<>("카테고리", "카테고리 선택", null);
        ClickTextItem button = new ClickTextItem("필터");
        // A drop-down with an empty list, one with a null list and a layer with null entries sit
        // next to a plain button item.
        GlobalFilterData data = new GlobalFilterData(Arrays.asList(empty, missing, noLayer), Arrays.asList(button));
        filterView.setData(data);
        // Filters with empty or null lists get no view that findFilterView can return. Only the
        // button gets one.
        assertNull(filterView.findFilterView(empty));
        assertNull(filterView.findFilterView(missing));
        assertNull(filterView.findFilterView(noLayer));
        View buttonView = filterView.findFilterView(button);
        assertEquals(4, filterView.getChildCount());

        // the same data again keeps the views and shows the item's state
        button.setSelected(true);
        // Passing the same data again keeps the button's existing view (assertSame) and applies
        // the item's new selected state to it.
        filterView.setData(data);
        assertSame(buttonView, filterView.findFilterView(button));
        assertTrue(buttonView.isSelected());

        // a layer without title or entries has no rows
        GlobalLayerFilterViewModel model = new GlobalLayerFilterViewModel();
        // A null title and an empty entry list give no rows. The idle lets the model's update run
        // before its value is read.
        model.loadData(new LayerFilterData<Entry>(null, "", new ArrayList<>()));
        idle();
        assertTrue(model.getBaseItem().getValue().isEmpty());
    }

    @Test
    public void anItemAfterAnEmptyDropDownShowsItsOwnState() {
        DropDownFilterData<ClickTextItem> empty = new DropDownFilterData<>(new ArrayList<>());
        ClickTextItem button = new ClickTextItem("필터");
        button.setSelected(true);
        filterView.setData(new GlobalFilterData(Arrays.asList(empty, button), new ArrayList<>()));
        assertTrue(filterView.findFilterView(button).isSelected());
    }
}
