/*
 * Two tests that use no StandInRule. One builds a MallMainAdapter by hand under a host fragment
 * and checks which page class and arguments each menu entry gets. The other points the server base
 * URL at a failing address, starts an EventViewModel load and checks the LiveData it leaves
 * behind. The @After method resets the base URL so the failing address cannot reach other tests.
 */
package com.minolio.base.presentation.malltemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.data.entity.MenuList;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.mallmain.MallMenuPageFragment;
import com.minolio.base.presentation.mallmain.adapter.MallMainAdapter;
import com.minolio.base.presentation.malltemplate.common.event.viewmodel.EventViewModel;
import com.minolio.base.presentation.malltemplate.common.funding.FundingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppPreferences;
import unnamed.EventRepository;

/** The rules the mall template pages rest on: which page a menu gets, and a load that fails. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MallPagesRulesTest {
    @After
    public void resetServer() {
        // Runs after each test, even a failed one, so the failing base URL set below does not stay
        // in the shared preferences.
        AppPreferences.setServerBaseUrl("");
    }

    /**
     * Only the id and the fragment name are set, the two fields whose handling is under test.
     */
    private static MenuList menu(String id, String fragmentName) {
        MenuList menu = new MenuList();
        menu.setMenuID(id);
        menu.setFragmentName(fragmentName);
        return menu;
    }

    @Test
    public void aMenuGetsThePageItNamesAndOtherwiseThePlaceholder() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        // The host is committed first because getChildFragmentManager throws on a fragment that
        // has not been attached.
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        MallMainAdapter adapter = new MallMainAdapter(host, host.getChildFragmentManager(), host.getLifecycle());
        // The three entries cover a known fragment name, an unknown one and a null one.
        adapter.setDataList(new ArrayList<>(Arrays.asList(menu("A", "FundingFragment"), menu("B", "NoSuchFragment"), menu("C", null))));

        Fragment page = adapter.createFragment(0);
        assertTrue(page instanceof FundingFragment);
        // The menu id is passed to the page in its arguments under the key menuId.
        assertEquals("A", page.requireArguments().getString("menuId"));
        // Both an unknown name and a null name fall back to MallMenuPageFragment.
        assertTrue(adapter.createFragment(1) instanceof MallMenuPageFragment);
        assertTrue(adapter.createFragment(2) instanceof MallMenuPageFragment);
    }

    @Test
    public void aFailedLoadEndsTheLoadingAndMarksTheNetworkError() throws Exception {
        // A request to this base URL is expected to fail, which drives the view model down its
        // error path.
        AppPreferences.setServerBaseUrl("http://127.0.0.1:9");
        EventViewModel viewModel = new EventViewModel(new EventRepository(), () -> new DisplayMall("6005"));
        viewModel.loadInit();
        // Loading is already true straight after loadInit, before the looper has run anything.
        assertTrue(viewModel.isLoading().getValue());
        // Waits for the error flag rather than for loading to end, then checks that loading ended
        // with it and that the list stayed empty.
        RequestTestSupport.awaitMain(() -> Boolean.TRUE.equals(viewModel.getNetworkError().getValue()));
        assertFalse(viewModel.isLoading().getValue());
        assertTrue(viewModel.getDataList().getValue().isEmpty());
    }
}
