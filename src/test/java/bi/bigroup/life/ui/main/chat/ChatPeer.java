/*
 * Drives a second chat user over its own socket.io connection. connect signs in with a login,
 * records the user id from the server's acknowledgement and subscribes to four rooms. It then
 * blocks until the stub server shows all four subscriptions. Events named in EVENTS are appended
 * to a shared list from the socket's thread, and await polls that list from the test thread.
 */
package bi.bigroup.life.ui.main.chat;

import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.ChatServer;
import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.engineio.client.transports.WebSocket;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * In the chat tests, another user of the chat: a socket.io client of its own, signed in with a
 * login and subscribed like the app, that emits events and keeps what the server sends it.
 */
final class ChatPeer {

    /**
     * Unlike a standard predicate, a match may throw the JSON exceptions that reading its payload
     * raises.
     */
    interface Match {
        boolean test(JSONObject o) throws JSONException;
    }

    private static final String[] EVENTS = {"MESSAGE_CHANGED", "USER_CONTACT_CHANGED", "GROUP_CHANGED",
            "GROUP_MEMBER_CHANGED", "USER_ACTIONS_CHANGED"};

    private final Socket socket;
    /**
     * Written by socket callbacks and read by await on the test thread, so both sides lock on it.
     */
    private final List<Object[]> received = new ArrayList<>();
    String userId;

    private ChatPeer(Socket socket) {
        this.socket = socket;
    }

    static ChatPeer connect(String login) throws Exception {
        IO.Options options = new IO.Options();
        options.transports = new String[]{WebSocket.NAME};
        // forceNew gives each peer its own connection instead of sharing one with other sockets to
        // the same URL, and without reconnection a dropped peer stays dropped.
        options.forceNew = true;
        options.reconnection = false;
        ChatPeer peer = new ChatPeer(IO.socket(StubBackend.chat().getUrl(), options));
        // Listeners are added before connecting, so no event sent right after sign-in is lost.
        for (String event : EVENTS) {
            peer.socket.on(event, args -> {
                synchronized (peer.received) {
                    peer.received.add(new Object[]{event, args[0]});
                }
            });
        }
        CountDownLatch signedIn = new CountDownLatch(1);
        peer.socket.on(Socket.EVENT_CONNECT, args -> peer.socket.emit("USER_CONNECTED", login, (Ack) ack -> {
            try {
                peer.userId = new JSONObject(ack[0].toString()).getString("id");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            for (String s : new String[]{"SUBSCRIBE_TO_USER_CONTACTS", "SUBSCRIBE_TO_USER_GROUPS",
                    "SUBSCRIBE_TO_MESSAGES", "SUBSCRIBE_TO_ACTIONS"}) {
                peer.socket.emit(s);
            }
            signedIn.countDown();
        }));
        peer.socket.connect();
        assertTrue("chat peer " + login + " not signed in", signedIn.await(20, TimeUnit.SECONDS));
        for (String room : new String[]{ChatServer.CONTACTS, ChatServer.GROUPS, ChatServer.MESSAGES, ChatServer.ACTIONS}) {
            // Subscription emits have no acknowledgement, so this waits until the server has
            // recorded each room before the peer is used.
            ChatSession.waitFor(() -> StubBackend.chat().isSubscribed(peer.userId, room));
        }
        return peer;
    }

    void emit(String event, Object data) {
        socket.emit(event, data);
    }

    /** Waits for an event the server sent this user that matches, and returns its payload. */
    JSONObject await(String event, Match match) throws Exception {
        // Polls up to 400 times, 50 ms apart, for about 20 seconds in all.
        for (int i = 0; i < 400; i++) {
            // Idling the main looper lets the app's main-thread work run, such as sending, while
            // the peer waits.
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (received) {
                // The whole list is scanned every round, so an event received before this call
                // still matches, and the same event can satisfy later calls too.
                for (Object[] e : received) {
                    if (!e[0].equals(event)) continue;
                    JSONObject o = new JSONObject(e[1].toString());
                    if (match.test(o)) return o;
                }
            }
            Thread.sleep(50);
        }
        fail(event + " not received");
        return null;
    }

    void close() {
        socket.disconnect();
        socket.close();
    }

    /** A JSON object of key, value pairs. */
    static JSONObject json(Object... pairs) throws JSONException {
        JSONObject o = new JSONObject();
        // Even positions are keys and odd ones are values; an odd count of arguments fails on the
        // last key.
        for (int i = 0; i < pairs.length; i += 2) o.put((String) pairs[i], pairs[i + 1]);
        return o;
    }

    static JSONArray array(Object... values) {
        JSONArray a = new JSONArray();
        for (Object v : values) a.put(v);
        return a;
    }
}
