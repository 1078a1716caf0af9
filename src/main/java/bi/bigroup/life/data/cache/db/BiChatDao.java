/*
 * Declares the Room access to the biChat table. Every insert replaces a row it conflicts with, and
 * a delete removes a single chat. Lookups go by id, chat type, contact user id or name, and come
 * back as live Flowables, one-shot Singles or synchronous values. Chat lists come newest first by
 * lastMessagedate.
 */
package bi.bigroup.life.data.cache.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import bi.bigroup.life.data.models.chat.BiChat;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface BiChatDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceChat(BiChat chat);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultipleChat(List<BiChat> chats);

    @Delete
    void deleteChat(BiChat chat);

    /**
     * Returns chats whose isHidden differs from the argument: true lists the chats with isHidden
     * false, and false lists the hidden ones.
     */
    @Query("SELECT * FROM biChat WHERE isHidden <> :active ORDER BY lastMessagedate DESC")
    Flowable<List<BiChat>> getAllChats(Boolean active);

    /**
     * The Flowable emits again whenever biChat changes, and while no row has the id it emits
     * nothing rather than null.
     */
    @Query("SELECT * FROM biChat WHERE id = :chatId LIMIT 1")
    Flowable<BiChat> getChat(String chatId);

    /**
     * Blocks the caller's thread and returns null for an unknown id.
     */
    @Query("SELECT * FROM biChat WHERE id = :chatId LIMIT 1")
    BiChat getChatMainThread(String chatId);

    /**
     * Same hidden filter as getAllChats, also narrowed to one chatType.
     */
    @Query("SELECT * FROM biChat WHERE chatType = :chatType AND isHidden <> :active ORDER BY lastMessagedate DESC")
    Flowable<List<BiChat>> getChats(Boolean active, int chatType);

    /**
     * The Single fails with EmptyResultSetException when no chat has this contact user id.
     */
    @Query("SELECT * FROM biChat WHERE contactUserId = :recipientId LIMIT 1")
    Single<BiChat> getChatFromRecipient(String recipientId);

    /**
     * Same query as getChatFromRecipient, run synchronously; it returns null when there is no
     * match.
     */
    @Query("SELECT * FROM biChat WHERE contactUserId = :recipientId LIMIT 1")
    BiChat getChatFromRecipientMT(String recipientId);
    
    /**
     * Emits nothing until a chat with this contact user id exists, then emits again on each later
     * biChat change.
     */
    @Query("SELECT * FROM biChat WHERE contactUserId = :recipientId LIMIT 1")
    Flowable<BiChat> waitChatFromRecipient(String recipientId);

    /**
     * query goes to LIKE as given, so the caller supplies any wildcards; the overload below also
     * filters on chatType.
     */
    @Query("SELECT * FROM biChat WHERE name LIKE :query ORDER BY lastMessagedate DESC")
    Single<List<BiChat>> searchChats(String query);

    @Query("SELECT * FROM biChat WHERE name LIKE :query AND chatType = :chatType ORDER BY lastMessagedate DESC")
    Single<List<BiChat>> searchChats(String query, int chatType);

}
