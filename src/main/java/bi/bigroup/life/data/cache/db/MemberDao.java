/*
 * Declares Room queries over the member table, each scoped by groupId. List queries sort by name
 * ascending. The Flowable variants emit again when the table changes, while getMemberSingle emits
 * once. Both insert methods replace rows on conflict.
 */
package bi.bigroup.life.data.cache.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import bi.bigroup.life.data.models.chat.Member;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface MemberDao {

    @Query("SELECT * FROM member WHERE groupId = :groupId ORDER BY name ASC")
    Flowable<List<Member>> getAllMembers(String groupId);

    @Query("SELECT * FROM member WHERE groupId = :groupId AND userId = :userId ORDER BY name ASC")
    Flowable<Member> getMember(String groupId, String userId);

    @Query("SELECT * FROM member WHERE groupId = :groupId AND userId = :userId ORDER BY name ASC")
    Single<Member> getMemberSingle(String groupId, String userId);

    /**
     * Returns members whose isDeleted differs from active; for example, passing true returns rows
     * whose isDeleted is false.
     */
    @Query("SELECT * FROM member WHERE groupId = :groupId AND isDeleted != :active ORDER BY name ASC")
    Flowable<List<Member>> getMembers(String groupId, Boolean active);

    /**
     * REPLACE overwrites an existing row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceMember(Member member);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultipleMembers(List<Member> members);

    @Delete
    void deleteMember(Member member);
}
