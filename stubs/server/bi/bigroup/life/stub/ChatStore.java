// Stand-in for the chat server of bi.bigroup.life, which can't be had here: the chat's in-memory
// state, used by ChatServer. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The chat's state: its users (the employees of {@link Store}; a chat user's id is the employee
 * code, the login is the chat's "uniqueKey"), direct chats (one shared id per pair of users),
 * groups with their members, messages, presence, device tokens and files.
 *
 * What each user sees of a chat (hidden, muted, history cleared) is kept per user. The *View
 * methods give the JSON shapes that the app reads (BiChat, BiMessage, Member, BiChatContact,
 * MyChatProfile); dates are in the chat's form, "yyyy-MM-dd'T'HH:mm:ssZ" in UTC.
 *
 * Callers lock this object around a change and the views they send for it.
 */
public class ChatStore {

    public static final int DIRECT = 1;
    public static final int GROUP = 2;

    /** Message types. */
    public static final int TEXT = 0;
    public static final int IMAGE = 1;
    public static final int AUDIO = 2;
    public static final int VIDEO = 3;
    public static final int CONTACT = 5;
    public static final int FILE = 6;
    public static final int EVENT = 7;
    public static final int GEO = 8;

    /** Message statuses. */
    public static final int SENT = 0;
    public static final int DELIVERED = 10;
    public static final int READ = 20;

    /** What one user has done to a chat for themselves. */
    public static final class UserState {
        public boolean hidden;
        public boolean notificationsDisabled;
        /** Messages created before this are no longer shown to the user. */
        public Date clearedAt;
    }

    public static final class Member {
        public final String userId;
        public boolean admin;
        public boolean deleted;
        public Date deletedDate;

        Member(String userId, boolean admin) {
            this.userId = userId;
            this.admin = admin;
        }
    }

    public static final class Chat {
        public final String id;
        public final int type;
        /** Group name; a direct chat is named after the other user for each side. */
        public String name;
        public final String authorUserId;
        public String lastActionAuthorId;
        public final Date createdDate;
        public Date changeDate;
        /** Direct chat: its two users; group: everyone who ever was a member, in order. */
        public final Map<String, Member> members = new LinkedHashMap<String, Member>();
        public final Map<String, UserState> states = new HashMap<String, UserState>();

        Chat(String id, int type, String authorUserId, Date now) {
            this.id = id;
            this.type = type;
            this.authorUserId = authorUserId;
            this.createdDate = now;
            this.changeDate = now;
        }

        public UserState state(String userId) {
            UserState s = states.get(userId);
            if (s == null) {
                s = new UserState();
                states.put(userId, s);
            }
            return s;
        }

        /** A current participant: either side of a direct chat, or a member not deleted. */
        public boolean isActive(String userId) {
            Member m = members.get(userId);
            return m != null && !m.deleted;
        }

        public boolean isAdmin(String userId) {
            Member m = members.get(userId);
            return m != null && m.admin && !m.deleted;
        }

        /** For a direct chat, the user on the other side. */
        public String other(String userId) {
            for (String id : members.keySet()) {
                if (!id.equals(userId)) return id;
            }
            return userId;
        }
    }

    public static final class Message {
        public final String id;
        public final String chatId;
        public final String senderUserId;
        public String clientMessageId;
        public int type = TEXT;
        public String text = "";
        public int status = SENT;
        public boolean deleted;
        public boolean edited;
        public final Date createdDate;
        public Date changeDate;
        public String replyToMessageId;
        /** The shapes of BiMessage's fileInfo, contactInfo, forwardedFrom and geoPositionInfo. */
        public Map<String, Object> fileInfo;
        public Map<String, Object> contactInfo;
        public Map<String, Object> forwardedFrom;
        public Map<String, Object> geoPositionInfo;

        Message(String id, String chatId, String senderUserId, Date now) {
            this.id = id;
            this.chatId = chatId;
            this.senderUserId = senderUserId;
            this.createdDate = now;
            this.changeDate = now;
        }
    }

    public static final class Presence {
        public int sockets;
        public Date lastConnectedDate;
    }

    private final Store store;
    private final Map<String, Chat> chats = new LinkedHashMap<String, Chat>();
    private final Map<String, Message> messages = new LinkedHashMap<String, Message>();
    private final Map<String, Presence> presence = new HashMap<String, Presence>();
    private final Map<String, List<String>> deviceTokens = new HashMap<String, List<String>>();
    private final Map<String, Store.Blob> files = new HashMap<String, Store.Blob>();
    private long lastTime;

    public ChatStore(Store store) {
        this.store = store;
    }

    /**
     * The time of a change. Each change gets a later second than the one before, since the app
     * asks for what changed from the date of its newest message, to the second.
     */
    public synchronized Date now() {
        long t = Math.max(System.currentTimeMillis() / 1000 * 1000, lastTime + 1000);
        lastTime = t;
        return new Date(t);
    }

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    // ---------------------------------------------------------------- users

    /** The chat user of a login (the app connects with its login), or null. */
    public synchronized Employee userByLogin(String login) {
        return store.findByLogin(login);
    }

    public synchronized Employee user(String userId) {
        return store.getEmployee(userId);
    }

    public synchronized List<Employee> users() {
        return store.getEmployees();
    }

    public synchronized String nameOf(String userId) {
        Employee e = user(userId);
        return e == null ? "" : e.getFullname();
    }

    // ---------------------------------------------------------------- presence and tokens

    public synchronized void connected(String userId) {
        presence(userId).sockets++;
    }

    /** Returns true when the user's last socket went away. */
    public synchronized boolean disconnected(String userId) {
        Presence p = presence(userId);
        p.sockets = Math.max(0, p.sockets - 1);
        p.lastConnectedDate = new Date();
        return p.sockets == 0;
    }

    public synchronized boolean isOnline(String userId) {
        return presence(userId).sockets > 0;
    }

    private Presence presence(String userId) {
        Presence p = presence.get(userId);
        if (p == null) {
            p = new Presence();
            presence.put(userId, p);
        }
        return p;
    }

    public synchronized void addDeviceToken(String userId, String token) {
        for (List<String> list : deviceTokens.values()) list.remove(token);
        List<String> list = deviceTokens.get(userId);
        if (list == null) {
            list = new ArrayList<String>();
            deviceTokens.put(userId, list);
        }
        list.add(token);
    }

    public synchronized List<String> getDeviceTokens(String userId) {
        List<String> list = deviceTokens.get(userId);
        return list == null ? new ArrayList<String>() : new ArrayList<String>(list);
    }

    // ---------------------------------------------------------------- files

    public synchronized void putFile(String id, byte[] bytes, String contentType) {
        files.put(id, new Store.Blob(bytes, contentType));
    }

    public synchronized Store.Blob getFile(String id) {
        return files.get(id);
    }

    // ---------------------------------------------------------------- chats

    public synchronized Chat getChat(String id) {
        return id == null ? null : chats.get(id);
    }

    /** The direct chat of two users, or null when they have none yet. */
    public synchronized Chat findDirect(String userA, String userB) {
        for (Chat c : chats.values()) {
            if (c.type == DIRECT && c.members.containsKey(userA) && c.members.containsKey(userB)
                    && (c.members.size() == 2 || userA.equals(userB))) {
                return c;
            }
        }
        return null;
    }

    public synchronized Chat createDirect(String author, String other) {
        Chat c = new Chat(newId(), DIRECT, author, now());
        c.members.put(author, new Member(author, false));
        c.members.put(other, new Member(other, false));
        chats.put(c.id, c);
        return c;
    }

    /** A group with its author as admin and the other users as members. */
    public synchronized Chat createGroup(String author, String name, List<String> memberIds) {
        Chat c = new Chat(newId(), GROUP, author, now());
        c.name = name;
        c.members.put(author, new Member(author, true));
        for (String id : memberIds) {
            if (!c.members.containsKey(id) && user(id) != null) c.members.put(id, new Member(id, false));
        }
        chats.put(c.id, c);
        return c;
    }

    /** Adds a user to a group, or takes back one who had been removed. */
    public synchronized void addMember(Chat group, String userId) {
        Member m = group.members.get(userId);
        if (m == null) {
            group.members.put(userId, new Member(userId, false));
        } else {
            m.deleted = false;
            m.deletedDate = null;
        }
        group.changeDate = now();
    }

    public synchronized void removeMember(Chat group, String userId) {
        Member m = group.members.get(userId);
        if (m == null || m.deleted) return;
        m.deleted = true;
        m.admin = false;
        m.deletedDate = now();
        group.changeDate = m.deletedDate;
    }

    /** The chats a user takes part in (groups also when removed from them), oldest first. */
    public synchronized List<Chat> chatsOf(String userId, int type) {
        List<Chat> out = new ArrayList<Chat>();
        for (Chat c : chats.values()) {
            if (c.type == type && c.members.containsKey(userId)) out.add(c);
        }
        return out;
    }

    /** Users that take part in the chat now. */
    public synchronized List<String> activeUsers(Chat chat) {
        List<String> out = new ArrayList<String>();
        for (Member m : chat.members.values()) {
            if (!m.deleted) out.add(m.userId);
        }
        return out;
    }

    // ---------------------------------------------------------------- messages

    public synchronized Message getMessage(String id) {
        return id == null ? null : messages.get(id);
    }

    /** A new message in the chat; the chat shows again to those who had hidden it. */
    public synchronized Message addMessage(Chat chat, String senderUserId, int type, String text) {
        Date now = now();
        Message m = new Message(newId(), chat.id, senderUserId, now);
        m.type = type;
        m.text = text == null ? "" : text;
        messages.put(m.id, m);
        chat.changeDate = now;
        for (String userId : activeUsers(chat)) chat.state(userId).hidden = false;
        return m;
    }

    /** Raises the status of a message (sent → delivered → read); never lowers it. */
    public synchronized boolean raiseStatus(Message m, int status) {
        if (m.status >= status) return false;
        m.status = status;
        m.changeDate = now();
        return true;
    }

    /** The messages of a chat that the user sees (not cleared away), oldest first. */
    public synchronized List<Message> messagesOf(Chat chat, String userId) {
        List<Message> out = new ArrayList<Message>();
        Date cleared = chat.state(userId).clearedAt;
        for (Message m : messages.values()) {
            if (m.chatId.equals(chat.id) && (cleared == null || !m.createdDate.before(cleared))) out.add(m);
        }
        return out;
    }

    /** Every message that the user sees in their chats, changed since the date, oldest first. */
    public synchronized List<Message> messagesSince(String userId, Date from) {
        List<Message> out = new ArrayList<Message>();
        for (Message m : messages.values()) {
            Chat chat = chats.get(m.chatId);
            if (!chat.members.containsKey(userId)) continue;
            Date cleared = chat.state(userId).clearedAt;
            if (cleared != null && m.createdDate.before(cleared)) continue;
            if (from == null || !m.changeDate.before(from)) out.add(m);
        }
        return out;
    }

    // ---------------------------------------------------------------- JSON views

    /** BiChat as the user sees it. historyCleared is true only in the answer to a clear. */
    public synchronized Map<String, Object> chatView(Chat chat, String viewer, boolean historyCleared) {
        UserState state = chat.state(viewer);
        Map<String, Object> o = new LinkedHashMap<String, Object>();
        o.put("id", chat.id);
        o.put("chatType", chat.type);
        if (chat.type == DIRECT) {
            String other = chat.other(viewer);
            o.put("name", nameOf(other));
            o.put("contactUserId", other);
        } else {
            o.put("name", chat.name);
        }
        o.put("authorUserId", chat.authorUserId);
        o.put("lastActionAuthorId", chat.lastActionAuthorId);
        o.put("createdDate", format(chat.createdDate));
        o.put("changeDate", format(chat.changeDate));
        int unread = 0;
        Message last = null;
        for (Message m : messagesOf(chat, viewer)) {
            if (m.deleted) continue;
            last = m;
            if (!m.senderUserId.equals(viewer) && m.status < READ) unread++;
        }
        o.put("unreadMessagesQuantity", unread);
        o.put("mentionedMessagesQuantity", 0);
        o.put("isSendingFile", false);
        o.put("isTyping", false);
        o.put("isHidden", state.hidden);
        o.put("isHistoryCleared", historyCleared);
        o.put("isNotificationsDisabled", state.notificationsDisabled);
        if (last != null) {
            Map<String, Object> lm = new LinkedHashMap<String, Object>();
            lm.put("id", last.id);
            lm.put("text", last.text);
            lm.put("senderName", nameOf(last.senderUserId));
            lm.put("senderUserId", last.senderUserId);
            lm.put("date", format(last.createdDate));
            o.put("lastMessage", lm);
        }
        if (chat.type == GROUP) {
            List<Object> members = new ArrayList<Object>();
            for (Member m : chat.members.values()) members.add(memberView(chat, m));
            o.put("members", members);
        }
        return o;
    }

    public synchronized Map<String, Object> memberView(Chat group, Member m) {
        Map<String, Object> o = new LinkedHashMap<String, Object>();
        o.put("userId", m.userId);
        o.put("groupId", group.id);
        o.put("name", nameOf(m.userId));
        o.put("isAdmin", m.admin);
        o.put("isDeleted", m.deleted);
        o.put("isTyping", false);
        if (m.deletedDate != null) o.put("deletedDate", format(m.deletedDate));
        return o;
    }

    /** BiMessage as the user sees it: inOutType 1 for the sender's own messages, else 0. */
    public synchronized Map<String, Object> messageView(Message m, String viewer) {
        Chat chat = chats.get(m.chatId);
        Map<String, Object> o = new LinkedHashMap<String, Object>();
        o.put("id", m.id);
        o.put("clientMessageId", m.clientMessageId);
        o.put("chatId", chat.id);
        o.put("chatType", chat.type);
        if (chat.type == DIRECT) {
            o.put("contactId", chat.id);
            o.put("recipientUserId", chat.other(m.senderUserId));
        }
        o.put("senderUserId", m.senderUserId);
        o.put("senderName", nameOf(m.senderUserId));
        o.put("text", m.text);
        o.put("type", m.type);
        o.put("inOutType", m.senderUserId.equals(viewer) ? 1 : 0);
        o.put("status", m.status);
        o.put("isDeleted", m.deleted);
        o.put("isEdited", m.edited);
        o.put("createdDate", format(m.createdDate));
        o.put("changeDate", format(m.changeDate));
        Message reply = getMessage(m.replyToMessageId);
        if (reply != null) {
            Map<String, Object> r = new LinkedHashMap<String, Object>();
            r.put("id", reply.id);
            r.put("text", reply.text);
            r.put("senderName", nameOf(reply.senderUserId));
            r.put("senderUserId", reply.senderUserId);
            r.put("isDeleted", reply.deleted);
            o.put("replyToMessage", r);
        }
        if (m.fileInfo != null) o.put("fileInfo", m.fileInfo);
        if (m.contactInfo != null) o.put("contactInfo", m.contactInfo);
        if (m.forwardedFrom != null) o.put("forwardedFrom", m.forwardedFrom);
        if (m.geoPositionInfo != null) o.put("geoPositionInfo", m.geoPositionInfo);
        return o;
    }

    /** BiChatContact, as GET users lists it. */
    public synchronized Map<String, Object> contactView(Employee e) {
        Map<String, Object> o = new LinkedHashMap<String, Object>();
        o.put("id", e.code);
        o.put("fullname", e.getFullname());
        o.put("employeeCode", e.code);
        o.put("uniqueKey", e.login);
        o.put("workPhoneNumber", e.workPhoneNumber == null ? "" : e.workPhoneNumber);
        o.put("mobilePhoneNumber", e.mobilePhoneNumber == null ? "" : e.mobilePhoneNumber);
        o.put("type", DIRECT);
        return o;
    }

    /** MyChatProfile, the answer to USER_CONNECTED. */
    public synchronized Map<String, Object> profileView(Employee e) {
        Map<String, Object> o = contactView(e);
        o.remove("type");
        o.put("isOnline", isOnline(e.code));
        Date last = presence(e.code).lastConnectedDate;
        o.put("lastConnectedDate", format(last == null ? new Date() : last));
        return o;
    }

    /** The payload of USER_STATUS_CHANGED:<userId>. */
    public synchronized Map<String, Object> statusView(String userId) {
        Map<String, Object> o = new LinkedHashMap<String, Object>();
        o.put("isOnline", isOnline(userId));
        Date last = presence(userId).lastConnectedDate;
        o.put("lastConnectedDate", format(last == null ? new Date(0) : last));
        return o;
    }

    // ---------------------------------------------------------------- dates

    public static String format(Date date) {
        if (date == null) return null;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    /** Reads the app's dates: with a zone (+0000, +00:00, Z) or without one (taken as UTC). */
    public static Date parse(String text) {
        if (text == null) return null;
        String t = text.trim().replaceFirst("(T\\d{2}:\\d{2}:\\d{2})\\.\\d+", "$1");
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss"};
        for (String p : patterns) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            java.text.ParsePosition pos = new java.text.ParsePosition(0);
            Date d = f.parse(t, pos);
            if (d != null && pos.getIndex() == t.length()) return d;
        }
        return null;
    }
}
