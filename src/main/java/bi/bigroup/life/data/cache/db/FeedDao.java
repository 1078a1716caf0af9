/*
 * Room access to the `feed` table: replace-on-conflict batch insert, a synchronous read of all
 * rows, and a delete that empties the table.
 */
package bi.bigroup.life.data.cache.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import bi.bigroup.life.data.models.feed.Feed;

import java.util.List;

@Dao
public interface FeedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFeed(List<Feed> feedList);

    /**
     * There is no ORDER BY, so row order is unspecified.
     */
    @Query("select * from feed")
    List<Feed> loadAllFeed();

    @Query("DELETE FROM feed")
    void deleteFeed();
}
