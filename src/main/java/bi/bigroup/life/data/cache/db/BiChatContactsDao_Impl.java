/*
 * Implements the contact DAO on a RoomDatabase. Writes go through two statement adapters built
 * once in the constructor and always run inside a transaction. Reads bind their arguments into a
 * pooled RoomSQLiteQuery and turn each cursor row into a BiChatContact by looking up seven columns
 * by name. Results come as a Flowable that re-runs whenever bichatcontact changes, as a Single
 * that runs once per subscription, or as a direct synchronous value. Statements held by Rx
 * callables go back to the pool only when the callable is finalized, while the synchronous lookup
 * releases its statement at once.
 */
package bi.bigroup.life.data.cache.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import bi.bigroup.life.data.models.chat.BiChatContact;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BiChatContactsDao_Impl implements BiChatContactsDao {
  /**
   * Supplies transactions, query execution and the table invalidation tracking that drives the
   * Flowables.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert method below; it binds the seven columns in the order of the INSERT
   * column list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBiChatContact;

  /**
   * Deletes by id alone; every other field of the passed contact is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBiChatContact;

  public BiChatContactsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBiChatContact = new EntityInsertionAdapter<BiChatContact>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a key overwrite the stored one instead of
        // failing, matching OnConflictStrategy.REPLACE in the interface.
        return "INSERT OR REPLACE INTO `BiChatContact`(`employeeCode`,`fullname`,`id`,`type`,`mobilePhoneNumber`,`uniqueKey`,`workPhoneNumber`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BiChatContact value) {
        // Placeholders are 1-based and follow the column list; each nullable string is bound as
        // SQL NULL when absent.
        if (value.getEmployeeCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmployeeCode());
        }
        if (value.getFullname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullname());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        // type is a primitive int, so it is always bound as a number and never stored as NULL.
        stmt.bindLong(4, value.getType());
        if (value.getMobilePhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMobilePhoneNumber());
        }
        if (value.getUniqueKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUniqueKey());
        }
        if (value.getWorkPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWorkPhoneNumber());
        }
      }
    };
    this.__deletionAdapterOfBiChatContact = new EntityDeletionOrUpdateAdapter<BiChatContact>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BiChatContact` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BiChatContact value) {
        // A contact with a null id binds NULL, and `id = NULL` matches no row in SQL, so nothing
        // is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertOrReplaceContact(BiChatContact... contacts) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // a batch is written whole or not at all.
    __db.beginTransaction();
    try {
      // Each element of the array is inserted with the same compiled statement; an empty array
      // writes nothing.
      __insertionAdapterOfBiChatContact.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertContact(BiChatContact contact) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBiChatContact.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleContact(List<BiChatContact> contacts) {
    __db.beginTransaction();
    try {
      // Same as the varargs form but for a List: a list of 500 contacts is written in one
      // transaction, so a failure on any one of them rolls back all 500.
      __insertionAdapterOfBiChatContact.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContact(BiChatContact contact) {
    __db.beginTransaction();
    try {
      // Runs the DELETE for this one contact; an id that is not in the table leaves the table
      // unchanged.
      __deletionAdapterOfBiChatContact.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<BiChatContact>> getAllContacts() {
    final String _sql = "SELECT * FROM bichatcontact ORDER BY fullname ASC";
    // Takes a statement from the pool sized for zero arguments; here it is released only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells Room which invalidations re-run the callable, so any insert, replace or
    // delete on bichatcontact pushes a fresh full list to subscribers.
    return RxRoom.createFlowable(__db, new String[]{"bichatcontact"}, new Callable<List<BiChatContact>>() {
      @Override
      public List<BiChatContact> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so the mapping does not depend on the table's column order;
          // a missing column throws IllegalArgumentException.
          final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employeeCode");
          final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfMobilePhoneNumber = _cursor.getColumnIndexOrThrow("mobilePhoneNumber");
          final int _cursorIndexOfUniqueKey = _cursor.getColumnIndexOrThrow("uniqueKey");
          final int _cursorIndexOfWorkPhoneNumber = _cursor.getColumnIndexOrThrow("workPhoneNumber");
          // Sized to the row count up front; an empty table yields an empty list, never null.
          final List<BiChatContact> _result = new ArrayList<BiChatContact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BiChatContact _item;
            _item = new BiChatContact();
            final String _tmpEmployeeCode;
            _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
            _item.setEmployeeCode(_tmpEmployeeCode);
            final String _tmpFullname;
            _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
            _item.setFullname(_tmpFullname);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpMobilePhoneNumber;
            _tmpMobilePhoneNumber = _cursor.getString(_cursorIndexOfMobilePhoneNumber);
            _item.setMobilePhoneNumber(_tmpMobilePhoneNumber);
            final String _tmpUniqueKey;
            _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
            _item.setUniqueKey(_tmpUniqueKey);
            final String _tmpWorkPhoneNumber;
            _tmpWorkPhoneNumber = _cursor.getString(_cursorIndexOfWorkPhoneNumber);
            _item.setWorkPhoneNumber(_tmpWorkPhoneNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws, while the
          // statement stays bound for later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release is tied to finalization because every re-run of the callable reuses this same
        // bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<BiChatContact>> getAllContactsExclude(List<String> chatContactsIds) {
    // Builds the IN list with one placeholder per id: for ids ["a","b","c"] the SQL becomes
    // "SELECT * FROM bichatcontact WHERE id NOT IN (?,?,?) ORDER BY fullname ASC" and _argCount is
    // 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM bichatcontact WHERE id NOT IN (");
    final int _inputSize = chatContactsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY fullname ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Ids are bound at positions 1..n in list order; a null id binds NULL, and in SQL `id NOT IN
    // (..., NULL)` is never true, so such a call returns no rows.
    int _argIndex = 1;
    for (String _item : chatContactsIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The arguments are bound once, before the Flowable exists, so each re-run after a table
    // change uses the same id list; excluding a different set needs a new call.
    return RxRoom.createFlowable(__db, new String[]{"bichatcontact"}, new Callable<List<BiChatContact>>() {
      @Override
      public List<BiChatContact> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employeeCode");
          final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfMobilePhoneNumber = _cursor.getColumnIndexOrThrow("mobilePhoneNumber");
          final int _cursorIndexOfUniqueKey = _cursor.getColumnIndexOrThrow("uniqueKey");
          final int _cursorIndexOfWorkPhoneNumber = _cursor.getColumnIndexOrThrow("workPhoneNumber");
          final List<BiChatContact> _result = new ArrayList<BiChatContact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BiChatContact _item;
            _item = new BiChatContact();
            final String _tmpEmployeeCode;
            _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
            _item.setEmployeeCode(_tmpEmployeeCode);
            final String _tmpFullname;
            _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
            _item.setFullname(_tmpFullname);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpMobilePhoneNumber;
            _tmpMobilePhoneNumber = _cursor.getString(_cursorIndexOfMobilePhoneNumber);
            _item.setMobilePhoneNumber(_tmpMobilePhoneNumber);
            final String _tmpUniqueKey;
            _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
            _item.setUniqueKey(_tmpUniqueKey);
            final String _tmpWorkPhoneNumber;
            _tmpWorkPhoneNumber = _cursor.getString(_cursorIndexOfWorkPhoneNumber);
            _item.setWorkPhoneNumber(_tmpWorkPhoneNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public BiChatContact getContactFromAD(String uniqueKey) {
    final String _sql = "SELECT * FROM bichatcontact WHERE uniqueKey = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uniqueKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueKey);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employeeCode");
      final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMobilePhoneNumber = _cursor.getColumnIndexOrThrow("mobilePhoneNumber");
      final int _cursorIndexOfUniqueKey = _cursor.getColumnIndexOrThrow("uniqueKey");
      final int _cursorIndexOfWorkPhoneNumber = _cursor.getColumnIndexOrThrow("workPhoneNumber");
      final BiChatContact _result;
      // LIMIT 1 plus moveToFirst reads at most one row; the query has no ORDER BY, so SQLite
      // decides which row wins when several share a uniqueKey.
      if(_cursor.moveToFirst()) {
        _result = new BiChatContact();
        final String _tmpEmployeeCode;
        _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        _result.setEmployeeCode(_tmpEmployeeCode);
        final String _tmpFullname;
        _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        _result.setFullname(_tmpFullname);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpMobilePhoneNumber;
        _tmpMobilePhoneNumber = _cursor.getString(_cursorIndexOfMobilePhoneNumber);
        _result.setMobilePhoneNumber(_tmpMobilePhoneNumber);
        final String _tmpUniqueKey;
        _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
        _result.setUniqueKey(_tmpUniqueKey);
        final String _tmpWorkPhoneNumber;
        _tmpWorkPhoneNumber = _cursor.getString(_cursorIndexOfWorkPhoneNumber);
        _result.setWorkPhoneNumber(_tmpWorkPhoneNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Rx methods, this one releases the statement as soon as its single use ends.
      _statement.release();
    }
  }

  @Override
  public Single<BiChatContact> getContactFromId(String contactId) {
    final String _sql = "SELECT * FROM bichatcontact WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    // fromCallable defers the query until subscription, so subscribeOn picks the thread, while the
    // id is bound now, at call time.
    return Single.fromCallable(new Callable<BiChatContact>() {
      @Override
      public BiChatContact call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employeeCode");
          final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfMobilePhoneNumber = _cursor.getColumnIndexOrThrow("mobilePhoneNumber");
          final int _cursorIndexOfUniqueKey = _cursor.getColumnIndexOrThrow("uniqueKey");
          final int _cursorIndexOfWorkPhoneNumber = _cursor.getColumnIndexOrThrow("workPhoneNumber");
          final BiChatContact _result;
          if(_cursor.moveToFirst()) {
            _result = new BiChatContact();
            final String _tmpEmployeeCode;
            _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
            _result.setEmployeeCode(_tmpEmployeeCode);
            final String _tmpFullname;
            _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
            _result.setFullname(_tmpFullname);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmpMobilePhoneNumber;
            _tmpMobilePhoneNumber = _cursor.getString(_cursorIndexOfMobilePhoneNumber);
            _result.setMobilePhoneNumber(_tmpMobilePhoneNumber);
            final String _tmpUniqueKey;
            _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
            _result.setUniqueKey(_tmpUniqueKey);
            final String _tmpWorkPhoneNumber;
            _tmpWorkPhoneNumber = _cursor.getString(_cursorIndexOfWorkPhoneNumber);
            _result.setWorkPhoneNumber(_tmpWorkPhoneNumber);
          } else {
            _result = null;
          }
          // A missing id ends the Single with onError and EmptyResultSetException, since a Single
          // cannot emit null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays bound so that each subscription to this Single can run the query
        // again.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<BiChatContact>> searchContacts(String query) {
    // No wildcards are added here, so the caller must supply them: "%ann%" matches a fullname of
    // "Joanna", while "ann" matches only a value equal to "ann", ignoring ASCII case as SQLite's
    // LIKE does.
    final String _sql = "SELECT * FROM bichatcontact WHERE fullname LIKE ? OR workPhoneNumber LIKE ? or mobilePhoneNumber LIKE ? ORDER BY fullname ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The same string is bound to all three placeholders, one for each LIKE test.
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Runs once per subscription and emits the whole sorted list, possibly empty; it does not
    // follow later table changes.
    return Single.fromCallable(new Callable<List<BiChatContact>>() {
      @Override
      public List<BiChatContact> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employeeCode");
          final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfMobilePhoneNumber = _cursor.getColumnIndexOrThrow("mobilePhoneNumber");
          final int _cursorIndexOfUniqueKey = _cursor.getColumnIndexOrThrow("uniqueKey");
          final int _cursorIndexOfWorkPhoneNumber = _cursor.getColumnIndexOrThrow("workPhoneNumber");
          final List<BiChatContact> _result = new ArrayList<BiChatContact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BiChatContact _item;
            _item = new BiChatContact();
            final String _tmpEmployeeCode;
            _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
            _item.setEmployeeCode(_tmpEmployeeCode);
            final String _tmpFullname;
            _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
            _item.setFullname(_tmpFullname);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpMobilePhoneNumber;
            _tmpMobilePhoneNumber = _cursor.getString(_cursorIndexOfMobilePhoneNumber);
            _item.setMobilePhoneNumber(_tmpMobilePhoneNumber);
            final String _tmpUniqueKey;
            _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
            _item.setUniqueKey(_tmpUniqueKey);
            final String _tmpWorkPhoneNumber;
            _tmpWorkPhoneNumber = _cursor.getString(_cursorIndexOfWorkPhoneNumber);
            _item.setWorkPhoneNumber(_tmpWorkPhoneNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
