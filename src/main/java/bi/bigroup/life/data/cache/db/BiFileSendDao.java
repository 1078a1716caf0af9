/*
 * Stores BiFileSend records with writes that replace conflicting rows, and looks one record up by
 * clientMessageID.
 */
package bi.bigroup.life.data.cache.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import bi.bigroup.life.data.models.chat.BiFileSend;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface BiFileSendDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceChat(BiFileSend chat);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultipleChat(List<BiFileSend> chats);

    @Delete
    void deleteChat(BiFileSend chat);

    /**
     * The Single fails with EmptyResultSetException when no record has that clientMessageID,
     * instead of emitting null.
     */
    @Query("SELECT * FROM BiFileSend WHERE clientMessageID = :clientMessageID LIMIT 1")
    Single<BiFileSend> getFileSended(String clientMessageID);

}
