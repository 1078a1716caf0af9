// Stand-in for the chat server of bi.bigroup.life, which can't be had here: the socket events of
// the chat page (edit, delete, forward, contact card, location) and the chunked file upload.
// It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import com.corundumstudio.socketio.SocketIOClient;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The events that the chat page emits besides a plain text message (api.md §4.4, §4.6), with the
 * helpers of {@link ChatEvents}: every change goes to the users of the chat as MESSAGE_CHANGED.
 *
 * A file comes in the "socketio-file-upload" exchange: siofu_start (with the chat and the
 * clientMessageId in its meta) is answered with siofu_ready, each siofu_progress chunk with
 * siofu_chunk, and siofu_done ends it. From the start the uploader sees the message, with its
 * fileInfo status "uploading"; at the end the file is kept (served at GET files/{id}), the status
 * becomes "complete" and everyone in the chat gets the message. An interrupted or aborted upload
 * (ABORT_FILE_UPLOAD with the clientMessageId) is dropped, and its message deleted.
 */
public final class ChatPageEvents {

    /** An upload under way. */
    private static final class Upload {
        final String fileId;
        final String userId;
        final String name;
        final String clientMessageId;
        final ChatStore.Chat chat;
        final ChatStore.Message message;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        Upload(String fileId, String userId, String name, String clientMessageId, ChatStore.Chat chat,
               ChatStore.Message message) {
            this.fileId = fileId;
            this.userId = userId;
            this.name = name;
            this.clientMessageId = clientMessageId;
            this.chat = chat;
            this.message = message;
        }
    }

    private ChatPageEvents() {
    }

    public static void register(final ChatServer server) {
        final ChatStore chats = server.getChats();
        final Map<String, Upload> uploads = new HashMap<String, Upload>();

        // ---------------------------------------------------------------- edit and delete

        server.on("MESSAGE_EDITED", Map.class, (client, userId, data, ack) -> {
            synchronized (chats) {
                ChatStore.Message m = ownMessage(chats, userId, ChatEvents.string(data, "messageId"));
                String text = ChatEvents.string(data, "messageText");
                if (m.type != ChatStore.TEXT) throw new IllegalArgumentException("правится только текст");
                if (text == null || text.trim().isEmpty()) throw new IllegalArgumentException("пустой текст");
                m.text = text;
                m.edited = true;
                m.changeDate = chats.now();
                changed(server, m);
            }
        });
        server.on("MESSAGE_DELETED", String.class, (client, userId, id, ack) -> {
            synchronized (chats) {
                ChatStore.Message m = ownMessage(chats, userId, id);
                if (m.deleted) return;
                m.deleted = true;
                m.changeDate = chats.now();
                changed(server, m);
            }
        });

        // ---------------------------------------------------------------- forward, contact, location

        server.on("FORWARD_MESSAGE", Map.class, (client, userId, data, ack) -> {
            synchronized (chats) {
                List<ChatStore.Message> originals = new ArrayList<ChatStore.Message>();
                for (String id : strings(data, "messageIds")) {
                    ChatStore.Message m = chats.getMessage(id);
                    if (m == null || m.deleted || !chats.getChat(m.chatId).members.containsKey(userId)) {
                        throw new IllegalArgumentException("нет сообщения " + id);
                    }
                    originals.add(m);
                }
                List<ChatStore.Chat> targets = new ArrayList<ChatStore.Chat>();
                for (String id : strings(data, "contactIds")) targets.add(activeChat(chats, userId, id, ChatStore.DIRECT));
                for (String id : strings(data, "groupIds")) targets.add(activeChat(chats, userId, id, ChatStore.GROUP));
                if (originals.isEmpty() || targets.isEmpty()) throw new IllegalArgumentException("нечего или некуда пересылать");
                for (ChatStore.Chat chat : targets) {
                    for (ChatStore.Message original : originals) {
                        ChatStore.Message m = chats.addMessage(chat, userId, original.type, original.text);
                        m.fileInfo = original.fileInfo;
                        m.contactInfo = original.contactInfo;
                        m.geoPositionInfo = original.geoPositionInfo;
                        if (original.forwardedFrom != null) {
                            m.forwardedFrom = original.forwardedFrom;
                        } else {
                            Map<String, Object> from = new LinkedHashMap<String, Object>();
                            from.put("userId", original.senderUserId);
                            from.put("fullname", chats.nameOf(original.senderUserId));
                            m.forwardedFrom = from;
                        }
                        ChatEvents.publish(server, chat, m);
                    }
                    ChatEvents.sendChat(server, chat, chats.activeUsers(chat));
                }
            }
        });
        server.on("CONTACT_MESSAGE_PUBLISHED", Map.class, (client, userId, data, ack) -> {
            synchronized (chats) {
                String name = ChatEvents.string(data, "contactName");
                String phone = ChatEvents.string(data, "contactPhoneNumber");
                if (name == null || phone == null) throw new IllegalArgumentException("нет имени или номера");
                ChatStore.Chat chat = ChatEvents.target(server, userId, data, true);
                ChatStore.Message m = chats.addMessage(chat, userId, ChatStore.CONTACT, "");
                Map<String, Object> contact = new LinkedHashMap<String, Object>();
                contact.put("name", name);
                contact.put("phoneNumber", phone);
                m.contactInfo = contact;
                ChatEvents.publish(server, chat, m);
                ChatEvents.sendChat(server, chat, chats.activeUsers(chat));
            }
        });
        server.on("SEND_GEOPOSITION", Map.class, (client, userId, data, ack) -> {
            synchronized (chats) {
                Object latitude = data.get("latitude");
                Object longitude = data.get("longitude");
                if (!(latitude instanceof Number) || !(longitude instanceof Number)) {
                    throw new IllegalArgumentException("нет координат");
                }
                ChatStore.Chat chat = ChatEvents.target(server, userId, data, true);
                ChatStore.Message m = chats.addMessage(chat, userId, ChatStore.GEO, "");
                Map<String, Object> geo = new LinkedHashMap<String, Object>();
                geo.put("latitude", ((Number) latitude).doubleValue());
                geo.put("longitude", ((Number) longitude).doubleValue());
                m.geoPositionInfo = geo;
                ChatEvents.publish(server, chat, m);
                ChatEvents.sendChat(server, chat, chats.activeUsers(chat));
            }
        });

        // ---------------------------------------------------------------- file upload

        server.on("siofu_start", Map.class, (client, userId, data, ack) -> {
            synchronized (chats) {
                String fileId = ChatEvents.string(data, "id");
                String name = ChatEvents.string(data, "name");
                Object meta = data.get("meta");
                if (fileId == null || name == null || !(meta instanceof Map)) throw new IllegalArgumentException("нет файла");
                String clientMessageId = ChatEvents.string((Map<?, ?>) meta, "clientMessageId");
                ChatStore.Chat chat = ChatEvents.target(server, userId, (Map<?, ?>) meta, true);
                ChatStore.Message m = chats.addMessage(chat, userId, typeOf(name), "");
                m.clientMessageId = clientMessageId;
                Object caption = ((Map<?, ?>) meta).get("caption");
                m.fileInfo = fileInfo(fileId, name, caption == null ? name : String.valueOf(caption),
                        data.get("size") instanceof Number ? ((Number) data.get("size")).longValue() : 0, "uploading");
                uploads.put(fileId, new Upload(fileId, userId, name, clientMessageId, chat, m));
                server.toUser(userId, ChatServer.MESSAGES, "MESSAGE_CHANGED", chats.messageView(m, userId));
                ChatEvents.sendAction(server, chat, userId, false, true);
                Map<String, Object> ready = new LinkedHashMap<String, Object>();
                ready.put("id", fileId);
                ready.put("name", name);
                client.sendEvent("siofu_ready", ready);
            }
        });
        server.on("siofu_progress", Map.class, (client, userId, data, ack) -> {
            synchronized (chats) {
                Upload upload = ownUpload(uploads, userId, ChatEvents.string(data, "id"));
                byte[] content = content(data.get("content"));
                Object start = data.get("start");
                if (start instanceof Number && ((Number) start).longValue() != upload.bytes.size()) {
                    throw new IllegalArgumentException("часть файла не по порядку");
                }
                upload.bytes.write(content, 0, content.length);
                chunk(client, upload.fileId);
            }
        });
        server.on("siofu_done", Map.class, (client, userId, data, ack) -> {
            synchronized (chats) {
                Upload upload = ownUpload(uploads, userId, ChatEvents.string(data, "id"));
                uploads.remove(upload.fileId);
                if (ChatEvents.bool(data, "interrupt")) {
                    drop(server, upload);
                    return;
                }
                byte[] bytes = upload.bytes.toByteArray();
                String fileId = ChatStore.newId();
                chats.putFile(fileId, bytes, contentType(upload.name));
                ChatStore.Message m = upload.message;
                m.fileInfo = fileInfo(fileId, upload.name, String.valueOf(m.fileInfo.get("caption")), bytes.length, "complete");
                m.changeDate = chats.now();
                upload.chat.changeDate = m.changeDate;
                ChatEvents.publish(server, upload.chat, m);
                ChatEvents.sendChat(server, upload.chat, chats.activeUsers(upload.chat));
                ChatEvents.sendAction(server, upload.chat, userId, false, false);
            }
        });
        server.on("ABORT_FILE_UPLOAD", String.class, (client, userId, clientMessageId, ack) -> {
            synchronized (chats) {
                for (Upload upload : new ArrayList<Upload>(uploads.values())) {
                    if (upload.userId.equals(userId) && upload.clientMessageId != null
                            && upload.clientMessageId.equals(clientMessageId)) {
                        uploads.remove(upload.fileId);
                        drop(server, upload);
                    }
                }
            }
        });
    }

    // ------------------------------------------------------------------ helpers

    /** A message that the user sent, in a chat they still take part in. */
    private static ChatStore.Message ownMessage(ChatStore chats, String userId, String id) {
        ChatStore.Message m = chats.getMessage(id);
        if (m == null || !m.senderUserId.equals(userId) || !chats.getChat(m.chatId).isActive(userId)) {
            throw new IllegalArgumentException("нет своего сообщения " + id);
        }
        return m;
    }

    private static ChatStore.Chat activeChat(ChatStore chats, String userId, String id, int type) {
        ChatStore.Chat chat = chats.getChat(id);
        if (chat == null || chat.type != type || !chat.isActive(userId)) throw new IllegalArgumentException("нет такого чата " + id);
        return chat;
    }

    private static Upload ownUpload(Map<String, Upload> uploads, String userId, String fileId) {
        Upload upload = fileId == null ? null : uploads.get(fileId);
        if (upload == null || !upload.userId.equals(userId)) throw new IllegalArgumentException("нет загрузки " + fileId);
        return upload;
    }

    /** A changed message to the chat, and the chat (its last message) with it. */
    private static void changed(ChatServer server, ChatStore.Message m) {
        ChatStore.Chat chat = server.getChats().getChat(m.chatId);
        chat.changeDate = m.changeDate;
        ChatEvents.publish(server, chat, m);
        ChatEvents.sendChat(server, chat, server.getChats().activeUsers(chat));
    }

    /** An upload that ends unfinished: its message, which only the uploader saw, is deleted. */
    private static void drop(ChatServer server, Upload upload) {
        ChatStore chats = server.getChats();
        upload.message.deleted = true;
        upload.message.changeDate = chats.now();
        server.toUser(upload.userId, ChatServer.MESSAGES, "MESSAGE_CHANGED", chats.messageView(upload.message, upload.userId));
        ChatEvents.sendAction(server, upload.chat, upload.userId, false, false);
    }

    private static void chunk(SocketIOClient client, String fileId) {
        Map<String, Object> o = new LinkedHashMap<String, Object>();
        o.put("id", fileId);
        client.sendEvent("siofu_chunk", o);
    }

    /** A chunk's bytes: a binary attachment, which arrives as base64 in lines, or a base64 string. */
    private static byte[] content(Object content) {
        if (content instanceof byte[]) return (byte[]) content;
        if (content instanceof String) return Base64.getMimeDecoder().decode((String) content);
        throw new IllegalArgumentException("нет содержимого части файла");
    }

    private static Map<String, Object> fileInfo(String id, String name, String caption, long size, String status) {
        Map<String, Object> o = new LinkedHashMap<String, Object>();
        o.put("id", id);
        o.put("filename", name);
        o.put("caption", caption);
        o.put("size", size);
        o.put("status", status);
        return o;
    }

    private static List<String> strings(Map<?, ?> data, String key) {
        List<String> out = new ArrayList<String>();
        Object list = data == null ? null : data.get(key);
        if (list instanceof List) {
            for (Object o : (List<?>) list) out.add(String.valueOf(o));
        }
        return out;
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** The message type of a file, by its extension: image, audio, video or any other file. */
    static int typeOf(String name) {
        switch (extension(name)) {
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp":
                return ChatStore.IMAGE;
            case "m4a": case "mp3": case "aac": case "wav": case "ogg": case "amr":
                return ChatStore.AUDIO;
            case "mp4": case "3gp": case "mkv": case "mov": case "avi": case "webm":
                return ChatStore.VIDEO;
            default:
                return ChatStore.FILE;
        }
    }

    private static String contentType(String name) {
        switch (extension(name)) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "bmp": return "image/bmp";
            case "webp": return "image/webp";
            case "m4a": case "aac": return "audio/mp4";
            case "mp3": return "audio/mpeg";
            case "wav": return "audio/wav";
            case "ogg": return "audio/ogg";
            case "amr": return "audio/amr";
            case "mp4": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "mkv": return "video/x-matroska";
            case "mov": return "video/quicktime";
            case "avi": return "video/x-msvideo";
            case "webm": return "video/webm";
            case "pdf": return "application/pdf";
            case "txt": return "text/plain; charset=utf-8";
            default: return "application/octet-stream";
        }
    }
}
