/*
 * Stores and reads Feed rows in a Room database through three statements, all built once in the
 * constructor on the shared RoomDatabase. insertFeed writes a whole list through an INSERT OR
 * REPLACE adapter inside one transaction. deleteFeed empties the table with a reusable DELETE
 * statement. loadAllFeed reads every row back into new Feed objects. The bind method and the read
 * loop must agree column by column: strings map to text, count fields to integers, nullable
 * Boolean flags to 1, 0 or NULL, and entityType and imageSize pass through Converters to and from
 * strings.
 */
package bi.bigroup.life.data.cache.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import bi.bigroup.life.data.models.feed.Feed;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class FeedDao_Impl implements FeedDao {
  // Database whose transactions and queries every method here uses.
  private final RoomDatabase __db;

  // Turns each Feed into one row of the 22-column insert, reusing the same query text for every
  // element.
  private final EntityInsertionAdapter __insertionAdapterOfFeed;

  // One statement reused across deleteFeed calls; acquire and release lend it out and hand it
  // back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFeed;

  public FeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeed = new EntityInsertionAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a unique or primary key
        // replaces it instead of failing, so inserting the same feed again refreshes it.
        return "INSERT OR REPLACE INTO `Feed`(`id`,`authorCode`,`authorName`,`title`,`description`,`imageUrl`,`createDate`,`endDate`,`imageStreamId`,`likesQuantity`,`dislikesQuantity`,`userVote`,`commentsQuantity`,`questionsQuantity`,`viewsQuantity`,`isLikedByMe`,`isFromSharepoint`,`isPublishedAsGroup`,`isPressService`,`entityType`,`imageSize`,`isAuthorVisible`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.authorCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.authorCode);
        }
        if (value.authorName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.authorName);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.imageUrl);
        }
        if (value.createDate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.createDate);
        }
        if (value.endDate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.endDate);
        }
        if (value.imageStreamId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.imageStreamId);
        }
        // Counts are boxed Integers, so null is stored as SQL NULL rather than 0, and an unknown
        // count stays distinct from zero.
        if (value.likesQuantity == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.likesQuantity);
        }
        if (value.dislikesQuantity == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.dislikesQuantity);
        }
        if (value.userVote == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.userVote);
        }
        if (value.commentsQuantity == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.commentsQuantity);
        }
        if (value.questionsQuantity == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.questionsQuantity);
        }
        if (value.viewsQuantity == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.viewsQuantity);
        }
        // A nullable Boolean is stored as 1 for true, 0 for false and NULL for null; for example,
        // isLikedByMe = false binds 0 at index 16.
        final Integer _tmp;
        if (value.isLikedByMe == null) {
          _tmp = null;
        } else {
          _tmp = value.isLikedByMe ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp);
        }
        final Integer _tmp_1;
        if (value.isFromSharepoint == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isFromSharepoint ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isPublishedAsGroup == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isPublishedAsGroup ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isPressService == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isPressService ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_3);
        }
        // The converter's result may be null, and it is then bound as NULL.
        final String _tmp_4 = Converters.entityTypeFromObject(value.entityType);
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_4);
        }
        final String _tmp_5 = Converters.imageSizeFromObject(value.imageSize);
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_5);
        }
        // isAuthorVisible is a primitive boolean, so this column never receives NULL and always
        // gets 1 or 0.
        final int _tmp_6;
        _tmp_6 = value.isAuthorVisible ? 1 : 0;
        stmt.bindLong(22, _tmp_6);
      }
    };
    this.__preparedStmtOfDeleteFeed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row; SQLite matches table names without regard
        // to case, so "feed" names the same table as `Feed`.
        final String _query = "DELETE FROM feed";
        return _query;
      }
    };
  }

  @Override
  public void insertFeed(List<Feed> feed) {
    // The whole list goes in as one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back, so no partial list is stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeed.insert(feed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFeed() {
    // The statement is acquired before the transaction and released in finally, so it is handed
    // back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFeed.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFeed.release(_stmt);
    }
  }

  @Override
  public List<Feed> loadAllFeed() {
    // Reads the whole table with no filter or ORDER BY, so the order of the list is whatever
    // SQLite returns.
    final String _sql = "select * from feed";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if a column is absent, so a table missing any of these
      // columns fails before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAuthorCode = _cursor.getColumnIndexOrThrow("authorCode");
      final int _cursorIndexOfAuthorName = _cursor.getColumnIndexOrThrow("authorName");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
      final int _cursorIndexOfImageStreamId = _cursor.getColumnIndexOrThrow("imageStreamId");
      final int _cursorIndexOfLikesQuantity = _cursor.getColumnIndexOrThrow("likesQuantity");
      final int _cursorIndexOfDislikesQuantity = _cursor.getColumnIndexOrThrow("dislikesQuantity");
      final int _cursorIndexOfUserVote = _cursor.getColumnIndexOrThrow("userVote");
      final int _cursorIndexOfCommentsQuantity = _cursor.getColumnIndexOrThrow("commentsQuantity");
      final int _cursorIndexOfQuestionsQuantity = _cursor.getColumnIndexOrThrow("questionsQuantity");
      final int _cursorIndexOfViewsQuantity = _cursor.getColumnIndexOrThrow("viewsQuantity");
      final int _cursorIndexOfIsLikedByMe = _cursor.getColumnIndexOrThrow("isLikedByMe");
      final int _cursorIndexOfIsFromSharepoint = _cursor.getColumnIndexOrThrow("isFromSharepoint");
      final int _cursorIndexOfIsPublishedAsGroup = _cursor.getColumnIndexOrThrow("isPublishedAsGroup");
      final int _cursorIndexOfIsPressService = _cursor.getColumnIndexOrThrow("isPressService");
      final int _cursorIndexOfEntityType = _cursor.getColumnIndexOrThrow("entityType");
      final int _cursorIndexOfImageSize = _cursor.getColumnIndexOrThrow("imageSize");
      final int _cursorIndexOfIsAuthorVisible = _cursor.getColumnIndexOrThrow("isAuthorVisible");
      // Capacity is sized to the row count, and an empty table yields an empty list rather than
      // null.
      final List<Feed> _result = new ArrayList<Feed>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Feed _item;
        _item = new Feed();
        // getString gives null for a NULL cell, so string fields come back null without an
        // explicit check.
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.authorCode = _cursor.getString(_cursorIndexOfAuthorCode);
        _item.authorName = _cursor.getString(_cursorIndexOfAuthorName);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.createDate = _cursor.getString(_cursorIndexOfCreateDate);
        _item.endDate = _cursor.getString(_cursorIndexOfEndDate);
        _item.imageStreamId = _cursor.getString(_cursorIndexOfImageStreamId);
        // Integer columns are checked with isNull first, so a stored NULL comes back as null
        // rather than as a number.
        if (_cursor.isNull(_cursorIndexOfLikesQuantity)) {
          _item.likesQuantity = null;
        } else {
          _item.likesQuantity = _cursor.getInt(_cursorIndexOfLikesQuantity);
        }
        if (_cursor.isNull(_cursorIndexOfDislikesQuantity)) {
          _item.dislikesQuantity = null;
        } else {
          _item.dislikesQuantity = _cursor.getInt(_cursorIndexOfDislikesQuantity);
        }
        if (_cursor.isNull(_cursorIndexOfUserVote)) {
          _item.userVote = null;
        } else {
          _item.userVote = _cursor.getInt(_cursorIndexOfUserVote);
        }
        if (_cursor.isNull(_cursorIndexOfCommentsQuantity)) {
          _item.commentsQuantity = null;
        } else {
          _item.commentsQuantity = _cursor.getInt(_cursorIndexOfCommentsQuantity);
        }
        if (_cursor.isNull(_cursorIndexOfQuestionsQuantity)) {
          _item.questionsQuantity = null;
        } else {
          _item.questionsQuantity = _cursor.getInt(_cursorIndexOfQuestionsQuantity);
        }
        if (_cursor.isNull(_cursorIndexOfViewsQuantity)) {
          _item.viewsQuantity = null;
        } else {
          _item.viewsQuantity = _cursor.getInt(_cursorIndexOfViewsQuantity);
        }
        // Reverses the bind mapping: NULL becomes null, 0 becomes false and any other value
        // becomes true; for example, a stored 2 reads as true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsLikedByMe)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsLikedByMe);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.isLikedByMe = _tmp_1;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsFromSharepoint)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFromSharepoint);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.isFromSharepoint = _tmp_3;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsPublishedAsGroup)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsPublishedAsGroup);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.isPublishedAsGroup = _tmp_5;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsPressService)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsPressService);
        }
        final Boolean _tmp_7;
        if (_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 != 0;
        }
        _item.isPressService = _tmp_7;
        // The raw string, which may be null, is handed to Converters to rebuild the object.
        _item.entityType = Converters.entityTypeFromString(_cursor.getString(_cursorIndexOfEntityType));
        _item.imageSize = Converters.imageSizeFromString(_cursor.getString(_cursorIndexOfImageSize));
        final int _tmp_8;
        // There is no isNull check here: the column is read as a plain int, and any nonzero value
        // means true.
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsAuthorVisible);
        _item.isAuthorVisible = _tmp_8 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a column lookup or row read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
