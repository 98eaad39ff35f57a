package com.minolio.base.data.datastore.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minolio.appconfig.data.datastore.ReqAppConfig;
import com.minolio.appconfig.data.entity.GetConfig;
import com.minolio.base.data.datastore.ReqAppStart;
import com.minolio.base.data.datastore.ReqCheckVersion;
import com.minolio.base.data.datastore.ReqInfo2;
import com.minolio.base.data.entity.ApiVersion;
import com.minolio.base.data.entity.LaunchInfo2;
import com.minolio.base.data.entity.common.GetCommonData;

import org.junit.Test;

/** App start report, app configuration, version check and launch info. */
public class AppStartRequestsTest extends StandInTest {
    @Test
    public void appStartIsRecordedEachTime() throws Exception {
        // The first send is only there so the second reply can show the count. The count lives in
        // the server, which starts once per class, so another app-start send in this class would
        // shift the expected Recorded 2.
        send(new ReqAppStart(), ReqAppStart.PARAM_CKWHERE, "push");
        GetCommonData<?> second = send(new ReqAppStart(), ReqAppStart.PARAM_CKWHERE, "push");
        assertEquals("Recorded 2", second.getMsg());
    }

    @Test
    public void configIsReadFromTheStaticDomain() throws Exception {
        GetConfig config = send(new ReqAppConfig());
        assertTrue(config.isSuccess());
    }

    @Test
    public void versionCheckNamesTheLatestVersionAndItsLink() throws Exception {
        GetCommonData<ApiVersion> reply = send(new ReqCheckVersion());
        ApiVersion v = reply.getData();
        assertEquals("9.1.0", v.getApl_ver());
        // The server's port is chosen at start, so the expected download link is built from
        // server.baseUrl() instead of being written out.
        assertEquals(server.baseUrl() + "/app/download.ssg", v.getApl_ver_link_url1());
        assertEquals("N", v.getForce_renew_yn());
    }

    @Test
    public void launchInfoCarriesMainPopupsAndTermsBanner() throws Exception {
        // siteNo goes in as a request param, on top of the site 6005 that send always configures.
        GetCommonData<LaunchInfo2> reply = send(new ReqInfo2(), "siteNo", "6005");
        assertEquals("popup1.png", reply.getData().getMainPopup().getMainPopup().get(0).getUniqkey());
        assertEquals("Banner 1", reply.getData().getTermsBanner().getTitle());
    }
}
