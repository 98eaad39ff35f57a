package com.minolio.base.data.datastore.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.minolio.base.data.datastore.ReqMainPopup;
import com.minolio.base.data.datastore.leftmenu.remote.ReqMallMenuData;
import com.minolio.base.data.datastore.login.ReqLoginTargetPopup;
import com.minolio.base.data.entity.LoginTargetPopup;
import com.minolio.base.data.entity.MainPopup;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.common.GetFrontCommonData;

import org.junit.Test;

/** Main popups, the login target popup and the mall menu. */
public class MainPopupAndMenuRequestsTest extends StandInTest {
    @Test
    public void mainPopupListsThePopupsWithTheirImages() throws Exception {
        GetCommonData<MainPopup> reply = send(new ReqMainPopup(), "siteNo", "6005");
        assertEquals(2, reply.getData().getMainPopup().size());
        assertEquals("Main notice 1", reply.getData().getMainPopup().get(0).getTitle());
        assertEquals(server.baseUrl() + "/img/popup1.png?w=600&h=800", reply.getData().getMainPopup().get(0).getImgFileNm());
    }

    @Test
    public void loginTargetPopupCarriesItsText() throws Exception {
        GetCommonData<LoginTargetPopup> reply = send(new ReqLoginTargetPopup());
        assertEquals("Sign in to see your benefits", reply.getData().getTargetPopupList().get(0).getPopupText());
    }

    @Test
    public void mallMenuAnswersInTheFrontEnvelope() throws Exception {
        GetFrontCommonData<?> reply = send(new ReqMallMenuData(), "siteNo", "6005", "advertYn", "N");
        // The front envelope echoes which endpoint answered, so matching ReqMallMenuData.PATH
        // shows the request reached the menu path.
        assertEquals(ReqMallMenuData.PATH, reply.getMethod());
        assertNotNull(reply.getData());
    }
}
