/*
 * Tests BaseEndlessPresenter through a Presenter subclass and a Tabs view. Presenter records each
 * request as "categories" or "tabId/page" instead of sending it. Tabs keeps the last tab order and
 * selected index. The test calls loadData repeatedly, feeding back the category list and next-page
 * flags as a server answer would. It then checks the recorded request order, the tab selection,
 * and a frozen refresh that trims the model when the first page returns.
 */
package com.minolio.base.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.minolio.base.infrastructure.DisplayMall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListModel;
import unnamed.MenuItemViewData;
import unnamed.StickyView;
import unnamed.TabItem;

/** The endless list: categories first, then each category's pages in turn, with a frozen refresh. */
@RunWith(RobolectricTestRunner.class)
public class BaseEndlessPresenterTest {
    /**
     * Keeps only what the presenter last pushed: the tab list with its tags and the selected
     * index. setDefaultIndex is ignored.
     */
    static class Tabs implements StickyView {
        ArrayList<MenuItemViewData> order;
        int selected = -1;

        @Override
        public void reOrderStickyView(ArrayList<MenuItemViewData> datas) {
            order = datas;
        }

        @Override
        public void updateStickyView(int index) {
            selected = index;
        }

        @Override
        public void setDefaultIndex(int defaultIndex) {
        }
    }

    static class Presenter extends BaseEndlessPresenter<Tabs, TabItem> {
        final List<String> requests = new ArrayList<>();

        Presenter(Tabs view, ListModel model) {
            // The supplier always yields the same DisplayMall, so mall lookups never vary within
            // the test.
            super(view, model, () -> new DisplayMall("6005"));
        }

        @Override
        public void loadCategoryData(String... nameValues) {
            requests.add("categories");
        }

        @Override
        public void loadEndlessData(int tabIndex, String... nameValues) {
            // The key joins the tab at tabIndex with the presenter's current page, so the second
            // page of the first tab is recorded as "A/2".
            requests.add(getCategoryList().get(tabIndex).getTabItemId() + "/" + getIntCurrentPage());
        }
    }

    private static TabItem tab(String id) {
        return new TabItem() {
            @Override
            public String getTabItemId() {
                return id;
            }

            @Override
            public String getTabItemNm() {
                return id;
            }
        };
    }

    @Test
    public void pagesThroughEachCategoryThenMovesToTheNext() {
        Tabs view = new Tabs();
        ListModel model = new ListModel(true);
        Presenter presenter = new Presenter(view, model);

        // With no category list yet, loadData only asks for the categories.
        presenter.loadData();
        presenter.setCategoryList(new ArrayList<>(List.of(tab("A"), tab("B"), tab("C"))));
        presenter.setEndMainData("false");
        presenter.loadData();
        // "true" keeps tab A and advances to page 2. The following "false" moves on to B at page
        // 1, after which the start rank reads 0.
        presenter.setNextIndexUsingRanking("true", 10);
        presenter.loadData();
        presenter.setNextIndexUsingRanking("false", 5);
        presenter.loadData();
        assertEquals(List.of("categories", "A/1", "A/2", "B/1"), presenter.requests);
        assertEquals(0, presenter.getStartRank());
        assertTrue(presenter.getEndlessHasNext());

        // picking a tab starts the list at it, with that tab shown selected
        presenter.loadDataSelectTab(2);
        // Index 4 is the fifth request, the one loadDataSelectTab just made.
        assertEquals("C/1", presenter.requests.get(4));
        assertEquals(2, view.selected);
        // The tab order pushed to the view tags the chosen tab's entry with TAG_SELECTED.
        assertEquals(Boolean.TRUE, view.order.get(2).get("TAG_SELECTED"));
        // C is the last tab, so "false" leaves nothing to load next.
        presenter.setNextIndex("false");
        assertFalse(presenter.getEndlessHasNext());

        // a frozen refresh keeps the rows up to the tab row until the first page comes back
        for (int type : new int[]{1, 16, 7, 7}) {
            // Four rows are added, the second of view type 16, which is the type later passed to
            // releaseScreenWithNetworkStatus.
            model.addItem(new MenuItemViewData(type, null));
        }
        presenter.loadDataSelectTab(0);
        // During the frozen refresh, change notification is off and the model still holds all four
        // rows.
        assertFalse(presenter.isNotifyOnChange());
        assertEquals(4, model.getCount());
        // Releasing on type 16 keeps the rows up to and including the type-16 row: four rows
        // become two, with row 1 being that tab row, and notification is switched back on.
        assertTrue(presenter.releaseScreenWithNetworkStatus(16));
        assertEquals(2, model.getCount());
        assertEquals(16, model.getItemAtDataArea(1).getViewType());
        assertTrue(presenter.isNotifyOnChange());
    }
}
