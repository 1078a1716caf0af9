package bi.bigroup.life.host;

import bi.bigroup.life.stub.StubServer;

/**
 * Part of the stand-in host: starts the stand-in backend (stubs/server) on 127.0.0.1, on a free
 * port, and points the app's server settings at it. Call it before the app first reads its
 * settings; each Robolectric sandbox gets its own server.
 */
public final class StubBackend {

    private static StubServer server;

    private StubBackend() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("bi.base_url", server.getBaseUrl());
            String chatUrl = server.getBaseUrl().replaceAll("/$", "");
            System.setProperty("bi.chat_url", chatUrl);
            System.setProperty("bi.chat_media_url", chatUrl);
        }
        return server;
    }
}
