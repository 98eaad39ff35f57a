package com.minolio.base.data.datastore.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minolio.base.data.datastore.planshop.ReqPlanShopCtgList;
import com.minolio.base.data.datastore.planshopdetail.ReqPlanShopInfo;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.common.GetFrontCommonData;
import com.minolio.base.data.entity.common.planshop.PlanshopCtgList;
import com.minolio.base.data.entity.common.planshopdetail.PlanShopInfo;

import org.junit.Test;

public class PlanShopRequestsTest extends StandInTest {
    @Test
    public void categoriesComeWithTheDefaultOne() throws Exception {
        GetCommonData<PlanshopCtgList> reply = send(new ReqPlanShopCtgList());
        assertEquals("D1", reply.getData().getDefaultCd());
        assertEquals("Fashion", reply.getData().getPlanshopCtgList().get(0).getDispCtgNm());
    }

    @Test
    public void planShopInfoNamesItsTemplateAndBanners() throws Exception {
        // dispCmptId selects the plan shop, and the first assertion relies on the reply echoing
        // the same id back.
        GetFrontCommonData<PlanShopInfo> reply = send(new ReqPlanShopInfo(), "dispCmptId", "PS1");
        PlanShopInfo info = reply.getData();
        assertEquals("PS1", info.getDispCmptId());
        assertTrue(info.getUseBasicTemplate());
        assertEquals(2, info.getTopBannerList().size());
    }
}
