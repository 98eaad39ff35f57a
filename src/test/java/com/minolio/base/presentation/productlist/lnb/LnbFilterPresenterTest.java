/*
 * Drives LnbFilterPresenter directly, with no screen, through a recording LnbFilterView. The
 * presenter pushes groups to the inner View, which copies them into groups and counts
 * hideLoadingView calls in hidden, and the tests wait on those fields. Choices go through choose.
 * Their effect is read back from the FilterHelper whose detail info the presenter was given, by
 * turning its selected filter into request values.
 */
package com.minolio.base.presentation.productlist.lnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.productlist.lnb.presenter.LnbFilterPresenter;
import com.minolio.feature.legacy.data.entity.FilterList;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.presentation.constants.ModuleData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import backend.StandInRule;
import unnamed.FilterDetailInfo;
import unnamed.FilterHelper;
import unnamed.FilterItem;
import unnamed.FilterParamHelper;
import unnamed.LnbFilterModels;
import unnamed.LnbFilterView;
import unnamed.RequestParams;
import unnamed.SearchResultInteractorImpl;

/** The filter screen's groups built from a brand list's filter data, its choices as request values, a failed request. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LnbFilterPresenterTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Holds the last groups the presenter sent: replaced whole on updateItems, and one group at a
     * time on refreshGroupItem.
     */
    private final List<LnbFilterModels.GroupItem> groups = new ArrayList<>();
    /**
     * Counts hideLoadingView calls. A failed request leaves groups empty, so this count is the
     * only thing left to wait on.
     */
    private int hidden;
    /**
     * Both presenters are given this helper's detail info, and the tests read its selected filter
     * afterwards.
     */
    private final FilterHelper filterHelper = new FilterHelper();
    /**
     * The supplier builds a new DisplayMall from "6005" on each call. The brand module carries the
     * same BR01 that the first test loads.
     */
    private final LnbFilterPresenter presenter = new LnbFilterPresenter(new View(), () -> new DisplayMall("6005"),
            new SearchResultInteractorImpl(), filterHelper.getDtlInfo(), "", "브랜드", new ModuleData.Brand("BR01"));

    @Test
    public void groupsAreBuiltFromTheFilterDataAndChoicesBecomeRequestValues() throws Exception {
        presenter.loadFilterDataFromBRAND("BR01", "");
        // The load finishes on the main looper, so the groups are awaited instead of read at once.
        RequestTestSupport.awaitMain(() -> !groups.isEmpty());
        List<Integer> types = new ArrayList<>();
        groups.forEach(g -> types.add(g.viewType));
        // The four groups arrive in this order, and the helpers below use the view type as each
        // group's key.
        assertEquals(List.of(100, 300, 600, 800), types);
        assertFalse(group(300).isClose);
        assertTrue(group(800).isClose);
        // the malls in rows of two, the first (all malls) chosen
        List<FilterItem> firstRow = rows(group(100)).get(0);
        assertEquals(List.of("All", "Mall A"), List.of(name(firstRow.get(0)), name(firstRow.get(1))));
        assertTrue(firstRow.get(0).isSelected());
        assertEquals(List.of("Mall B"), List.of(name(rows(group(100)).get(1).get(0))));
        // Group 800 has three items in its first row, unlike the two a mall row holds.
        assertEquals(3, rows(group(800)).get(0).size());

        // one mall at a time; benefits and brands as the list takes them
        choose(rows(group(100)).get(0).get(1), presenter::siteMallSelected);
        choose(rows(group(100)).get(1).get(0), presenter::siteMallSelected);
        choose(rows(group(600)).get(0).get(0), presenter::selectBenefitFilter);
        choose(group(300).getChildren().get(0).baseItem, presenter::brandSelected);
        // Only the site and benefit keys are named in this call. brandIds is then checked to be
        // absent even though a brand was chosen.
        RequestParams params = RequestParams.create();
        FilterParamHelper.appendDetailFilterParams(filterHelper.getSelectedFilter().getItemTagObjectList(), params, null,
                "filterSiteNo", null, "benefit");
        assertEquals("6004", params.getString("filterSiteNo"));
        assertEquals("freeShpp", params.getString("benefit"));
        assertFalse(params.containsKey("brandIds"));
    }

    @Test
    public void aFailedRequestShowsNoGroups() throws Exception {
        presenter.loadFilterDataFromBRAND("BR99", "");
        // A failed brand load still hides the loading view once, so that count is awaited.
        RequestTestSupport.awaitMain(() -> hidden == 1);
        assertTrue(groups.isEmpty());
    }

    @Test
    public void aBranchWithNoPickupTabChosenInASearchIsApplied() {
        // This search presenter shares filterHelper, so the branch chosen through it shows up in
        // the same selected filter.
        LnbFilterPresenter search = new LnbFilterPresenter(new View(), () -> new DisplayMall("6005"),
                new SearchResultInteractorImpl(), filterHelper.getDtlInfo(), "셔츠", "검색결과", new ModuleData.Search("S01", "", ""));
        FilterItem branch = new FilterItem(14, 450, new FilterList());
        branch.setSendTracking(true);
        choose(branch, search::selectJumpoInOptionFilter);
        // assertSame requires the very object the branch item holds, not an equal copy.
        assertSame(branch.getItem(), filterHelper.getSelectedFilter().getDeptBranch());
    }

    private LnbFilterModels.GroupItem group(int viewType) {
        // orElseThrow fails the test with NoSuchElementException when no group has that view type.
        return groups.stream().filter(g -> g.viewType == viewType).findFirst().orElseThrow();
    }

    @SuppressWarnings("unchecked")
    private static List<List<FilterItem>> rows(LnbFilterModels.GroupItem group) {
        List<List<FilterItem>> rows = new ArrayList<>();
        group.getChildren().forEach(c -> rows.add((List<FilterItem>) c.baseItem.getItem()));
        return rows;
    }

    private static String name(FilterItem item) {
        return ((FilterList) item.getItem()).getName();
    }

    private static void choose(FilterItem item, java.util.function.Consumer<FilterItem> select) {
        // The item is flagged selected before the presenter handles it, so the presenter receives
        // it already chosen.
        item.setSelected(true);
        select.accept(item);
    }

    /**
     * Records only what the tests check; every other callback does nothing.
     */
    private class View implements LnbFilterView {
        @Override
        public void updateItems(List<LnbFilterModels.GroupItem> groupItems) {
            groups.clear();
            groups.addAll(groupItems);
        }

        @Override
        public void refreshGroupItem(int groupViewType, LnbFilterModels.GroupItem groupItem) {
            // Swaps in the new group by view type. A view type that is not present adds nothing.
            groups.replaceAll(g -> g.viewType == groupViewType ? groupItem : g);
        }

        @Override
        public void hideLoadingView() {
            hidden++;
        }

        @Override
        public void onBrandOpen(boolean hasMore) {
        }

        @Override
        public void openSubCategoryFragment(FilterDetailInfo dtlInfo, ItemDtl itemDtl, boolean isShowAll, ModuleData moduleData) {
        }

        @Override
        public void openSubBrandFragment(FilterDetailInfo dtlInfo, ItemDtl itemDtl) {
        }

        @Override
        public void showMessageDialog(int message) {
        }

        @Override
        public void refreshSearchResult() {
        }

        @Override
        public void applyResearch(String researchKey, boolean researchValue) {
        }

        @Override
        public void refreshLnb() {
        }

        @Override
        public void showLoadingView() {
        }
    }
}
