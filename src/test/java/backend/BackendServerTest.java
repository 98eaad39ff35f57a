/*
 * Test of the backend stand-in (stubs/backend) used by tests and the start command: a like
 * inserted over HTTP shows in the my-like list, and is gone again after its delete.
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
    private static String post(BackendServer server, String path, String json) throws IOException, InterruptedException {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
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
