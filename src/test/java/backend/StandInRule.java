/*
 * A JUnit ExternalResource, so before and after wrap every test that declares it as a rule; server
 * is shared between them, and baseUrl is valid only while a test runs.
 */
package backend;

import com.minolio.base.data.datastore.RequestTestSupport;

import org.junit.rules.ExternalResource;

import unnamed.AppPreferences;

/**
 * Starts the backend stand-in for each test and points the app at it; after the test, waits until
 * the app's requests have answered, then resets and stops it.
 */
public final class StandInRule extends ExternalResource {
    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system pick any free port.
        server = BackendServer.start(0);
        AppPreferences.setServerBaseUrl(server.baseUrl());
    }

    @Override
    protected void after() {
        try {
            RequestTestSupport.awaitRequestsAnswered();
        } catch (InterruptedException e) {
            // The interrupt flag is restored before the test fails, and finally still resets the
            // URL and stops the server.
            Thread.currentThread().interrupt();
            throw new AssertionError(e);
        } finally {
            AppPreferences.setServerBaseUrl("");
            server.stop();
        }
    }

    public String baseUrl() {
        return server.baseUrl();
    }
}
