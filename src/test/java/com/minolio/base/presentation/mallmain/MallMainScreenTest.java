package com.minolio.base.presentation.mallmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.minolio.base.R;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.ReqCommonMenu;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.data.entity.CommonMenu;
import com.minolio.base.data.entity.MenuList;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.mallmain.adapter.MallMainAdapter;
import com.minolio.base.presentation.mallmain.vm.MallMainViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicBoolean;

import backend.BackendServer;
import unnamed.ApiCallbacks;
import unnamed.AppPreferences;
import unnamed.ListUtils;
import unnamed.MallMainTabBinding;
import unnamed.MallMainTabMediator;

/**
 * The mall main screen's parts (view model, pages, tabs) over the common menu that the backend
 * stand-in answers to the real menu request.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MallMainScreenTest {
    private BackendServer backend;

    /** Hosts the parts as the mall main screen wires them: pager pages, tabs and view model. */
    public static class Host extends BaseFragment {
        MallMainViewModel viewModel;
        MallMainAdapter adapter;
        MallMainTabMediator mediator;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
            return inflater.inflate(R.layout.fragment_mall_main, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
            TabLayout tabs = view.findViewById(R.id.tlMenu);
            ViewPager2 pager = view.findViewById(R.id.vpMenu);
            viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
                @NonNull
                @Override
                @SuppressWarnings("unchecked")
                public <T extends androidx.lifecycle.ViewModel> T create(@NonNull Class<T> modelClass) {
                    return (T) new MallMainViewModel(Host.this, null);
                }
            }).get(MallMainViewModel.class);
            adapter = new MallMainAdapter(this, getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
            pager.setAdapter(adapter);
            mediator = new MallMainTabMediator(tabs, pager, viewModel, (tab, position) -> {
                MallMainTabBinding binding = MallMainTabBinding.inflate(LayoutInflater.from(tabs.getContext()), tabs, false);
                MenuList menu = ListUtils.safeGet(viewModel.getMenuList().getValue(), position);
                binding.tvMenuNm.setVisibility(View.VISIBLE);
                binding.tvMenuNm.setText(menu == null ? null : menu.getMenuDispNm());
                tab.setText(menu == null ? null : menu.getMenuDispNm());
                tab.setCustomView(binding.getRoot());
                return kotlin.Unit.INSTANCE;
            });
            mediator.attach();
            viewModel.getMenuList().observe(getViewLifecycleOwner(), list -> adapter.setDataList(list));
            viewModel.getCurrentPosition().observe(getViewLifecycleOwner(), p -> tabs.selectTab(tabs.getTabAt(p)));
            viewModel.loadData(null);
        }
    }

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        AppPreferences.setServerBaseUrl(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        AppPreferences.setServerBaseUrl("");
        backend.stop();
    }

    private static void loadCommonMenu() throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        new ReqCommonMenu().send(new DataStoreRequest.SiteRequestConfig("6005"),
                new ApiCallbacks.ResultCallback<ReqCommonMenu, GetCommonData<CommonMenu>>() {
                    @Override
                    public void onResultSuccess(boolean fromCache, ReqCommonMenu r, GetCommonData<CommonMenu> data) {
                        ReqCommonMenu.setSuccessSetting(data);
                        done.set(true);
                    }

                    @Override
                    public boolean onResultError(ReqCommonMenu r, GetCommonData<CommonMenu> data) {
                        throw new AssertionError("menu request failed");
                    }
                });
        RequestTestSupport.awaitMain(done::get);
    }

    @Test
    public void showsTheMenusOfTheStandInAsTabsAndPages() throws Exception {
        loadCommonMenu();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        FragmentActivity activity = controller.setup().get();
        Host host = new Host();
        host.setArguments(BaseFragment.createBundle(new DisplayMall("6005")));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = host.requireView().findViewById(R.id.tlMenu);
        ViewPager2 pager = host.requireView().findViewById(R.id.vpMenu);
        String[] names = {"Home", "Best", "Deals", "Brands", "New"};
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], String.valueOf(tabs.getTabAt(i).getText()));
        }
        // the focus menu (M1) is the tab selected first
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals("Home", pageTitle(host, 0));

        tabs.selectTab(tabs.getTabAt(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Deals", pageTitle(host, 2));
        assertTrue(((TextView) host.adapter.getChildFragment(2).requireView().findViewById(R.id.tvMenuLanding))
                .getText().toString().startsWith(backend.baseUrl()));

        // a swipe to another page selects its tab and becomes the current menu
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, tabs.getSelectedTabPosition());
        assertEquals(Integer.valueOf(4), host.viewModel.getCurrentPosition().getValue());
    }

    private static String pageTitle(Host host, int position) {
        Fragment page = host.adapter.getChildFragment(position);
        assertNotNull(page);
        return ((TextView) page.requireView().findViewById(R.id.tvMenuTitle)).getText().toString();
    }
}
