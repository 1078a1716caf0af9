/*
 * Declares the Room reads and writes for the bichatcontact table. Every insert replaces a row it
 * conflicts with, and the one delete removes a single contact. Reads come back as live Flowables,
 * as one-shot Singles or as a plain synchronous value, and every list is sorted by fullname.
 */
package bi.bigroup.life.data.cache.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import bi.bigroup.life.data.models.chat.BiChatContact;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface BiChatContactsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceContact(BiChatContact... contacts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertContact(BiChatContact contact);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultipleContact(List<BiChatContact> contacts);

    @Delete
    void deleteContact(BiChatContact contact);

    @Query("SELECT * FROM bichatcontact ORDER BY fullname ASC")
    Flowable<List<BiChatContact>> getAllContacts();

    /**
     * The ids list expands to one placeholder per element, and the returned Flowable keeps
     * excluding that same set each time the table changes.
     */
    @Query("SELECT * FROM bichatcontact WHERE id NOT IN (:ids) ORDER BY fullname ASC")
    Flowable<List<BiChatContact>> getAllContactsExclude(List<String> ids);

    /**
     * Runs synchronously and returns null when no row has the key.
     */
    @Query("SELECT * FROM bichatcontact WHERE uniqueKey = :key LIMIT 1")
    BiChatContact getContactFromAD(String key);

    /**
     * The Single fails with EmptyResultSetException when no contact has the id.
     */
    @Query("SELECT * FROM bichatcontact WHERE id = :id LIMIT 1")
    Single<BiChatContact> getContactFromId(String id);

    /**
     * The single argument feeds all three LIKE tests, so any wildcards must already be inside
     * query.
     */
    @Query("SELECT * FROM bichatcontact WHERE fullname LIKE :query OR workPhoneNumber LIKE :query or mobilePhoneNumber LIKE :query ORDER BY fullname ASC")
    Single<List<BiChatContact>> searchContacts(String query);

}
