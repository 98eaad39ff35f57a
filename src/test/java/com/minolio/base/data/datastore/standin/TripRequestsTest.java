package com.minolio.base.data.datastore.standin;

import static org.junit.Assert.assertEquals;

import com.minolio.base.data.datastore.trip.ReqTripMain;
import com.minolio.base.data.datastore.trip.ReqTripMainMoreData;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.trip.TripMain;
import com.minolio.base.data.entity.trip.TripMainItem;

import org.junit.Test;

public class TripRequestsTest extends StandInTest {
    @Test
    public void flightMainListsItsAreasByType() throws Exception {
        GetCommonData<TripMain> reply = send(new ReqTripMain(), "siteNo", "6005");
        assertEquals("flightTopInfo", reply.getData().getDataList().get(0).getDataType());
        assertEquals("item", reply.getData().getDataList().get(1).getData().getDataType());
        // The second area wraps its own data object, whose type and six trip items are checked.
        assertEquals(6, reply.getData().getDataList().get(1).getData().getTripItemList().size());
    }

    @Test
    public void moreFlightsComePageByPage() throws Exception {
        // With pageSize 2, page 2 holds items 3 and 4 of the six. Items 5 and 6 remain after it,
        // so hasNext must be Y.
        GetCommonData<TripMainItem> reply = send(new ReqTripMainMoreData(false), "typeId", "item", "page", "2", "pageSize", "2");
        TripMainItem page = reply.getData();
        assertEquals("2", page.getPage());
        assertEquals(2, page.getTripItemList().size());
        assertEquals("Y", page.getHasNext());
    }
}
