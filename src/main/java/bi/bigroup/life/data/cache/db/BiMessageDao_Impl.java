/*
 * Stores chat messages in one SQLite table and reads them back. Each BiMessage and its five
 * optional nested parts (reply, geo position, file, contact, forward) are flattened into 32
 * columns and rebuilt on read. The constructor sets up three statements against the shared
 * RoomDatabase: an insert-or-replace, a delete matched on id, and an update that gives the row
 * with a given clientMessageId a new id. Each write runs in its own transaction. Reads run
 * straight away, run once per subscription through a Single, or run through RxRoom flowables that
 * query again after the table changes. Every reader maps rows to objects in the same way.
 */
package bi.bigroup.life.data.cache.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.data.models.chat.BiReplyToMessage;
import bi.bigroup.life.data.models.chat.ContactInfo;
import bi.bigroup.life.data.models.chat.FileInfo;
import bi.bigroup.life.data.models.chat.ForwardInfo;
import bi.bigroup.life.data.models.chat.GeoPositionInfo;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and is set by the end of the constructor, so an instance carries no
 * per-call state besides the statements its helpers lend out. The reactive readers capture __db
 * and __converters in callables that run after the method that built them has returned.
 */
public class BiMessageDao_Impl implements BiMessageDao {
  /**
   * Single database handle behind every transaction, cursor and prepared statement here. The
   * anonymous callables also read it, so a query built by a reader runs only when a subscriber
   * starts it, not when the reader method returns.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the per-message binding. The single insert and the list
   * insert both go through it, so a change to the column list affects both paths at once.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBiMessage;

  /**
   * Converter used in both directions for the two date columns: dateToTimestamp when binding
   * changeDate and createdDate, and fromTimestamp when rebuilding them from a Long read off the
   * cursor, which may be null.
   */
  private final Converters __converters = new Converters();

  /**
   * Deletes rows by the id column alone. Every other field of the message passed in plays no part
   * in choosing which row goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBiMessage;

  /**
   * One compiled UPDATE shared by all update calls. update takes it with acquire and gives it back
   * with release, so every acquire must be paired with a release or later calls cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Only wires the three helpers to the given database. No SQL runs here; the statements are
   * described through createQuery and bound when a write method uses them.
   */
  public BiMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBiMessage = new EntityInsertionAdapter<BiMessage>(__db) {
      @Override
      public String createQuery() {
        // The 32 column names and the 32 placeholders are matched by position. bind below fills
        // index 1 for changeDate through index 32 for forwardfullname in exactly this order, so
        // adding, removing or reordering a column means editing this list and every bind index
        // together. OR REPLACE makes an insert that clashes with an existing key overwrite that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `BiMessage`(`changeDate`,`contactId`,`createdDate`,`id`,`clientMessageId`,`isDeleted`,`isEdited`,`recipientUserId`,`senderName`,`senderUserId`,`status`,`text`,`chatId`,`chatType`,`inOutType`,`type`,`replyid`,`replyisDeleted`,`replysenderName`,`replysenderUserId`,`replytext`,`geolatitude`,`geolongitude`,`fileinfocaption`,`fileinfofilename`,`fileinfoid`,`fileinfosize`,`fileinfostatus`,`contactname`,`contactphoneNumber`,`forwarduserId`,`forwardfullname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds all 32 indexes for each message, with NULL standing in for any missing value. No
      // index is left holding what the previous message in a batch put there, and the flattening
      // of the nested objects must stay in step with the readers below.
      @Override
      public void bind(SupportSQLiteStatement stmt, BiMessage value) {
        final Long _tmp;
        // changeDate first goes through the converter. Whatever the converter returns as null
        // becomes SQL NULL at index 1, and any other Long is stored as an integer.
        _tmp = __converters.dateToTimestamp(value.getChangeDate());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        // String columns all follow this pattern: null becomes bindNull and anything else goes to
        // bindString, so bindString never receives a null.
        if (value.getContactId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContactId());
        }
        // createdDate is converted the same way and stored at index 3. Every reader orders by this
        // column, so its stored Long decides where a message appears in each list.
        final Long _tmp_1;
        _tmp_1 = __converters.dateToTimestamp(value.getCreatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        // The id bound at index 4 is the value the delete statement and the id lookups match
        // against. The update statement can later rewrite it by clientMessageId.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        // clientMessageId at index 5 is the key that update and getMessageFromClientMesId use to
        // find a row. A null here leaves the row out of reach of both, because an equality test
        // with NULL never holds.
        if (value.getClientMessageId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClientMessageId());
        }
        // A nullable Boolean is kept as 1, 0 or NULL, so all three states survive a round trip;
        // for example TRUE binds 1 at index 6 and reads back as true. The filters NOT isDeleted
        // and isDeleted = 0 further down rely on this 1/0 encoding.
        final Integer _tmp_2;
        if (value.isDeleted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        // isEdited uses the same three-state encoding at index 7. No query filters on it, so it
        // only travels with the row.
        final Integer _tmp_3;
        if (value.isEdited() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isEdited() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        // recipientUserId, senderName and senderUserId at indexes 8 to 10 are stored as given. No
        // query here filters or sorts on them.
        if (value.getRecipientUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRecipientUserId());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSenderName());
        }
        if (value.getSenderUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSenderUserId());
        }
        // The Integer columns status, chatType, inOutType and type are bound with bindLong,
        // widening int to long. Later queries compare status with -10 and 20, inOutType with 0 and
        // type with 1, so the stored numbers must match those comparisons exactly.
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStatus());
        }
        // text at index 12 is the column the LIKE searches scan. A message stored with null text
        // can never turn up in a search result.
        if (value.getText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getText());
        }
        // chatId at index 13 is what the per-chat readers filter on. A message stored without one
        // appears only in readers that do not filter by chat.
        if (value.getChatId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getChatId());
        }
        // chatType is kept but never queried here. It goes in as a long and comes back through
        // getInt, so values outside int range would not survive.
        if (value.getChatType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getChatType());
        }
        if (value.getInOutType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getInOutType());
        }
        if (value.getType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getType());
        }
        // The reply takes indexes 17 to 21 with the prefix reply. When there is no reply, the else
        // branch below fills all five with NULL so that no earlier binding is left behind.
        final BiReplyToMessage _tmpReplyToMessage = value.getReplyToMessage();
        if (_tmpReplyToMessage != null) {
          // The reply's own id sits at 17. It is separate from the message id at 4, and nothing
          // here checks that a row with that id exists.
          if (_tmpReplyToMessage.getId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpReplyToMessage.getId());
          }
          final Integer _tmp_4;
          // The reply's deleted flag uses the same 1, 0 or NULL encoding as the message flags. It
          // is stored at 18 and never used in a WHERE clause.
          if (_tmpReplyToMessage.getIsDeleted() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpReplyToMessage.getIsDeleted() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmp_4);
          }
          if (_tmpReplyToMessage.getSenderName() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpReplyToMessage.getSenderName());
          }
          if (_tmpReplyToMessage.getSenderUserId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpReplyToMessage.getSenderUserId());
          }
          if (_tmpReplyToMessage.getText() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpReplyToMessage.getText());
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // Coordinates go in as doubles at 22 and 23. A null GeoPositionInfo and one whose latitude
        // and longitude are both null store the same two NULLs, so both read back as a null
        // GeoPositionInfo.
        final GeoPositionInfo _tmpGeoPositionInfo = value.getGeoPositionInfo();
        if (_tmpGeoPositionInfo != null) {
          // Each coordinate is checked on its own, so one present and one absent coordinate give
          // one number and one NULL, which the readers rebuild as a partly filled object.
          if (_tmpGeoPositionInfo.getLatitude() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindDouble(22, _tmpGeoPositionInfo.getLatitude());
          }
          if (_tmpGeoPositionInfo.getLongitude() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindDouble(23, _tmpGeoPositionInfo.getLongitude());
          }
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // File details fill 24 to 28: caption, filename and id as strings, size as a long, and
        // status as a string. The file's status is text, unlike the message's own integer status.
        final FileInfo _tmpFileInfo = value.getFileInfo();
        if (_tmpFileInfo != null) {
          // The caption is stored as given. The caption is not searched here; only the message
          // text column is.
          if (_tmpFileInfo.getCaption() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpFileInfo.getCaption());
          }
          if (_tmpFileInfo.getFilename() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpFileInfo.getFilename());
          }
          if (_tmpFileInfo.getId() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpFileInfo.getId());
          }
          // size goes in through bindLong and comes back through getLong, so any long value, for
          // example 1048576, survives unchanged; a null size stays NULL rather than becoming 0.
          if (_tmpFileInfo.getSize() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpFileInfo.getSize());
          }
          // The file status at 28 is the last file column. A FileInfo whose five fields are all
          // null is stored as five NULLs and reads back as no file at all.
          if (_tmpFileInfo.getStatus() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpFileInfo.getStatus());
          }
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // Contact name and phone number take 29 and 30 and are written as a NULL pair when there
        // is no contact. Readers rebuild a contact if either one is non-NULL.
        final ContactInfo _tmpContactInfo = value.getContactInfo();
        if (_tmpContactInfo != null) {
          if (_tmpContactInfo.getName() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpContactInfo.getName());
          }
          if (_tmpContactInfo.getPhoneNumber() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpContactInfo.getPhoneNumber());
          }
        } else {
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
        // Forward user id and full name are the last two placeholders, 31 and 32. Together with
        // the else branch, every index from 1 to 32 is bound whichever nested parts are present.
        final ForwardInfo _tmpForwardInfo = value.getForwardInfo();
        if (_tmpForwardInfo != null) {
          if (_tmpForwardInfo.getUserId() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpForwardInfo.getUserId());
          }
          if (_tmpForwardInfo.getFullname() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpForwardInfo.getFullname());
          }
        } else {
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    // Matches on the same id column that the update statement rewrites. A message passed for
    // deletion must therefore carry its current id; an id replaced through update no longer
    // matches the stored row.
    this.__deletionAdapterOfBiMessage = new EntityDeletionOrUpdateAdapter<BiMessage>(__db) {
      @Override
      public String createQuery() {
        // If the bound id is NULL, `id` = NULL is never true in SQL, so deleting a message whose
        // id is null removes nothing.
        return "DELETE FROM `BiMessage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BiMessage value) {
        // Only index 1 is bound because the DELETE has a single placeholder. Adding a condition to
        // the query means binding more indexes here.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Keeps one compiled UPDATE that update borrows and returns. Unlike the SELECTs below, it is
    // not rebuilt per call.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets a new id on every row whose clientMessageId matches, so several rows sharing a
        // clientMessageId would all receive the same new id. The table is named in lower case here
        // and `BiMessage` in the insert; SQLite matches table names without regard to case.
        final String _query = "UPDATE bimessage SET id=? WHERE clientMessageId = ?";
        return _query;
      }
    };
  }

  /**
   * Wraps the single insert in a transaction so the write is committed only if the insert returns
   * normally.
   */
  @Override
  public void insertOrReplaceMessage(BiMessage message) {
    // Opening the transaction before the try means endTransaction in finally runs only for a
    // transaction that actually began.
    __db.beginTransaction();
    try {
      // With OR REPLACE, inserting a message whose key already exists replaces the stored row with
      // every column of this message, including NULLs for absent nested parts.
      __insertionAdapterOfBiMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction: either every message is stored or, if any insert
   * throws, the flag below is never set and endTransaction rolls all of them back. An empty list
   * commits with no change.
   */
  @Override
  public void insertMultipleMessage(List<BiMessage> messageList) {
    __db.beginTransaction();
    try {
      // The adapter binds and inserts each element in list order. If two elements share a key, the
      // later one's values are what remains.
      __insertionAdapterOfBiMessage.insert(messageList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals the message's id, in its own transaction. If no row matches,
   * the commit simply changes nothing.
   */
  @Override
  public void deleteMessage(BiMessage messages) {
    __db.beginTransaction();
    try {
      // handle binds the message's id into the DELETE and executes it; the rest of the message's
      // fields are ignored.
      __deletionAdapterOfBiMessage.handle(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the delete once per message under a single transaction, so a failure partway through
   * undoes the deletions already made in this call. An empty list commits nothing.
   */
  @Override
  public void deleteMessages(List<BiMessage> messages) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfBiMessage.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The argument order is easy to mix up: newMessageId fills the SET placeholder and messageId is
   * compared with clientMessageId. For example, update("c-1", "s-9") gives the row whose
   * clientMessageId is c-1 the id s-9.
   */
  @Override
  public void update(String messageId, String newMessageId) {
    // The statement is taken before the transaction opens and returned only after it ends, so it
    // goes back to the shared helper even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      // Index 1 is the SET value and index 2 the WHERE value, following the order of the
      // placeholders in the SQL.
      int _argIndex = 1;
      // A null newMessageId stores NULL as the id of the matched rows. Those rows then cannot be
      // found or deleted by id, since equality with NULL never holds.
      if (newMessageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, newMessageId);
      }
      _argIndex = 2;
      // A null messageId binds NULL, and clientMessageId = NULL matches no row, so the call then
      // changes nothing.
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, messageId);
      }
      // executeUpdateDelete returns the number of rows changed, which is dropped here. A caller
      // cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      // Marked successful only after the update ran without throwing, so a failure leaves the
      // table as it was.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction comes before release so the statement is handed back only once the
      // transaction is closed.
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Returns a live list of all rows in ascending createdDate order. RxRoom runs the callable again
   * whenever the bimessage table is reported as changed, so each write through this DAO leads to a
   * fresh list for subscribers.
   */
  @Override
  public Flowable<List<BiMessage>> getAllMessages() {
    // SQLite sorts NULL below every number, so rows without a createdDate come first in this
    // ascending order. Rows with equal createdDate have no guaranteed order among themselves.
    final String _sql = "SELECT * FROM bimessage ORDER BY createdDate ASC";
    // Acquired once and reused by every run of the callable. It is released only in finalize
    // below, when the callable itself is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list names only bimessage, so changes to any other table never cause this query to
    // run again.
    return RxRoom.createFlowable(__db, new String[]{"bimessage"}, new Callable<List<BiMessage>>() {
      // Runs the query and maps every row to a new BiMessage. Each run builds brand-new objects,
      // so a list already handed to a subscriber is not altered by later runs.
      @Override
      public List<BiMessage> call() throws Exception {
        // Each run opens a new cursor and closes it in finally, even if looking up a column or
        // mapping a row throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run rather than per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column,
          // for example after a schema change that dropped one.
          final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
          final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClientMessageId = _cursor.getColumnIndexOrThrow("clientMessageId");
          final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
          final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
          final int _cursorIndexOfRecipientUserId = _cursor.getColumnIndexOrThrow("recipientUserId");
          final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
          final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("senderUserId");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
          final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
          final int _cursorIndexOfInOutType = _cursor.getColumnIndexOrThrow("inOutType");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          // The reply's columns carry the prefix reply, so its id lives in replyid; the geo,
          // fileinfo, contact and forward prefixes work the same way and must match the names in
          // the insert.
          final int _cursorIndexOfReplyToMessageId = _cursor.getColumnIndexOrThrow("replyid");
          final int _cursorIndexOfReplyToMessageIsDeleted = _cursor.getColumnIndexOrThrow("replyisDeleted");
          final int _cursorIndexOfReplyToMessageSenderName = _cursor.getColumnIndexOrThrow("replysenderName");
          final int _cursorIndexOfReplyToMessageSenderUserId = _cursor.getColumnIndexOrThrow("replysenderUserId");
          final int _cursorIndexOfReplyToMessageText = _cursor.getColumnIndexOrThrow("replytext");
          // Latitude and longitude are read from their own prefixed columns, independently of the
          // message's other numeric fields.
          final int _cursorIndexOfGeoPositionInfoLatitude = _cursor.getColumnIndexOrThrow("geolatitude");
          final int _cursorIndexOfGeoPositionInfoLongitude = _cursor.getColumnIndexOrThrow("geolongitude");
          final int _cursorIndexOfFileInfoCaption = _cursor.getColumnIndexOrThrow("fileinfocaption");
          final int _cursorIndexOfFileInfoFilename = _cursor.getColumnIndexOrThrow("fileinfofilename");
          final int _cursorIndexOfFileInfoId = _cursor.getColumnIndexOrThrow("fileinfoid");
          final int _cursorIndexOfFileInfoSize = _cursor.getColumnIndexOrThrow("fileinfosize");
          final int _cursorIndexOfFileInfoStatus = _cursor.getColumnIndexOrThrow("fileinfostatus");
          final int _cursorIndexOfContactInfoName = _cursor.getColumnIndexOrThrow("contactname");
          final int _cursorIndexOfContactInfoPhoneNumber = _cursor.getColumnIndexOrThrow("contactphoneNumber");
          final int _cursorIndexOfForwardInfoUserId = _cursor.getColumnIndexOrThrow("forwarduserId");
          final int _cursorIndexOfForwardInfoFullname = _cursor.getColumnIndexOrThrow("forwardfullname");
          // Sizing the list to getCount avoids regrowth while the loop adds one BiMessage per row.
          // An empty table gives an empty list, not null.
          final List<BiMessage> _result = new ArrayList<BiMessage>(_cursor.getCount());
          // moveToNext starts before the first row and returns false past the last, so each row is
          // visited exactly once.
          while (_cursor.moveToNext()) {
            final BiReplyToMessage _tmpReplyToMessage;
            // A reply object is created only when at least one of its five columns is non-NULL; if
            // all are NULL the message gets no reply. For example, a row with only replytext set
            // yields a reply whose id, flag and sender fields are null.
            if (! (_cursor.isNull(_cursorIndexOfReplyToMessageId) && _cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderName) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderUserId) && _cursor.isNull(_cursorIndexOfReplyToMessageText))) {
              _tmpReplyToMessage = new BiReplyToMessage();
              _tmpReplyToMessage.setId(_cursor.getString(_cursorIndexOfReplyToMessageId));
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfReplyToMessageIsDeleted);
              }
              // Any non-zero integer reads back as true, 0 as false and NULL as null; for example
              // a stored 1 gives true.
              _tmpReplyToMessage.setIsDeleted(_tmp == null ? null : _tmp != 0);
              _tmpReplyToMessage.setSenderName(_cursor.getString(_cursorIndexOfReplyToMessageSenderName));
              _tmpReplyToMessage.setSenderUserId(_cursor.getString(_cursorIndexOfReplyToMessageSenderUserId));
              _tmpReplyToMessage.setText(_cursor.getString(_cursorIndexOfReplyToMessageText));
            }  else  {
              _tmpReplyToMessage = null;
            }
            final GeoPositionInfo _tmpGeoPositionInfo;
            // One present coordinate is enough to build a GeoPositionInfo, and the other then
            // stays null. For example, latitude 51.1 with a NULL longitude gives latitude 51.1 and
            // longitude null.
            if (! (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude) && _cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude))) {
              _tmpGeoPositionInfo = new GeoPositionInfo();
              final Double _tmp_1;
              // getDouble returns a primitive and cannot report a NULL, so checking isNull first
              // keeps an absent coordinate null instead of turning it into a number.
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLatitude);
              }
              _tmpGeoPositionInfo.setLatitude(_tmp_1);
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLongitude);
              }
              _tmpGeoPositionInfo.setLongitude(_tmp_2);
            }  else  {
              _tmpGeoPositionInfo = null;
            }
            final FileInfo _tmpFileInfo;
            // The file object exists when any of its five columns has a value. The string fields
            // are read with getString directly, while size, the only number, is checked with
            // isNull first.
            if (! (_cursor.isNull(_cursorIndexOfFileInfoCaption) && _cursor.isNull(_cursorIndexOfFileInfoFilename) && _cursor.isNull(_cursorIndexOfFileInfoId) && _cursor.isNull(_cursorIndexOfFileInfoSize) && _cursor.isNull(_cursorIndexOfFileInfoStatus))) {
              _tmpFileInfo = new FileInfo();
              _tmpFileInfo.setCaption(_cursor.getString(_cursorIndexOfFileInfoCaption));
              _tmpFileInfo.setFilename(_cursor.getString(_cursorIndexOfFileInfoFilename));
              _tmpFileInfo.setId(_cursor.getString(_cursorIndexOfFileInfoId));
              final Long _tmp_3;
              // A NULL size stays null rather than becoming 0, so an unknown size can be told
              // apart from an empty file.
              if (_cursor.isNull(_cursorIndexOfFileInfoSize)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfFileInfoSize);
              }
              _tmpFileInfo.setSize(_tmp_3);
              _tmpFileInfo.setStatus(_cursor.getString(_cursorIndexOfFileInfoStatus));
            }  else  {
              _tmpFileInfo = null;
            }
            final ContactInfo _tmpContactInfo;
            // The contact is null only when both name and phone number are NULL. A single present
            // field, such as a phone number alone, still produces a contact.
            if (! (_cursor.isNull(_cursorIndexOfContactInfoName) && _cursor.isNull(_cursorIndexOfContactInfoPhoneNumber))) {
              _tmpContactInfo = new ContactInfo();
              _tmpContactInfo.setName(_cursor.getString(_cursorIndexOfContactInfoName));
              _tmpContactInfo.setPhoneNumber(_cursor.getString(_cursorIndexOfContactInfoPhoneNumber));
            }  else  {
              _tmpContactInfo = null;
            }
            final ForwardInfo _tmpForwardInfo;
            // The forward part follows the same rule as the contact: two NULLs mean no forward,
            // anything else builds one with whatever fields are present.
            if (! (_cursor.isNull(_cursorIndexOfForwardInfoUserId) && _cursor.isNull(_cursorIndexOfForwardInfoFullname))) {
              _tmpForwardInfo = new ForwardInfo();
              _tmpForwardInfo.setUserId(_cursor.getString(_cursorIndexOfForwardInfoUserId));
              _tmpForwardInfo.setFullname(_cursor.getString(_cursorIndexOfForwardInfoFullname));
            }  else  {
              _tmpForwardInfo = null;
            }
            // The main object is assembled after its nested parts so that they can all be attached
            // in one step at the end.
            final BiMessage _item;
            _item = new BiMessage();
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfChangeDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfChangeDate);
            }
            // changeDate and createdDate come back through fromTimestamp, the counterpart of the
            // dateToTimestamp used in bind. A NULL cell hands null to the converter.
            _item.setChangeDate(__converters.fromTimestamp(_tmp_4));
            _item.setContactId(_cursor.getString(_cursorIndexOfContactId));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _item.setCreatedDate(__converters.fromTimestamp(_tmp_5));
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setClientMessageId(_cursor.getString(_cursorIndexOfClientMessageId));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            // The message flag uses the same 1/0/NULL reading as the reply flag. Rows inserted
            // through bind never hold anything else in this column.
            _item.setIsDeleted(_tmp_6 == null ? null : _tmp_6 != 0);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            _item.setIsEdited(_tmp_7 == null ? null : _tmp_7 != 0);
            _item.setRecipientUserId(_cursor.getString(_cursorIndexOfRecipientUserId));
            _item.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
            _item.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
            // The Integer columns keep null for NULL cells rather than taking getInt's primitive
            // result, so a missing status stays distinct from 0.
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmp_8);
            _item.setText(_cursor.getString(_cursorIndexOfText));
            _item.setChatId(_cursor.getString(_cursorIndexOfChatId));
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfChatType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfChatType);
            }
            _item.setChatType(_tmp_9);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfInOutType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfInOutType);
            }
            _item.setInOutType(_tmp_10);
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(_tmp_11);
            // The nested parts built above are attached last, each possibly null, which is how a
            // message without a reply or file comes out.
            _item.setReplyToMessage(_tmpReplyToMessage);
            _item.setGeoPositionInfo(_tmpGeoPositionInfo);
            _item.setFileInfo(_tmpFileInfo);
            _item.setContactInfo(_tmpContactInfo);
            _item.setForwardInfo(_tmpForwardInfo);
            // Rows are added in cursor order, so the list keeps the query's ascending createdDate
            // order.
            _result.add(_item);
          }
          // The cursor is closed by the finally before the caller sees the list, and nothing in
          // the list refers to the cursor.
          return _result;
        } finally {
          // Closing in finally covers both the normal return and any exception thrown while
          // mapping.
          _cursor.close();
        }
      }

      // The RoomSQLiteQuery stays held while the callable lives, because every new run needs its
      // SQL. It is given back only when the garbage collector finalizes the callable, which Java
      // does at no fixed time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A Single that reads at most one row by id when subscribed. A Single cannot emit null, so a
   * missing row comes out as an EmptyResultSetException error instead.
   */
  @Override
  public Single<BiMessage> getMessage(String messageId) {
    // With LIMIT 1 and ascending createdDate, the earliest row wins if several rows share the same
    // id.
    final String _sql = "SELECT * FROM bimessage WHERE id = ? ORDER BY createdDate ASC LIMIT 1";
    // The argument is bound here when getMessage is called, not at subscription. Every
    // subscription then queries with this same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    // Single.fromCallable runs the callable anew on each subscription, so subscribing twice
    // queries twice, but no table change triggers a run on its own.
    return Single.fromCallable(new Callable<BiMessage>() {
      @Override
      public BiMessage call() throws Exception {
        // The query runs on the thread that subscribes, or on whichever scheduler the caller adds.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Every SELECT * here returns the same 32 columns, and the positions come from the
          // cursor rather than from the insert's bind order, so the two orders need not agree.
          final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
          final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClientMessageId = _cursor.getColumnIndexOrThrow("clientMessageId");
          final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
          final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
          final int _cursorIndexOfRecipientUserId = _cursor.getColumnIndexOrThrow("recipientUserId");
          final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
          final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("senderUserId");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
          final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
          final int _cursorIndexOfInOutType = _cursor.getColumnIndexOrThrow("inOutType");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfReplyToMessageId = _cursor.getColumnIndexOrThrow("replyid");
          final int _cursorIndexOfReplyToMessageIsDeleted = _cursor.getColumnIndexOrThrow("replyisDeleted");
          final int _cursorIndexOfReplyToMessageSenderName = _cursor.getColumnIndexOrThrow("replysenderName");
          final int _cursorIndexOfReplyToMessageSenderUserId = _cursor.getColumnIndexOrThrow("replysenderUserId");
          final int _cursorIndexOfReplyToMessageText = _cursor.getColumnIndexOrThrow("replytext");
          final int _cursorIndexOfGeoPositionInfoLatitude = _cursor.getColumnIndexOrThrow("geolatitude");
          final int _cursorIndexOfGeoPositionInfoLongitude = _cursor.getColumnIndexOrThrow("geolongitude");
          final int _cursorIndexOfFileInfoCaption = _cursor.getColumnIndexOrThrow("fileinfocaption");
          final int _cursorIndexOfFileInfoFilename = _cursor.getColumnIndexOrThrow("fileinfofilename");
          final int _cursorIndexOfFileInfoId = _cursor.getColumnIndexOrThrow("fileinfoid");
          final int _cursorIndexOfFileInfoSize = _cursor.getColumnIndexOrThrow("fileinfosize");
          final int _cursorIndexOfFileInfoStatus = _cursor.getColumnIndexOrThrow("fileinfostatus");
          final int _cursorIndexOfContactInfoName = _cursor.getColumnIndexOrThrow("contactname");
          final int _cursorIndexOfContactInfoPhoneNumber = _cursor.getColumnIndexOrThrow("contactphoneNumber");
          final int _cursorIndexOfForwardInfoUserId = _cursor.getColumnIndexOrThrow("forwarduserId");
          final int _cursorIndexOfForwardInfoFullname = _cursor.getColumnIndexOrThrow("forwardfullname");
          final BiMessage _result;
          // moveToFirst is false on an empty cursor, which leads to the null result turned into an
          // error below.
          if(_cursor.moveToFirst()) {
            final BiReplyToMessage _tmpReplyToMessage;
            // A reply stored with all five fields null reads back here as no reply at all, because
            // its columns hold the same NULLs as a missing reply.
            if (! (_cursor.isNull(_cursorIndexOfReplyToMessageId) && _cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderName) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderUserId) && _cursor.isNull(_cursorIndexOfReplyToMessageText))) {
              _tmpReplyToMessage = new BiReplyToMessage();
              _tmpReplyToMessage.setId(_cursor.getString(_cursorIndexOfReplyToMessageId));
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfReplyToMessageIsDeleted);
              }
              _tmpReplyToMessage.setIsDeleted(_tmp == null ? null : _tmp != 0);
              _tmpReplyToMessage.setSenderName(_cursor.getString(_cursorIndexOfReplyToMessageSenderName));
              _tmpReplyToMessage.setSenderUserId(_cursor.getString(_cursorIndexOfReplyToMessageSenderUserId));
              _tmpReplyToMessage.setText(_cursor.getString(_cursorIndexOfReplyToMessageText));
            }  else  {
              _tmpReplyToMessage = null;
            }
            final GeoPositionInfo _tmpGeoPositionInfo;
            if (! (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude) && _cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude))) {
              _tmpGeoPositionInfo = new GeoPositionInfo();
              final Double _tmp_1;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLatitude);
              }
              _tmpGeoPositionInfo.setLatitude(_tmp_1);
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLongitude);
              }
              _tmpGeoPositionInfo.setLongitude(_tmp_2);
            }  else  {
              _tmpGeoPositionInfo = null;
            }
            final FileInfo _tmpFileInfo;
            // A file with only its size set, say 2048, still gets a FileInfo here, with caption,
            // filename, id and status left null.
            if (! (_cursor.isNull(_cursorIndexOfFileInfoCaption) && _cursor.isNull(_cursorIndexOfFileInfoFilename) && _cursor.isNull(_cursorIndexOfFileInfoId) && _cursor.isNull(_cursorIndexOfFileInfoSize) && _cursor.isNull(_cursorIndexOfFileInfoStatus))) {
              _tmpFileInfo = new FileInfo();
              _tmpFileInfo.setCaption(_cursor.getString(_cursorIndexOfFileInfoCaption));
              _tmpFileInfo.setFilename(_cursor.getString(_cursorIndexOfFileInfoFilename));
              _tmpFileInfo.setId(_cursor.getString(_cursorIndexOfFileInfoId));
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfFileInfoSize)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfFileInfoSize);
              }
              _tmpFileInfo.setSize(_tmp_3);
              _tmpFileInfo.setStatus(_cursor.getString(_cursorIndexOfFileInfoStatus));
            }  else  {
              _tmpFileInfo = null;
            }
            final ContactInfo _tmpContactInfo;
            if (! (_cursor.isNull(_cursorIndexOfContactInfoName) && _cursor.isNull(_cursorIndexOfContactInfoPhoneNumber))) {
              _tmpContactInfo = new ContactInfo();
              _tmpContactInfo.setName(_cursor.getString(_cursorIndexOfContactInfoName));
              _tmpContactInfo.setPhoneNumber(_cursor.getString(_cursorIndexOfContactInfoPhoneNumber));
            }  else  {
              _tmpContactInfo = null;
            }
            final ForwardInfo _tmpForwardInfo;
            if (! (_cursor.isNull(_cursorIndexOfForwardInfoUserId) && _cursor.isNull(_cursorIndexOfForwardInfoFullname))) {
              _tmpForwardInfo = new ForwardInfo();
              _tmpForwardInfo.setUserId(_cursor.getString(_cursorIndexOfForwardInfoUserId));
              _tmpForwardInfo.setFullname(_cursor.getString(_cursorIndexOfForwardInfoFullname));
            }  else  {
              _tmpForwardInfo = null;
            }
            // _result is final yet assigned in two branches; Java accepts this because each path
            // assigns it exactly once.
            _result = new BiMessage();
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfChangeDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfChangeDate);
            }
            _result.setChangeDate(__converters.fromTimestamp(_tmp_4));
            _result.setContactId(_cursor.getString(_cursorIndexOfContactId));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _result.setCreatedDate(__converters.fromTimestamp(_tmp_5));
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setClientMessageId(_cursor.getString(_cursorIndexOfClientMessageId));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            // The message's own flag is read back but not filtered, so a message marked deleted is
            // still returned when looked up by id.
            _result.setIsDeleted(_tmp_6 == null ? null : _tmp_6 != 0);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            _result.setIsEdited(_tmp_7 == null ? null : _tmp_7 != 0);
            _result.setRecipientUserId(_cursor.getString(_cursorIndexOfRecipientUserId));
            _result.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
            _result.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmp_8);
            _result.setText(_cursor.getString(_cursorIndexOfText));
            _result.setChatId(_cursor.getString(_cursorIndexOfChatId));
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfChatType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfChatType);
            }
            _result.setChatType(_tmp_9);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfInOutType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfInOutType);
            }
            _result.setInOutType(_tmp_10);
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfType);
            }
            _result.setType(_tmp_11);
            _result.setReplyToMessage(_tmpReplyToMessage);
            _result.setGeoPositionInfo(_tmpGeoPositionInfo);
            _result.setFileInfo(_tmpFileInfo);
            _result.setContactInfo(_tmpContactInfo);
            _result.setForwardInfo(_tmpForwardInfo);
          } else {
            _result = null;
          }
          // Turns the empty case into an error that carries the SQL text, so subscribers must
          // handle onError to cover an unknown id.
          if (_result == null) {
            // The message starts with the SQL string from getSql, which still shows the
            // placeholder rather than the bound id.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor closes whether a row was mapped or the exception was thrown.
          _cursor.close();
        }
      }

      // Released in the same delayed way as in the flowable readers. Until then every new
      // subscription reuses this bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A blocking lookup by id that runs on the caller's thread. Unlike getMessage, it returns null
   * when nothing matches instead of signalling an error.
   */
  @Override
  public BiMessage getMessageInThread(String messageId) {
    // Same SQL as getMessage, so the same earliest-row rule applies when ids repeat.
    final String _sql = "SELECT * FROM bimessage WHERE id = ? ORDER BY createdDate ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    // The query runs at once. With no Rx wrapper, the statement is released in the finally below
    // rather than in a finalizer.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up before moveToFirst, so a missing column throws even when no row has
      // the id.
      final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
      final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfClientMessageId = _cursor.getColumnIndexOrThrow("clientMessageId");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfRecipientUserId = _cursor.getColumnIndexOrThrow("recipientUserId");
      final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
      final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("senderUserId");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfInOutType = _cursor.getColumnIndexOrThrow("inOutType");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfReplyToMessageId = _cursor.getColumnIndexOrThrow("replyid");
      final int _cursorIndexOfReplyToMessageIsDeleted = _cursor.getColumnIndexOrThrow("replyisDeleted");
      final int _cursorIndexOfReplyToMessageSenderName = _cursor.getColumnIndexOrThrow("replysenderName");
      final int _cursorIndexOfReplyToMessageSenderUserId = _cursor.getColumnIndexOrThrow("replysenderUserId");
      final int _cursorIndexOfReplyToMessageText = _cursor.getColumnIndexOrThrow("replytext");
      final int _cursorIndexOfGeoPositionInfoLatitude = _cursor.getColumnIndexOrThrow("geolatitude");
      final int _cursorIndexOfGeoPositionInfoLongitude = _cursor.getColumnIndexOrThrow("geolongitude");
      final int _cursorIndexOfFileInfoCaption = _cursor.getColumnIndexOrThrow("fileinfocaption");
      final int _cursorIndexOfFileInfoFilename = _cursor.getColumnIndexOrThrow("fileinfofilename");
      final int _cursorIndexOfFileInfoId = _cursor.getColumnIndexOrThrow("fileinfoid");
      final int _cursorIndexOfFileInfoSize = _cursor.getColumnIndexOrThrow("fileinfosize");
      final int _cursorIndexOfFileInfoStatus = _cursor.getColumnIndexOrThrow("fileinfostatus");
      final int _cursorIndexOfContactInfoName = _cursor.getColumnIndexOrThrow("contactname");
      final int _cursorIndexOfContactInfoPhoneNumber = _cursor.getColumnIndexOrThrow("contactphoneNumber");
      final int _cursorIndexOfForwardInfoUserId = _cursor.getColumnIndexOrThrow("forwarduserId");
      final int _cursorIndexOfForwardInfoFullname = _cursor.getColumnIndexOrThrow("forwardfullname");
      final BiMessage _result;
      // At most one row is read; any other rows the query might yield are cut off by LIMIT 1 and
      // never reach the cursor.
      if(_cursor.moveToFirst()) {
        final BiReplyToMessage _tmpReplyToMessage;
        if (! (_cursor.isNull(_cursorIndexOfReplyToMessageId) && _cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderName) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderUserId) && _cursor.isNull(_cursorIndexOfReplyToMessageText))) {
          _tmpReplyToMessage = new BiReplyToMessage();
          _tmpReplyToMessage.setId(_cursor.getString(_cursorIndexOfReplyToMessageId));
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfReplyToMessageIsDeleted);
          }
          _tmpReplyToMessage.setIsDeleted(_tmp == null ? null : _tmp != 0);
          _tmpReplyToMessage.setSenderName(_cursor.getString(_cursorIndexOfReplyToMessageSenderName));
          _tmpReplyToMessage.setSenderUserId(_cursor.getString(_cursorIndexOfReplyToMessageSenderUserId));
          _tmpReplyToMessage.setText(_cursor.getString(_cursorIndexOfReplyToMessageText));
        }  else  {
          _tmpReplyToMessage = null;
        }
        final GeoPositionInfo _tmpGeoPositionInfo;
        if (! (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude) && _cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude))) {
          _tmpGeoPositionInfo = new GeoPositionInfo();
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLatitude);
          }
          _tmpGeoPositionInfo.setLatitude(_tmp_1);
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLongitude);
          }
          _tmpGeoPositionInfo.setLongitude(_tmp_2);
        }  else  {
          _tmpGeoPositionInfo = null;
        }
        final FileInfo _tmpFileInfo;
        if (! (_cursor.isNull(_cursorIndexOfFileInfoCaption) && _cursor.isNull(_cursorIndexOfFileInfoFilename) && _cursor.isNull(_cursorIndexOfFileInfoId) && _cursor.isNull(_cursorIndexOfFileInfoSize) && _cursor.isNull(_cursorIndexOfFileInfoStatus))) {
          _tmpFileInfo = new FileInfo();
          _tmpFileInfo.setCaption(_cursor.getString(_cursorIndexOfFileInfoCaption));
          _tmpFileInfo.setFilename(_cursor.getString(_cursorIndexOfFileInfoFilename));
          _tmpFileInfo.setId(_cursor.getString(_cursorIndexOfFileInfoId));
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfFileInfoSize)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfFileInfoSize);
          }
          _tmpFileInfo.setSize(_tmp_3);
          _tmpFileInfo.setStatus(_cursor.getString(_cursorIndexOfFileInfoStatus));
        }  else  {
          _tmpFileInfo = null;
        }
        final ContactInfo _tmpContactInfo;
        if (! (_cursor.isNull(_cursorIndexOfContactInfoName) && _cursor.isNull(_cursorIndexOfContactInfoPhoneNumber))) {
          _tmpContactInfo = new ContactInfo();
          _tmpContactInfo.setName(_cursor.getString(_cursorIndexOfContactInfoName));
          _tmpContactInfo.setPhoneNumber(_cursor.getString(_cursorIndexOfContactInfoPhoneNumber));
        }  else  {
          _tmpContactInfo = null;
        }
        final ForwardInfo _tmpForwardInfo;
        if (! (_cursor.isNull(_cursorIndexOfForwardInfoUserId) && _cursor.isNull(_cursorIndexOfForwardInfoFullname))) {
          _tmpForwardInfo = new ForwardInfo();
          _tmpForwardInfo.setUserId(_cursor.getString(_cursorIndexOfForwardInfoUserId));
          _tmpForwardInfo.setFullname(_cursor.getString(_cursorIndexOfForwardInfoFullname));
        }  else  {
          _tmpForwardInfo = null;
        }
        _result = new BiMessage();
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfChangeDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfChangeDate);
        }
        _result.setChangeDate(__converters.fromTimestamp(_tmp_4));
        _result.setContactId(_cursor.getString(_cursorIndexOfContactId));
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _result.setCreatedDate(__converters.fromTimestamp(_tmp_5));
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setClientMessageId(_cursor.getString(_cursorIndexOfClientMessageId));
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _result.setIsDeleted(_tmp_6 == null ? null : _tmp_6 != 0);
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsEdited)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsEdited);
        }
        _result.setIsEdited(_tmp_7 == null ? null : _tmp_7 != 0);
        _result.setRecipientUserId(_cursor.getString(_cursorIndexOfRecipientUserId));
        _result.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
        _result.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmp_8);
        _result.setText(_cursor.getString(_cursorIndexOfText));
        _result.setChatId(_cursor.getString(_cursorIndexOfChatId));
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfChatType)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfChatType);
        }
        _result.setChatType(_tmp_9);
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfInOutType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfInOutType);
        }
        _result.setInOutType(_tmp_10);
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmp_11);
        _result.setReplyToMessage(_tmpReplyToMessage);
        _result.setGeoPositionInfo(_tmpGeoPositionInfo);
        _result.setFileInfo(_tmpFileInfo);
        _result.setContactInfo(_tmpContactInfo);
        _result.setForwardInfo(_tmpForwardInfo);
      } else {
        _result = null;
      }
      // A null return means no row had this id, and callers must check for it.
      return _result;
    } finally {
      // The cursor is closed first, then the statement is returned for reuse, and both happen even
      // if mapping throws.
      _cursor.close();
      // Released here because nothing keeps the query alive after the method returns.
      _statement.release();
    }
  }

  /**
   * A blocking lookup that needs both the server id and the clientMessageId to match the same row.
   * It returns null when no row has that pair.
   */
  @Override
  public BiMessage getMessageFromClientMesId(String messageId, String clientMessageId) {
    // Both conditions must hold, so passing null for either argument makes the WHERE false for
    // every row, since `= NULL` is never true.
    final String _sql = "SELECT * FROM bimessage WHERE id=? AND clientMessageId = ? ORDER BY createdDate ASC LIMIT 1";
    // The 2 declares two placeholders, matching the two bind calls that follow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    // The index is set to 2 explicitly: the order of placeholders in the SQL, not the parameter
    // names, decides which argument goes where.
    _argIndex = 2;
    if (clientMessageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientMessageId);
    }
    // Executes straight away on the calling thread, like getMessageInThread.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
      final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfClientMessageId = _cursor.getColumnIndexOrThrow("clientMessageId");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
      final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
      final int _cursorIndexOfRecipientUserId = _cursor.getColumnIndexOrThrow("recipientUserId");
      final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
      final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("senderUserId");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfInOutType = _cursor.getColumnIndexOrThrow("inOutType");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfReplyToMessageId = _cursor.getColumnIndexOrThrow("replyid");
      final int _cursorIndexOfReplyToMessageIsDeleted = _cursor.getColumnIndexOrThrow("replyisDeleted");
      final int _cursorIndexOfReplyToMessageSenderName = _cursor.getColumnIndexOrThrow("replysenderName");
      final int _cursorIndexOfReplyToMessageSenderUserId = _cursor.getColumnIndexOrThrow("replysenderUserId");
      final int _cursorIndexOfReplyToMessageText = _cursor.getColumnIndexOrThrow("replytext");
      final int _cursorIndexOfGeoPositionInfoLatitude = _cursor.getColumnIndexOrThrow("geolatitude");
      final int _cursorIndexOfGeoPositionInfoLongitude = _cursor.getColumnIndexOrThrow("geolongitude");
      final int _cursorIndexOfFileInfoCaption = _cursor.getColumnIndexOrThrow("fileinfocaption");
      final int _cursorIndexOfFileInfoFilename = _cursor.getColumnIndexOrThrow("fileinfofilename");
      final int _cursorIndexOfFileInfoId = _cursor.getColumnIndexOrThrow("fileinfoid");
      final int _cursorIndexOfFileInfoSize = _cursor.getColumnIndexOrThrow("fileinfosize");
      final int _cursorIndexOfFileInfoStatus = _cursor.getColumnIndexOrThrow("fileinfostatus");
      final int _cursorIndexOfContactInfoName = _cursor.getColumnIndexOrThrow("contactname");
      final int _cursorIndexOfContactInfoPhoneNumber = _cursor.getColumnIndexOrThrow("contactphoneNumber");
      final int _cursorIndexOfForwardInfoUserId = _cursor.getColumnIndexOrThrow("forwarduserId");
      final int _cursorIndexOfForwardInfoFullname = _cursor.getColumnIndexOrThrow("forwardfullname");
      final BiMessage _result;
      // Because id and clientMessageId are both fixed by the WHERE clause and LIMIT 1 applies, at
      // most one row is mapped even if duplicates exist.
      if(_cursor.moveToFirst()) {
        final BiReplyToMessage _tmpReplyToMessage;
        if (! (_cursor.isNull(_cursorIndexOfReplyToMessageId) && _cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderName) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderUserId) && _cursor.isNull(_cursorIndexOfReplyToMessageText))) {
          _tmpReplyToMessage = new BiReplyToMessage();
          _tmpReplyToMessage.setId(_cursor.getString(_cursorIndexOfReplyToMessageId));
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfReplyToMessageIsDeleted);
          }
          _tmpReplyToMessage.setIsDeleted(_tmp == null ? null : _tmp != 0);
          _tmpReplyToMessage.setSenderName(_cursor.getString(_cursorIndexOfReplyToMessageSenderName));
          _tmpReplyToMessage.setSenderUserId(_cursor.getString(_cursorIndexOfReplyToMessageSenderUserId));
          _tmpReplyToMessage.setText(_cursor.getString(_cursorIndexOfReplyToMessageText));
        }  else  {
          _tmpReplyToMessage = null;
        }
        final GeoPositionInfo _tmpGeoPositionInfo;
        if (! (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude) && _cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude))) {
          _tmpGeoPositionInfo = new GeoPositionInfo();
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLatitude);
          }
          _tmpGeoPositionInfo.setLatitude(_tmp_1);
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLongitude);
          }
          _tmpGeoPositionInfo.setLongitude(_tmp_2);
        }  else  {
          _tmpGeoPositionInfo = null;
        }
        final FileInfo _tmpFileInfo;
        if (! (_cursor.isNull(_cursorIndexOfFileInfoCaption) && _cursor.isNull(_cursorIndexOfFileInfoFilename) && _cursor.isNull(_cursorIndexOfFileInfoId) && _cursor.isNull(_cursorIndexOfFileInfoSize) && _cursor.isNull(_cursorIndexOfFileInfoStatus))) {
          _tmpFileInfo = new FileInfo();
          _tmpFileInfo.setCaption(_cursor.getString(_cursorIndexOfFileInfoCaption));
          _tmpFileInfo.setFilename(_cursor.getString(_cursorIndexOfFileInfoFilename));
          _tmpFileInfo.setId(_cursor.getString(_cursorIndexOfFileInfoId));
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfFileInfoSize)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfFileInfoSize);
          }
          _tmpFileInfo.setSize(_tmp_3);
          _tmpFileInfo.setStatus(_cursor.getString(_cursorIndexOfFileInfoStatus));
        }  else  {
          _tmpFileInfo = null;
        }
        final ContactInfo _tmpContactInfo;
        if (! (_cursor.isNull(_cursorIndexOfContactInfoName) && _cursor.isNull(_cursorIndexOfContactInfoPhoneNumber))) {
          _tmpContactInfo = new ContactInfo();
          _tmpContactInfo.setName(_cursor.getString(_cursorIndexOfContactInfoName));
          _tmpContactInfo.setPhoneNumber(_cursor.getString(_cursorIndexOfContactInfoPhoneNumber));
        }  else  {
          _tmpContactInfo = null;
        }
        final ForwardInfo _tmpForwardInfo;
        if (! (_cursor.isNull(_cursorIndexOfForwardInfoUserId) && _cursor.isNull(_cursorIndexOfForwardInfoFullname))) {
          _tmpForwardInfo = new ForwardInfo();
          _tmpForwardInfo.setUserId(_cursor.getString(_cursorIndexOfForwardInfoUserId));
          _tmpForwardInfo.setFullname(_cursor.getString(_cursorIndexOfForwardInfoFullname));
        }  else  {
          _tmpForwardInfo = null;
        }
        _result = new BiMessage();
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfChangeDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfChangeDate);
        }
        _result.setChangeDate(__converters.fromTimestamp(_tmp_4));
        _result.setContactId(_cursor.getString(_cursorIndexOfContactId));
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _result.setCreatedDate(__converters.fromTimestamp(_tmp_5));
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setClientMessageId(_cursor.getString(_cursorIndexOfClientMessageId));
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _result.setIsDeleted(_tmp_6 == null ? null : _tmp_6 != 0);
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsEdited)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsEdited);
        }
        _result.setIsEdited(_tmp_7 == null ? null : _tmp_7 != 0);
        _result.setRecipientUserId(_cursor.getString(_cursorIndexOfRecipientUserId));
        _result.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
        _result.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmp_8);
        _result.setText(_cursor.getString(_cursorIndexOfText));
        _result.setChatId(_cursor.getString(_cursorIndexOfChatId));
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfChatType)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfChatType);
        }
        _result.setChatType(_tmp_9);
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfInOutType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfInOutType);
        }
        _result.setInOutType(_tmp_10);
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmp_11);
        _result.setReplyToMessage(_tmpReplyToMessage);
        _result.setGeoPositionInfo(_tmpGeoPositionInfo);
        _result.setFileInfo(_tmpFileInfo);
        _result.setContactInfo(_tmpContactInfo);
        _result.setForwardInfo(_tmpForwardInfo);
      } else {
        _result = null;
      }
      // The result goes back to the caller as is, including null for no match.
      return _result;
    } finally {
      // Both resources are released before the value reaches the caller.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A live list of one chat's messages not marked deleted, in ascending createdDate order. It runs
   * again after any change to the table, including changes in other chats, and each run returns
   * the full list.
   */
  @Override
  public Flowable<List<BiMessage>> getMessagesFromChat(String chatId) {
    // NOT isDeleted keeps rows stored as 0 and drops rows stored as 1. A row with a NULL isDeleted
    // is also dropped, because NOT NULL is NULL and WHERE treats NULL as false.
    final String _sql = "SELECT * FROM bimessage WHERE chatId = ? AND NOT isDeleted ORDER BY createdDate ASC";
    // The bound chatId stays fixed for the life of this flowable; showing another chat needs
    // another call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // Subscribers receive the first list when they subscribe and another after every reported
    // change to bimessage.
    return RxRoom.createFlowable(__db, new String[]{"bimessage"}, new Callable<List<BiMessage>>() {
      @Override
      public List<BiMessage> call() throws Exception {
        // The same bound statement is executed on each run, so every emission reflects the table
        // as it is at that moment.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
          final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClientMessageId = _cursor.getColumnIndexOrThrow("clientMessageId");
          final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
          final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
          final int _cursorIndexOfRecipientUserId = _cursor.getColumnIndexOrThrow("recipientUserId");
          final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
          final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("senderUserId");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
          final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
          final int _cursorIndexOfInOutType = _cursor.getColumnIndexOrThrow("inOutType");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfReplyToMessageId = _cursor.getColumnIndexOrThrow("replyid");
          final int _cursorIndexOfReplyToMessageIsDeleted = _cursor.getColumnIndexOrThrow("replyisDeleted");
          final int _cursorIndexOfReplyToMessageSenderName = _cursor.getColumnIndexOrThrow("replysenderName");
          final int _cursorIndexOfReplyToMessageSenderUserId = _cursor.getColumnIndexOrThrow("replysenderUserId");
          final int _cursorIndexOfReplyToMessageText = _cursor.getColumnIndexOrThrow("replytext");
          final int _cursorIndexOfGeoPositionInfoLatitude = _cursor.getColumnIndexOrThrow("geolatitude");
          final int _cursorIndexOfGeoPositionInfoLongitude = _cursor.getColumnIndexOrThrow("geolongitude");
          final int _cursorIndexOfFileInfoCaption = _cursor.getColumnIndexOrThrow("fileinfocaption");
          final int _cursorIndexOfFileInfoFilename = _cursor.getColumnIndexOrThrow("fileinfofilename");
          final int _cursorIndexOfFileInfoId = _cursor.getColumnIndexOrThrow("fileinfoid");
          final int _cursorIndexOfFileInfoSize = _cursor.getColumnIndexOrThrow("fileinfosize");
          final int _cursorIndexOfFileInfoStatus = _cursor.getColumnIndexOrThrow("fileinfostatus");
          final int _cursorIndexOfContactInfoName = _cursor.getColumnIndexOrThrow("contactname");
          final int _cursorIndexOfContactInfoPhoneNumber = _cursor.getColumnIndexOrThrow("contactphoneNumber");
          final int _cursorIndexOfForwardInfoUserId = _cursor.getColumnIndexOrThrow("forwarduserId");
          final int _cursorIndexOfForwardInfoFullname = _cursor.getColumnIndexOrThrow("forwardfullname");
          // A chat with no matching rows emits an empty list rather than skipping the emission.
          final List<BiMessage> _result = new ArrayList<BiMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BiReplyToMessage _tmpReplyToMessage;
            if (! (_cursor.isNull(_cursorIndexOfReplyToMessageId) && _cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderName) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderUserId) && _cursor.isNull(_cursorIndexOfReplyToMessageText))) {
              _tmpReplyToMessage = new BiReplyToMessage();
              _tmpReplyToMessage.setId(_cursor.getString(_cursorIndexOfReplyToMessageId));
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfReplyToMessageIsDeleted);
              }
              _tmpReplyToMessage.setIsDeleted(_tmp == null ? null : _tmp != 0);
              _tmpReplyToMessage.setSenderName(_cursor.getString(_cursorIndexOfReplyToMessageSenderName));
              _tmpReplyToMessage.setSenderUserId(_cursor.getString(_cursorIndexOfReplyToMessageSenderUserId));
              _tmpReplyToMessage.setText(_cursor.getString(_cursorIndexOfReplyToMessageText));
            }  else  {
              _tmpReplyToMessage = null;
            }
            final GeoPositionInfo _tmpGeoPositionInfo;
            if (! (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude) && _cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude))) {
              _tmpGeoPositionInfo = new GeoPositionInfo();
              final Double _tmp_1;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLatitude);
              }
              _tmpGeoPositionInfo.setLatitude(_tmp_1);
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLongitude);
              }
              _tmpGeoPositionInfo.setLongitude(_tmp_2);
            }  else  {
              _tmpGeoPositionInfo = null;
            }
            final FileInfo _tmpFileInfo;
            if (! (_cursor.isNull(_cursorIndexOfFileInfoCaption) && _cursor.isNull(_cursorIndexOfFileInfoFilename) && _cursor.isNull(_cursorIndexOfFileInfoId) && _cursor.isNull(_cursorIndexOfFileInfoSize) && _cursor.isNull(_cursorIndexOfFileInfoStatus))) {
              _tmpFileInfo = new FileInfo();
              _tmpFileInfo.setCaption(_cursor.getString(_cursorIndexOfFileInfoCaption));
              _tmpFileInfo.setFilename(_cursor.getString(_cursorIndexOfFileInfoFilename));
              _tmpFileInfo.setId(_cursor.getString(_cursorIndexOfFileInfoId));
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfFileInfoSize)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfFileInfoSize);
              }
              _tmpFileInfo.setSize(_tmp_3);
              _tmpFileInfo.setStatus(_cursor.getString(_cursorIndexOfFileInfoStatus));
            }  else  {
              _tmpFileInfo = null;
            }
            final ContactInfo _tmpContactInfo;
            if (! (_cursor.isNull(_cursorIndexOfContactInfoName) && _cursor.isNull(_cursorIndexOfContactInfoPhoneNumber))) {
              _tmpContactInfo = new ContactInfo();
              _tmpContactInfo.setName(_cursor.getString(_cursorIndexOfContactInfoName));
              _tmpContactInfo.setPhoneNumber(_cursor.getString(_cursorIndexOfContactInfoPhoneNumber));
            }  else  {
              _tmpContactInfo = null;
            }
            final ForwardInfo _tmpForwardInfo;
            if (! (_cursor.isNull(_cursorIndexOfForwardInfoUserId) && _cursor.isNull(_cursorIndexOfForwardInfoFullname))) {
              _tmpForwardInfo = new ForwardInfo();
              _tmpForwardInfo.setUserId(_cursor.getString(_cursorIndexOfForwardInfoUserId));
              _tmpForwardInfo.setFullname(_cursor.getString(_cursorIndexOfForwardInfoFullname));
            }  else  {
              _tmpForwardInfo = null;
            }
            final BiMessage _item;
            _item = new BiMessage();
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfChangeDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfChangeDate);
            }
            _item.setChangeDate(__converters.fromTimestamp(_tmp_4));
            _item.setContactId(_cursor.getString(_cursorIndexOfContactId));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _item.setCreatedDate(__converters.fromTimestamp(_tmp_5));
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setClientMessageId(_cursor.getString(_cursorIndexOfClientMessageId));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            // The filter has already kept only rows whose flag is 0, and rows written through bind
            // store only 1, 0 or NULL, so every item here carries false.
            _item.setIsDeleted(_tmp_6 == null ? null : _tmp_6 != 0);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            _item.setIsEdited(_tmp_7 == null ? null : _tmp_7 != 0);
            _item.setRecipientUserId(_cursor.getString(_cursorIndexOfRecipientUserId));
            _item.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
            _item.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmp_8);
            _item.setText(_cursor.getString(_cursorIndexOfText));
            _item.setChatId(_cursor.getString(_cursorIndexOfChatId));
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfChatType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfChatType);
            }
            _item.setChatType(_tmp_9);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfInOutType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfInOutType);
            }
            _item.setInOutType(_tmp_10);
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(_tmp_11);
            _item.setReplyToMessage(_tmpReplyToMessage);
            _item.setGeoPositionInfo(_tmpGeoPositionInfo);
            _item.setFileInfo(_tmpFileInfo);
            _item.setContactInfo(_tmpContactInfo);
            _item.setForwardInfo(_tmpForwardInfo);
            _result.add(_item);
          }
          // The list stays in ascending createdDate order, the order a chat view would show.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on finalization like the other live readers, so the bound chatId stays available
      // for every run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A one-time read of a chat's rows that are not marked deleted and whose type column equals 1,
   * in ascending createdDate order. Unlike getMessagesFromChat it does not follow later changes.
   */
  @Override
  public Single<List<BiMessage>> getMediaMessagesFromChat(String chatId) {
    // type = 1 drops rows whose type is NULL as well as every other value, and NOT isDeleted drops
    // NULL flags as in the live chat reader.
    final String _sql = "SELECT * FROM bimessage WHERE chatId = ? AND NOT isDeleted AND type = 1 ORDER BY createdDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // Each subscription runs the query again and gives a snapshot of that moment; there is no
    // re-run on change.
    return Single.fromCallable(new Callable<List<BiMessage>>() {
      @Override
      public List<BiMessage> call() throws Exception {
        // The statement is bound once, so every subscription queries the same chat.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
          final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClientMessageId = _cursor.getColumnIndexOrThrow("clientMessageId");
          final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
          final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
          final int _cursorIndexOfRecipientUserId = _cursor.getColumnIndexOrThrow("recipientUserId");
          final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
          final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("senderUserId");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
          final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
          final int _cursorIndexOfInOutType = _cursor.getColumnIndexOrThrow("inOutType");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfReplyToMessageId = _cursor.getColumnIndexOrThrow("replyid");
          final int _cursorIndexOfReplyToMessageIsDeleted = _cursor.getColumnIndexOrThrow("replyisDeleted");
          final int _cursorIndexOfReplyToMessageSenderName = _cursor.getColumnIndexOrThrow("replysenderName");
          final int _cursorIndexOfReplyToMessageSenderUserId = _cursor.getColumnIndexOrThrow("replysenderUserId");
          final int _cursorIndexOfReplyToMessageText = _cursor.getColumnIndexOrThrow("replytext");
          final int _cursorIndexOfGeoPositionInfoLatitude = _cursor.getColumnIndexOrThrow("geolatitude");
          final int _cursorIndexOfGeoPositionInfoLongitude = _cursor.getColumnIndexOrThrow("geolongitude");
          final int _cursorIndexOfFileInfoCaption = _cursor.getColumnIndexOrThrow("fileinfocaption");
          final int _cursorIndexOfFileInfoFilename = _cursor.getColumnIndexOrThrow("fileinfofilename");
          final int _cursorIndexOfFileInfoId = _cursor.getColumnIndexOrThrow("fileinfoid");
          final int _cursorIndexOfFileInfoSize = _cursor.getColumnIndexOrThrow("fileinfosize");
          final int _cursorIndexOfFileInfoStatus = _cursor.getColumnIndexOrThrow("fileinfostatus");
          final int _cursorIndexOfContactInfoName = _cursor.getColumnIndexOrThrow("contactname");
          final int _cursorIndexOfContactInfoPhoneNumber = _cursor.getColumnIndexOrThrow("contactphoneNumber");
          final int _cursorIndexOfForwardInfoUserId = _cursor.getColumnIndexOrThrow("forwarduserId");
          final int _cursorIndexOfForwardInfoFullname = _cursor.getColumnIndexOrThrow("forwardfullname");
          // A chat with no matching rows gives an empty list, and the Single still succeeds.
          final List<BiMessage> _result = new ArrayList<BiMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BiReplyToMessage _tmpReplyToMessage;
            if (! (_cursor.isNull(_cursorIndexOfReplyToMessageId) && _cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderName) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderUserId) && _cursor.isNull(_cursorIndexOfReplyToMessageText))) {
              _tmpReplyToMessage = new BiReplyToMessage();
              _tmpReplyToMessage.setId(_cursor.getString(_cursorIndexOfReplyToMessageId));
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfReplyToMessageIsDeleted);
              }
              _tmpReplyToMessage.setIsDeleted(_tmp == null ? null : _tmp != 0);
              _tmpReplyToMessage.setSenderName(_cursor.getString(_cursorIndexOfReplyToMessageSenderName));
              _tmpReplyToMessage.setSenderUserId(_cursor.getString(_cursorIndexOfReplyToMessageSenderUserId));
              _tmpReplyToMessage.setText(_cursor.getString(_cursorIndexOfReplyToMessageText));
            }  else  {
              _tmpReplyToMessage = null;
            }
            final GeoPositionInfo _tmpGeoPositionInfo;
            if (! (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude) && _cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude))) {
              _tmpGeoPositionInfo = new GeoPositionInfo();
              final Double _tmp_1;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLatitude);
              }
              _tmpGeoPositionInfo.setLatitude(_tmp_1);
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLongitude);
              }
              _tmpGeoPositionInfo.setLongitude(_tmp_2);
            }  else  {
              _tmpGeoPositionInfo = null;
            }
            final FileInfo _tmpFileInfo;
            if (! (_cursor.isNull(_cursorIndexOfFileInfoCaption) && _cursor.isNull(_cursorIndexOfFileInfoFilename) && _cursor.isNull(_cursorIndexOfFileInfoId) && _cursor.isNull(_cursorIndexOfFileInfoSize) && _cursor.isNull(_cursorIndexOfFileInfoStatus))) {
              _tmpFileInfo = new FileInfo();
              _tmpFileInfo.setCaption(_cursor.getString(_cursorIndexOfFileInfoCaption));
              _tmpFileInfo.setFilename(_cursor.getString(_cursorIndexOfFileInfoFilename));
              _tmpFileInfo.setId(_cursor.getString(_cursorIndexOfFileInfoId));
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfFileInfoSize)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfFileInfoSize);
              }
              _tmpFileInfo.setSize(_tmp_3);
              _tmpFileInfo.setStatus(_cursor.getString(_cursorIndexOfFileInfoStatus));
            }  else  {
              _tmpFileInfo = null;
            }
            final ContactInfo _tmpContactInfo;
            if (! (_cursor.isNull(_cursorIndexOfContactInfoName) && _cursor.isNull(_cursorIndexOfContactInfoPhoneNumber))) {
              _tmpContactInfo = new ContactInfo();
              _tmpContactInfo.setName(_cursor.getString(_cursorIndexOfContactInfoName));
              _tmpContactInfo.setPhoneNumber(_cursor.getString(_cursorIndexOfContactInfoPhoneNumber));
            }  else  {
              _tmpContactInfo = null;
            }
            final ForwardInfo _tmpForwardInfo;
            if (! (_cursor.isNull(_cursorIndexOfForwardInfoUserId) && _cursor.isNull(_cursorIndexOfForwardInfoFullname))) {
              _tmpForwardInfo = new ForwardInfo();
              _tmpForwardInfo.setUserId(_cursor.getString(_cursorIndexOfForwardInfoUserId));
              _tmpForwardInfo.setFullname(_cursor.getString(_cursorIndexOfForwardInfoFullname));
            }  else  {
              _tmpForwardInfo = null;
            }
            final BiMessage _item;
            _item = new BiMessage();
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfChangeDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfChangeDate);
            }
            _item.setChangeDate(__converters.fromTimestamp(_tmp_4));
            _item.setContactId(_cursor.getString(_cursorIndexOfContactId));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _item.setCreatedDate(__converters.fromTimestamp(_tmp_5));
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setClientMessageId(_cursor.getString(_cursorIndexOfClientMessageId));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _item.setIsDeleted(_tmp_6 == null ? null : _tmp_6 != 0);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            _item.setIsEdited(_tmp_7 == null ? null : _tmp_7 != 0);
            _item.setRecipientUserId(_cursor.getString(_cursorIndexOfRecipientUserId));
            _item.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
            _item.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmp_8);
            _item.setText(_cursor.getString(_cursorIndexOfText));
            _item.setChatId(_cursor.getString(_cursorIndexOfChatId));
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfChatType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfChatType);
            }
            _item.setChatType(_tmp_9);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfInOutType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfInOutType);
            }
            _item.setInOutType(_tmp_10);
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfType);
            }
            // type is mapped from the row and is 1 for every item, as the WHERE clause ensures.
            _item.setType(_tmp_11);
            _item.setReplyToMessage(_tmpReplyToMessage);
            _item.setGeoPositionInfo(_tmpGeoPositionInfo);
            _item.setFileInfo(_tmpFileInfo);
            _item.setContactInfo(_tmpContactInfo);
            _item.setForwardInfo(_tmpForwardInfo);
            _result.add(_item);
          }
          // The list goes to the Single's subscriber; no error path exists for the empty case.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the callable is finalized, as in getMessage.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A live list across all chats of rows whose status equals -10, in ascending createdDate order.
   * A row leaves the list on the next emission once its status is changed through a write to this
   * table.
   */
  @Override
  public Flowable<List<BiMessage>> getUnsentMessages() {
    // Equality excludes rows whose status is NULL, so only rows stored with exactly -10 appear.
    final String _sql = "SELECT * FROM bimessage WHERE status = -10 ORDER BY createdDate ASC";
    // There are no placeholders, so acquire is given 0 and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to bimessage, even one that touches no row with this status, leads to a fresh run
    // and emission.
    return RxRoom.createFlowable(__db, new String[]{"bimessage"}, new Callable<List<BiMessage>>() {
      @Override
      public List<BiMessage> call() throws Exception {
        // Each run reads the current rows with this status; earlier lists are not updated in
        // place.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
          final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClientMessageId = _cursor.getColumnIndexOrThrow("clientMessageId");
          final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
          final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
          final int _cursorIndexOfRecipientUserId = _cursor.getColumnIndexOrThrow("recipientUserId");
          final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
          final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("senderUserId");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
          final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
          final int _cursorIndexOfInOutType = _cursor.getColumnIndexOrThrow("inOutType");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfReplyToMessageId = _cursor.getColumnIndexOrThrow("replyid");
          final int _cursorIndexOfReplyToMessageIsDeleted = _cursor.getColumnIndexOrThrow("replyisDeleted");
          final int _cursorIndexOfReplyToMessageSenderName = _cursor.getColumnIndexOrThrow("replysenderName");
          final int _cursorIndexOfReplyToMessageSenderUserId = _cursor.getColumnIndexOrThrow("replysenderUserId");
          final int _cursorIndexOfReplyToMessageText = _cursor.getColumnIndexOrThrow("replytext");
          final int _cursorIndexOfGeoPositionInfoLatitude = _cursor.getColumnIndexOrThrow("geolatitude");
          final int _cursorIndexOfGeoPositionInfoLongitude = _cursor.getColumnIndexOrThrow("geolongitude");
          final int _cursorIndexOfFileInfoCaption = _cursor.getColumnIndexOrThrow("fileinfocaption");
          final int _cursorIndexOfFileInfoFilename = _cursor.getColumnIndexOrThrow("fileinfofilename");
          final int _cursorIndexOfFileInfoId = _cursor.getColumnIndexOrThrow("fileinfoid");
          final int _cursorIndexOfFileInfoSize = _cursor.getColumnIndexOrThrow("fileinfosize");
          final int _cursorIndexOfFileInfoStatus = _cursor.getColumnIndexOrThrow("fileinfostatus");
          final int _cursorIndexOfContactInfoName = _cursor.getColumnIndexOrThrow("contactname");
          final int _cursorIndexOfContactInfoPhoneNumber = _cursor.getColumnIndexOrThrow("contactphoneNumber");
          final int _cursorIndexOfForwardInfoUserId = _cursor.getColumnIndexOrThrow("forwarduserId");
          final int _cursorIndexOfForwardInfoFullname = _cursor.getColumnIndexOrThrow("forwardfullname");
          // No matching rows give an empty list, which subscribers also receive.
          final List<BiMessage> _result = new ArrayList<BiMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BiReplyToMessage _tmpReplyToMessage;
            if (! (_cursor.isNull(_cursorIndexOfReplyToMessageId) && _cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderName) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderUserId) && _cursor.isNull(_cursorIndexOfReplyToMessageText))) {
              _tmpReplyToMessage = new BiReplyToMessage();
              _tmpReplyToMessage.setId(_cursor.getString(_cursorIndexOfReplyToMessageId));
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfReplyToMessageIsDeleted);
              }
              _tmpReplyToMessage.setIsDeleted(_tmp == null ? null : _tmp != 0);
              _tmpReplyToMessage.setSenderName(_cursor.getString(_cursorIndexOfReplyToMessageSenderName));
              _tmpReplyToMessage.setSenderUserId(_cursor.getString(_cursorIndexOfReplyToMessageSenderUserId));
              _tmpReplyToMessage.setText(_cursor.getString(_cursorIndexOfReplyToMessageText));
            }  else  {
              _tmpReplyToMessage = null;
            }
            final GeoPositionInfo _tmpGeoPositionInfo;
            if (! (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude) && _cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude))) {
              _tmpGeoPositionInfo = new GeoPositionInfo();
              final Double _tmp_1;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLatitude);
              }
              _tmpGeoPositionInfo.setLatitude(_tmp_1);
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLongitude);
              }
              _tmpGeoPositionInfo.setLongitude(_tmp_2);
            }  else  {
              _tmpGeoPositionInfo = null;
            }
            final FileInfo _tmpFileInfo;
            if (! (_cursor.isNull(_cursorIndexOfFileInfoCaption) && _cursor.isNull(_cursorIndexOfFileInfoFilename) && _cursor.isNull(_cursorIndexOfFileInfoId) && _cursor.isNull(_cursorIndexOfFileInfoSize) && _cursor.isNull(_cursorIndexOfFileInfoStatus))) {
              _tmpFileInfo = new FileInfo();
              _tmpFileInfo.setCaption(_cursor.getString(_cursorIndexOfFileInfoCaption));
              _tmpFileInfo.setFilename(_cursor.getString(_cursorIndexOfFileInfoFilename));
              _tmpFileInfo.setId(_cursor.getString(_cursorIndexOfFileInfoId));
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfFileInfoSize)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfFileInfoSize);
              }
              _tmpFileInfo.setSize(_tmp_3);
              _tmpFileInfo.setStatus(_cursor.getString(_cursorIndexOfFileInfoStatus));
            }  else  {
              _tmpFileInfo = null;
            }
            final ContactInfo _tmpContactInfo;
            if (! (_cursor.isNull(_cursorIndexOfContactInfoName) && _cursor.isNull(_cursorIndexOfContactInfoPhoneNumber))) {
              _tmpContactInfo = new ContactInfo();
              _tmpContactInfo.setName(_cursor.getString(_cursorIndexOfContactInfoName));
              _tmpContactInfo.setPhoneNumber(_cursor.getString(_cursorIndexOfContactInfoPhoneNumber));
            }  else  {
              _tmpContactInfo = null;
            }
            final ForwardInfo _tmpForwardInfo;
            if (! (_cursor.isNull(_cursorIndexOfForwardInfoUserId) && _cursor.isNull(_cursorIndexOfForwardInfoFullname))) {
              _tmpForwardInfo = new ForwardInfo();
              _tmpForwardInfo.setUserId(_cursor.getString(_cursorIndexOfForwardInfoUserId));
              _tmpForwardInfo.setFullname(_cursor.getString(_cursorIndexOfForwardInfoFullname));
            }  else  {
              _tmpForwardInfo = null;
            }
            final BiMessage _item;
            _item = new BiMessage();
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfChangeDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfChangeDate);
            }
            _item.setChangeDate(__converters.fromTimestamp(_tmp_4));
            _item.setContactId(_cursor.getString(_cursorIndexOfContactId));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _item.setCreatedDate(__converters.fromTimestamp(_tmp_5));
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setClientMessageId(_cursor.getString(_cursorIndexOfClientMessageId));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _item.setIsDeleted(_tmp_6 == null ? null : _tmp_6 != 0);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            _item.setIsEdited(_tmp_7 == null ? null : _tmp_7 != 0);
            _item.setRecipientUserId(_cursor.getString(_cursorIndexOfRecipientUserId));
            _item.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
            _item.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfStatus);
            }
            // status is mapped from the row and equals -10 for every item, matching the filter.
            _item.setStatus(_tmp_8);
            _item.setText(_cursor.getString(_cursorIndexOfText));
            _item.setChatId(_cursor.getString(_cursorIndexOfChatId));
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfChatType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfChatType);
            }
            _item.setChatType(_tmp_9);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfInOutType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfInOutType);
            }
            _item.setInOutType(_tmp_10);
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(_tmp_11);
            _item.setReplyToMessage(_tmpReplyToMessage);
            _item.setGeoPositionInfo(_tmpGeoPositionInfo);
            _item.setFileInfo(_tmpFileInfo);
            _item.setContactInfo(_tmpContactInfo);
            _item.setForwardInfo(_tmpForwardInfo);
            _result.add(_item);
          }
          // The list keeps creation order across chats, since no chat filter applies.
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

  /**
   * A live search within one chat. The first argument is a LIKE pattern matched against text, and
   * the second is compared with chatId whatever its name suggests.
   */
  @Override
  public Flowable<List<BiMessage>> searchMessagesFromChat(String search, String messageId) {
    // The pattern is bound as given, so a caller wanting a substring match must add the %
    // wildcards, for example %hello%. A pattern without wildcards matches only the whole text.
    // SQLite's LIKE ignores case for ASCII letters by default. Rows whose text is NULL never
    // match, and rows marked deleted are not filtered out here.
    final String _sql = "SELECT * FROM bimessage WHERE text LIKE ? AND chatId = ? ORDER BY createdDate ASC";
    // Two placeholders: the pattern at 1 and the chat id at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // The second argument binds to the chatId placeholder; a null there matches no chat and the
    // list stays empty.
    _argIndex = 2;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    // The search runs again after each table change with the same pattern, so new matching
    // messages in the chat appear in the next emission.
    return RxRoom.createFlowable(__db, new String[]{"bimessage"}, new Callable<List<BiMessage>>() {
      @Override
      public List<BiMessage> call() throws Exception {
        // Every run scans with the bound pattern; whether an index on text helps depends on the
        // schema, not on this code.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
          final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClientMessageId = _cursor.getColumnIndexOrThrow("clientMessageId");
          final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
          final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
          final int _cursorIndexOfRecipientUserId = _cursor.getColumnIndexOrThrow("recipientUserId");
          final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
          final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("senderUserId");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
          final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
          final int _cursorIndexOfInOutType = _cursor.getColumnIndexOrThrow("inOutType");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfReplyToMessageId = _cursor.getColumnIndexOrThrow("replyid");
          final int _cursorIndexOfReplyToMessageIsDeleted = _cursor.getColumnIndexOrThrow("replyisDeleted");
          final int _cursorIndexOfReplyToMessageSenderName = _cursor.getColumnIndexOrThrow("replysenderName");
          final int _cursorIndexOfReplyToMessageSenderUserId = _cursor.getColumnIndexOrThrow("replysenderUserId");
          final int _cursorIndexOfReplyToMessageText = _cursor.getColumnIndexOrThrow("replytext");
          final int _cursorIndexOfGeoPositionInfoLatitude = _cursor.getColumnIndexOrThrow("geolatitude");
          final int _cursorIndexOfGeoPositionInfoLongitude = _cursor.getColumnIndexOrThrow("geolongitude");
          final int _cursorIndexOfFileInfoCaption = _cursor.getColumnIndexOrThrow("fileinfocaption");
          final int _cursorIndexOfFileInfoFilename = _cursor.getColumnIndexOrThrow("fileinfofilename");
          final int _cursorIndexOfFileInfoId = _cursor.getColumnIndexOrThrow("fileinfoid");
          final int _cursorIndexOfFileInfoSize = _cursor.getColumnIndexOrThrow("fileinfosize");
          final int _cursorIndexOfFileInfoStatus = _cursor.getColumnIndexOrThrow("fileinfostatus");
          final int _cursorIndexOfContactInfoName = _cursor.getColumnIndexOrThrow("contactname");
          final int _cursorIndexOfContactInfoPhoneNumber = _cursor.getColumnIndexOrThrow("contactphoneNumber");
          final int _cursorIndexOfForwardInfoUserId = _cursor.getColumnIndexOrThrow("forwarduserId");
          final int _cursorIndexOfForwardInfoFullname = _cursor.getColumnIndexOrThrow("forwardfullname");
          // No matching text gives an empty list, which is still emitted.
          final List<BiMessage> _result = new ArrayList<BiMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BiReplyToMessage _tmpReplyToMessage;
            if (! (_cursor.isNull(_cursorIndexOfReplyToMessageId) && _cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderName) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderUserId) && _cursor.isNull(_cursorIndexOfReplyToMessageText))) {
              _tmpReplyToMessage = new BiReplyToMessage();
              _tmpReplyToMessage.setId(_cursor.getString(_cursorIndexOfReplyToMessageId));
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfReplyToMessageIsDeleted);
              }
              _tmpReplyToMessage.setIsDeleted(_tmp == null ? null : _tmp != 0);
              _tmpReplyToMessage.setSenderName(_cursor.getString(_cursorIndexOfReplyToMessageSenderName));
              _tmpReplyToMessage.setSenderUserId(_cursor.getString(_cursorIndexOfReplyToMessageSenderUserId));
              _tmpReplyToMessage.setText(_cursor.getString(_cursorIndexOfReplyToMessageText));
            }  else  {
              _tmpReplyToMessage = null;
            }
            final GeoPositionInfo _tmpGeoPositionInfo;
            if (! (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude) && _cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude))) {
              _tmpGeoPositionInfo = new GeoPositionInfo();
              final Double _tmp_1;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLatitude);
              }
              _tmpGeoPositionInfo.setLatitude(_tmp_1);
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLongitude);
              }
              _tmpGeoPositionInfo.setLongitude(_tmp_2);
            }  else  {
              _tmpGeoPositionInfo = null;
            }
            final FileInfo _tmpFileInfo;
            if (! (_cursor.isNull(_cursorIndexOfFileInfoCaption) && _cursor.isNull(_cursorIndexOfFileInfoFilename) && _cursor.isNull(_cursorIndexOfFileInfoId) && _cursor.isNull(_cursorIndexOfFileInfoSize) && _cursor.isNull(_cursorIndexOfFileInfoStatus))) {
              _tmpFileInfo = new FileInfo();
              _tmpFileInfo.setCaption(_cursor.getString(_cursorIndexOfFileInfoCaption));
              _tmpFileInfo.setFilename(_cursor.getString(_cursorIndexOfFileInfoFilename));
              _tmpFileInfo.setId(_cursor.getString(_cursorIndexOfFileInfoId));
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfFileInfoSize)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfFileInfoSize);
              }
              _tmpFileInfo.setSize(_tmp_3);
              _tmpFileInfo.setStatus(_cursor.getString(_cursorIndexOfFileInfoStatus));
            }  else  {
              _tmpFileInfo = null;
            }
            final ContactInfo _tmpContactInfo;
            if (! (_cursor.isNull(_cursorIndexOfContactInfoName) && _cursor.isNull(_cursorIndexOfContactInfoPhoneNumber))) {
              _tmpContactInfo = new ContactInfo();
              _tmpContactInfo.setName(_cursor.getString(_cursorIndexOfContactInfoName));
              _tmpContactInfo.setPhoneNumber(_cursor.getString(_cursorIndexOfContactInfoPhoneNumber));
            }  else  {
              _tmpContactInfo = null;
            }
            final ForwardInfo _tmpForwardInfo;
            if (! (_cursor.isNull(_cursorIndexOfForwardInfoUserId) && _cursor.isNull(_cursorIndexOfForwardInfoFullname))) {
              _tmpForwardInfo = new ForwardInfo();
              _tmpForwardInfo.setUserId(_cursor.getString(_cursorIndexOfForwardInfoUserId));
              _tmpForwardInfo.setFullname(_cursor.getString(_cursorIndexOfForwardInfoFullname));
            }  else  {
              _tmpForwardInfo = null;
            }
            final BiMessage _item;
            _item = new BiMessage();
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfChangeDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfChangeDate);
            }
            _item.setChangeDate(__converters.fromTimestamp(_tmp_4));
            _item.setContactId(_cursor.getString(_cursorIndexOfContactId));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _item.setCreatedDate(__converters.fromTimestamp(_tmp_5));
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setClientMessageId(_cursor.getString(_cursorIndexOfClientMessageId));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _item.setIsDeleted(_tmp_6 == null ? null : _tmp_6 != 0);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            _item.setIsEdited(_tmp_7 == null ? null : _tmp_7 != 0);
            _item.setRecipientUserId(_cursor.getString(_cursorIndexOfRecipientUserId));
            _item.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
            _item.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmp_8);
            // text matched the pattern, so it is never null in these results.
            _item.setText(_cursor.getString(_cursorIndexOfText));
            _item.setChatId(_cursor.getString(_cursorIndexOfChatId));
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfChatType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfChatType);
            }
            _item.setChatType(_tmp_9);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfInOutType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfInOutType);
            }
            _item.setInOutType(_tmp_10);
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(_tmp_11);
            _item.setReplyToMessage(_tmpReplyToMessage);
            _item.setGeoPositionInfo(_tmpGeoPositionInfo);
            _item.setFileInfo(_tmpFileInfo);
            _item.setContactInfo(_tmpContactInfo);
            _item.setForwardInfo(_tmpForwardInfo);
            _result.add(_item);
          }
          // Ascending createdDate order again, the same as the chat reader, so a search result can
          // be placed within the chat's timeline.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Keeps both bound arguments alive until the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A one-time search across all chats, newest first, keeping only rows whose flag is stored as 0.
   */
  @Override
  public Single<List<BiMessage>> searchMessages(String search) {
    // isDeleted = 0 drops NULL flags just as NOT isDeleted does. Unlike searchMessagesFromChat,
    // this search excludes deleted rows.
    final String _sql = "SELECT * FROM bimessage WHERE text LIKE ? AND isDeleted = 0 ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Results are read once per subscription; later edits to matching rows are not reported.
    return Single.fromCallable(new Callable<List<BiMessage>>() {
      @Override
      public List<BiMessage> call() throws Exception {
        // The pattern bound at call time is reused for each subscription.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
          final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClientMessageId = _cursor.getColumnIndexOrThrow("clientMessageId");
          final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
          final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
          final int _cursorIndexOfRecipientUserId = _cursor.getColumnIndexOrThrow("recipientUserId");
          final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
          final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("senderUserId");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
          final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
          final int _cursorIndexOfInOutType = _cursor.getColumnIndexOrThrow("inOutType");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfReplyToMessageId = _cursor.getColumnIndexOrThrow("replyid");
          final int _cursorIndexOfReplyToMessageIsDeleted = _cursor.getColumnIndexOrThrow("replyisDeleted");
          final int _cursorIndexOfReplyToMessageSenderName = _cursor.getColumnIndexOrThrow("replysenderName");
          final int _cursorIndexOfReplyToMessageSenderUserId = _cursor.getColumnIndexOrThrow("replysenderUserId");
          final int _cursorIndexOfReplyToMessageText = _cursor.getColumnIndexOrThrow("replytext");
          final int _cursorIndexOfGeoPositionInfoLatitude = _cursor.getColumnIndexOrThrow("geolatitude");
          final int _cursorIndexOfGeoPositionInfoLongitude = _cursor.getColumnIndexOrThrow("geolongitude");
          final int _cursorIndexOfFileInfoCaption = _cursor.getColumnIndexOrThrow("fileinfocaption");
          final int _cursorIndexOfFileInfoFilename = _cursor.getColumnIndexOrThrow("fileinfofilename");
          final int _cursorIndexOfFileInfoId = _cursor.getColumnIndexOrThrow("fileinfoid");
          final int _cursorIndexOfFileInfoSize = _cursor.getColumnIndexOrThrow("fileinfosize");
          final int _cursorIndexOfFileInfoStatus = _cursor.getColumnIndexOrThrow("fileinfostatus");
          final int _cursorIndexOfContactInfoName = _cursor.getColumnIndexOrThrow("contactname");
          final int _cursorIndexOfContactInfoPhoneNumber = _cursor.getColumnIndexOrThrow("contactphoneNumber");
          final int _cursorIndexOfForwardInfoUserId = _cursor.getColumnIndexOrThrow("forwarduserId");
          final int _cursorIndexOfForwardInfoFullname = _cursor.getColumnIndexOrThrow("forwardfullname");
          // No match across all chats gives an empty list rather than an error.
          final List<BiMessage> _result = new ArrayList<BiMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BiReplyToMessage _tmpReplyToMessage;
            if (! (_cursor.isNull(_cursorIndexOfReplyToMessageId) && _cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderName) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderUserId) && _cursor.isNull(_cursorIndexOfReplyToMessageText))) {
              _tmpReplyToMessage = new BiReplyToMessage();
              _tmpReplyToMessage.setId(_cursor.getString(_cursorIndexOfReplyToMessageId));
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfReplyToMessageIsDeleted);
              }
              _tmpReplyToMessage.setIsDeleted(_tmp == null ? null : _tmp != 0);
              _tmpReplyToMessage.setSenderName(_cursor.getString(_cursorIndexOfReplyToMessageSenderName));
              _tmpReplyToMessage.setSenderUserId(_cursor.getString(_cursorIndexOfReplyToMessageSenderUserId));
              _tmpReplyToMessage.setText(_cursor.getString(_cursorIndexOfReplyToMessageText));
            }  else  {
              _tmpReplyToMessage = null;
            }
            final GeoPositionInfo _tmpGeoPositionInfo;
            if (! (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude) && _cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude))) {
              _tmpGeoPositionInfo = new GeoPositionInfo();
              final Double _tmp_1;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLatitude);
              }
              _tmpGeoPositionInfo.setLatitude(_tmp_1);
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLongitude);
              }
              _tmpGeoPositionInfo.setLongitude(_tmp_2);
            }  else  {
              _tmpGeoPositionInfo = null;
            }
            final FileInfo _tmpFileInfo;
            if (! (_cursor.isNull(_cursorIndexOfFileInfoCaption) && _cursor.isNull(_cursorIndexOfFileInfoFilename) && _cursor.isNull(_cursorIndexOfFileInfoId) && _cursor.isNull(_cursorIndexOfFileInfoSize) && _cursor.isNull(_cursorIndexOfFileInfoStatus))) {
              _tmpFileInfo = new FileInfo();
              _tmpFileInfo.setCaption(_cursor.getString(_cursorIndexOfFileInfoCaption));
              _tmpFileInfo.setFilename(_cursor.getString(_cursorIndexOfFileInfoFilename));
              _tmpFileInfo.setId(_cursor.getString(_cursorIndexOfFileInfoId));
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfFileInfoSize)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfFileInfoSize);
              }
              _tmpFileInfo.setSize(_tmp_3);
              _tmpFileInfo.setStatus(_cursor.getString(_cursorIndexOfFileInfoStatus));
            }  else  {
              _tmpFileInfo = null;
            }
            final ContactInfo _tmpContactInfo;
            if (! (_cursor.isNull(_cursorIndexOfContactInfoName) && _cursor.isNull(_cursorIndexOfContactInfoPhoneNumber))) {
              _tmpContactInfo = new ContactInfo();
              _tmpContactInfo.setName(_cursor.getString(_cursorIndexOfContactInfoName));
              _tmpContactInfo.setPhoneNumber(_cursor.getString(_cursorIndexOfContactInfoPhoneNumber));
            }  else  {
              _tmpContactInfo = null;
            }
            final ForwardInfo _tmpForwardInfo;
            if (! (_cursor.isNull(_cursorIndexOfForwardInfoUserId) && _cursor.isNull(_cursorIndexOfForwardInfoFullname))) {
              _tmpForwardInfo = new ForwardInfo();
              _tmpForwardInfo.setUserId(_cursor.getString(_cursorIndexOfForwardInfoUserId));
              _tmpForwardInfo.setFullname(_cursor.getString(_cursorIndexOfForwardInfoFullname));
            }  else  {
              _tmpForwardInfo = null;
            }
            final BiMessage _item;
            _item = new BiMessage();
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfChangeDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfChangeDate);
            }
            _item.setChangeDate(__converters.fromTimestamp(_tmp_4));
            _item.setContactId(_cursor.getString(_cursorIndexOfContactId));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _item.setCreatedDate(__converters.fromTimestamp(_tmp_5));
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setClientMessageId(_cursor.getString(_cursorIndexOfClientMessageId));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            // Only rows stored with 0 pass the filter, so every item's isDeleted here reads back
            // as false.
            _item.setIsDeleted(_tmp_6 == null ? null : _tmp_6 != 0);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            _item.setIsEdited(_tmp_7 == null ? null : _tmp_7 != 0);
            _item.setRecipientUserId(_cursor.getString(_cursorIndexOfRecipientUserId));
            _item.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
            _item.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmp_8);
            _item.setText(_cursor.getString(_cursorIndexOfText));
            _item.setChatId(_cursor.getString(_cursorIndexOfChatId));
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfChatType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfChatType);
            }
            _item.setChatType(_tmp_9);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfInOutType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfInOutType);
            }
            _item.setInOutType(_tmp_10);
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(_tmp_11);
            _item.setReplyToMessage(_tmpReplyToMessage);
            _item.setGeoPositionInfo(_tmpGeoPositionInfo);
            _item.setFileInfo(_tmpFileInfo);
            _item.setContactInfo(_tmpContactInfo);
            _item.setForwardInfo(_tmpForwardInfo);
            _result.add(_item);
          }
          // Newest first, the reverse of the chat readers, so the most recent match is at index 0.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on finalization like the other Singles.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A Single holding the newest row of the whole table by createdDate. An empty table produces
   * EmptyResultSetException, not null.
   */
  @Override
  public Single<BiMessage> getLastMessage() {
    // In descending order NULL sorts last, so a row without createdDate is returned only when no
    // row has one.
    final String _sql = "SELECT * FROM bimessage ORDER BY createdDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each subscription runs the query again, so it reflects the table at that moment.
    return Single.fromCallable(new Callable<BiMessage>() {
      @Override
      public BiMessage call() throws Exception {
        // The cursor holds at most one row because of LIMIT 1.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
          final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClientMessageId = _cursor.getColumnIndexOrThrow("clientMessageId");
          final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
          final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
          final int _cursorIndexOfRecipientUserId = _cursor.getColumnIndexOrThrow("recipientUserId");
          final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
          final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("senderUserId");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
          final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
          final int _cursorIndexOfInOutType = _cursor.getColumnIndexOrThrow("inOutType");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfReplyToMessageId = _cursor.getColumnIndexOrThrow("replyid");
          final int _cursorIndexOfReplyToMessageIsDeleted = _cursor.getColumnIndexOrThrow("replyisDeleted");
          final int _cursorIndexOfReplyToMessageSenderName = _cursor.getColumnIndexOrThrow("replysenderName");
          final int _cursorIndexOfReplyToMessageSenderUserId = _cursor.getColumnIndexOrThrow("replysenderUserId");
          final int _cursorIndexOfReplyToMessageText = _cursor.getColumnIndexOrThrow("replytext");
          final int _cursorIndexOfGeoPositionInfoLatitude = _cursor.getColumnIndexOrThrow("geolatitude");
          final int _cursorIndexOfGeoPositionInfoLongitude = _cursor.getColumnIndexOrThrow("geolongitude");
          final int _cursorIndexOfFileInfoCaption = _cursor.getColumnIndexOrThrow("fileinfocaption");
          final int _cursorIndexOfFileInfoFilename = _cursor.getColumnIndexOrThrow("fileinfofilename");
          final int _cursorIndexOfFileInfoId = _cursor.getColumnIndexOrThrow("fileinfoid");
          final int _cursorIndexOfFileInfoSize = _cursor.getColumnIndexOrThrow("fileinfosize");
          final int _cursorIndexOfFileInfoStatus = _cursor.getColumnIndexOrThrow("fileinfostatus");
          final int _cursorIndexOfContactInfoName = _cursor.getColumnIndexOrThrow("contactname");
          final int _cursorIndexOfContactInfoPhoneNumber = _cursor.getColumnIndexOrThrow("contactphoneNumber");
          final int _cursorIndexOfForwardInfoUserId = _cursor.getColumnIndexOrThrow("forwarduserId");
          final int _cursorIndexOfForwardInfoFullname = _cursor.getColumnIndexOrThrow("forwardfullname");
          final BiMessage _result;
          // With LIMIT 1, moveToFirst alone decides between a mapped row and the empty case.
          if(_cursor.moveToFirst()) {
            final BiReplyToMessage _tmpReplyToMessage;
            if (! (_cursor.isNull(_cursorIndexOfReplyToMessageId) && _cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderName) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderUserId) && _cursor.isNull(_cursorIndexOfReplyToMessageText))) {
              _tmpReplyToMessage = new BiReplyToMessage();
              _tmpReplyToMessage.setId(_cursor.getString(_cursorIndexOfReplyToMessageId));
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfReplyToMessageIsDeleted);
              }
              _tmpReplyToMessage.setIsDeleted(_tmp == null ? null : _tmp != 0);
              _tmpReplyToMessage.setSenderName(_cursor.getString(_cursorIndexOfReplyToMessageSenderName));
              _tmpReplyToMessage.setSenderUserId(_cursor.getString(_cursorIndexOfReplyToMessageSenderUserId));
              _tmpReplyToMessage.setText(_cursor.getString(_cursorIndexOfReplyToMessageText));
            }  else  {
              _tmpReplyToMessage = null;
            }
            final GeoPositionInfo _tmpGeoPositionInfo;
            if (! (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude) && _cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude))) {
              _tmpGeoPositionInfo = new GeoPositionInfo();
              final Double _tmp_1;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLatitude);
              }
              _tmpGeoPositionInfo.setLatitude(_tmp_1);
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLongitude);
              }
              _tmpGeoPositionInfo.setLongitude(_tmp_2);
            }  else  {
              _tmpGeoPositionInfo = null;
            }
            final FileInfo _tmpFileInfo;
            if (! (_cursor.isNull(_cursorIndexOfFileInfoCaption) && _cursor.isNull(_cursorIndexOfFileInfoFilename) && _cursor.isNull(_cursorIndexOfFileInfoId) && _cursor.isNull(_cursorIndexOfFileInfoSize) && _cursor.isNull(_cursorIndexOfFileInfoStatus))) {
              _tmpFileInfo = new FileInfo();
              _tmpFileInfo.setCaption(_cursor.getString(_cursorIndexOfFileInfoCaption));
              _tmpFileInfo.setFilename(_cursor.getString(_cursorIndexOfFileInfoFilename));
              _tmpFileInfo.setId(_cursor.getString(_cursorIndexOfFileInfoId));
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfFileInfoSize)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfFileInfoSize);
              }
              _tmpFileInfo.setSize(_tmp_3);
              _tmpFileInfo.setStatus(_cursor.getString(_cursorIndexOfFileInfoStatus));
            }  else  {
              _tmpFileInfo = null;
            }
            final ContactInfo _tmpContactInfo;
            if (! (_cursor.isNull(_cursorIndexOfContactInfoName) && _cursor.isNull(_cursorIndexOfContactInfoPhoneNumber))) {
              _tmpContactInfo = new ContactInfo();
              _tmpContactInfo.setName(_cursor.getString(_cursorIndexOfContactInfoName));
              _tmpContactInfo.setPhoneNumber(_cursor.getString(_cursorIndexOfContactInfoPhoneNumber));
            }  else  {
              _tmpContactInfo = null;
            }
            final ForwardInfo _tmpForwardInfo;
            if (! (_cursor.isNull(_cursorIndexOfForwardInfoUserId) && _cursor.isNull(_cursorIndexOfForwardInfoFullname))) {
              _tmpForwardInfo = new ForwardInfo();
              _tmpForwardInfo.setUserId(_cursor.getString(_cursorIndexOfForwardInfoUserId));
              _tmpForwardInfo.setFullname(_cursor.getString(_cursorIndexOfForwardInfoFullname));
            }  else  {
              _tmpForwardInfo = null;
            }
            _result = new BiMessage();
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfChangeDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfChangeDate);
            }
            _result.setChangeDate(__converters.fromTimestamp(_tmp_4));
            _result.setContactId(_cursor.getString(_cursorIndexOfContactId));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _result.setCreatedDate(__converters.fromTimestamp(_tmp_5));
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setClientMessageId(_cursor.getString(_cursorIndexOfClientMessageId));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _result.setIsDeleted(_tmp_6 == null ? null : _tmp_6 != 0);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            _result.setIsEdited(_tmp_7 == null ? null : _tmp_7 != 0);
            _result.setRecipientUserId(_cursor.getString(_cursorIndexOfRecipientUserId));
            _result.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
            _result.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmp_8);
            _result.setText(_cursor.getString(_cursorIndexOfText));
            _result.setChatId(_cursor.getString(_cursorIndexOfChatId));
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfChatType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfChatType);
            }
            _result.setChatType(_tmp_9);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfInOutType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfInOutType);
            }
            _result.setInOutType(_tmp_10);
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfType);
            }
            _result.setType(_tmp_11);
            _result.setReplyToMessage(_tmpReplyToMessage);
            _result.setGeoPositionInfo(_tmpGeoPositionInfo);
            _result.setFileInfo(_tmpFileInfo);
            _result.setContactInfo(_tmpContactInfo);
            _result.setForwardInfo(_tmpForwardInfo);
          } else {
            _result = null;
          }
          // The same error path as getMessage, so callers must handle an empty table through
          // onError.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the callable is finalized; until then each subscription reuses the
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A live stream of one chat's newest message, queried again on each table change. Rows marked
   * deleted are not excluded here, unlike getMessagesFromChat.
   */
  @Override
  public Flowable<BiMessage> getLastMessageFromChat(String chatId) {
    // DESC with LIMIT 1 picks the greatest createdDate; rows with NULL createdDate come last and
    // are chosen only if no other row in the chat has a date.
    final String _sql = "SELECT * FROM bimessage WHERE chatId = ? ORDER BY createdDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // Unlike getLastMessage, an empty chat is not turned into an error; the callable returns null
    // at the end.
    return RxRoom.createFlowable(__db, new String[]{"bimessage"}, new Callable<BiMessage>() {
      @Override
      public BiMessage call() throws Exception {
        // Every run reads only the newest row, so an edit to an older message causes a run that
        // yields the same newest message again.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
          final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClientMessageId = _cursor.getColumnIndexOrThrow("clientMessageId");
          final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
          final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
          final int _cursorIndexOfRecipientUserId = _cursor.getColumnIndexOrThrow("recipientUserId");
          final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
          final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("senderUserId");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
          final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
          final int _cursorIndexOfInOutType = _cursor.getColumnIndexOrThrow("inOutType");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfReplyToMessageId = _cursor.getColumnIndexOrThrow("replyid");
          final int _cursorIndexOfReplyToMessageIsDeleted = _cursor.getColumnIndexOrThrow("replyisDeleted");
          final int _cursorIndexOfReplyToMessageSenderName = _cursor.getColumnIndexOrThrow("replysenderName");
          final int _cursorIndexOfReplyToMessageSenderUserId = _cursor.getColumnIndexOrThrow("replysenderUserId");
          final int _cursorIndexOfReplyToMessageText = _cursor.getColumnIndexOrThrow("replytext");
          final int _cursorIndexOfGeoPositionInfoLatitude = _cursor.getColumnIndexOrThrow("geolatitude");
          final int _cursorIndexOfGeoPositionInfoLongitude = _cursor.getColumnIndexOrThrow("geolongitude");
          final int _cursorIndexOfFileInfoCaption = _cursor.getColumnIndexOrThrow("fileinfocaption");
          final int _cursorIndexOfFileInfoFilename = _cursor.getColumnIndexOrThrow("fileinfofilename");
          final int _cursorIndexOfFileInfoId = _cursor.getColumnIndexOrThrow("fileinfoid");
          final int _cursorIndexOfFileInfoSize = _cursor.getColumnIndexOrThrow("fileinfosize");
          final int _cursorIndexOfFileInfoStatus = _cursor.getColumnIndexOrThrow("fileinfostatus");
          final int _cursorIndexOfContactInfoName = _cursor.getColumnIndexOrThrow("contactname");
          final int _cursorIndexOfContactInfoPhoneNumber = _cursor.getColumnIndexOrThrow("contactphoneNumber");
          final int _cursorIndexOfForwardInfoUserId = _cursor.getColumnIndexOrThrow("forwarduserId");
          final int _cursorIndexOfForwardInfoFullname = _cursor.getColumnIndexOrThrow("forwardfullname");
          final BiMessage _result;
          // An empty chat skips mapping and leaves the result null.
          if(_cursor.moveToFirst()) {
            final BiReplyToMessage _tmpReplyToMessage;
            if (! (_cursor.isNull(_cursorIndexOfReplyToMessageId) && _cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderName) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderUserId) && _cursor.isNull(_cursorIndexOfReplyToMessageText))) {
              _tmpReplyToMessage = new BiReplyToMessage();
              _tmpReplyToMessage.setId(_cursor.getString(_cursorIndexOfReplyToMessageId));
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfReplyToMessageIsDeleted);
              }
              _tmpReplyToMessage.setIsDeleted(_tmp == null ? null : _tmp != 0);
              _tmpReplyToMessage.setSenderName(_cursor.getString(_cursorIndexOfReplyToMessageSenderName));
              _tmpReplyToMessage.setSenderUserId(_cursor.getString(_cursorIndexOfReplyToMessageSenderUserId));
              _tmpReplyToMessage.setText(_cursor.getString(_cursorIndexOfReplyToMessageText));
            }  else  {
              _tmpReplyToMessage = null;
            }
            final GeoPositionInfo _tmpGeoPositionInfo;
            if (! (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude) && _cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude))) {
              _tmpGeoPositionInfo = new GeoPositionInfo();
              final Double _tmp_1;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLatitude);
              }
              _tmpGeoPositionInfo.setLatitude(_tmp_1);
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLongitude);
              }
              _tmpGeoPositionInfo.setLongitude(_tmp_2);
            }  else  {
              _tmpGeoPositionInfo = null;
            }
            final FileInfo _tmpFileInfo;
            if (! (_cursor.isNull(_cursorIndexOfFileInfoCaption) && _cursor.isNull(_cursorIndexOfFileInfoFilename) && _cursor.isNull(_cursorIndexOfFileInfoId) && _cursor.isNull(_cursorIndexOfFileInfoSize) && _cursor.isNull(_cursorIndexOfFileInfoStatus))) {
              _tmpFileInfo = new FileInfo();
              _tmpFileInfo.setCaption(_cursor.getString(_cursorIndexOfFileInfoCaption));
              _tmpFileInfo.setFilename(_cursor.getString(_cursorIndexOfFileInfoFilename));
              _tmpFileInfo.setId(_cursor.getString(_cursorIndexOfFileInfoId));
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfFileInfoSize)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfFileInfoSize);
              }
              _tmpFileInfo.setSize(_tmp_3);
              _tmpFileInfo.setStatus(_cursor.getString(_cursorIndexOfFileInfoStatus));
            }  else  {
              _tmpFileInfo = null;
            }
            final ContactInfo _tmpContactInfo;
            if (! (_cursor.isNull(_cursorIndexOfContactInfoName) && _cursor.isNull(_cursorIndexOfContactInfoPhoneNumber))) {
              _tmpContactInfo = new ContactInfo();
              _tmpContactInfo.setName(_cursor.getString(_cursorIndexOfContactInfoName));
              _tmpContactInfo.setPhoneNumber(_cursor.getString(_cursorIndexOfContactInfoPhoneNumber));
            }  else  {
              _tmpContactInfo = null;
            }
            final ForwardInfo _tmpForwardInfo;
            if (! (_cursor.isNull(_cursorIndexOfForwardInfoUserId) && _cursor.isNull(_cursorIndexOfForwardInfoFullname))) {
              _tmpForwardInfo = new ForwardInfo();
              _tmpForwardInfo.setUserId(_cursor.getString(_cursorIndexOfForwardInfoUserId));
              _tmpForwardInfo.setFullname(_cursor.getString(_cursorIndexOfForwardInfoFullname));
            }  else  {
              _tmpForwardInfo = null;
            }
            _result = new BiMessage();
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfChangeDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfChangeDate);
            }
            _result.setChangeDate(__converters.fromTimestamp(_tmp_4));
            _result.setContactId(_cursor.getString(_cursorIndexOfContactId));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _result.setCreatedDate(__converters.fromTimestamp(_tmp_5));
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setClientMessageId(_cursor.getString(_cursorIndexOfClientMessageId));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _result.setIsDeleted(_tmp_6 == null ? null : _tmp_6 != 0);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            _result.setIsEdited(_tmp_7 == null ? null : _tmp_7 != 0);
            _result.setRecipientUserId(_cursor.getString(_cursorIndexOfRecipientUserId));
            _result.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
            _result.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmp_8);
            _result.setText(_cursor.getString(_cursorIndexOfText));
            _result.setChatId(_cursor.getString(_cursorIndexOfChatId));
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfChatType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfChatType);
            }
            _result.setChatType(_tmp_9);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfInOutType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfInOutType);
            }
            _result.setInOutType(_tmp_10);
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfType);
            }
            _result.setType(_tmp_11);
            _result.setReplyToMessage(_tmpReplyToMessage);
            _result.setGeoPositionInfo(_tmpGeoPositionInfo);
            _result.setFileInfo(_tmpFileInfo);
            _result.setContactInfo(_tmpContactInfo);
            _result.setForwardInfo(_tmpForwardInfo);
          } else {
            _result = null;
          }
          // Returns the single mapped message, or null when the chat has no rows.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Keeps the bound chatId alive for every run until finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A live list of a chat's rows whose status is below 20 and whose inOutType is 0, newest first,
   * queried again after every change to the table.
   */
  @Override
  public Flowable<List<BiMessage>> getNewEvents(String chatId) {
    // Both comparisons drop rows with NULL in status or inOutType. For example, status -10 passes
    // status < 20, while 20 itself does not.
    final String _sql = "SELECT * FROM bimessage WHERE chatId = ? AND status < 20 AND inOutType = 0 ORDER BY createdDate DESC";
    // One placeholder for chatId; the two numeric limits are fixed in the SQL and cannot be passed
    // in.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // A write that raises a row's status to 20 or more removes it from the next emission.
    return RxRoom.createFlowable(__db, new String[]{"bimessage"}, new Callable<List<BiMessage>>() {
      @Override
      public List<BiMessage> call() throws Exception {
        // Each run reads the current rows, so the list size can shrink or grow between emissions.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
          final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("contactId");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfClientMessageId = _cursor.getColumnIndexOrThrow("clientMessageId");
          final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
          final int _cursorIndexOfIsEdited = _cursor.getColumnIndexOrThrow("isEdited");
          final int _cursorIndexOfRecipientUserId = _cursor.getColumnIndexOrThrow("recipientUserId");
          final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
          final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("senderUserId");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
          final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
          final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
          final int _cursorIndexOfInOutType = _cursor.getColumnIndexOrThrow("inOutType");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfReplyToMessageId = _cursor.getColumnIndexOrThrow("replyid");
          final int _cursorIndexOfReplyToMessageIsDeleted = _cursor.getColumnIndexOrThrow("replyisDeleted");
          final int _cursorIndexOfReplyToMessageSenderName = _cursor.getColumnIndexOrThrow("replysenderName");
          final int _cursorIndexOfReplyToMessageSenderUserId = _cursor.getColumnIndexOrThrow("replysenderUserId");
          final int _cursorIndexOfReplyToMessageText = _cursor.getColumnIndexOrThrow("replytext");
          final int _cursorIndexOfGeoPositionInfoLatitude = _cursor.getColumnIndexOrThrow("geolatitude");
          final int _cursorIndexOfGeoPositionInfoLongitude = _cursor.getColumnIndexOrThrow("geolongitude");
          final int _cursorIndexOfFileInfoCaption = _cursor.getColumnIndexOrThrow("fileinfocaption");
          final int _cursorIndexOfFileInfoFilename = _cursor.getColumnIndexOrThrow("fileinfofilename");
          final int _cursorIndexOfFileInfoId = _cursor.getColumnIndexOrThrow("fileinfoid");
          final int _cursorIndexOfFileInfoSize = _cursor.getColumnIndexOrThrow("fileinfosize");
          final int _cursorIndexOfFileInfoStatus = _cursor.getColumnIndexOrThrow("fileinfostatus");
          final int _cursorIndexOfContactInfoName = _cursor.getColumnIndexOrThrow("contactname");
          final int _cursorIndexOfContactInfoPhoneNumber = _cursor.getColumnIndexOrThrow("contactphoneNumber");
          final int _cursorIndexOfForwardInfoUserId = _cursor.getColumnIndexOrThrow("forwarduserId");
          final int _cursorIndexOfForwardInfoFullname = _cursor.getColumnIndexOrThrow("forwardfullname");
          final List<BiMessage> _result = new ArrayList<BiMessage>(_cursor.getCount());
          // Rows arrive newest first, and the list keeps that order.
          while (_cursor.moveToNext()) {
            final BiReplyToMessage _tmpReplyToMessage;
            if (! (_cursor.isNull(_cursorIndexOfReplyToMessageId) && _cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderName) && _cursor.isNull(_cursorIndexOfReplyToMessageSenderUserId) && _cursor.isNull(_cursorIndexOfReplyToMessageText))) {
              _tmpReplyToMessage = new BiReplyToMessage();
              _tmpReplyToMessage.setId(_cursor.getString(_cursorIndexOfReplyToMessageId));
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfReplyToMessageIsDeleted)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfReplyToMessageIsDeleted);
              }
              _tmpReplyToMessage.setIsDeleted(_tmp == null ? null : _tmp != 0);
              _tmpReplyToMessage.setSenderName(_cursor.getString(_cursorIndexOfReplyToMessageSenderName));
              _tmpReplyToMessage.setSenderUserId(_cursor.getString(_cursorIndexOfReplyToMessageSenderUserId));
              _tmpReplyToMessage.setText(_cursor.getString(_cursorIndexOfReplyToMessageText));
            }  else  {
              _tmpReplyToMessage = null;
            }
            final GeoPositionInfo _tmpGeoPositionInfo;
            if (! (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude) && _cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude))) {
              _tmpGeoPositionInfo = new GeoPositionInfo();
              final Double _tmp_1;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLatitude)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLatitude);
              }
              _tmpGeoPositionInfo.setLatitude(_tmp_1);
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfGeoPositionInfoLongitude)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfGeoPositionInfoLongitude);
              }
              _tmpGeoPositionInfo.setLongitude(_tmp_2);
            }  else  {
              _tmpGeoPositionInfo = null;
            }
            final FileInfo _tmpFileInfo;
            if (! (_cursor.isNull(_cursorIndexOfFileInfoCaption) && _cursor.isNull(_cursorIndexOfFileInfoFilename) && _cursor.isNull(_cursorIndexOfFileInfoId) && _cursor.isNull(_cursorIndexOfFileInfoSize) && _cursor.isNull(_cursorIndexOfFileInfoStatus))) {
              _tmpFileInfo = new FileInfo();
              _tmpFileInfo.setCaption(_cursor.getString(_cursorIndexOfFileInfoCaption));
              _tmpFileInfo.setFilename(_cursor.getString(_cursorIndexOfFileInfoFilename));
              _tmpFileInfo.setId(_cursor.getString(_cursorIndexOfFileInfoId));
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfFileInfoSize)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfFileInfoSize);
              }
              _tmpFileInfo.setSize(_tmp_3);
              _tmpFileInfo.setStatus(_cursor.getString(_cursorIndexOfFileInfoStatus));
            }  else  {
              _tmpFileInfo = null;
            }
            final ContactInfo _tmpContactInfo;
            if (! (_cursor.isNull(_cursorIndexOfContactInfoName) && _cursor.isNull(_cursorIndexOfContactInfoPhoneNumber))) {
              _tmpContactInfo = new ContactInfo();
              _tmpContactInfo.setName(_cursor.getString(_cursorIndexOfContactInfoName));
              _tmpContactInfo.setPhoneNumber(_cursor.getString(_cursorIndexOfContactInfoPhoneNumber));
            }  else  {
              _tmpContactInfo = null;
            }
            final ForwardInfo _tmpForwardInfo;
            if (! (_cursor.isNull(_cursorIndexOfForwardInfoUserId) && _cursor.isNull(_cursorIndexOfForwardInfoFullname))) {
              _tmpForwardInfo = new ForwardInfo();
              _tmpForwardInfo.setUserId(_cursor.getString(_cursorIndexOfForwardInfoUserId));
              _tmpForwardInfo.setFullname(_cursor.getString(_cursorIndexOfForwardInfoFullname));
            }  else  {
              _tmpForwardInfo = null;
            }
            final BiMessage _item;
            _item = new BiMessage();
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfChangeDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfChangeDate);
            }
            _item.setChangeDate(__converters.fromTimestamp(_tmp_4));
            _item.setContactId(_cursor.getString(_cursorIndexOfContactId));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _item.setCreatedDate(__converters.fromTimestamp(_tmp_5));
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setClientMessageId(_cursor.getString(_cursorIndexOfClientMessageId));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _item.setIsDeleted(_tmp_6 == null ? null : _tmp_6 != 0);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsEdited)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsEdited);
            }
            _item.setIsEdited(_tmp_7 == null ? null : _tmp_7 != 0);
            _item.setRecipientUserId(_cursor.getString(_cursorIndexOfRecipientUserId));
            _item.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
            _item.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfStatus);
            }
            // Each item keeps its stored status, which the filter guarantees is below 20.
            _item.setStatus(_tmp_8);
            _item.setText(_cursor.getString(_cursorIndexOfText));
            _item.setChatId(_cursor.getString(_cursorIndexOfChatId));
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfChatType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfChatType);
            }
            _item.setChatType(_tmp_9);
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfInOutType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfInOutType);
            }
            // inOutType is 0 for every item, since the WHERE clause admits no other value.
            _item.setInOutType(_tmp_10);
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(_tmp_11);
            _item.setReplyToMessage(_tmpReplyToMessage);
            _item.setGeoPositionInfo(_tmpGeoPositionInfo);
            _item.setFileInfo(_tmpFileInfo);
            _item.setContactInfo(_tmpContactInfo);
            _item.setForwardInfo(_tmpForwardInfo);
            _result.add(_item);
          }
          // An empty list is emitted when no row in the chat meets both conditions.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on finalization, as with the other live readers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
