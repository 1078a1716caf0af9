/*
 * Stores BiFileSend rows in the `BiFileSend` table through Room's RoomDatabase and supports three
 * operations: insert-or-replace, delete by localID, and lookup by clientMessageID returned as an
 * RxJava Single. The constructor builds two statement adapters once, and the write methods reuse
 * them, each inside its own transaction. The read binds its argument when the method is called,
 * but runs the query only when the Single is subscribed. If no row matches, the Single fails with
 * EmptyResultSetException.
 */
package bi.bigroup.life.data.cache.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import bi.bigroup.life.data.models.chat.BiFileSend;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class BiFileSendDao_Impl implements BiFileSendDao {
  /**
   * Shared by both adapters and the lookup; every write method begins and ends a transaction on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Binds placeholders in the column order localID, localPath, clientMessageID, serverID; a row
   * that conflicts is replaced instead of raising an error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBiFileSend;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBiFileSend;

  public BiFileSendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBiFileSend = new EntityInsertionAdapter<BiFileSend>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BiFileSend`(`localID`,`localPath`,`clientMessageID`,`serverID`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BiFileSend value) {
        // A null field is bound as SQL NULL because bindString rejects null.
        if (value.getLocalID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalID());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalPath());
        }
        if (value.getClientMessageID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientMessageID());
        }
        if (value.getServerID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getServerID());
        }
      }
    };
    // Matches on localID alone; the other fields of the passed object play no part. A null localID
    // binds NULL, and `= NULL` matches no row in SQL.
    this.__deletionAdapterOfBiFileSend = new EntityDeletionOrUpdateAdapter<BiFileSend>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BiFileSend` WHERE `localID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BiFileSend value) {
        if (value.getLocalID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalID());
        }
      }
    };
  }

  @Override
  public void insertOrReplaceChat(BiFileSend biFileSend) {
    // Marking the transaction successful before endTransaction commits it; if the insert throws,
    // finally ends it unmarked, so it rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBiFileSend.insert(biFileSend);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleChat(List<BiFileSend> sendsList) {
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so a failure partway through leaves none of
      // it written.
      __insertionAdapterOfBiFileSend.insert(sendsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChat(BiFileSend biFileSend) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is ignored, so deleting a row that is absent is not an
      // error.
      __deletionAdapterOfBiFileSend.handle(biFileSend);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<BiFileSend> getFileSended(String mesID) {
    // LIMIT 1 has no ORDER BY, so if several rows share a clientMessageID, SQLite decides which
    // one is returned.
    final String _sql = "SELECT * FROM BiFileSend WHERE clientMessageID = ? LIMIT 1";
    // The pooled statement is bound now, at call time; it goes back to the pool only in the
    // callable's finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mesID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mesID);
    }
    // fromCallable defers the query until subscription and reruns it on the subscribing thread for
    // each subscriber.
    return Single.fromCallable(new Callable<BiFileSend>() {
      @Override
      public BiFileSend call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are located by name, so the table's column order does not matter; a missing
          // column throws.
          final int _cursorIndexOfLocalID = _cursor.getColumnIndexOrThrow("localID");
          final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
          final int _cursorIndexOfClientMessageID = _cursor.getColumnIndexOrThrow("clientMessageID");
          final int _cursorIndexOfServerID = _cursor.getColumnIndexOrThrow("serverID");
          final BiFileSend _result;
          if(_cursor.moveToFirst()) {
            _result = new BiFileSend();
            final String _tmpLocalID;
            _tmpLocalID = _cursor.getString(_cursorIndexOfLocalID);
            _result.setLocalID(_tmpLocalID);
            final String _tmpLocalPath;
            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            _result.setLocalPath(_tmpLocalPath);
            final String _tmpClientMessageID;
            _tmpClientMessageID = _cursor.getString(_cursorIndexOfClientMessageID);
            _result.setClientMessageID(_tmpClientMessageID);
            final String _tmpServerID;
            _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
            _result.setServerID(_tmpServerID);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so the no-row case is delivered as onError with
          // EmptyResultSetException.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Runs on both the success path and the exception path, so the cursor never stays open.
          _cursor.close();
        }
      }

      // Returns the statement to Room's pool when the callable is garbage-collected, so every
      // subscription reuses the same bound statement until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
