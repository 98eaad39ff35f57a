/*
 * Checks that LiveCommerceMultiPresenter turns the broadcasts listed by the live layer endpoint
 * into swipe pages for its view. A fake LiveCommerceView records every list passed to
 * updateMultiView. loadData starts the request for mall 6005, and the test then drives the main
 * looper until a first list is recorded, so only shown.get(0) is inspected.
 */
package com.minolio.base.presentation.main.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.infrastructure.DisplayMall;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import backend.StandInRule;
import unnamed.ListItemData;
import unnamed.LiveCommerceView;
import unnamed.LiveSwipeInnerUiData;

/** The multi live-commerce layer's presenter over the broadcasts the backend stand-in lists. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveCommerceMultiPresenterTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void mapsEachBroadcastToASwipePageWithItsVideoThumbnail() throws Exception {
        List<ArrayList<?>> shown = new ArrayList<>();
        // Only updateMultiView records anything. A call to updateView would leave shown empty, and
        // the wait below would keep waiting.
        LiveCommerceView view = new LiveCommerceView() {
            @Override
            public void updateMultiView(ArrayList<?> data, ReactingLogData logData) {
                shown.add(data);
            }

            @Override
            public void updateView(Object... data) {
            }
        };
        // The mall is supplied through a lambda that builds a new DisplayMall on each call. The
        // endpoint is built on the rule's base URL, so the request reaches the backend the rule
        // serves.
        LiveCommerceMultiPresenter presenter = new LiveCommerceMultiPresenter(view,
                () -> new DisplayMall("6005"), standIn.baseUrl() + "/api/live/layer/datas.ssg");

        presenter.loadData();
        RequestTestSupport.awaitMain(() -> !shown.isEmpty());

        ArrayList<?> pages = shown.get(0);
        assertEquals(2, pages.size());
        // Each page is a ListItemData whose item is a LiveSwipeInnerUiData. Index 1 holds the
        // second broadcast, L2, whose link is resolved against the base URL.
        LiveSwipeInnerUiData second = (LiveSwipeInnerUiData) ((ListItemData) pages.get(1)).getItem();
        assertEquals("L2", second.getBanner().getId());
        assertEquals("Weekend fashion live", second.getBanner().getMaiTitleNm1());
        assertEquals(standIn.baseUrl() + "/live/L2.ssg", second.getBanner().getLnkdUrl());
        assertNotNull(second.getVideoData());
        // The video data takes its thumbnail from the banner image, so both must name the same
        // file.
        assertEquals(second.getBanner().getImgFileNm(), second.getVideoData().getThumbnailUrl());
    }
}
