/*
 * Declares Room operations on the `bimessage` table. Inserts replace conflicting rows. Reads come
 * in three forms: Flowable streams that Room re-emits when the table changes, one-shot Singles,
 * and plain results returned on the calling thread. One update assigns a server id by
 * clientMessageId.
 */
package bi.bigroup.life.data.cache.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import bi.bigroup.life.data.models.chat.BiMessage;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface BiMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultipleMessage(List<BiMessage> messages);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceMessage(BiMessage message);

    @Delete
    void deleteMessages(List<BiMessage> messages);

    @Delete
    void deleteMessage(BiMessage message);

    @Query("SELECT * FROM bimessage ORDER BY createdDate ASC")
    Flowable<List<BiMessage>> getAllMessages();

    /**
     * `NOT isDeleted` treats any nonzero isDeleted as deleted, so only live messages of the chat
     * are emitted, oldest first.
     */
    @Query("SELECT * FROM bimessage WHERE chatId = :chatID AND NOT isDeleted ORDER BY createdDate ASC")
    Flowable<List<BiMessage>> getMessagesFromChat(String chatID);

    @Query("SELECT * FROM bimessage WHERE id = :messageID ORDER BY createdDate ASC LIMIT 1")
    Single<BiMessage> getMessage(String messageID);

    /**
     * Both id and clientMessageId must match; when no row does, the plain return type yields null.
     */
    @Query("SELECT * FROM bimessage WHERE id=:id AND clientMessageId = :clientMessageId ORDER BY createdDate ASC LIMIT 1")
    BiMessage getMessageFromClientMesId(String id,String clientMessageId);

    @Query("SELECT * FROM bimessage WHERE id = :messageID ORDER BY createdDate ASC LIMIT 1")
    BiMessage getMessageInThread(String messageID);

    @Query("SELECT * FROM bimessage WHERE chatId = :chatID AND status < 20 AND inOutType = 0 ORDER BY createdDate DESC")
    Flowable<List<BiMessage>> getNewEvents(String chatID);

    @Query("SELECT * FROM bimessage WHERE chatId = :chatID AND NOT isDeleted AND type = 1 ORDER BY createdDate ASC")
    Single<List<BiMessage>> getMediaMessagesFromChat(String chatID);

    /**
     * The argument goes to LIKE unchanged, so the caller supplies wildcards, e.g. "%hi%" matches
     * any text containing hi. Unlike searchMessagesFromChat, this skips deleted rows and sorts
     * newest first.
     */
    @Query("SELECT * FROM bimessage WHERE text LIKE :query AND isDeleted = 0 ORDER BY createdDate DESC")
    Single<List<BiMessage>> searchMessages(String query);

    @Query("SELECT * FROM bimessage WHERE text LIKE :query AND chatId = :chatID ORDER BY createdDate ASC")
    Flowable<List<BiMessage>> searchMessagesFromChat(String query, String chatID);

    @Query("SELECT * FROM bimessage WHERE chatId = :chatID ORDER BY createdDate DESC LIMIT 1")
    Flowable<BiMessage> getLastMessageFromChat(String chatID);

    /**
     * On an empty table the Single fails with EmptyResultSetException rather than emitting.
     */
    @Query("SELECT * FROM bimessage ORDER BY createdDate DESC LIMIT 1")
    Single<BiMessage> getLastMessage();

    /**
     * Overwrites id on every row with this clientMessageId; nothing is returned, so the caller
     * cannot tell whether any row matched.
     */
    @Query("UPDATE bimessage SET id=:id WHERE clientMessageId = :clientMessageId")
    void update(String id, String clientMessageId);

    /**
     * Sorted oldest first, so unsent messages come out in the order they were created.
     */
    @Query("SELECT * FROM bimessage WHERE status = -10 ORDER BY createdDate ASC")
    Flowable<List<BiMessage>> getUnsentMessages();
}
