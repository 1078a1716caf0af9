// Stand-in for the chat server of bi.bigroup.life, which can't be had here: an in-memory socket.io
// server (netty-socketio, which speaks the protocol of the app's socket.io-client 1.0) with the
// chat's small REST side on the same address. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.listener.DataListener;
import com.corundumstudio.socketio.protocol.JacksonJsonSupport;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.util.ReferenceCountUtil;

/**
 * The chat server, bound to 127.0.0.1: socket.io (websocket transport) at {@link #getUrl()}, and
 * on the same port the REST side that the app reads: GET users (the chat's contacts) and
 * GET files/{id} (a chat file's bytes).
 *
 * A socket belongs to a user from its USER_CONNECTED (the login) on. Each user has rooms for what
 * they subscribe to: {@link #CONTACTS}, {@link #GROUPS}, {@link #MESSAGES}, {@link #ACTIONS}
 * (see {@link #toUser}), and "status:<userId>" for those who follow a user's status. A failing or
 * refused event is answered with SERVER_ERROR:<socket id> {"message": ...}.
 *
 * The events live in their own files, each with a register(ChatServer) that adds its handlers
 * through {@link #on}: {@link ChatEvents} (session, sync, receipts, typing, text messages, groups,
 * hide / clear / mute).
 */
public class ChatServer {

    /** Rooms of a user's subscriptions; see {@link #toUser}. */
    public static final String CONTACTS = "contacts";
    public static final String GROUPS = "groups";
    public static final String MESSAGES = "messages";
    public static final String ACTIONS = "actions";

    private static final String USER_KEY = "userId";

    /** An event handler; userId is the caller's chat user id. */
    public interface Handler<T> {
        void handle(SocketIOClient client, String userId, T data, AckRequest ack);
    }

    private final ChatStore chats;
    private final SocketIOServer server;
    private final int port;

    private ChatServer(Store store, int port) {
        this.chats = new ChatStore(store);
        this.port = port;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setTransports(Transport.WEBSOCKET);
        config.setAllowCustomRequests(true);
        config.setBossThreads(1);
        config.setWorkerThreads(2);
        // A chunk of a file upload is up to 261,120 bytes, in one websocket frame
        config.setMaxFramePayloadLength(1024 * 1024);
        config.setJsonSupport(new JacksonJsonSupport() {
            @Override
            protected void init(ObjectMapper objectMapper) {
                super.init(objectMapper);
                // netty-socketio puts a binary attachment (a chunk of a file upload) into the
                // event's JSON as base64 broken into lines
                objectMapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
            }
        });
        server = new SocketIOServer(config);
        server.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(AUTHORIZE_HANDLER, "chat-rest", new RestHandler());
            }
        });
        server.addDisconnectListener(client -> {
            String userId = client.get(USER_KEY);
            if (userId != null && chats.disconnected(userId)) sendStatus(userId);
        });
        ChatEvents.register(this);
        ChatPageEvents.register(this);
        server.start();
    }

    /** Starts a chat server over the store's employees, on a free port. */
    public static ChatServer start(Store store) {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new ChatServer(store, port);
    }

    /** "http://127.0.0.1:PORT", the address of the socket and of the REST side. */
    public String getUrl() {
        return "http://127.0.0.1:" + port;
    }

    public ChatStore getChats() {
        return chats;
    }

    public void stop() {
        server.stop();
    }

    // ------------------------------------------------------------------ events

    /**
     * Adds the handler of an event whose payload reads as the type (String for a bare string,
     * java.util.Map for an object, Object for none). Only a signed-in socket reaches it.
     */
    public <T> void on(final String event, Class<T> type, final Handler<T> handler) {
        server.addEventListener(event, type, new DataListener<T>() {
            @Override
            public void onData(SocketIOClient client, T data, AckRequest ack) {
                String userId = client.get(USER_KEY);
                if (userId == null) {
                    error(client, event + ": сначала USER_CONNECTED");
                    return;
                }
                try {
                    handler.handle(client, userId, data, ack);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    error(client, event + ": " + e.getMessage());
                }
            }
        });
    }

    /** Adds the handler of an event that a socket sends before it is signed in. */
    public <T> void onAny(String event, Class<T> type, DataListener<T> listener) {
        server.addEventListener(event, type, listener);
    }

    /** Binds the socket to the user. */
    public void signIn(SocketIOClient client, String userId) {
        if (client.get(USER_KEY) == null) chats.connected(userId);
        client.set(USER_KEY, userId);
    }

    /** Puts the socket in one of its user's rooms (CONTACTS, GROUPS, ...). */
    public void subscribe(SocketIOClient client, String room) {
        client.joinRoom(room + ":" + client.get(USER_KEY));
    }

    /** Puts the socket among the followers of a user's status. */
    public void followStatus(SocketIOClient client, String userId) {
        client.joinRoom("status:" + userId);
    }

    /** Whether a socket of the user has subscribed to the room (CONTACTS, GROUPS, ...). */
    public boolean isSubscribed(String userId, String room) {
        return !server.getRoomOperations(room + ":" + userId).getClients().isEmpty();
    }

    /** Sends an event to the sockets of a user that subscribed to the room. */
    public void toUser(String userId, String room, String event, Object data) {
        server.getRoomOperations(room + ":" + userId).sendEvent(event, data);
    }

    /** Sends the user's status to its followers. */
    public void sendStatus(String userId) {
        server.getRoomOperations("status:" + userId).sendEvent("USER_STATUS_CHANGED:" + userId, chats.statusView(userId));
    }

    public void error(SocketIOClient client, String message) {
        java.util.Map<String, Object> o = new java.util.LinkedHashMap<String, Object>();
        o.put("message", message);
        client.sendEvent("SERVER_ERROR:" + client.getSessionId(), o);
    }

    // ------------------------------------------------------------------ REST

    /** GET users and GET files/{id}; any other request goes on to socket.io. */
    private final class RestHandler extends ChannelInboundHandlerAdapter {
        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
            if (!(msg instanceof FullHttpRequest)) {
                ctx.fireChannelRead(msg);
                return;
            }
            FullHttpRequest req = (FullHttpRequest) msg;
            String path = new QueryStringDecoder(req.uri()).path();
            if (path.startsWith("/socket.io")) {
                ctx.fireChannelRead(msg);
                return;
            }
            try {
                if (!HttpMethod.GET.equals(req.method()) && !HttpMethod.HEAD.equals(req.method())) {
                    respond(ctx, HttpResponseStatus.METHOD_NOT_ALLOWED, "application/json; charset=utf-8",
                            json("{\"message\":\"Method not allowed\"}"), req);
                } else if (path.equals("/users")) {
                    List<Object> users = new ArrayList<Object>();
                    for (Employee e : chats.users()) users.add(chats.contactView(e));
                    respond(ctx, HttpResponseStatus.OK, "application/json; charset=utf-8",
                            json(Json.GSON.toJson(users)), req);
                } else if (path.startsWith("/files/")) {
                    Store.Blob blob = chats.getFile(path.substring("/files/".length()));
                    if (blob == null) {
                        respond(ctx, HttpResponseStatus.NOT_FOUND, "application/json; charset=utf-8",
                                json("{\"message\":\"Файл не найден\"}"), req);
                    } else {
                        respond(ctx, HttpResponseStatus.OK, blob.contentType, blob.bytes, req);
                    }
                } else {
                    respond(ctx, HttpResponseStatus.NOT_FOUND, "application/json; charset=utf-8",
                            json("{\"message\":\"Not found\"}"), req);
                }
            } finally {
                ReferenceCountUtil.release(req);
            }
        }

        private byte[] json(String s) {
            return s.getBytes(StandardCharsets.UTF_8);
        }

        private void respond(ChannelHandlerContext ctx, HttpResponseStatus status, String type, byte[] body,
                             FullHttpRequest req) {
            boolean head = HttpMethod.HEAD.equals(req.method());
            FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status,
                    head ? Unpooled.EMPTY_BUFFER : Unpooled.wrappedBuffer(body));
            res.headers().set(HttpHeaderNames.CONTENT_TYPE, type);
            res.headers().set(HttpHeaderNames.CONTENT_LENGTH, body.length);
            res.headers().set(HttpHeaderNames.CONNECTION, "close");
            ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
        }
    }
}
