/*
 * Stores and loads chat records in one SQLite table through Room. Writes go through two adapters
 * built in the constructor: one inserts or replaces a whole row, the other deletes by id, and each
 * write runs in its own transaction. Every read runs a SELECT over the same twenty columns and
 * rebuilds BiChat objects field by field, turning integer flags back into Booleans, timestamps
 * back into dates through the shared Converters instance, and the five lastMessage-prefixed
 * columns back into a nested LastMessage. Reads come in three shapes: Flowables that rerun their
 * query when the chat table changes, Singles that run once per subscription, and plain methods
 * that query on the calling thread and return at once. In the reactive forms a bound statement
 * lives as long as the Callable that uses it; in the blocking forms it lives only until the method
 * returns.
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

import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.LastMessage;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked warnings are silenced because the two adapter fields are declared with raw types while
 * the adapters built into them are typed to BiChat. Calls such as insert and handle on those
 * fields would otherwise warn.
 */
@SuppressWarnings("unchecked")
public class BiChatDao_Impl implements BiChatDao {
    /**
     * One converter instance serves every method. It maps dates to Long timestamps on write and
     * Long timestamps back to dates on read. Whatever it returns for a date is what lands in the
     * column, and a null from it is stored as SQL NULL.
     */
    private final Converters __converters = new Converters();
    /**
     * The write methods open and close transactions on this database, and every read passes its
     * statement to this database's query method.
     */
    private final RoomDatabase __db;
    /**
     * Holds the INSERT OR REPLACE statement and the binder that copies one BiChat into its twenty
     * placeholders. It is built once and shared by both insert methods.
     */
    private final EntityInsertionAdapter __insertionAdapterOfBiChat;
    /**
     * Holds the delete-by-id statement; only deleteChat uses it.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBiChat;

    /**
     * Both adapters are built here against the same database before any method can run, so neither
     * field is null once construction finishes.
     */
    public BiChatDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Room prepares this adapter's fixed SQL and calls bind once per entity before executing
        // it.
        this.__insertionAdapterOfBiChat = new EntityInsertionAdapter<BiChat>(__db) {
            @Override
            public String createQuery() {
                // Placeholder positions follow the column list: changeDate is 1, id is 3, isHidden
                // is 13, and the embedded message fills 16 to 20. The bind method below must use
                // the same numbers, so adding or moving a column means changing both places
                // together. OR REPLACE makes an incoming row that conflicts on a unique key
                // overwrite the stored one instead of failing.
                return "INSERT OR REPLACE INTO `BiChat`(`changeDate`,`createdDate`,`id`,`lastActionAuthorId`,`name`,`contactUserId`,`unreadMessagesQuantity`,`chatType`,`isSendingFile`,`isTyping`,`authorUserId`,`mentionedMessagesQuantity`,`isHidden`,`isHistoryCleared`,`isNotificationsDisabled`,`lastMessagedate`,`lastMessageid`,`lastMessagesenderName`,`lastMessagesenderUserId`,`lastMessagetext`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each field is bound by position, and a null value always becomes SQL NULL rather
            // than a default such as 0 or an empty string. This lets nulls survive a save-and-load
            // round trip.
            @Override
            public void bind(SupportSQLiteStatement stmt, BiChat value) {
                final Long _tmp;
                // The change date passes through the converter first, and its Long result, not the
                // date object, is what gets stored.
                _tmp = __converters.dateToTimestamp(value.getChangeDate());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    // bindLong writes the converter's Long into position 1. createdDate follows
                    // the same path into position 2.
                    stmt.bindLong(1, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = __converters.dateToTimestamp(value.getCreatedDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp_1);
                }
                // id at position 3 is bound as text, and it is the value the delete statement
                // matches on.
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getId());
                }
                if (value.getLastActionAuthorId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLastActionAuthorId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                // contactUserId at position 6 is the column the three recipient lookups filter on.
                if (value.getContactUserId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getContactUserId());
                }
                // Counts and the chat type are Integers, unboxed and widened to long for bindLong.
                // The readers take them back with getInt, which holds them since they started as
                // int values.
                if (value.getUnreadMessagesQuantity() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getUnreadMessagesQuantity());
                }
                if (value.getChatType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getChatType());
                }
                // Booleans are stored as integers: true becomes 1, false becomes 0 and null stays
                // NULL. For example, a chat with isSendingFile true and isTyping null binds 1 at
                // position 9 and NULL at position 10.
                final Integer _tmp_2;
                if (value.isSendingFile() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isSendingFile() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_2);
                }
                final Integer _tmp_3;
                if (value.isTyping() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.isTyping() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_3);
                }
                if (value.getAuthorUserId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAuthorUserId());
                }
                // mentionedMessagesQuantity at position 12 follows the same Integer-to-long path
                // as the unread count.
                if (value.getMentionedMessagesQuantity() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getMentionedMessagesQuantity());
                }
                final Integer _tmp_4;
                // The list queries compare against the isHidden column written here. Storing null
                // keeps the chat out of both getAllChats and getChats, because NULL fails any <>
                // comparison.
                if (value.getIsHidden() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.getIsHidden() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_4);
                }
                final Integer _tmp_5;
                // isHistoryCleared and isNotificationsDisabled use the same three-way encoding at
                // positions 14 and 15.
                if (value.getIsHistoryCleared() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = value.getIsHistoryCleared() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_5);
                }
                final Integer _tmp_6;
                if (value.isNotificationsDisabled() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = value.isNotificationsDisabled() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_6);
                }
                // The nested last message is flattened into five columns. The getter is read once
                // into a local, so the same object feeds all five binds.
                final LastMessage _tmpLastMessage = value.getLastMessage();
                if (_tmpLastMessage != null) {
                    final Long _tmp_7;
                    // The message date goes through the same converter as the chat's own dates.
                    // The resulting lastMessagedate column is the one every list query sorts by.
                    _tmp_7 = __converters.dateToTimestamp(_tmpLastMessage.getDate());
                    if (_tmp_7 == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindLong(16, _tmp_7);
                    }
                    if (_tmpLastMessage.getId() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpLastMessage.getId());
                    }
                    if (_tmpLastMessage.getSenderName() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmpLastMessage.getSenderName());
                    }
                    if (_tmpLastMessage.getSenderUserId() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpLastMessage.getSenderUserId());
                    }
                    if (_tmpLastMessage.getText() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpLastMessage.getText());
                    }
                } else {
                    // With no last message, all five of its columns are bound NULL. The readers
                    // turn a row whose five columns are all NULL back into a null last message, so
                    // this case round-trips exactly. A LastMessage whose five fields are all null
                    // is stored the same way and is also read back as null.
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                }
            }
        };
        // This adapter binds only the id, so deleting needs just a BiChat with its id set; its
        // other fields are ignored.
        this.__deletionAdapterOfBiChat = new EntityDeletionOrUpdateAdapter<BiChat>(__db) {
            @Override
            public String createQuery() {
                // The statement removes every row carrying that id, which is at most one when id
                // is a unique key.
                return "DELETE FROM `BiChat` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BiChat value) {
                // A null id binds NULL, and id = NULL is never true in SQL, so such a delete
                // removes no row.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
    }

    /**
     * Saves one chat inside its own transaction, replacing any row it conflicts with.
     */
    @Override
    public void insertOrReplaceChat(BiChat biChat) {
        // The transaction opens before the insert so the write commits as one unit.
        __db.beginTransaction();
        try {
            __insertionAdapterOfBiChat.insert(biChat);
            // Marking success is what makes endTransaction commit. If insert throws, this line is
            // skipped and the finally block rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs on every path and closes the transaction, whether it commits or
            // rolls back.
            __db.endTransaction();
        }
    }

    /**
     * Saves a list of chats in one transaction. The adapter inserts them in list order, so a later
     * element with the same key replaces an earlier one, and if any insert throws, none of the
     * list is kept. An empty list commits an empty transaction and changes nothing.
     */
    @Override
    public void insertMultipleChat(List<BiChat> biChat) {
        __db.beginTransaction();
        try {
            // Passing the whole list lets the adapter reuse one prepared statement for every
            // element instead of preparing it per chat.
            __insertionAdapterOfBiChat.insert(biChat);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes the stored row whose id matches the given chat, in its own transaction. The count of
     * deleted rows is not returned, so deleting a chat that is not stored simply removes nothing.
     */
    @Override
    public void deleteChat(BiChat biChat) {
        __db.beginTransaction();
        try {
            // handle binds the id through the deletion adapter and executes the DELETE. Because
            // this runs inside the transaction, an exception here rolls it back.
            __deletionAdapterOfBiChat.handle(biChat);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Streams every chat whose isHidden differs from the argument, newest last message first, and
     * re-emits the whole list when the chat table changes. Passing true yields chats stored with
     * isHidden 0; passing false yields those stored with 1. Rows whose isHidden is NULL never
     * match.
     */
    @Override
    public Flowable<List<BiChat>> getAllChats(Boolean isHidden) {
        // In SQL DESC order SQLite sorts NULLs lowest, so chats with no last-message date come at
        // the end of the list. The lower-case table name refers to the same table as BiChat in the
        // writers, since SQLite identifiers are not case-sensitive.
        final String _sql = "SELECT * FROM biChat WHERE isHidden <> ? ORDER BY lastMessagedate DESC";
        // acquire takes a pooled statement sized for one argument. It is bound once here and
        // reused for every rerun of the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final Integer _tmp;
        // The argument uses the same encoding as the stored flag, 1 for true and 0 for false, so
        // the comparison is between like values.
        if (isHidden == null) {
            _tmp = null;
        } else {
            _tmp = isHidden ? 1 : 0;
        }
        if (_tmp == null) {
            // A null argument binds NULL, and isHidden <> NULL is never true, so each run yields
            // an empty list.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        // createFlowable runs the Callable on subscription and runs it again each time a write
        // invalidates the listed table.
        return RxRoom.createFlowable(__db, new String[]{"biChat"}, new Callable<List<BiChat>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<BiChat> call() throws Exception {
                // Each run opens a fresh cursor over the bound statement and closes it in finally,
                // so no cursor outlives one run.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name once per run, not once per row.
                    // getColumnIndexOrThrow fails the run with an exception if a column is
                    // missing.
                    final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
                    final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfLastActionAuthorId = _cursor.getColumnIndexOrThrow("lastActionAuthorId");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfContactUserId = _cursor.getColumnIndexOrThrow("contactUserId");
                    final int _cursorIndexOfUnreadMessagesQuantity = _cursor.getColumnIndexOrThrow("unreadMessagesQuantity");
                    final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
                    final int _cursorIndexOfIsSendingFile = _cursor.getColumnIndexOrThrow("isSendingFile");
                    final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("isTyping");
                    final int _cursorIndexOfAuthorUserId = _cursor.getColumnIndexOrThrow("authorUserId");
                    final int _cursorIndexOfMentionedMessagesQuantity = _cursor.getColumnIndexOrThrow("mentionedMessagesQuantity");
                    final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
                    final int _cursorIndexOfIsHistoryCleared = _cursor.getColumnIndexOrThrow("isHistoryCleared");
                    final int _cursorIndexOfIsNotificationsDisabled = _cursor.getColumnIndexOrThrow("isNotificationsDisabled");
                    // The five message columns carry a lastMessage prefix, so lastMessageid gets
                    // its own index and never collides with the chat's id.
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("lastMessagedate");
                    final int _cursorIndexOfIdLastMessage = _cursor.getColumnIndexOrThrow("lastMessageid");
                    final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("lastMessagesenderName");
                    final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("lastMessagesenderUserId");
                    final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("lastMessagetext");
                    // The list is presized to the row count, so an empty result gives an empty
                    // list rather than null.
                    final List<BiChat> _result = new ArrayList<BiChat>(_cursor.getCount());
                    // moveToNext starts before the first row, so each row is visited once in ORDER
                    // BY order and the list keeps that order.
                    while(_cursor.moveToNext()) {
                        final LastMessage _tmpLastMessage;
                        // The nested message is rebuilt only when at least one of its five columns
                        // holds a value. When all five are NULL it stays null, which matches how
                        // the writer stores a missing message.
                        if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfIdLastMessage) && _cursor.isNull(_cursorIndexOfSenderName) && _cursor.isNull(_cursorIndexOfSenderUserId) && _cursor.isNull(_cursorIndexOfText)) {
                            _tmpLastMessage = null;
                        } else {
                            // Once any column is set, a LastMessage is created and every field
                            // filled. Fields whose columns are NULL therefore come back null
                            // inside a non-null message.
                            _tmpLastMessage = new LastMessage();
                            final Long _tmp_1;
                            // The NULL check comes first because getLong returns a primitive and
                            // cannot express a missing value. The converter is then handed null
                            // instead.
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
                            }
                            // Whatever the converter returns for a null input is what the message
                            // date becomes.
                            _tmpLastMessage.setDate(__converters.fromTimestamp(_tmp_1));
                            // getString gives null for a NULL column, so the text fields need no
                            // separate check.
                            _tmpLastMessage.setId(_cursor.getString(_cursorIndexOfIdLastMessage));
                            _tmpLastMessage.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
                            _tmpLastMessage.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
                            _tmpLastMessage.setText(_cursor.getString(_cursorIndexOfText));
                        }
                        final BiChat _item;
                        // A fresh BiChat is made for each row and filled through setters in the
                        // order the columns were looked up.
                        _item = new BiChat();
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfChangeDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfChangeDate);
                        }
                        // Both chat dates come back through the converter from their Long columns,
                        // with NULL passed on as null.
                        _item.setChangeDate(__converters.fromTimestamp(_tmp_2));
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        _item.setCreatedDate(__converters.fromTimestamp(_tmp_3));
                        // Text columns are copied straight across, so id, name and the user ids
                        // keep their stored nulls.
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setLastActionAuthorId(_cursor.getString(_cursorIndexOfLastActionAuthorId));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        _item.setContactUserId(_cursor.getString(_cursorIndexOfContactUserId));
                        final Integer _tmp_4;
                        // The NULL check keeps a missing count as null rather than a number.
                        if (_cursor.isNull(_cursorIndexOfUnreadMessagesQuantity)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfUnreadMessagesQuantity);
                        }
                        _item.setUnreadMessagesQuantity(_tmp_4);
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfChatType)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfChatType);
                        }
                        _item.setChatType(_tmp_5);
                        final Integer _tmp_6;
                        // Each flag comes back in two steps: first the raw integer, then a Boolean
                        // where any non-zero value is true. A stored 1 gives true, 0 gives false
                        // and NULL gives null; a value such as 2 written by other code would also
                        // read as true.
                        if (_cursor.isNull(_cursorIndexOfIsSendingFile)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSendingFile);
                        }
                        final Boolean _tmp_7;
                        if (_tmp_6 == null) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _tmp_6 != 0;
                        }
                        _item.setIsSendingFile(_tmp_7);
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfIsTyping)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfIsTyping);
                        }
                        final Boolean _tmp_9;
                        if (_tmp_8 == null) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _tmp_8 != 0;
                        }
                        _item.setIsTyping(_tmp_9);
                        _item.setAuthorUserId(_cursor.getString(_cursorIndexOfAuthorUserId));
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfMentionedMessagesQuantity)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfMentionedMessagesQuantity);
                        }
                        _item.setMentionedMessagesQuantity(_tmp_10);
                        final Integer _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfIsHidden)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getInt(_cursorIndexOfIsHidden);
                        }
                        final Boolean _tmp_12;
                        if (_tmp_11 == null) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _tmp_11 != 0;
                        }
                        _item.setIsHidden(_tmp_12);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfIsHistoryCleared)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfIsHistoryCleared);
                        }
                        final Boolean _tmp_14;
                        if (_tmp_13 == null) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _tmp_13 != 0;
                        }
                        _item.setIsHistoryCleared(_tmp_14);
                        final Integer _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfIsNotificationsDisabled)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNotificationsDisabled);
                        }
                        final Boolean _tmp_16;
                        if (_tmp_15 == null) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _tmp_15 != 0;
                        }
                        _item.setNotificationsDisabled(_tmp_16);
                        // The message object built before the chat is attached last, whether or
                        // not it is null.
                        _item.setLastMessage(_tmpLastMessage);
                        _result.add(_item);
                    }
                    // The whole list is returned as one emission. A later change to the table
                    // produces a complete new list, not a difference.
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even if a column lookup or a converter
                    // call throws.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Streams the chat with the given id and queries again after every change to the chat table. A
     * null id binds NULL and matches no row.
     */
    @Override
    public Flowable<BiChat> getChat(String id) {
        // LIMIT 1 keeps at most one row, so moveToFirst below sees either that row or nothing.
        final String _sql = "SELECT * FROM biChat WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The id is bound as text, the same way the writer stored it at position 3.
            _statement.bindString(_argIndex, id);
        }
        // Unlike the list queries, each run yields a single chat. The Callable and its statement
        // stay together as long as the stream does.
        return RxRoom.createFlowable(__db, new String[]{"biChat"}, new Callable<BiChat>() {
            @Override
            protected void finalize() {
                // Release waits for garbage collection of the Callable, since every requery uses
                // the same bound statement.
                _statement.release();
            }

            @Override
            public BiChat call() throws Exception {
                // Every table change runs a new cursor, so each emitted chat is a new object
                // reflecting the row at that moment.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
                    final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfLastActionAuthorId = _cursor.getColumnIndexOrThrow("lastActionAuthorId");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfContactUserId = _cursor.getColumnIndexOrThrow("contactUserId");
                    final int _cursorIndexOfUnreadMessagesQuantity = _cursor.getColumnIndexOrThrow("unreadMessagesQuantity");
                    final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
                    final int _cursorIndexOfIsSendingFile = _cursor.getColumnIndexOrThrow("isSendingFile");
                    final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("isTyping");
                    final int _cursorIndexOfAuthorUserId = _cursor.getColumnIndexOrThrow("authorUserId");
                    final int _cursorIndexOfMentionedMessagesQuantity = _cursor.getColumnIndexOrThrow("mentionedMessagesQuantity");
                    final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
                    final int _cursorIndexOfIsHistoryCleared = _cursor.getColumnIndexOrThrow("isHistoryCleared");
                    final int _cursorIndexOfIsNotificationsDisabled = _cursor.getColumnIndexOrThrow("isNotificationsDisabled");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("lastMessagedate");
                    final int _cursorIndexOfIdLastMessage = _cursor.getColumnIndexOrThrow("lastMessageid");
                    final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("lastMessagesenderName");
                    final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("lastMessagesenderUserId");
                    final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("lastMessagetext");
                    final BiChat _result;
                    // moveToFirst returns false for an empty result, which sends the code to the
                    // null branch instead of reading columns.
                    if(_cursor.moveToFirst()) {
                        final LastMessage _tmpLastMessage;
                        // The rule that all five message columns must be NULL for a null last
                        // message is the same one the list readers use.
                        if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfIdLastMessage) && _cursor.isNull(_cursorIndexOfSenderName) && _cursor.isNull(_cursorIndexOfSenderUserId) && _cursor.isNull(_cursorIndexOfText)) {
                            _tmpLastMessage = null;
                        } else {
                            _tmpLastMessage = new LastMessage();
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfDate);
                            }
                            _tmpLastMessage.setDate(__converters.fromTimestamp(_tmp));
                            _tmpLastMessage.setId(_cursor.getString(_cursorIndexOfIdLastMessage));
                            _tmpLastMessage.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
                            _tmpLastMessage.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
                            _tmpLastMessage.setText(_cursor.getString(_cursorIndexOfText));
                        }
                        // The chat is rebuilt with the same field-by-field mapping as the list
                        // readers. A change to one reader's mapping needs the same change in the
                        // other eight.
                        _result = new BiChat();
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfChangeDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfChangeDate);
                        }
                        _result.setChangeDate(__converters.fromTimestamp(_tmp_1));
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        _result.setCreatedDate(__converters.fromTimestamp(_tmp_2));
                        _result.setId(_cursor.getString(_cursorIndexOfId));
                        _result.setLastActionAuthorId(_cursor.getString(_cursorIndexOfLastActionAuthorId));
                        _result.setName(_cursor.getString(_cursorIndexOfName));
                        _result.setContactUserId(_cursor.getString(_cursorIndexOfContactUserId));
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUnreadMessagesQuantity)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfUnreadMessagesQuantity);
                        }
                        _result.setUnreadMessagesQuantity(_tmp_3);
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfChatType)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfChatType);
                        }
                        _result.setChatType(_tmp_4);
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsSendingFile)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSendingFile);
                        }
                        final Boolean _tmp_6;
                        if (_tmp_5 == null) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _tmp_5 != 0;
                        }
                        _result.setIsSendingFile(_tmp_6);
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfIsTyping)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfIsTyping);
                        }
                        final Boolean _tmp_8;
                        if (_tmp_7 == null) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _tmp_7 != 0;
                        }
                        _result.setIsTyping(_tmp_8);
                        _result.setAuthorUserId(_cursor.getString(_cursorIndexOfAuthorUserId));
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfMentionedMessagesQuantity)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfMentionedMessagesQuantity);
                        }
                        _result.setMentionedMessagesQuantity(_tmp_9);
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfIsHidden)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
                        }
                        final Boolean _tmp_11;
                        if (_tmp_10 == null) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _tmp_10 != 0;
                        }
                        _result.setIsHidden(_tmp_11);
                        final Integer _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfIsHistoryCleared)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getInt(_cursorIndexOfIsHistoryCleared);
                        }
                        final Boolean _tmp_13;
                        if (_tmp_12 == null) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _tmp_12 != 0;
                        }
                        _result.setIsHistoryCleared(_tmp_13);
                        final Integer _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfIsNotificationsDisabled)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getInt(_cursorIndexOfIsNotificationsDisabled);
                        }
                        final Boolean _tmp_15;
                        if (_tmp_14 == null) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _tmp_14 != 0;
                        }
                        _result.setNotificationsDisabled(_tmp_15);
                        // The last message is attached last, as in the list readers.
                        _result.setLastMessage(_tmpLastMessage);
                    } else {
                        // With no matching row, call returns null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Looks up one chat by id on the calling thread and returns it at once, or null when no row
     * matches. It uses no transaction and does not track changes.
     */
    @Override
    public BiChat getChatMainThread(String id) {
        // The SQL is the same as getChat's; only the delivery differs.
        final String _sql = "SELECT * FROM biChat WHERE id = ? LIMIT 1";
        // Here the statement is acquired and released within this one call, since nothing reuses
        // it afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            // A null id binds NULL and finds nothing, so the method returns null.
            _statement.bindString(_argIndex, id);
        }
        // The query runs immediately and blocks until the cursor is ready.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Missing columns throw from here straight to the caller, since there is no stream to
            // carry the error.
            final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
            final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLastActionAuthorId = _cursor.getColumnIndexOrThrow("lastActionAuthorId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfContactUserId = _cursor.getColumnIndexOrThrow("contactUserId");
            final int _cursorIndexOfUnreadMessagesQuantity = _cursor.getColumnIndexOrThrow("unreadMessagesQuantity");
            final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
            final int _cursorIndexOfIsSendingFile = _cursor.getColumnIndexOrThrow("isSendingFile");
            final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("isTyping");
            final int _cursorIndexOfAuthorUserId = _cursor.getColumnIndexOrThrow("authorUserId");
            final int _cursorIndexOfMentionedMessagesQuantity = _cursor.getColumnIndexOrThrow("mentionedMessagesQuantity");
            final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
            final int _cursorIndexOfIsHistoryCleared = _cursor.getColumnIndexOrThrow("isHistoryCleared");
            final int _cursorIndexOfIsNotificationsDisabled = _cursor.getColumnIndexOrThrow("isNotificationsDisabled");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("lastMessagedate");
            final int _cursorIndexOfIdLastMessage = _cursor.getColumnIndexOrThrow("lastMessageid");
            final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("lastMessagesenderName");
            final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("lastMessagesenderUserId");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("lastMessagetext");
            final BiChat _result;
            // An empty cursor skips all mapping.
            if(_cursor.moveToFirst()) {
                final LastMessage _tmpLastMessage;
                if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfIdLastMessage) && _cursor.isNull(_cursorIndexOfSenderName) && _cursor.isNull(_cursorIndexOfSenderUserId) && _cursor.isNull(_cursorIndexOfText)) {
                    _tmpLastMessage = null;
                } else {
                    _tmpLastMessage = new LastMessage();
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfDate);
                    }
                    _tmpLastMessage.setDate(__converters.fromTimestamp(_tmp));
                    _tmpLastMessage.setId(_cursor.getString(_cursorIndexOfIdLastMessage));
                    _tmpLastMessage.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
                    _tmpLastMessage.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
                    _tmpLastMessage.setText(_cursor.getString(_cursorIndexOfText));
                }
                // The mapping from here on matches getChat's Callable line for line.
                _result = new BiChat();
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfChangeDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfChangeDate);
                }
                _result.setChangeDate(__converters.fromTimestamp(_tmp_1));
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                _result.setCreatedDate(__converters.fromTimestamp(_tmp_2));
                _result.setId(_cursor.getString(_cursorIndexOfId));
                _result.setLastActionAuthorId(_cursor.getString(_cursorIndexOfLastActionAuthorId));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setContactUserId(_cursor.getString(_cursorIndexOfContactUserId));
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUnreadMessagesQuantity)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfUnreadMessagesQuantity);
                }
                _result.setUnreadMessagesQuantity(_tmp_3);
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfChatType)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfChatType);
                }
                _result.setChatType(_tmp_4);
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfIsSendingFile)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsSendingFile);
                }
                final Boolean _tmp_6;
                if (_tmp_5 == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _tmp_5 != 0;
                }
                _result.setIsSendingFile(_tmp_6);
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfIsTyping)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsTyping);
                }
                final Boolean _tmp_8;
                if (_tmp_7 == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _tmp_7 != 0;
                }
                _result.setIsTyping(_tmp_8);
                _result.setAuthorUserId(_cursor.getString(_cursorIndexOfAuthorUserId));
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfMentionedMessagesQuantity)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfMentionedMessagesQuantity);
                }
                _result.setMentionedMessagesQuantity(_tmp_9);
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfIsHidden)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
                }
                final Boolean _tmp_11;
                if (_tmp_10 == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _tmp_10 != 0;
                }
                _result.setIsHidden(_tmp_11);
                final Integer _tmp_12;
                if (_cursor.isNull(_cursorIndexOfIsHistoryCleared)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getInt(_cursorIndexOfIsHistoryCleared);
                }
                final Boolean _tmp_13;
                if (_tmp_12 == null) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _tmp_12 != 0;
                }
                _result.setIsHistoryCleared(_tmp_13);
                final Integer _tmp_14;
                if (_cursor.isNull(_cursorIndexOfIsNotificationsDisabled)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getInt(_cursorIndexOfIsNotificationsDisabled);
                }
                final Boolean _tmp_15;
                if (_tmp_14 == null) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _tmp_14 != 0;
                }
                _result.setNotificationsDisabled(_tmp_15);
                // The last message is attached whether or not it is null.
                _result.setLastMessage(_tmpLastMessage);
            } else {
                // An unknown id returns null rather than throwing.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool, and both steps run
            // on every path, including when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Streams the chats of one type whose isHidden differs from the argument, newest last message
     * first. For example, chatType 2 with isHidden true matches rows with chatType 2 and isHidden
     * 0. Rows with a NULL chatType or NULL isHidden never match.
     */
    @Override
    public Flowable<List<BiChat>> getChats(Boolean isHidden, int chatType) {
        // Both filters must hold, and the sort is the same as in getAllChats.
        final String _sql = "SELECT * FROM biChat WHERE chatType = ? AND isHidden <> ? ORDER BY lastMessagedate DESC";
        // The query takes two arguments, so the pooled statement is sized for two.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Indexes follow the placeholders from left to right: chatType fills 1 and isHidden fills
        // 2. Swapping them would compare each value against the wrong column.
        _statement.bindLong(_argIndex, chatType);
        _argIndex = 2;
        final Integer _tmp;
        if (isHidden == null) {
            _tmp = null;
        } else {
            _tmp = isHidden ? 1 : 0;
        }
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The Boolean is encoded as 1 or 0 like the stored flag, and a null argument binds
            // NULL so no row passes.
            _statement.bindLong(_argIndex, _tmp);
        }
        // The query runs again when the chat table is invalidated, so a write to a chat of any
        // type triggers a new query and a new list.
        return RxRoom.createFlowable(__db, new String[]{"biChat"}, new Callable<List<BiChat>>() {
            @Override
            protected void finalize() {
                // The statement stays bound for the life of the Callable and is returned to the
                // pool only when the Callable is collected.
                _statement.release();
            }

            @Override
            public List<BiChat> call() throws Exception {
                // Each rerun queries afresh and builds a new list.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
                    final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfLastActionAuthorId = _cursor.getColumnIndexOrThrow("lastActionAuthorId");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfContactUserId = _cursor.getColumnIndexOrThrow("contactUserId");
                    final int _cursorIndexOfUnreadMessagesQuantity = _cursor.getColumnIndexOrThrow("unreadMessagesQuantity");
                    final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
                    final int _cursorIndexOfIsSendingFile = _cursor.getColumnIndexOrThrow("isSendingFile");
                    final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("isTyping");
                    final int _cursorIndexOfAuthorUserId = _cursor.getColumnIndexOrThrow("authorUserId");
                    final int _cursorIndexOfMentionedMessagesQuantity = _cursor.getColumnIndexOrThrow("mentionedMessagesQuantity");
                    final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
                    final int _cursorIndexOfIsHistoryCleared = _cursor.getColumnIndexOrThrow("isHistoryCleared");
                    final int _cursorIndexOfIsNotificationsDisabled = _cursor.getColumnIndexOrThrow("isNotificationsDisabled");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("lastMessagedate");
                    final int _cursorIndexOfIdLastMessage = _cursor.getColumnIndexOrThrow("lastMessageid");
                    final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("lastMessagesenderName");
                    final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("lastMessagesenderUserId");
                    final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("lastMessagetext");
                    // A type with no matching chats yields an empty list, never null.
                    final List<BiChat> _result = new ArrayList<BiChat>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final LastMessage _tmpLastMessage;
                        // A chat with a last message but no date still gets a LastMessage, since
                        // the message is null only when all five columns are NULL.
                        if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfIdLastMessage) && _cursor.isNull(_cursorIndexOfSenderName) && _cursor.isNull(_cursorIndexOfSenderUserId) && _cursor.isNull(_cursorIndexOfText)) {
                            _tmpLastMessage = null;
                        } else {
                            _tmpLastMessage = new LastMessage();
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
                            }
                            _tmpLastMessage.setDate(__converters.fromTimestamp(_tmp_1));
                            _tmpLastMessage.setId(_cursor.getString(_cursorIndexOfIdLastMessage));
                            _tmpLastMessage.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
                            _tmpLastMessage.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
                            _tmpLastMessage.setText(_cursor.getString(_cursorIndexOfText));
                        }
                        final BiChat _item;
                        _item = new BiChat();
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfChangeDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfChangeDate);
                        }
                        _item.setChangeDate(__converters.fromTimestamp(_tmp_2));
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        _item.setCreatedDate(__converters.fromTimestamp(_tmp_3));
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setLastActionAuthorId(_cursor.getString(_cursorIndexOfLastActionAuthorId));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        _item.setContactUserId(_cursor.getString(_cursorIndexOfContactUserId));
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfUnreadMessagesQuantity)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfUnreadMessagesQuantity);
                        }
                        _item.setUnreadMessagesQuantity(_tmp_4);
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfChatType)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfChatType);
                        }
                        // chatType is read back even though every returned row matched the
                        // requested type, so the value always equals the argument.
                        _item.setChatType(_tmp_5);
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfIsSendingFile)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSendingFile);
                        }
                        final Boolean _tmp_7;
                        if (_tmp_6 == null) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _tmp_6 != 0;
                        }
                        _item.setIsSendingFile(_tmp_7);
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfIsTyping)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfIsTyping);
                        }
                        final Boolean _tmp_9;
                        if (_tmp_8 == null) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _tmp_8 != 0;
                        }
                        _item.setIsTyping(_tmp_9);
                        _item.setAuthorUserId(_cursor.getString(_cursorIndexOfAuthorUserId));
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfMentionedMessagesQuantity)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfMentionedMessagesQuantity);
                        }
                        _item.setMentionedMessagesQuantity(_tmp_10);
                        final Integer _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfIsHidden)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getInt(_cursorIndexOfIsHidden);
                        }
                        final Boolean _tmp_12;
                        if (_tmp_11 == null) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _tmp_11 != 0;
                        }
                        // For rows written by the insert above, isHidden on each returned chat is
                        // the opposite of the argument and never null, because only such rows pass
                        // the <> test.
                        _item.setIsHidden(_tmp_12);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfIsHistoryCleared)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfIsHistoryCleared);
                        }
                        final Boolean _tmp_14;
                        if (_tmp_13 == null) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _tmp_13 != 0;
                        }
                        _item.setIsHistoryCleared(_tmp_14);
                        final Integer _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfIsNotificationsDisabled)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getInt(_cursorIndexOfIsNotificationsDisabled);
                        }
                        final Boolean _tmp_16;
                        if (_tmp_15 == null) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _tmp_15 != 0;
                        }
                        _item.setNotificationsDisabled(_tmp_16);
                        _item.setLastMessage(_tmpLastMessage);
                        _result.add(_item);
                    }
                    // The list is empty when no chat of the type matches.
                    return _result;
                } finally {
                    // The cursor is closed on each run, while the statement is kept for the next
                    // one.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Looks up the first chat whose contactUserId matches, once per subscription, and signals an
     * error when there is none. LIMIT 1 has no ORDER BY, so when several rows share the contact,
     * SQLite decides which one comes back.
     */
    @Override
    public Single<BiChat> getChatFromRecipient(String contactUserId) {
        // This SQL is shared with getChatFromRecipientMT and waitChatFromRecipient.
        final String _sql = "SELECT * FROM biChat WHERE contactUserId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (contactUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            // A null contact binds NULL, finds no row, and so always ends in the error below.
            _statement.bindString(_argIndex, contactUserId);
        }
        // Single.fromCallable runs call on each subscription and emits its value once. Unlike the
        // Flowable readers, it does not watch the table.
        return Single.fromCallable(new Callable<BiChat>() {
            @Override
            protected void finalize() {
                // Release is tied to the Callable's collection, so subscribing again to the same
                // Single can still reuse the bound statement.
                _statement.release();
            }

            @Override
            public BiChat call() throws Exception {
                // The query runs on whatever scheduler the subscription runs on.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
                    final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfLastActionAuthorId = _cursor.getColumnIndexOrThrow("lastActionAuthorId");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfContactUserId = _cursor.getColumnIndexOrThrow("contactUserId");
                    final int _cursorIndexOfUnreadMessagesQuantity = _cursor.getColumnIndexOrThrow("unreadMessagesQuantity");
                    final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
                    final int _cursorIndexOfIsSendingFile = _cursor.getColumnIndexOrThrow("isSendingFile");
                    final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("isTyping");
                    final int _cursorIndexOfAuthorUserId = _cursor.getColumnIndexOrThrow("authorUserId");
                    final int _cursorIndexOfMentionedMessagesQuantity = _cursor.getColumnIndexOrThrow("mentionedMessagesQuantity");
                    final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
                    final int _cursorIndexOfIsHistoryCleared = _cursor.getColumnIndexOrThrow("isHistoryCleared");
                    final int _cursorIndexOfIsNotificationsDisabled = _cursor.getColumnIndexOrThrow("isNotificationsDisabled");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("lastMessagedate");
                    final int _cursorIndexOfIdLastMessage = _cursor.getColumnIndexOrThrow("lastMessageid");
                    final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("lastMessagesenderName");
                    final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("lastMessagesenderUserId");
                    final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("lastMessagetext");
                    final BiChat _result;
                    // One row at most reaches the mapping, because of LIMIT 1.
                    if(_cursor.moveToFirst()) {
                        final LastMessage _tmpLastMessage;
                        if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfIdLastMessage) && _cursor.isNull(_cursorIndexOfSenderName) && _cursor.isNull(_cursorIndexOfSenderUserId) && _cursor.isNull(_cursorIndexOfText)) {
                            _tmpLastMessage = null;
                        } else {
                            _tmpLastMessage = new LastMessage();
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfDate);
                            }
                            _tmpLastMessage.setDate(__converters.fromTimestamp(_tmp));
                            _tmpLastMessage.setId(_cursor.getString(_cursorIndexOfIdLastMessage));
                            _tmpLastMessage.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
                            _tmpLastMessage.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
                            _tmpLastMessage.setText(_cursor.getString(_cursorIndexOfText));
                        }
                        _result = new BiChat();
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfChangeDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfChangeDate);
                        }
                        _result.setChangeDate(__converters.fromTimestamp(_tmp_1));
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        _result.setCreatedDate(__converters.fromTimestamp(_tmp_2));
                        _result.setId(_cursor.getString(_cursorIndexOfId));
                        _result.setLastActionAuthorId(_cursor.getString(_cursorIndexOfLastActionAuthorId));
                        _result.setName(_cursor.getString(_cursorIndexOfName));
                        _result.setContactUserId(_cursor.getString(_cursorIndexOfContactUserId));
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUnreadMessagesQuantity)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfUnreadMessagesQuantity);
                        }
                        _result.setUnreadMessagesQuantity(_tmp_3);
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfChatType)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfChatType);
                        }
                        _result.setChatType(_tmp_4);
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsSendingFile)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSendingFile);
                        }
                        final Boolean _tmp_6;
                        if (_tmp_5 == null) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _tmp_5 != 0;
                        }
                        _result.setIsSendingFile(_tmp_6);
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfIsTyping)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfIsTyping);
                        }
                        final Boolean _tmp_8;
                        if (_tmp_7 == null) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _tmp_7 != 0;
                        }
                        _result.setIsTyping(_tmp_8);
                        _result.setAuthorUserId(_cursor.getString(_cursorIndexOfAuthorUserId));
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfMentionedMessagesQuantity)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfMentionedMessagesQuantity);
                        }
                        _result.setMentionedMessagesQuantity(_tmp_9);
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfIsHidden)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
                        }
                        final Boolean _tmp_11;
                        if (_tmp_10 == null) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _tmp_10 != 0;
                        }
                        _result.setIsHidden(_tmp_11);
                        final Integer _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfIsHistoryCleared)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getInt(_cursorIndexOfIsHistoryCleared);
                        }
                        final Boolean _tmp_13;
                        if (_tmp_12 == null) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _tmp_12 != 0;
                        }
                        _result.setIsHistoryCleared(_tmp_13);
                        final Integer _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfIsNotificationsDisabled)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getInt(_cursorIndexOfIsNotificationsDisabled);
                        }
                        final Boolean _tmp_15;
                        if (_tmp_14 == null) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _tmp_14 != 0;
                        }
                        _result.setNotificationsDisabled(_tmp_15);
                        _result.setLastMessage(_tmpLastMessage);
                    } else {
                        // An empty result leaves the value null here, and the check below turns
                        // that into an error.
                        _result = null;
                    }
                    // A Single cannot carry null, so an empty result becomes an
                    // EmptyResultSetException, which reaches the subscriber as an error. Its
                    // message includes the SQL text so the failing query can be identified.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor closes on both the success and the error paths.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Runs the same lookup by contact as getChatFromRecipient but on the calling thread, and
     * returns null instead of an error when no chat matches.
     */
    @Override
    public BiChat getChatFromRecipientMT(String contactUserId) {
        final String _sql = "SELECT * FROM biChat WHERE contactUserId = ? LIMIT 1";
        // The statement is local to this call and is released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (contactUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The contact id is bound as text, matching position 6 in the writer.
            _statement.bindString(_argIndex, contactUserId);
        }
        // The query blocks until the cursor is ready.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
            final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLastActionAuthorId = _cursor.getColumnIndexOrThrow("lastActionAuthorId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfContactUserId = _cursor.getColumnIndexOrThrow("contactUserId");
            final int _cursorIndexOfUnreadMessagesQuantity = _cursor.getColumnIndexOrThrow("unreadMessagesQuantity");
            final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
            final int _cursorIndexOfIsSendingFile = _cursor.getColumnIndexOrThrow("isSendingFile");
            final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("isTyping");
            final int _cursorIndexOfAuthorUserId = _cursor.getColumnIndexOrThrow("authorUserId");
            final int _cursorIndexOfMentionedMessagesQuantity = _cursor.getColumnIndexOrThrow("mentionedMessagesQuantity");
            final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
            final int _cursorIndexOfIsHistoryCleared = _cursor.getColumnIndexOrThrow("isHistoryCleared");
            final int _cursorIndexOfIsNotificationsDisabled = _cursor.getColumnIndexOrThrow("isNotificationsDisabled");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("lastMessagedate");
            final int _cursorIndexOfIdLastMessage = _cursor.getColumnIndexOrThrow("lastMessageid");
            final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("lastMessagesenderName");
            final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("lastMessagesenderUserId");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("lastMessagetext");
            final BiChat _result;
            // An empty cursor falls through to a null result.
            if(_cursor.moveToFirst()) {
                final LastMessage _tmpLastMessage;
                if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfIdLastMessage) && _cursor.isNull(_cursorIndexOfSenderName) && _cursor.isNull(_cursorIndexOfSenderUserId) && _cursor.isNull(_cursorIndexOfText)) {
                    _tmpLastMessage = null;
                } else {
                    _tmpLastMessage = new LastMessage();
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfDate);
                    }
                    _tmpLastMessage.setDate(__converters.fromTimestamp(_tmp));
                    _tmpLastMessage.setId(_cursor.getString(_cursorIndexOfIdLastMessage));
                    _tmpLastMessage.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
                    _tmpLastMessage.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
                    _tmpLastMessage.setText(_cursor.getString(_cursorIndexOfText));
                }
                // The mapping from here on matches the Single variant line for line.
                _result = new BiChat();
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfChangeDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfChangeDate);
                }
                _result.setChangeDate(__converters.fromTimestamp(_tmp_1));
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                _result.setCreatedDate(__converters.fromTimestamp(_tmp_2));
                _result.setId(_cursor.getString(_cursorIndexOfId));
                _result.setLastActionAuthorId(_cursor.getString(_cursorIndexOfLastActionAuthorId));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setContactUserId(_cursor.getString(_cursorIndexOfContactUserId));
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUnreadMessagesQuantity)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfUnreadMessagesQuantity);
                }
                _result.setUnreadMessagesQuantity(_tmp_3);
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfChatType)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfChatType);
                }
                _result.setChatType(_tmp_4);
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfIsSendingFile)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsSendingFile);
                }
                final Boolean _tmp_6;
                if (_tmp_5 == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _tmp_5 != 0;
                }
                _result.setIsSendingFile(_tmp_6);
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfIsTyping)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsTyping);
                }
                final Boolean _tmp_8;
                if (_tmp_7 == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _tmp_7 != 0;
                }
                _result.setIsTyping(_tmp_8);
                _result.setAuthorUserId(_cursor.getString(_cursorIndexOfAuthorUserId));
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfMentionedMessagesQuantity)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfMentionedMessagesQuantity);
                }
                _result.setMentionedMessagesQuantity(_tmp_9);
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfIsHidden)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
                }
                final Boolean _tmp_11;
                if (_tmp_10 == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _tmp_10 != 0;
                }
                _result.setIsHidden(_tmp_11);
                final Integer _tmp_12;
                if (_cursor.isNull(_cursorIndexOfIsHistoryCleared)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getInt(_cursorIndexOfIsHistoryCleared);
                }
                final Boolean _tmp_13;
                if (_tmp_12 == null) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _tmp_12 != 0;
                }
                _result.setIsHistoryCleared(_tmp_13);
                final Integer _tmp_14;
                if (_cursor.isNull(_cursorIndexOfIsNotificationsDisabled)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getInt(_cursorIndexOfIsNotificationsDisabled);
                }
                final Boolean _tmp_15;
                if (_tmp_14 == null) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _tmp_14 != 0;
                }
                _result.setNotificationsDisabled(_tmp_15);
                _result.setLastMessage(_tmpLastMessage);
            } else {
                // No match returns null; there is no exception on this path.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor closes first, then the statement goes back to the pool, on every exit
            // from the method.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds chats whose name matches a LIKE pattern, newest last message first, once per
     * subscription. The term is bound exactly as given, so the caller supplies any % or _
     * wildcards. For example, "%team%" finds names containing team, while "team" matches only
     * names equal to it, ignoring ASCII case under SQLite's default LIKE.
     */
    @Override
    public Single<List<BiChat>> searchChats(String searchTerm) {
        // Hidden chats are not filtered out here, unlike in getAllChats, so a search also returns
        // chats with isHidden set.
        final String _sql = "SELECT * FROM biChat WHERE name LIKE ? ORDER BY lastMessagedate DESC";
        // The query has one argument, the pattern, so the pooled statement is sized for one.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            // A null term binds NULL, and name LIKE NULL is never true, so the search returns an
            // empty list.
            _statement.bindString(_argIndex, searchTerm);
        }
        // The list, possibly empty, is emitted once, so zero matches never raises an error.
        return Single.fromCallable(new Callable<List<BiChat>>() {
            @Override
            protected void finalize() {
                // The pattern stays bound to the statement until the Callable is collected, so
                // resubscribing searches with the same term.
                _statement.release();
            }

            @Override
            public List<BiChat> call() throws Exception {
                // Each subscription runs the search again against the current table contents.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
                    final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfLastActionAuthorId = _cursor.getColumnIndexOrThrow("lastActionAuthorId");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfContactUserId = _cursor.getColumnIndexOrThrow("contactUserId");
                    final int _cursorIndexOfUnreadMessagesQuantity = _cursor.getColumnIndexOrThrow("unreadMessagesQuantity");
                    final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
                    final int _cursorIndexOfIsSendingFile = _cursor.getColumnIndexOrThrow("isSendingFile");
                    final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("isTyping");
                    final int _cursorIndexOfAuthorUserId = _cursor.getColumnIndexOrThrow("authorUserId");
                    final int _cursorIndexOfMentionedMessagesQuantity = _cursor.getColumnIndexOrThrow("mentionedMessagesQuantity");
                    final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
                    final int _cursorIndexOfIsHistoryCleared = _cursor.getColumnIndexOrThrow("isHistoryCleared");
                    final int _cursorIndexOfIsNotificationsDisabled = _cursor.getColumnIndexOrThrow("isNotificationsDisabled");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("lastMessagedate");
                    final int _cursorIndexOfIdLastMessage = _cursor.getColumnIndexOrThrow("lastMessageid");
                    final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("lastMessagesenderName");
                    final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("lastMessagesenderUserId");
                    final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("lastMessagetext");
                    // The list is presized to the number of matches.
                    final List<BiChat> _result = new ArrayList<BiChat>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final LastMessage _tmpLastMessage;
                        // The last message is rebuilt only when any of its five columns is set, as
                        // in the other readers.
                        if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfIdLastMessage) && _cursor.isNull(_cursorIndexOfSenderName) && _cursor.isNull(_cursorIndexOfSenderUserId) && _cursor.isNull(_cursorIndexOfText)) {
                            _tmpLastMessage = null;
                        } else {
                            _tmpLastMessage = new LastMessage();
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfDate);
                            }
                            _tmpLastMessage.setDate(__converters.fromTimestamp(_tmp));
                            _tmpLastMessage.setId(_cursor.getString(_cursorIndexOfIdLastMessage));
                            _tmpLastMessage.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
                            _tmpLastMessage.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
                            _tmpLastMessage.setText(_cursor.getString(_cursorIndexOfText));
                        }
                        final BiChat _item;
                        _item = new BiChat();
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfChangeDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfChangeDate);
                        }
                        _item.setChangeDate(__converters.fromTimestamp(_tmp_1));
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        _item.setCreatedDate(__converters.fromTimestamp(_tmp_2));
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setLastActionAuthorId(_cursor.getString(_cursorIndexOfLastActionAuthorId));
                        // name is the field the pattern matched, so it is never null on returned
                        // chats, since NULL never satisfies LIKE.
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        _item.setContactUserId(_cursor.getString(_cursorIndexOfContactUserId));
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUnreadMessagesQuantity)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfUnreadMessagesQuantity);
                        }
                        _item.setUnreadMessagesQuantity(_tmp_3);
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfChatType)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfChatType);
                        }
                        _item.setChatType(_tmp_4);
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsSendingFile)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSendingFile);
                        }
                        final Boolean _tmp_6;
                        if (_tmp_5 == null) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _tmp_5 != 0;
                        }
                        _item.setIsSendingFile(_tmp_6);
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfIsTyping)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfIsTyping);
                        }
                        final Boolean _tmp_8;
                        if (_tmp_7 == null) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _tmp_7 != 0;
                        }
                        _item.setIsTyping(_tmp_8);
                        _item.setAuthorUserId(_cursor.getString(_cursorIndexOfAuthorUserId));
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfMentionedMessagesQuantity)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfMentionedMessagesQuantity);
                        }
                        _item.setMentionedMessagesQuantity(_tmp_9);
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfIsHidden)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
                        }
                        final Boolean _tmp_11;
                        if (_tmp_10 == null) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _tmp_10 != 0;
                        }
                        _item.setIsHidden(_tmp_11);
                        final Integer _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfIsHistoryCleared)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getInt(_cursorIndexOfIsHistoryCleared);
                        }
                        final Boolean _tmp_13;
                        if (_tmp_12 == null) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _tmp_12 != 0;
                        }
                        _item.setIsHistoryCleared(_tmp_13);
                        final Integer _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfIsNotificationsDisabled)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getInt(_cursorIndexOfIsNotificationsDisabled);
                        }
                        final Boolean _tmp_15;
                        if (_tmp_14 == null) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _tmp_14 != 0;
                        }
                        _item.setNotificationsDisabled(_tmp_15);
                        _item.setLastMessage(_tmpLastMessage);
                        _result.add(_item);
                    }
                    // Results keep the order of the most recent last message first.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Runs the same search narrowed to one chat type. The name pattern fills placeholder 1 and
     * chatType fills placeholder 2, matching their order in the SQL.
     */
    @Override
    public Single<List<BiChat>> searchChats(String searchTerm, int chatType) {
        // Hidden chats are again included; only the name and the type filter rows.
        final String _sql = "SELECT * FROM biChat WHERE name LIKE ? AND chatType = ? ORDER BY lastMessagedate DESC";
        // The query has two arguments, so the pooled statement is sized for two.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (searchTerm == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The pattern is bound verbatim, so wildcards must come from the caller, as in the
            // one-argument search.
            _statement.bindString(_argIndex, searchTerm);
        }
        _argIndex = 2;
        // The int is bound as a long. Rows whose chatType is NULL cannot equal it and are left
        // out.
        _statement.bindLong(_argIndex, chatType);
        // The search runs once per subscription and never watches the table.
        return Single.fromCallable(new Callable<List<BiChat>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<BiChat> call() throws Exception {
                // A fresh cursor is opened for each subscription.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
                    final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfLastActionAuthorId = _cursor.getColumnIndexOrThrow("lastActionAuthorId");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfContactUserId = _cursor.getColumnIndexOrThrow("contactUserId");
                    final int _cursorIndexOfUnreadMessagesQuantity = _cursor.getColumnIndexOrThrow("unreadMessagesQuantity");
                    final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
                    final int _cursorIndexOfIsSendingFile = _cursor.getColumnIndexOrThrow("isSendingFile");
                    final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("isTyping");
                    final int _cursorIndexOfAuthorUserId = _cursor.getColumnIndexOrThrow("authorUserId");
                    final int _cursorIndexOfMentionedMessagesQuantity = _cursor.getColumnIndexOrThrow("mentionedMessagesQuantity");
                    final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
                    final int _cursorIndexOfIsHistoryCleared = _cursor.getColumnIndexOrThrow("isHistoryCleared");
                    final int _cursorIndexOfIsNotificationsDisabled = _cursor.getColumnIndexOrThrow("isNotificationsDisabled");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("lastMessagedate");
                    final int _cursorIndexOfIdLastMessage = _cursor.getColumnIndexOrThrow("lastMessageid");
                    final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("lastMessagesenderName");
                    final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("lastMessagesenderUserId");
                    final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("lastMessagetext");
                    final List<BiChat> _result = new ArrayList<BiChat>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final LastMessage _tmpLastMessage;
                        if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfIdLastMessage) && _cursor.isNull(_cursorIndexOfSenderName) && _cursor.isNull(_cursorIndexOfSenderUserId) && _cursor.isNull(_cursorIndexOfText)) {
                            _tmpLastMessage = null;
                        } else {
                            _tmpLastMessage = new LastMessage();
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfDate);
                            }
                            _tmpLastMessage.setDate(__converters.fromTimestamp(_tmp));
                            _tmpLastMessage.setId(_cursor.getString(_cursorIndexOfIdLastMessage));
                            _tmpLastMessage.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
                            _tmpLastMessage.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
                            _tmpLastMessage.setText(_cursor.getString(_cursorIndexOfText));
                        }
                        final BiChat _item;
                        _item = new BiChat();
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfChangeDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfChangeDate);
                        }
                        _item.setChangeDate(__converters.fromTimestamp(_tmp_1));
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        _item.setCreatedDate(__converters.fromTimestamp(_tmp_2));
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setLastActionAuthorId(_cursor.getString(_cursorIndexOfLastActionAuthorId));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        _item.setContactUserId(_cursor.getString(_cursorIndexOfContactUserId));
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUnreadMessagesQuantity)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfUnreadMessagesQuantity);
                        }
                        _item.setUnreadMessagesQuantity(_tmp_3);
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfChatType)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfChatType);
                        }
                        _item.setChatType(_tmp_4);
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsSendingFile)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSendingFile);
                        }
                        final Boolean _tmp_6;
                        if (_tmp_5 == null) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _tmp_5 != 0;
                        }
                        _item.setIsSendingFile(_tmp_6);
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfIsTyping)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfIsTyping);
                        }
                        final Boolean _tmp_8;
                        if (_tmp_7 == null) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _tmp_7 != 0;
                        }
                        _item.setIsTyping(_tmp_8);
                        _item.setAuthorUserId(_cursor.getString(_cursorIndexOfAuthorUserId));
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfMentionedMessagesQuantity)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfMentionedMessagesQuantity);
                        }
                        _item.setMentionedMessagesQuantity(_tmp_9);
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfIsHidden)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
                        }
                        final Boolean _tmp_11;
                        if (_tmp_10 == null) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _tmp_10 != 0;
                        }
                        _item.setIsHidden(_tmp_11);
                        final Integer _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfIsHistoryCleared)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getInt(_cursorIndexOfIsHistoryCleared);
                        }
                        final Boolean _tmp_13;
                        if (_tmp_12 == null) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _tmp_12 != 0;
                        }
                        _item.setIsHistoryCleared(_tmp_13);
                        final Integer _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfIsNotificationsDisabled)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getInt(_cursorIndexOfIsNotificationsDisabled);
                        }
                        final Boolean _tmp_15;
                        if (_tmp_14 == null) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _tmp_14 != 0;
                        }
                        _item.setNotificationsDisabled(_tmp_15);
                        _item.setLastMessage(_tmpLastMessage);
                        _result.add(_item);
                    }
                    // The list is empty when nothing of that type matches the pattern.
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement waits for the Callable's
                    // collection.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Streams the chat for a contact and queries again after every change to the chat table. A
     * chat that does not exist yet is picked up by the run that follows its insertion.
     */
    @Override
    public Flowable<BiChat> waitChatFromRecipient(String contactUserId) {
        // This is the same LIMIT 1 lookup by contact as the Single and blocking variants, but here
        // it is driven by table changes.
        final String _sql = "SELECT * FROM biChat WHERE contactUserId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (contactUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            // A null contact binds NULL, so every run finds no row.
            _statement.bindString(_argIndex, contactUserId);
        }
        // The table name tells createFlowable which writes trigger a new run; any insert, replace
        // or delete of a chat counts.
        return RxRoom.createFlowable(__db, new String[]{"biChat"}, new Callable<BiChat>() {
            @Override
            protected void finalize() {
                // The statement must outlive each run, because the same bound lookup repeats after
                // every change.
                _statement.release();
            }

            @Override
            public BiChat call() throws Exception {
                // Each run reads the row as it stands at that moment.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfChangeDate = _cursor.getColumnIndexOrThrow("changeDate");
                    final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfLastActionAuthorId = _cursor.getColumnIndexOrThrow("lastActionAuthorId");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfContactUserId = _cursor.getColumnIndexOrThrow("contactUserId");
                    final int _cursorIndexOfUnreadMessagesQuantity = _cursor.getColumnIndexOrThrow("unreadMessagesQuantity");
                    final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
                    final int _cursorIndexOfIsSendingFile = _cursor.getColumnIndexOrThrow("isSendingFile");
                    final int _cursorIndexOfIsTyping = _cursor.getColumnIndexOrThrow("isTyping");
                    final int _cursorIndexOfAuthorUserId = _cursor.getColumnIndexOrThrow("authorUserId");
                    final int _cursorIndexOfMentionedMessagesQuantity = _cursor.getColumnIndexOrThrow("mentionedMessagesQuantity");
                    final int _cursorIndexOfIsHidden = _cursor.getColumnIndexOrThrow("isHidden");
                    final int _cursorIndexOfIsHistoryCleared = _cursor.getColumnIndexOrThrow("isHistoryCleared");
                    final int _cursorIndexOfIsNotificationsDisabled = _cursor.getColumnIndexOrThrow("isNotificationsDisabled");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("lastMessagedate");
                    final int _cursorIndexOfIdLastMessage = _cursor.getColumnIndexOrThrow("lastMessageid");
                    final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("lastMessagesenderName");
                    final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("lastMessagesenderUserId");
                    final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("lastMessagetext");
                    final BiChat _result;
                    // Until a matching row exists, moveToFirst is false on every run.
                    if(_cursor.moveToFirst()) {
                        final LastMessage _tmpLastMessage;
                        if (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfIdLastMessage) && _cursor.isNull(_cursorIndexOfSenderName) && _cursor.isNull(_cursorIndexOfSenderUserId) && _cursor.isNull(_cursorIndexOfText)) {
                            _tmpLastMessage = null;
                        } else {
                            _tmpLastMessage = new LastMessage();
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfDate);
                            }
                            _tmpLastMessage.setDate(__converters.fromTimestamp(_tmp));
                            _tmpLastMessage.setId(_cursor.getString(_cursorIndexOfIdLastMessage));
                            _tmpLastMessage.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
                            _tmpLastMessage.setSenderUserId(_cursor.getString(_cursorIndexOfSenderUserId));
                            _tmpLastMessage.setText(_cursor.getString(_cursorIndexOfText));
                        }
                        _result = new BiChat();
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfChangeDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfChangeDate);
                        }
                        _result.setChangeDate(__converters.fromTimestamp(_tmp_1));
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        _result.setCreatedDate(__converters.fromTimestamp(_tmp_2));
                        _result.setId(_cursor.getString(_cursorIndexOfId));
                        _result.setLastActionAuthorId(_cursor.getString(_cursorIndexOfLastActionAuthorId));
                        _result.setName(_cursor.getString(_cursorIndexOfName));
                        _result.setContactUserId(_cursor.getString(_cursorIndexOfContactUserId));
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUnreadMessagesQuantity)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfUnreadMessagesQuantity);
                        }
                        _result.setUnreadMessagesQuantity(_tmp_3);
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfChatType)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfChatType);
                        }
                        _result.setChatType(_tmp_4);
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsSendingFile)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSendingFile);
                        }
                        final Boolean _tmp_6;
                        if (_tmp_5 == null) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _tmp_5 != 0;
                        }
                        _result.setIsSendingFile(_tmp_6);
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfIsTyping)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfIsTyping);
                        }
                        final Boolean _tmp_8;
                        if (_tmp_7 == null) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _tmp_7 != 0;
                        }
                        _result.setIsTyping(_tmp_8);
                        _result.setAuthorUserId(_cursor.getString(_cursorIndexOfAuthorUserId));
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfMentionedMessagesQuantity)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfMentionedMessagesQuantity);
                        }
                        _result.setMentionedMessagesQuantity(_tmp_9);
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfIsHidden)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
                        }
                        final Boolean _tmp_11;
                        if (_tmp_10 == null) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _tmp_10 != 0;
                        }
                        _result.setIsHidden(_tmp_11);
                        final Integer _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfIsHistoryCleared)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getInt(_cursorIndexOfIsHistoryCleared);
                        }
                        final Boolean _tmp_13;
                        if (_tmp_12 == null) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _tmp_12 != 0;
                        }
                        _result.setIsHistoryCleared(_tmp_13);
                        final Integer _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfIsNotificationsDisabled)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getInt(_cursorIndexOfIsNotificationsDisabled);
                        }
                        final Boolean _tmp_15;
                        if (_tmp_14 == null) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _tmp_14 != 0;
                        }
                        _result.setNotificationsDisabled(_tmp_15);
                        _result.setLastMessage(_tmpLastMessage);
                    } else {
                        // With no chat for the contact yet, the run returns null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run, whether the chat was found or not.
                    _cursor.close();
                }
            }
        });
    }
}
