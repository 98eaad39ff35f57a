/*
 * Checks, without a backend, the rules beneath the mall main screen. Before each test a common
 * menu is parsed from JSON, with one site, 7001, holding menus A, B and C and with B as the focus
 * menu. MallMainViewModel is built over that mall and asked for menu positions. SiteListProvider
 * is asked whether a menu has expired. MallMainTabMediator is attached to a TabLayout and
 * ViewPager2 to see when tabs appear and go.
 */
package com.minolio.base.presentation.mallmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.minolio.base.R;
import com.minolio.base.data.entity.CommonMenu;
import com.minolio.base.data.entity.MenuList;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.mallmain.adapter.MallMainAdapter;
import com.minolio.base.presentation.mallmain.vm.MallMainViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import kotlin.Unit;
import unnamed.CommonMenuManager;
import unnamed.MallMainTabMediator;
import unnamed.SiteListProvider;

/** The rules the mall main screen rests on: menu positions, expired menus, the tab mediator. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MallMainRulesTest {
    private static final DisplayMall MALL = new DisplayMall("7001");

    @Before
    public void setMenu() {
        // B sits at index 1, so the focus menu's position is 1; C is at 2.
        CommonMenuManager.setCommonMenu(new Gson().fromJson("{\"siteList\":[{\"siteNo\":\"7001\",\"usageSiteNo\":\"7001\",\"focusMenuId\":\"B\","
                + "\"menuList\":[{\"menuID\":\"A\",\"menuDispNm\":\"a\"},{\"menuID\":\"B\",\"menuDispNm\":\"b\"},"
                + "{\"menuID\":\"C\",\"menuDispNm\":\"c\"}]}]}", CommonMenu.class));
    }

    private static MallMainViewModel viewModel() {
        // The supplier always returns the same mall, and nothing is passed as the second argument.
        return new MallMainViewModel(() -> MALL, null);
    }

    @Test
    public void menuPositionsFollowTheIdsAndTheFocusMenu() {
        MallMainViewModel vm = viewModel();
        vm.loadData(null);
        shadowOf(Looper.getMainLooper()).idle();
        // With no menu id asked for, the position is the focus menu's, which is B at 1.
        assertEquals(Integer.valueOf(1), vm.getCurrentPosition().getValue());

        vm.loadData("C");
        // A given id wins over the focus menu and is applied without idling. An unknown id such as
        // Z maps to 0, and a null current menu falls back to the focus menu at 1.
        assertEquals(Integer.valueOf(2), vm.getCurrentPosition().getValue());
        assertEquals(0, vm.getMenuPosition("Z"));
        vm.setCurrentMenuTo(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), vm.getCurrentPosition().getValue());
    }

    @Test
    public void aMenuIsExpiredOnlyOnceItsEndTimeHasPassed() {
        MenuList menu = new MenuList();
        // A menu with no end time is not expired. A past end time expires it, a far future one
        // does not, and a text that is not a date is not treated as expired.
        assertFalse(SiteListProvider.isExpiredMenu(menu));
        menu.setEndDts("20000101000000");
        assertTrue(SiteListProvider.isExpiredMenu(menu));
        menu.setEndDts("29991231235959");
        assertFalse(SiteListProvider.isExpiredMenu(menu));
        menu.setEndDts("soon");
        assertFalse(SiteListProvider.isExpiredMenu(menu));
    }

    @Test
    public void theMediatorMakesOneTabPerPageWhileAttached() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        Fragment host = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        TabLayout tabs = new TabLayout(activity);
        ViewPager2 pager = new ViewPager2(activity);
        MallMainViewModel vm = viewModel();
        vm.loadData(null);
        // The tab configurer is a Kotlin function, so the lambda returns Unit.INSTANCE. It names
        // each tab after the menu at its position.
        MallMainTabMediator mediator = new MallMainTabMediator(tabs, pager, vm, (tab, position) -> {
            tab.setText(vm.getMenuList().getValue().get(position).getMenuDispNm());
            return Unit.INSTANCE;
        });
        // Attaching before the pager has an adapter throws.
        assertThrows(IllegalStateException.class, mediator::attach);

        MallMainAdapter adapter = new MallMainAdapter(host, host.getChildFragmentManager(), host.getLifecycle());
        pager.setAdapter(adapter);
        mediator.attach();
        // A second attach while already attached also throws, and an adapter without data makes no
        // tabs yet.
        assertThrows(IllegalStateException.class, mediator::attach);
        assertEquals(0, tabs.getTabCount());

        // Setting the adapter's data makes one tab per menu, three here, each named by the
        // configurer.
        adapter.setDataList(vm.getMenuList().getValue());
        assertEquals(3, tabs.getTabCount());
        assertEquals("c", String.valueOf(tabs.getTabAt(2).getText()));

        // Detaching removes the tabs the mediator made.
        mediator.detach();
        assertFalse(mediator.isAttached());
        assertEquals(0, tabs.getTabCount());
    }
}
