/*
 * Uploads a file as another user over a fresh socket that only signs in. siofu_start carries the
 * target message data, the server's siofu_ready is answered with the whole file as a single
 * progress chunk, and the server's siofu_chunk is answered with siofu_done. The call returns once
 * that exchange finishes, and the socket is closed on every path.
 */
package bi.bigroup.life.ui.main.chat;

import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import bi.bigroup.life.host.StubBackend;
import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.engineio.client.transports.WebSocket;

import static org.junit.Assert.assertTrue;

/**
 * In the chat tests, another user's device sending a file: the chunked upload of the chat socket
 * (siofu_start, siofu_progress per siofu_chunk, siofu_done), in one chunk.
 */
final class ChatPeerUpload {

    private ChatPeerUpload() {
    }

    static void upload(String login, JSONObject target, String name, byte[] bytes) throws Exception {
        IO.Options options = new IO.Options();
        options.transports = new String[]{WebSocket.NAME};
        options.forceNew = true;
        options.reconnection = false;
        Socket socket = IO.socket(StubBackend.chat().getUrl(), options);
        CountDownLatch signedIn = new CountDownLatch(1);
        CountDownLatch chunks = new CountDownLatch(1);
        socket.on(Socket.EVENT_CONNECT, args -> socket.emit("USER_CONNECTED", login, (Ack) ack -> signedIn.countDown()));
        socket.on("siofu_ready", args -> {
            try {
                // One chunk covers bytes 0 to the full length, so the server needs no second
                // request.
                socket.emit("siofu_progress", new JSONObject().put("id", "upload-" + name).put("size", bytes.length)
                        .put("start", 0).put("end", bytes.length).put("content", bytes).put("base64", true));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        socket.on("siofu_chunk", args -> {
            try {
                socket.emit("siofu_done", new JSONObject().put("id", "upload-" + name));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            chunks.countDown();
        });
        socket.connect();
        try {
            assertTrue(signedIn.await(20, TimeUnit.SECONDS));
            // The caller's target object is changed in place: caption and client message id are
            // derived from the file name.
            target.put("caption", name).put("clientMessageId", "client-" + name);
            socket.emit("siofu_start", new JSONObject().put("id", "upload-" + name).put("name", name)
                    .put("size", bytes.length).put("encoding", "octet").put("meta", target));
            assertTrue("upload of " + name + " not done", chunks.await(20, TimeUnit.SECONDS));
            // A short pause after siofu_done gives the server time to finish before the socket
            // disconnects.
            Thread.sleep(200);
        } finally {
            socket.disconnect();
            socket.close();
        }
    }
}
