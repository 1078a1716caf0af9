// Stand-in for the device's network: starts the stand-in backend (stubs/server) on this machine and
// points the app's server settings at it, for the tests and the start command.
package bi.bigroup.life.host;

import bi.bigroup.life.stub.ChatServer;
import bi.bigroup.life.stub.StubServer;

/**
 * Part of the stand-in host: starts the stand-in backend (stubs/server) on 127.0.0.1, on a free
 * port, and points the app's server settings at it. Call it before the app first reads its
 * settings; each Robolectric sandbox gets its own server.
 */
public final class StubBackend {

    private static StubServer server;
    private static ChatServer chat;

    private StubBackend() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("bi.base_url", server.getBaseUrl());
            // The chat server (socket, REST and files) has its own port over the same employees
            chat = ChatServer.start(server.getStore());
            System.setProperty("bi.chat_url", chat.getUrl());
            System.setProperty("bi.chat_media_url", chat.getUrl());
        }
        return server;
    }

    /** The chat server of this sandbox's backend, started with it. */
    public static synchronized ChatServer chat() {
        start();
        return chat;
    }
}
