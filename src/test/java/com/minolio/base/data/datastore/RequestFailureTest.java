/*
 * Sends a real ReqTripTheme through DataStoreRequest, either to a port with nothing listening or
 * to a local HttpServer, and records what the callbacks receive. send wires both result callbacks
 * and the net-error listener into an Outcome, then blocks on RequestTestSupport.awaitMain until a
 * result callback has set its flag. Each test therefore reads the outcome only after the request
 * has ended. The listener's status code is kept apart from the parsed error body.
 */
package com.minolio.base.data.datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.minolio.base.data.datastore.trip.ReqTripTheme;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.data.entity.trip.TripTheme;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ApiCallbacks;
import unnamed.AppPreferences;
import unnamed.RequestParams;

/** Failures reach onResultError (and the net-error listener) through the real request base. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RequestFailureTest {
    private HttpServer server;

    @After
    public void stop() {
        // Only the HTTP-error test creates a server; in the other test the field stays null.
        if (server != null) {
            server.stop(0);
        }
    }

    private static final class Outcome {
        final AtomicReference<Object> error = new AtomicReference<>();
        /**
         * MIN_VALUE marks a status that was never reported, distinct from -1 and from any HTTP
         * code.
         */
        final AtomicInteger status = new AtomicInteger(Integer.MIN_VALUE);
        /**
         * volatile, so the waiting check sees writes made on whichever thread the callbacks run
         * on.
         */
        volatile boolean errored;
        volatile boolean succeeded;
    }

    private static Outcome send(DataStoreRequest<?> req) throws InterruptedException {
        Outcome out = new Outcome();
        RequestParams params = RequestParams.create();
        params.put("siteNo", "6005");
        req.send(new DataStoreRequest.SiteRequestConfig("6005"), params,
                new ApiCallbacks.ResultCallback<ReqTripTheme, GetCommonData<TripTheme>>() {
                    @Override
                    public void onResultSuccess(boolean fromCache, ReqTripTheme r, GetCommonData<TripTheme> d) {
                        out.succeeded = true;
                    }

                    @Override
                    public boolean onResultError(ReqTripTheme r, GetCommonData<TripTheme> d) {
                        // The parsed reply body is kept as is, so the test can see whether any
                        // body arrived.
                        out.error.set(d);
                        out.errored = true;
                        return true;
                    }
                },
                (statusCode, response) -> out.status.set(statusCode));
        // Returns as soon as either result flag is set.
        RequestTestSupport.awaitMain(() -> out.errored || out.succeeded);
        return out;
    }

    @Test
    public void anUnreachableServerGivesAnErrorWithoutBody() throws Exception {
        int port;
        // Binding port 0 yields a free port, and closing the socket at once leaves nothing
        // listening there, so the connection fails.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        AppPreferences.setServerBaseUrl("http://127.0.0.1:" + port);

        Outcome out = send(new ReqTripTheme());

        assertFalse(out.succeeded);
        // No body reached the app, so onResultError gets null and the listener gets -1 instead of
        // an HTTP code.
        assertNull(out.error.get());
        assertEquals(-1, out.status.get());
    }

    @Test
    public void anHttpErrorHandsOverItsParsedBodyAndStatus() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A JSON body in the common reply shape, sent with status 500, so the error callback
            // still gets a parsed GetCommonData.
            byte[] body = "{\"resultCode\":\"500\",\"resultMsg\":\"down\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length passed is the byte count of the UTF-8 body, which becomes the
            // Content-Length.
            exchange.sendResponseHeaders(500, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        // The server was bound to port 0, so the actual port is read back after it starts.
        AppPreferences.setServerBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());

        Outcome out = send(new ReqTripTheme());

        assertFalse(out.succeeded);
        assertEquals(500, out.status.get());
        assertEquals("down", ((GetCommonData<?>) out.error.get()).getMsg());
    }
}
