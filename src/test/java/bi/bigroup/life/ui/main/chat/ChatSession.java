package bi.bigroup.life.ui.main.chat;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import bi.bigroup.life.BiGroupApp;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.cache.preferences.Preferences;
import bi.bigroup.life.data.network.BiChatSocket;
import bi.bigroup.life.data.params.auth.AuthParams;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.ChatStore;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.waitFor;

/**
 * The chat tests' start: the backend with its chat server, the app's chat socket and database
 * as a new sign-in finds them, and a signed-in user on the main screen (which connects the chat).
 */
final class ChatSession {

    private ChatSession() {
    }

    /**
     * Starts the backend and leaves the chat socket disconnected and the chat cache empty: the
     * socket and the database live as long as the test sandbox, across its tests.
     */
    static ChatStore start() throws Exception {
        StubBackend.start();
        BiChatSocket socket = BiChatSocket.INSTANCE;
        socket.setCurrentBiChat(null);
        socket.disconnect(true);
        waitFor(() -> !socket.getSocket().connected());
        BiGroupApp.getDatabase().clearAllTables();
        return StubBackend.chat().getChats();
    }

    /** Signs in as the login screen does, and opens the main screen; waits for the chat sync. */
    static MainActivity signIn(String login, String password) throws Exception {
        Preferences preferences = DataLayer.getInstance(RuntimeEnvironment.getApplication()).getPreferences();
        AuthParams params = new AuthParams();
        params.login = login;
        params.password = password;
        preferences.setAuth(DataLayer.getInstance(RuntimeEnvironment.getApplication()).getApi().signIn(params).toBlocking().single());
        preferences.setAuthParams(params);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> BiChatSocket.INSTANCE.isAuth());
        return activity;
    }
}
