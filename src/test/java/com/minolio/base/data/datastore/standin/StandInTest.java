package com.minolio.base.data.datastore.standin;

import com.google.gson.Gson;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.RequestTestSupport;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import unnamed.ApiCallbacks;
import unnamed.AppPreferences;
import unnamed.RequestParams;

/** Real requests through the real request base against the backend stand-in, one server per class. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class StandInTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 takes any free port, so tests build their expected URLs from baseUrl().
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        AppPreferences.setServerBaseUrl(server.baseUrl());
    }

    /** A test ends once its app's requests have answered: none answers in the next test. */
    @After
    public void awaitAppRequests() throws InterruptedException {
        RequestTestSupport.awaitRequestsAnswered();
    }

    /** Sends req for site 6005 with the given key/value params; returns what onResultSuccess got. */
    protected static <D> D send(DataStoreRequest<?> req, Object... keyValues) throws InterruptedException {
        RequestParams params = RequestParams.create();
        // Reads key/value pairs two at a time, so ("page", "2", "siteNo", "6005") makes two puts.
        // An odd count or a non-String key throws.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        return send(req, params);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static <D> D send(DataStoreRequest<?> req, RequestParams params) throws InterruptedException {
        AtomicReference<Object> ok = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        // The main looper is paused, so neither callback runs until awaitMain idles it.
        req.send(new DataStoreRequest.SiteRequestConfig("6005"), params, new ApiCallbacks.ResultCallback() {
            @Override
            public void onResultSuccess(boolean fromCache, DataStoreRequest r, Object data) {
                ok.set(data);
            }

            @Override
            public boolean onResultError(DataStoreRequest r, Object data) {
                error.set(new Gson().toJson(data));
                return true;
            }
        });
        // Either callback ends the wait. A success carrying null data does not, and so runs into
        // the 15 s deadline.
        RequestTestSupport.awaitMain(() -> ok.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(req.getClass().getSimpleName() + " failed: " + error.get());
        }
        // Unchecked cast: a caller declaring the wrong D fails with a ClassCastException at its
        // own assignment.
        return (D) ok.get();
    }
}
