package bi.bigroup.life.ui.main.chat;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import bi.bigroup.life.BiGroupApp;
import bi.bigroup.life.Screens;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.network.BaseSocket;
import bi.bigroup.life.data.network.BiChatSocket;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.ChatServer;
import bi.bigroup.life.stub.ChatStore;
import bi.bigroup.life.ui.main.MainActivity;


/**
 * The chat tests' start: the backend with its chat server, the app's chat socket and database
 * as a new sign-in finds them, and a signed-in user on the main screen (which connects the chat).
 */
final class ChatSession {

    /** The screens a test opened; closed after it, so that they no longer follow the database. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private ChatSession() {
    }

    /**
     * As Screens.waitFor, with more time: the chat's events pass through two sockets and the
     * database's threads, slower when the machine is busy.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        Screens.waitFor(20, condition);
    }

    /** Opens a screen as the system does, to be closed by {@link #finish}. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Closes the screens that the test opened (their presenters stop with them). */
    static void finish() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.get().finish();
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already closed by the screen itself
            }
        }
        opened.clear();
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
        // The socket keeps the database it first opened; a screen or test of another area may
        // have closed that one (AppDatabase.destroyInstance), so the socket gets the current one
        Field db = BaseSocket.class.getDeclaredField("db");
        db.setAccessible(true);
        db.set(socket, BiGroupApp.getDatabase());
        BiGroupApp.getDatabase().clearAllTables();
        return StubBackend.chat().getChats();
    }

    /** Signs in as the login screen does, and opens the main screen; waits for the chat sync. */
    static MainActivity signIn(String login, String password) throws Exception {
        DataLayer.getInstance(RuntimeEnvironment.getApplication()).getPreferences()
                .setAuthParams(Screens.signIn(login, password));
        MainActivity activity = open(MainActivity.class, null);
        // Once subscribed, what others do reaches the app; the contacts come with the sync
        String userId = StubBackend.chat().getChats().userByLogin(login).code;
        waitFor(() -> BiChatSocket.INSTANCE.isAuth()
                && StubBackend.chat().isSubscribed(userId, ChatServer.MESSAGES)
                && StubBackend.chat().isSubscribed(userId, ChatServer.CONTACTS)
                && StubBackend.chat().isSubscribed(userId, ChatServer.GROUPS)
                && StubBackend.chat().isSubscribed(userId, ChatServer.ACTIONS)
                && BiGroupApp.getDatabase().biChatContactsDao().getAllContacts().blockingFirst().size()
                == StubBackend.chat().getChats().users().size());
        return activity;
    }
}
