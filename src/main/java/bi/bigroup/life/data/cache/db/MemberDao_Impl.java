/*
 * Stores and reads chat group members in the Member table for MemberDao callers. The constructor
 * builds two statement adapters on the shared RoomDatabase: one insertion adapter used by both
 * insert methods and one deletion adapter that matches on id. Writes run those adapters inside a
 * transaction. Reads take a pooled statement, bind their arguments once and wrap the query in a
 * callable, so nothing runs until subscription. The three Flowable reads are tied to the member
 * table and run again after writes to it through this database, while getMemberSingle reads once
 * per subscription.
 */
package bi.bigroup.life.data.cache.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import bi.bigroup.life.data.models.chat.Member;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation of MemberDao, written by hand in the form Room 1.1.1 generates. Each
 * write runs in its own transaction, and each read maps the eight columns of the Member table back
 * into a Member. Nullable booleans are stored as 1 or 0 and deletedDate as epoch milliseconds
 * through Converters; a null field is written as SQL NULL and read back as null.
 */
@SuppressWarnings("unchecked")
public class MemberDao_Impl implements MemberDao {
  /**
   * The database that every write and query runs on; its invalidation tracker is what makes the
   * Flowable reads run again after a write.
   */
  private final RoomDatabase __db;

  /**
   * Shared by both insert methods; Room compiles its INSERT once and reuses the statement for
   * every row, so inserting a list costs one compile.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMember;

  /**
   * Converts deletedDate to and from the Long stored in its column.
   */
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMember;

  public MemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Both adapters are made once here and reused by every call on this DAO.
    this.__insertionAdapterOfMember = new EntityInsertionAdapter<Member>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes 1 to 8 below. OR REPLACE overwrites a member
        // whose id is already stored.
        return "INSERT OR REPLACE INTO `Member`(`id`,`userId`,`groupId`,`isAdmin`,`isDeleted`,`deletedDate`,`name`,`isTyping`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Every field is bound on each call, at the index its column has in createQuery; moving a
      // column there means renumbering every bind here.
      @Override
      public void bind(SupportSQLiteStatement stmt, Member value) {
        // A null string binds SQL NULL rather than an empty string, so a missing userId or name is
        // stored as NULL and reads back as null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupId());
        }
        final Integer _tmp;
        // A nullable Boolean keeps three states: true binds 1, false binds 0 and null binds NULL,
        // so an unknown admin flag is not stored as false.
        if (value.isAdmin() == null) {
          _tmp = null;
        } else {
          _tmp = value.isAdmin() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (value.isDeleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2;
        // Converters gives epoch milliseconds, so a deletion one second after the epoch is stored
        // as 1000; a null date stays NULL.
        _tmp_2 = __converters.dateToTimestamp(value.getDeletedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        final Integer _tmp_3;
        if (value.isTyping() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isTyping() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
      }
    };
    // Built once like the insertion adapter; deleteMember passes it a single member.
    this.__deletionAdapterOfMember = new EntityDeletionOrUpdateAdapter<Member>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id only; the other fields of the passed member are ignored.
        return "DELETE FROM `Member` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Member value) {
        // A member with a null id binds NULL, and id = NULL is never true in SQL, so no row is
        // deleted and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertOrReplaceMember(Member member) {
    // endTransaction without setTransactionSuccessful rolls the write back.
    __db.beginTransaction();
    try {
      // Because of OR REPLACE, a member already stored under this id is overwritten in full, so
      // fields that are now null replace the stored values with NULL.
      __insertionAdapterOfMember.insert(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleMembers(List<Member> members) {
    // Grouping the rows also means one commit for the whole list instead of one per member.
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure leaves none of it stored.
      __insertionAdapterOfMember.insert(members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMember(Member member) {
    __db.beginTransaction();
    try {
      // A member whose id is not stored deletes nothing, and the transaction still commits without
      // error.
      __deletionAdapterOfMember.handle(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Member>> getAllMembers(String groupId) {
    // The SQL names the table in lower case; SQLite table names ignore case, so it reads the
    // Member table written above.
    final String _sql = "SELECT * FROM member WHERE groupId = ? ORDER BY name ASC";
    // Takes a statement from Room's shared pool, sized for the one argument of this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null groupId binds NULL, and groupId = NULL matches no row, so the Flowable emits an empty
    // list.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // The Flowable re-runs the query each time the member table is invalidated. The statement is
    // bound once here and released only when the callable is finalized.
    return RxRoom.createFlowable(__db, new String[]{"member"}, new Callable<List<Member>>() {
      @Override
      public List<Member> call() throws Exception {
        // Called again after each invalidation of the table, each time with a new cursor over the
        // same bound statement.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so the mapping does not depend on the table's column order;
          // a missing column throws IllegalArgumentException and fails the stream.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfIsAdmin = _cursor.getColumnIndexOrThrow("isAdmin");
          final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
          final int _cursorIndexOfDeletedDate = _cursor.getColumnIndexOrThrow("deletedDate");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("isTyping");
          // Sized to the row count; no matching rows give an empty list, never null.
          final List<Member> _result = new ArrayList<Member>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Member _item;
            _item = new Member();
            final String _tmpId;
            // getString returns null for a NULL column, so string fields need no separate null
            // guard, unlike the flags below.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final Boolean _tmpIsAdmin;
            final Integer _tmp;
            // NULL is checked first because getInt returns 0 for NULL, which would turn an unknown
            // flag into false.
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
            }
            // Any nonzero value reads as true: 1 gives true, 0 gives false, and a stray 2 would
            // also give true.
            _tmpIsAdmin = _tmp == null ? null : _tmp != 0;
            _item.setIsAdmin(_tmpIsAdmin);
            final Boolean _tmpIsDeleted;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _tmpIsDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setIsDeleted(_tmpIsDeleted);
            final Date _tmpDeletedDate;
            final Long _tmp_2;
            // Same NULL guard as the flags: getLong would give 0 for NULL, that is a deletedDate
            // at the epoch instead of none.
            if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedDate);
            }
            _tmpDeletedDate = __converters.fromTimestamp(_tmp_2);
            _item.setDeletedDate(_tmpDeletedDate);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Boolean _tmpIsTyping;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsTyping)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsTyping);
            }
            _tmpIsTyping = _tmp_3 == null ? null : _tmp_3 != 0;
            _item.setIsTyping(_tmpIsTyping);
            // Rows are added in cursor order, sorted by name in SQLite's default binary order, so
            // names starting in uppercase come before those starting in lowercase.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including an exception during mapping, so repeated runs do not
          // leave cursors open.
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
  public Flowable<Member> getMember(String groupId, String userId) {
    // If several rows share this groupId and userId, ORDER BY name decides which one is returned:
    // the lowest name, with NULL names sorted before all others in SQLite.
    final String _sql = "SELECT * FROM member WHERE groupId = ? AND userId = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments bind by position, 1 for groupId and 2 for userId, in the order the ? marks appear
    // in the SQL.
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // When no row matches, the callable returns null and RxRoom emits nothing for that run.
    return RxRoom.createFlowable(__db, new String[]{"member"}, new Callable<Member>() {
      @Override
      public Member call() throws Exception {
        // Each emission queries again with the same two bound arguments.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfIsAdmin = _cursor.getColumnIndexOrThrow("isAdmin");
          final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
          final int _cursorIndexOfDeletedDate = _cursor.getColumnIndexOrThrow("deletedDate");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("isTyping");
          final Member _result;
          // Only the first row is mapped; any further matches are ignored.
          if(_cursor.moveToFirst()) {
            _result = new Member();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            _result.setGroupId(_tmpGroupId);
            final Boolean _tmpIsAdmin;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
            }
            _tmpIsAdmin = _tmp == null ? null : _tmp != 0;
            _result.setIsAdmin(_tmpIsAdmin);
            final Boolean _tmpIsDeleted;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _tmpIsDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
            _result.setIsDeleted(_tmpIsDeleted);
            final Date _tmpDeletedDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedDate);
            }
            _tmpDeletedDate = __converters.fromTimestamp(_tmp_2);
            _result.setDeletedDate(_tmpDeletedDate);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final Boolean _tmpIsTyping;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsTyping)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsTyping);
            }
            _tmpIsTyping = _tmp_3 == null ? null : _tmp_3 != 0;
            _result.setIsTyping(_tmpIsTyping);
          } else {
            _result = null;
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
  public Single<Member> getMemberSingle(String groupId, String userId) {
    // Same SQL as getMember, but wrapped in Single.fromCallable: with no table tracking, it gives
    // the member as stored at subscription time and does not follow later writes.
    final String _sql = "SELECT * FROM member WHERE groupId = ? AND userId = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // The index is set to 2 outright rather than incremented, so the second ? always takes userId.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The query runs on each subscription, with the same bound arguments.
    return Single.fromCallable(new Callable<Member>() {
      @Override
      public Member call() throws Exception {
        // Runs on the thread that subscribes, so the caller chooses the scheduler; subscribing on
        // the main thread runs the query there.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfIsAdmin = _cursor.getColumnIndexOrThrow("isAdmin");
          final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
          final int _cursorIndexOfDeletedDate = _cursor.getColumnIndexOrThrow("deletedDate");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("isTyping");
          // Declared final and set on both branches, so the empty branch is the only way it ends
          // up null.
          final Member _result;
          if(_cursor.moveToFirst()) {
            _result = new Member();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            _result.setGroupId(_tmpGroupId);
            final Boolean _tmpIsAdmin;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
            }
            _tmpIsAdmin = _tmp == null ? null : _tmp != 0;
            _result.setIsAdmin(_tmpIsAdmin);
            final Boolean _tmpIsDeleted;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _tmpIsDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
            _result.setIsDeleted(_tmpIsDeleted);
            final Date _tmpDeletedDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedDate);
            }
            _tmpDeletedDate = __converters.fromTimestamp(_tmp_2);
            _result.setDeletedDate(_tmpDeletedDate);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final Boolean _tmpIsTyping;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsTyping)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsTyping);
            }
            _tmpIsTyping = _tmp_3 == null ? null : _tmp_3 != 0;
            _result.setIsTyping(_tmpIsTyping);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing member is reported through onError as
          // EmptyResultSetException. The socket code relies on that to give a new member a new id.
          if(_result == null) {
            // The message carries the SQL text, not the bound groupId and userId.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Flowable<List<Member>> getMembers(String groupId, Boolean active) {
    // isDeleted != ? follows SQL null rules: rows whose isDeleted is NULL never match, and a null
    // argument matches no row. Passing true keeps the members stored with isDeleted 0.
    final String _sql = "SELECT * FROM member WHERE groupId = ? AND isDeleted != ? ORDER BY name ASC";
    // Two arguments: the group, and the deleted flag to exclude.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    final Integer _tmp;
    // active maps to an integer the same way the insert adapter stores flags; for example, false
    // binds 0, and isDeleted != 0 then keeps only members stored with isDeleted 1.
    if (active == null) {
      _tmp = null;
    } else {
      _tmp = active ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Tied to the member table, so when a member's isDeleted changes, the next emission moves that
    // member into or out of the list.
    return RxRoom.createFlowable(__db, new String[]{"member"}, new Callable<List<Member>>() {
      @Override
      public List<Member> call() throws Exception {
        // The bound group and flag stay the same for every run; a different filter needs a new
        // call to getMembers.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfIsAdmin = _cursor.getColumnIndexOrThrow("isAdmin");
          final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
          final int _cursorIndexOfDeletedDate = _cursor.getColumnIndexOrThrow("deletedDate");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("isTyping");
          final List<Member> _result = new ArrayList<Member>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Member _item;
            _item = new Member();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final Boolean _tmpIsAdmin;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
            }
            _tmpIsAdmin = _tmp == null ? null : _tmp != 0;
            _item.setIsAdmin(_tmpIsAdmin);
            final Boolean _tmpIsDeleted;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            // The mapped isDeleted always differs from active here, because rows equal to it or
            // NULL were filtered out by the query.
            _tmpIsDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setIsDeleted(_tmpIsDeleted);
            final Date _tmpDeletedDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedDate);
            }
            _tmpDeletedDate = __converters.fromTimestamp(_tmp_2);
            _item.setDeletedDate(_tmpDeletedDate);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Boolean _tmpIsTyping;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsTyping)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsTyping);
            }
            _tmpIsTyping = _tmp_3 == null ? null : _tmp_3 != 0;
            _item.setIsTyping(_tmpIsTyping);
            _result.add(_item);
          }
          // An empty list is still emitted when nothing matches, unlike getMember, whose null
          // result yields no emission.
          return _result;
        } finally {
          // Closed before the list is handed on; the Member objects keep their values after the
          // cursor is gone.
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
