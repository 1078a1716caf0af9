// Stand-in for the chat server of bi.bigroup.life, which can't be had here: the socket events of
// the session, the sync, receipts, typing, text messages, groups and hide / clear / mute.
// It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.listener.DataListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chat events that the app's BaseSocket / BiChatSocket emit, and what the server sends for
 * them (api.md §4). The helpers {@link #target}, {@link #publish}, {@link #sendChat} and
 * {@link #sendAction} are for the other message events (edit, delete, forward, contact, location,
 * file upload) too.
 */
public final class ChatEvents {

    private ChatEvents() {
    }

    public static void register(final ChatServer server) {
        final ChatStore chats = server.getChats();

        // ---------------------------------------------------------------- session

        server.onAny("USER_CONNECTED", String.class, new DataListener<String>() {
            @Override
            public void onData(SocketIOClient client, String login, AckRequest ack) {
                Employee user = chats.userByLogin(login);
                if (user == null) {
                    server.error(client, "USER_CONNECTED: неизвестный пользователь " + login);
                    return;
                }
                server.signIn(client, user.code);
                ack.sendAckData(chats.profileView(user));
                server.sendStatus(user.code);
            }
        });
        server.on("SUBSCRIBE_TO_USER_CONTACTS", Object.class, (client, userId, data, ack) ->
                server.subscribe(client, ChatServer.CONTACTS));
        server.on("SUBSCRIBE_TO_USER_GROUPS", Object.class, (client, userId, data, ack) ->
                server.subscribe(client, ChatServer.GROUPS));
        server.on("SUBSCRIBE_TO_MESSAGES", Object.class, (client, userId, data, ack) ->
                server.subscribe(client, ChatServer.MESSAGES));
        server.on("SUBSCRIBE_TO_ACTIONS", Object.class, (client, userId, data, ack) ->
                server.subscribe(client, ChatServer.ACTIONS));
        server.on("SET_DEVICE_TOKEN", String.class, (client, userId, token, ack) ->
                chats.addDeviceToken(userId, token));
        server.on("SUBSCRIBE_TO_USER_STATUS", String.class, (client, userId, other, ack) -> {
            server.followStatus(client, other);
            client.sendEvent("USER_STATUS_CHANGED:" + other, chats.statusView(other));
        });

        // ---------------------------------------------------------------- sync

        server.on("GET_USER_CONTACTS", Map.class, (client, userId, data, ack) -> {
            synchronized (chats) {
                ack.sendAckData((Object) changedChats(chats, userId, ChatStore.DIRECT, fromDate(data)));
            }
        });
        server.on("GET_USER_GROUPS", Map.class, (client, userId, data, ack) -> {
            synchronized (chats) {
                ack.sendAckData((Object) changedChats(chats, userId, ChatStore.GROUP, fromDate(data)));
            }
        });
        server.on("GET_USER_MESSAGES", Map.class, (client, userId, data, ack) -> {
            synchronized (chats) {
                List<Object> out = new ArrayList<Object>();
                for (ChatStore.Message m : chats.messagesSince(userId, fromDate(data))) {
                    out.add(chats.messageView(m, userId));
                }
                ack.sendAckData((Object) out);
            }
        });

        // ---------------------------------------------------------------- messages and receipts

        server.on("MESSAGE_PUBLISHED", Map.class, (client, userId, data, ack) -> {
            synchronized (chats) {
                ChatStore.Chat chat = target(server, userId, data, true);
                ChatStore.Message m = chats.addMessage(chat, userId, ChatStore.TEXT, string(data, "messageText"));
                m.clientMessageId = string(data, "clientMessageId");
                ChatStore.Message reply = chats.getMessage(string(data, "replyToMessageId"));
                if (reply != null && reply.chatId.equals(chat.id)) m.replyToMessageId = reply.id;
                publish(server, chat, m);
                sendChat(server, chat, chats.activeUsers(chat));
            }
        });
        server.on("MESSAGE_DELIVERED_TO_RECIPIENT", String.class, (client, userId, id, ack) ->
                receipt(server, userId, id, ChatStore.DELIVERED));
        server.on("MESSAGE_READ_BY_RECIPIENT", String.class, (client, userId, id, ack) ->
                receipt(server, userId, id, ChatStore.READ));
        server.on("USER_TYPING", Map.class, (client, userId, data, ack) -> {
            synchronized (chats) {
                ChatStore.Chat chat = target(server, userId, data, false);
                if (chat != null) sendAction(server, chat, userId, bool(data, "isTyping"), false);
            }
        });

        // ---------------------------------------------------------------- groups

        server.on("CREATE_GROUP", Map.class, (client, userId, data, ack) -> {
            synchronized (chats) {
                String name = string(data, "groupName");
                if (name == null || name.trim().isEmpty()) throw new IllegalArgumentException("нет названия группы");
                List<String> ids = new ArrayList<String>();
                Object list = data.get("memberUserIds");
                if (list instanceof List) {
                    for (Object o : (List<?>) list) ids.add(String.valueOf(o));
                }
                ChatStore.Chat group = chats.createGroup(userId, name, ids);
                sendChat(server, group, chats.activeUsers(group));
            }
        });
        server.on("EDIT_GROUP", Map.class, (client, userId, data, ack) -> {
            synchronized (chats) {
                ChatStore.Chat group = adminGroup(chats, userId, string(data, "groupId"));
                String name = string(data, "groupName");
                if (name == null || name.trim().isEmpty()) throw new IllegalArgumentException("нет названия группы");
                group.name = name;
                group.changeDate = chats.now();
                sendChat(server, group, chats.activeUsers(group));
            }
        });
        server.on("ADD_MEMBER_TO_GROUP", Map.class, (client, userId, data, ack) -> {
            synchronized (chats) {
                ChatStore.Chat group = adminGroup(chats, userId, string(data, "groupId"));
                String member = string(data, "userId");
                if (chats.user(member) == null) throw new IllegalArgumentException("нет пользователя " + member);
                chats.addMember(group, member);
                sendChat(server, group, chats.activeUsers(group));
            }
        });
        server.on("DELETE_MEMBER_FROM_GROUP", Map.class, (client, userId, data, ack) -> {
            synchronized (chats) {
                ChatStore.Chat group = adminGroup(chats, userId, string(data, "groupId"));
                String member = string(data, "userId");
                List<String> told = chats.activeUsers(group);
                chats.removeMember(group, member);
                sendChat(server, group, told);
            }
        });
        server.on("USER_LEFT_GROUP", String.class, (client, userId, groupId, ack) -> {
            synchronized (chats) {
                ChatStore.Chat group = chats.getChat(groupId);
                if (group == null || group.type != ChatStore.GROUP || !group.isActive(userId)) {
                    throw new IllegalArgumentException("не участник группы");
                }
                List<String> told = chats.activeUsers(group);
                chats.removeMember(group, userId);
                sendChat(server, group, told);
            }
        });

        // ---------------------------------------------------------------- hide, clear, mute

        server.on("CHANGE_GROUP_NOTIFICATIONS_DISABLING", String.class, (client, userId, groupId, ack) -> {
            synchronized (chats) {
                ChatStore.Chat group = ownChat(chats, userId, groupId, ChatStore.GROUP);
                ChatStore.UserState state = group.state(userId);
                state.notificationsDisabled = !state.notificationsDisabled;
                group.changeDate = chats.now();
                sendChat(server, group, one(userId));
            }
        });
        server.on("CLEAR_CONTACT_HISTORY", String.class, (client, userId, id, ack) ->
                clear(server, userId, id, ChatStore.DIRECT));
        server.on("CLEAR_GROUP_HISTORY", String.class, (client, userId, id, ack) ->
                clear(server, userId, id, ChatStore.GROUP));
        server.on("HIDE_CONTACT", String.class, (client, userId, id, ack) ->
                hide(server, userId, id, ChatStore.DIRECT));
        server.on("HIDE_GROUP", String.class, (client, userId, id, ack) ->
                hide(server, userId, id, ChatStore.GROUP));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * The chat that a payload names by contactId (a direct chat), groupId, or recipientUserId (the
     * direct chat with that user). With create, a first message to a user opens their direct chat
     * and tells both sides of it (USER_CONTACT_CHANGED) before anything else; without, a user with
     * no chat yet gives null. The caller must take part in the chat.
     */
    public static ChatStore.Chat target(ChatServer server, String userId, Map<?, ?> data, boolean create) {
        ChatStore chats = server.getChats();
        ChatStore.Chat chat;
        String recipient = string(data, "recipientUserId");
        if (string(data, "contactId") != null) {
            chat = chats.getChat(string(data, "contactId"));
        } else if (string(data, "groupId") != null) {
            chat = chats.getChat(string(data, "groupId"));
        } else if (recipient != null) {
            if (chats.user(recipient) == null) throw new IllegalArgumentException("нет пользователя " + recipient);
            chat = chats.findDirect(userId, recipient);
            if (chat == null) {
                if (!create) return null;
                chat = chats.createDirect(userId, recipient);
                sendChat(server, chat, chats.activeUsers(chat));
            }
        } else {
            throw new IllegalArgumentException("нет получателя");
        }
        if (chat == null || !chat.isActive(userId)) throw new IllegalArgumentException("нет такого чата");
        return chat;
    }

    /** Sends a new or changed message to everyone in its chat (MESSAGE_CHANGED), each as they see it. */
    public static void publish(ChatServer server, ChatStore.Chat chat, ChatStore.Message m) {
        ChatStore chats = server.getChats();
        for (String user : chats.activeUsers(chat)) {
            server.toUser(user, ChatServer.MESSAGES, "MESSAGE_CHANGED", chats.messageView(m, user));
        }
    }

    /** Sends the chat as each of the users sees it: USER_CONTACT_CHANGED or GROUP_CHANGED. */
    public static void sendChat(ChatServer server, ChatStore.Chat chat, List<String> users) {
        ChatStore chats = server.getChats();
        for (String user : users) {
            if (chat.type == ChatStore.DIRECT) {
                server.toUser(user, ChatServer.CONTACTS, "USER_CONTACT_CHANGED", chats.chatView(chat, user, false));
            } else {
                server.toUser(user, ChatServer.GROUPS, "GROUP_CHANGED", chats.chatView(chat, user, false));
            }
        }
    }

    /** Tells the others in the chat that the user types or sends a file (USER_ACTIONS_CHANGED). */
    public static void sendAction(ChatServer server, ChatStore.Chat chat, String userId, boolean typing, boolean sendingFile) {
        ChatStore chats = server.getChats();
        chat.lastActionAuthorId = userId;
        for (String user : chats.activeUsers(chat)) {
            if (user.equals(userId)) continue;
            Map<String, Object> o = new java.util.LinkedHashMap<String, Object>();
            o.put("chatId", chat.id);
            o.put("chatType", chat.type);
            o.put("actionAuthorId", userId);
            o.put("isTyping", typing);
            o.put("isSendingFile", sendingFile);
            server.toUser(user, ChatServer.ACTIONS, "USER_ACTIONS_CHANGED", o);
        }
    }

    /** A receipt from someone other than the sender raises the status and tells the chat. */
    private static void receipt(ChatServer server, String userId, String id, int status) {
        ChatStore chats = server.getChats();
        synchronized (chats) {
            ChatStore.Message m = chats.getMessage(id);
            if (m == null) throw new IllegalArgumentException("нет сообщения " + id);
            ChatStore.Chat chat = chats.getChat(m.chatId);
            if (!chat.isActive(userId) || m.senderUserId.equals(userId)) {
                throw new IllegalArgumentException("не получатель сообщения " + id);
            }
            if (!chats.raiseStatus(m, status)) return;
            publish(server, chat, m);
            if (status == ChatStore.READ) sendChat(server, chat, chats.activeUsers(chat));
        }
    }

    private static void clear(ChatServer server, String userId, String id, int type) {
        ChatStore chats = server.getChats();
        synchronized (chats) {
            ChatStore.Chat chat = ownChat(chats, userId, id, type);
            chat.state(userId).clearedAt = chats.now();
            chat.changeDate = chat.state(userId).clearedAt;
            server.toUser(userId, type == ChatStore.DIRECT ? ChatServer.CONTACTS : ChatServer.GROUPS,
                    type == ChatStore.DIRECT ? "USER_CONTACT_CHANGED" : "GROUP_CHANGED",
                    chats.chatView(chat, userId, true));
        }
    }

    private static void hide(ChatServer server, String userId, String id, int type) {
        ChatStore chats = server.getChats();
        synchronized (chats) {
            ChatStore.Chat chat = ownChat(chats, userId, id, type);
            chat.state(userId).hidden = true;
            chat.changeDate = chats.now();
            sendChat(server, chat, one(userId));
        }
    }

    /** A chat of the type that the user is (or was, for a group) in. */
    private static ChatStore.Chat ownChat(ChatStore chats, String userId, String id, int type) {
        ChatStore.Chat chat = chats.getChat(id);
        if (chat == null || chat.type != type || !chat.members.containsKey(userId)) {
            throw new IllegalArgumentException("нет такого чата " + id);
        }
        return chat;
    }

    /** A group that the user runs: only an admin renames it or changes its members. */
    private static ChatStore.Chat adminGroup(ChatStore chats, String userId, String groupId) {
        ChatStore.Chat group = ownChat(chats, userId, groupId, ChatStore.GROUP);
        if (!group.isAdmin(userId)) throw new IllegalArgumentException("только администратор группы");
        return group;
    }

    /** Chats of the type that changed since the date, or whose messages did, as the user sees them. */
    private static List<Object> changedChats(ChatStore chats, String userId, int type, Date from) {
        Set<String> changed = new LinkedHashSet<String>();
        for (ChatStore.Message m : chats.messagesSince(userId, from)) changed.add(m.chatId);
        List<Object> out = new ArrayList<Object>();
        for (ChatStore.Chat chat : chats.chatsOf(userId, type)) {
            if (from == null || !chat.changeDate.before(from) || changed.contains(chat.id)) {
                out.add(chats.chatView(chat, userId, false));
            }
        }
        return out;
    }

    private static Date fromDate(Map<?, ?> data) {
        return data == null ? null : ChatStore.parse(string(data, "fromDate"));
    }

    private static List<String> one(String userId) {
        List<String> out = new ArrayList<String>();
        out.add(userId);
        return out;
    }

    static String string(Map<?, ?> data, String key) {
        Object o = data == null ? null : data.get(key);
        return o == null ? null : String.valueOf(o);
    }

    static boolean bool(Map<?, ?> data, String key) {
        Object o = data == null ? null : data.get(key);
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }
}
