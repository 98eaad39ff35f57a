package backend;

import org.junit.rules.ExternalResource;

import unnamed.AppPreferences;

/** Starts the backend stand-in for each test and points the app at it; resets and stops it after. */
public final class StandInRule extends ExternalResource {
    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0);
        AppPreferences.setServerBaseUrl(server.baseUrl());
    }

    @Override
    protected void after() {
        AppPreferences.setServerBaseUrl("");
        server.stop();
    }

    public String baseUrl() {
        return server.baseUrl();
    }
}
