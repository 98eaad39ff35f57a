package com.minolio.base.data.datastore.standin;

import static org.junit.Assert.assertEquals;

import com.minolio.base.data.datastore.history.ReqHistoryDelete;
import com.minolio.base.data.datastore.history.ReqHistoryList;
import com.minolio.base.data.entity.common.GetFrontCommonData;
import com.minolio.base.data.entity.history.HistoryItem;

import org.junit.Test;

import java.util.ArrayList;

public class HistoryRequestsTest extends StandInTest {
    @Test
    public void aDeletedEntryIsGoneFromTheNextList() throws Exception {
        GetFrontCommonData<ArrayList<HistoryItem>> before = send(new ReqHistoryList());
        assertEquals(8, before.getData().size());

        // The delete answers with the remaining list rather than a bare status, which is why its
        // data size is checked as well.
        GetFrontCommonData<ArrayList<HistoryItem>> deleted = send(new ReqHistoryDelete(), "histId", "HI2");
        assertEquals(7, deleted.getData().size());

        GetFrontCommonData<ArrayList<HistoryItem>> after = send(new ReqHistoryList());
        assertEquals(7, after.getData().size());
    }
}
