/*
 * Test of the backend stand-in (stubs/backend) used by tests and the start command: a like
 * inserted over HTTP shows in the my-like list, and is gone again after its delete; answers follow
 * what the request names (post, item, corner, site, signed-in member).
 */
package backend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.Test;

public class BackendServerTest {
    private static String post(BackendServer server, String path, String json, String... headers) throws IOException, InterruptedException {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json));
        for (int i = 0; i < headers.length; i += 2) request.header(headers[i], headers[i + 1]);
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    @Test
    public void answersFollowWhatTheRequestNames() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            assertTrue(post(server, "/api/postunit/postDetail.ssg", "{\"postId\":\"PO3\"}").contains("Seller post 3"));
            assertTrue(post(server, "/api/postunit/postDetail.ssg", "{\"postId\":\"PO9\"}").contains("\"resultCode\":\"404\""));
            assertTrue(post(server, "/mobile/option/info", "{\"itemId\":\"1000000004\"}").contains("260mm"));
            assertTrue(post(server, "/mobile/option/info", "{\"itemId\":\"1000000002\"}").contains("\"resultCode\":\"404\""));
            assertTrue(post(server, "/api/trip/theme/datas.ssg", "{\"params\":{\"cornrId\":\"TH2\"}}").contains("\"cornrId\":\"TH2\""));
            assertTrue(post(server, "/api/trip/popular/datas.ssg", "{\"params\":{\"cornrId\":\"AC2\"}}").contains("\"cornrSetId\":\"EUR\""));
            String live = post(server, "/api/live/layer/datas.ssg", "{\"siteNo\":\"6001\"}");
            assertTrue(live.contains("L3") && !live.contains("L1"));
            assertFalse(post(server, "/api/comm/capapopup/datas", "{\"siteNo\":\"6001\"}").contains("Sign in to see"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void signInCookieChoosesTheMember() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            assertFalse(post(server, "/api/launch/datas/info1.ssg", "{}").contains("\"user\""));
            assertTrue(post(server, "/api/launch/datas/info1.ssg", "{\"regist\":{\"fs0\":\"token2\"}}").contains("member02"));
            assertTrue(post(server, "/api/myssg/datas.ssg", "{}").contains("\"resultCode\":\"401\""));
            assertTrue(post(server, "/api/myssg/datas.ssg", "{}", "Cookie", "FS0=token1").contains("\"couponCnt\":\"2\""));
            post(server, "/api/event/1.0/coupon.ssg", "{\"offerId\":\"OF9\",\"offerDtlSeq\":\"1\"}");
            assertTrue(post(server, "/api/myssg/datas.ssg", "{}", "Authorization", "token1").contains("\"couponCnt\":\"3\""));
        } finally {
            server.stop();
        }
    }


    @Test
    public void insertedLikeShowsInMyLikesUntilDeleted() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            String like = "{\"attnDivCd\":\"10\",\"attnTgtIdnfNo1\":\"1000000007\"}";
            assertFalse(post(server, "/api/clip/datas/myclip.ssg", "{}").contains("1000000007"));
            post(server, "/api/clip/datas/insertclip.ssg", like);
            assertTrue(post(server, "/api/clip/datas/myclip.ssg", "{}").contains("1000000007"));
            post(server, "/api/clip/datas/deleteclip.ssg", like);
            assertFalse(post(server, "/api/clip/datas/myclip.ssg", "{}").contains("1000000007"));
        } finally {
            server.stop();
        }
    }
}
