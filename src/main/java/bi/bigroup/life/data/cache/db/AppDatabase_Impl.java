/*
 * Sets up the SQLite database behind AppDatabase: it defines seven entity tables, checks that an
 * upgraded file still matches them, and hands out one DAO per table. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates, drops or validates the tables. On open, the delegate
 * records the live database and starts the invalidation tracker before running the registered
 * callbacks. createInvalidationTracker names the same seven tables, and clearAllTables empties
 * them all in one transaction before compacting the file. Each DAO getter builds its
 * implementation once, lazily, passing this database, and caches it in a volatile field that later
 * callers share.
 */
package bi.bigroup.life.data.cache.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Each table name, column type and not-null flag must agree in three places: the CREATE
 * statements, the expected TableInfo in validateMigration, and the tracker list. If they drift
 * apart, opening an upgraded database fails, or the tracker has no entry for a table.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instance, null until the first call to employeeDao. It is volatile so that a thread
   * seeing a non-null reference in the unlocked check also sees a fully built EmployeeDao_Impl.
   * The other six DAO fields follow the same rule with their own getters.
   */
  private volatile EmployeeDao _employeeDao;

  private volatile FeedDao _feedDao;

  private volatile BiChatDao _biChatDao;

  private volatile BiMessageDao _biMessageDao;

  private volatile BiChatContactsDao _biChatContactsDao;

  private volatile BiFileSendDao _biFileSendDao;

  private volatile MemberDao _memberDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // On open, RoomOpenHelper compares the identity_hash stored in room_master_table with the
    // first string after the delegate, and accepts the second string as its legacy hash. The 24 is
    // the schema version given to the delegate. A file at a lower version goes through the
    // configured migrations and then validateMigration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(24) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so an insert with a null id
        // gets a fresh rowid that SQLite never hands out again. This is why validateMigration
        // expects notNull false and primary-key position 1 for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Employee` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `fullname` TEXT, `firstname` TEXT, `login` TEXT, `birthDate` TEXT, `jobPosition` TEXT, `company` TEXT, `companyName` TEXT, `departmentName` TEXT, `division` TEXT, `email` TEXT, `workPhoneNumber` TEXT, `mobilePhoneNumber` TEXT, `address` TEXT, `administrativeChiefName` TEXT, `administrativeChiefCode` TEXT, `functionalChiefName` TEXT, `functionalChiefCode` TEXT, `employmentType` TEXT, `eventType` TEXT, `employeeName` TEXT, `position` TEXT, `organization` TEXT, `department` TEXT, `eventDate` TEXT, `employeeCode` TEXT, `isBirthdayToday` INTEGER, `hasAvatar` INTEGER, `status` TEXT)");
        // Unlike Employee, the key is a TEXT id supplied by the caller that must not be null.
        // isAuthorVisible is the only NOT NULL column besides the key. A migration that adds it by
        // ALTER TABLE must declare NOT NULL together with a default value, which SQLite requires
        // for existing rows, or validation will reject the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Feed` (`id` TEXT NOT NULL, `authorCode` TEXT, `authorName` TEXT, `title` TEXT, `description` TEXT, `imageUrl` TEXT, `createDate` TEXT, `endDate` TEXT, `imageStreamId` TEXT, `likesQuantity` INTEGER, `dislikesQuantity` INTEGER, `userVote` INTEGER, `commentsQuantity` INTEGER, `questionsQuantity` INTEGER, `viewsQuantity` INTEGER, `isLikedByMe` INTEGER, `isFromSharepoint` INTEGER, `isPublishedAsGroup` INTEGER, `isPressService` INTEGER, `entityType` TEXT, `imageSize` TEXT, `isAuthorVisible` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The lastMessage-prefixed columns keep a copy of a message's fields inside the chat row.
        // No foreign key ties them, or this row, to BiMessage.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BiChat` (`changeDate` INTEGER, `createdDate` INTEGER, `id` TEXT NOT NULL, `lastActionAuthorId` TEXT, `name` TEXT, `contactUserId` TEXT, `unreadMessagesQuantity` INTEGER, `chatType` INTEGER, `isSendingFile` INTEGER, `isTyping` INTEGER, `authorUserId` TEXT, `mentionedMessagesQuantity` INTEGER, `isHidden` INTEGER, `isHistoryCleared` INTEGER, `isNotificationsDisabled` INTEGER, `lastMessagedate` INTEGER, `lastMessageid` TEXT, `lastMessagesenderName` TEXT, `lastMessagesenderUserId` TEXT, `lastMessagetext` TEXT, PRIMARY KEY(`id`))");
        // The reply, geo, fileinfo, contact and forward prefixes group columns that are flattened
        // into each message row. They are all nullable, so a message without a reply simply leaves
        // its reply columns null. chatId has no index or foreign key, so queries that filter on it
        // have no index to use.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BiMessage` (`changeDate` INTEGER, `contactId` TEXT, `createdDate` INTEGER, `id` TEXT NOT NULL, `clientMessageId` TEXT, `isDeleted` INTEGER, `isEdited` INTEGER, `recipientUserId` TEXT, `senderName` TEXT, `senderUserId` TEXT, `status` INTEGER, `text` TEXT, `chatId` TEXT, `chatType` INTEGER, `inOutType` INTEGER, `type` INTEGER, `replyid` TEXT, `replyisDeleted` INTEGER, `replysenderName` TEXT, `replysenderUserId` TEXT, `replytext` TEXT, `geolatitude` REAL, `geolongitude` REAL, `fileinfocaption` TEXT, `fileinfofilename` TEXT, `fileinfoid` TEXT, `fileinfosize` INTEGER, `fileinfostatus` TEXT, `contactname` TEXT, `contactphoneNumber` TEXT, `forwarduserId` TEXT, `forwardfullname` TEXT, PRIMARY KEY(`id`))");
        // type is INTEGER NOT NULL, so every stored contact must carry a type value. The key is
        // the TEXT id, not uniqueKey, which has no uniqueness constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BiChatContact` (`employeeCode` TEXT, `fullname` TEXT, `id` TEXT NOT NULL, `type` INTEGER NOT NULL, `mobilePhoneNumber` TEXT, `uniqueKey` TEXT, `workPhoneNumber` TEXT, PRIMARY KEY(`id`))");
        // Keyed by localID rather than id. The other three columns are nullable, so a row can
        // exist with only its local id set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BiFileSend` (`localID` TEXT NOT NULL, `localPath` TEXT, `clientMessageID` TEXT, `serverID` TEXT, PRIMARY KEY(`localID`))");
        // userId and groupId are plain nullable columns; no index or foreign key links a member to
        // a chat row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Member` (`id` TEXT NOT NULL, `userId` TEXT, `groupId` TEXT, `isAdmin` INTEGER, `isDeleted` INTEGER, `deletedDate` INTEGER, `name` TEXT, `isTyping` INTEGER, PRIMARY KEY(`id`))");
        // The master table is not one of the entity tables, so dropAllTables, clearAllTables and
        // the tracker all leave it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42: running this again rewrites the hash
        // instead of adding a second row. The hash string must stay identical to the first string
        // passed to RoomOpenHelper, or the check on open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7063a7bc81c5434b8ee53a1d169f57f8\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Employee`");
        _db.execSQL("DROP TABLE IF EXISTS `Feed`");
        _db.execSQL("DROP TABLE IF EXISTS `BiChat`");
        _db.execSQL("DROP TABLE IF EXISTS `BiMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `BiChatContact`");
        _db.execSQL("DROP TABLE IF EXISTS `BiFileSend`");
        _db.execSQL("DROP TABLE IF EXISTS `Member`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, 30 here. Every Employee column is expected
        // nullable, and only id has key position 1.
        final HashMap<String, TableInfo.Column> _columnsEmployee = new HashMap<String, TableInfo.Column>(30);
        _columnsEmployee.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsEmployee.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsEmployee.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0));
        _columnsEmployee.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0));
        _columnsEmployee.put("login", new TableInfo.Column("login", "TEXT", false, 0));
        _columnsEmployee.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0));
        _columnsEmployee.put("jobPosition", new TableInfo.Column("jobPosition", "TEXT", false, 0));
        _columnsEmployee.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        _columnsEmployee.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0));
        _columnsEmployee.put("departmentName", new TableInfo.Column("departmentName", "TEXT", false, 0));
        _columnsEmployee.put("division", new TableInfo.Column("division", "TEXT", false, 0));
        _columnsEmployee.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsEmployee.put("workPhoneNumber", new TableInfo.Column("workPhoneNumber", "TEXT", false, 0));
        _columnsEmployee.put("mobilePhoneNumber", new TableInfo.Column("mobilePhoneNumber", "TEXT", false, 0));
        _columnsEmployee.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsEmployee.put("administrativeChiefName", new TableInfo.Column("administrativeChiefName", "TEXT", false, 0));
        _columnsEmployee.put("administrativeChiefCode", new TableInfo.Column("administrativeChiefCode", "TEXT", false, 0));
        _columnsEmployee.put("functionalChiefName", new TableInfo.Column("functionalChiefName", "TEXT", false, 0));
        _columnsEmployee.put("functionalChiefCode", new TableInfo.Column("functionalChiefCode", "TEXT", false, 0));
        _columnsEmployee.put("employmentType", new TableInfo.Column("employmentType", "TEXT", false, 0));
        _columnsEmployee.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0));
        _columnsEmployee.put("employeeName", new TableInfo.Column("employeeName", "TEXT", false, 0));
        _columnsEmployee.put("position", new TableInfo.Column("position", "TEXT", false, 0));
        _columnsEmployee.put("organization", new TableInfo.Column("organization", "TEXT", false, 0));
        _columnsEmployee.put("department", new TableInfo.Column("department", "TEXT", false, 0));
        _columnsEmployee.put("eventDate", new TableInfo.Column("eventDate", "TEXT", false, 0));
        _columnsEmployee.put("employeeCode", new TableInfo.Column("employeeCode", "TEXT", false, 0));
        _columnsEmployee.put("isBirthdayToday", new TableInfo.Column("isBirthdayToday", "INTEGER", false, 0));
        _columnsEmployee.put("hasAvatar", new TableInfo.Column("hasAvatar", "INTEGER", false, 0));
        _columnsEmployee.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        // Both sets are empty: the expected table declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmployee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmployee = new TableInfo("Employee", _columnsEmployee, _foreignKeysEmployee, _indicesEmployee);
        // Reads the live table's columns, keys and indices from the open database for comparison.
        final TableInfo _existingEmployee = TableInfo.read(_db, "Employee");
        // Example: if a migration added isBirthdayToday as TEXT instead of INTEGER, the column
        // read back has type TEXT. The two maps then differ, and opening the database fails here
        // with both layouts printed.
        if (! _infoEmployee.equals(_existingEmployee)) {
          throw new IllegalStateException("Migration didn't properly handle Employee(bi.bigroup.life.data.models.employees.Employee).\n"
                  + " Expected:\n" + _infoEmployee + "\n"
                  + " Found:\n" + _existingEmployee);
        }
        final HashMap<String, TableInfo.Column> _columnsFeed = new HashMap<String, TableInfo.Column>(22);
        // Feed's key is TEXT and not null, so its flags are true with position 1, unlike
        // Employee's nullable integer key.
        _columnsFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsFeed.put("authorCode", new TableInfo.Column("authorCode", "TEXT", false, 0));
        _columnsFeed.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0));
        _columnsFeed.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsFeed.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsFeed.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsFeed.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0));
        _columnsFeed.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
        _columnsFeed.put("imageStreamId", new TableInfo.Column("imageStreamId", "TEXT", false, 0));
        _columnsFeed.put("likesQuantity", new TableInfo.Column("likesQuantity", "INTEGER", false, 0));
        _columnsFeed.put("dislikesQuantity", new TableInfo.Column("dislikesQuantity", "INTEGER", false, 0));
        _columnsFeed.put("userVote", new TableInfo.Column("userVote", "INTEGER", false, 0));
        _columnsFeed.put("commentsQuantity", new TableInfo.Column("commentsQuantity", "INTEGER", false, 0));
        _columnsFeed.put("questionsQuantity", new TableInfo.Column("questionsQuantity", "INTEGER", false, 0));
        _columnsFeed.put("viewsQuantity", new TableInfo.Column("viewsQuantity", "INTEGER", false, 0));
        _columnsFeed.put("isLikedByMe", new TableInfo.Column("isLikedByMe", "INTEGER", false, 0));
        _columnsFeed.put("isFromSharepoint", new TableInfo.Column("isFromSharepoint", "INTEGER", false, 0));
        _columnsFeed.put("isPublishedAsGroup", new TableInfo.Column("isPublishedAsGroup", "INTEGER", false, 0));
        _columnsFeed.put("isPressService", new TableInfo.Column("isPressService", "INTEGER", false, 0));
        _columnsFeed.put("entityType", new TableInfo.Column("entityType", "TEXT", false, 0));
        _columnsFeed.put("imageSize", new TableInfo.Column("imageSize", "TEXT", false, 0));
        // isAuthorVisible is expected not-null. If a migration added it without NOT NULL, it reads
        // back with notNull false, fails the comparison below and stops the open.
        _columnsFeed.put("isAuthorVisible", new TableInfo.Column("isAuthorVisible", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeed = new TableInfo("Feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        final TableInfo _existingFeed = TableInfo.read(_db, "Feed");
        if (! _infoFeed.equals(_existingFeed)) {
          throw new IllegalStateException("Migration didn't properly handle Feed(bi.bigroup.life.data.models.feed.Feed).\n"
                  + " Expected:\n" + _infoFeed + "\n"
                  + " Found:\n" + _existingFeed);
        }
        // There are 20 entries here, matching the BiChat CREATE statement column for column.
        // Adding a field to one but not the other makes upgrades fail at this check, while fresh
        // installs, which skip validation, still open.
        final HashMap<String, TableInfo.Column> _columnsBiChat = new HashMap<String, TableInfo.Column>(20);
        _columnsBiChat.put("changeDate", new TableInfo.Column("changeDate", "INTEGER", false, 0));
        _columnsBiChat.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0));
        _columnsBiChat.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsBiChat.put("lastActionAuthorId", new TableInfo.Column("lastActionAuthorId", "TEXT", false, 0));
        _columnsBiChat.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsBiChat.put("contactUserId", new TableInfo.Column("contactUserId", "TEXT", false, 0));
        _columnsBiChat.put("unreadMessagesQuantity", new TableInfo.Column("unreadMessagesQuantity", "INTEGER", false, 0));
        _columnsBiChat.put("chatType", new TableInfo.Column("chatType", "INTEGER", false, 0));
        _columnsBiChat.put("isSendingFile", new TableInfo.Column("isSendingFile", "INTEGER", false, 0));
        _columnsBiChat.put("isTyping", new TableInfo.Column("isTyping", "INTEGER", false, 0));
        _columnsBiChat.put("authorUserId", new TableInfo.Column("authorUserId", "TEXT", false, 0));
        _columnsBiChat.put("mentionedMessagesQuantity", new TableInfo.Column("mentionedMessagesQuantity", "INTEGER", false, 0));
        _columnsBiChat.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", false, 0));
        _columnsBiChat.put("isHistoryCleared", new TableInfo.Column("isHistoryCleared", "INTEGER", false, 0));
        _columnsBiChat.put("isNotificationsDisabled", new TableInfo.Column("isNotificationsDisabled", "INTEGER", false, 0));
        _columnsBiChat.put("lastMessagedate", new TableInfo.Column("lastMessagedate", "INTEGER", false, 0));
        _columnsBiChat.put("lastMessageid", new TableInfo.Column("lastMessageid", "TEXT", false, 0));
        _columnsBiChat.put("lastMessagesenderName", new TableInfo.Column("lastMessagesenderName", "TEXT", false, 0));
        _columnsBiChat.put("lastMessagesenderUserId", new TableInfo.Column("lastMessagesenderUserId", "TEXT", false, 0));
        _columnsBiChat.put("lastMessagetext", new TableInfo.Column("lastMessagetext", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBiChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBiChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBiChat = new TableInfo("BiChat", _columnsBiChat, _foreignKeysBiChat, _indicesBiChat);
        final TableInfo _existingBiChat = TableInfo.read(_db, "BiChat");
        if (! _infoBiChat.equals(_existingBiChat)) {
          throw new IllegalStateException("Migration didn't properly handle BiChat(bi.bigroup.life.data.models.chat.BiChat).\n"
                  + " Expected:\n" + _infoBiChat + "\n"
                  + " Found:\n" + _existingBiChat);
        }
        // There are 32 entries. The two geo columns are the only REAL columns in the schema, and
        // the expected type must stay REAL for the comparison to pass.
        final HashMap<String, TableInfo.Column> _columnsBiMessage = new HashMap<String, TableInfo.Column>(32);
        _columnsBiMessage.put("changeDate", new TableInfo.Column("changeDate", "INTEGER", false, 0));
        _columnsBiMessage.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0));
        _columnsBiMessage.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0));
        _columnsBiMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsBiMessage.put("clientMessageId", new TableInfo.Column("clientMessageId", "TEXT", false, 0));
        _columnsBiMessage.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0));
        _columnsBiMessage.put("isEdited", new TableInfo.Column("isEdited", "INTEGER", false, 0));
        _columnsBiMessage.put("recipientUserId", new TableInfo.Column("recipientUserId", "TEXT", false, 0));
        _columnsBiMessage.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0));
        _columnsBiMessage.put("senderUserId", new TableInfo.Column("senderUserId", "TEXT", false, 0));
        _columnsBiMessage.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        _columnsBiMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsBiMessage.put("chatId", new TableInfo.Column("chatId", "TEXT", false, 0));
        _columnsBiMessage.put("chatType", new TableInfo.Column("chatType", "INTEGER", false, 0));
        _columnsBiMessage.put("inOutType", new TableInfo.Column("inOutType", "INTEGER", false, 0));
        _columnsBiMessage.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsBiMessage.put("replyid", new TableInfo.Column("replyid", "TEXT", false, 0));
        _columnsBiMessage.put("replyisDeleted", new TableInfo.Column("replyisDeleted", "INTEGER", false, 0));
        _columnsBiMessage.put("replysenderName", new TableInfo.Column("replysenderName", "TEXT", false, 0));
        _columnsBiMessage.put("replysenderUserId", new TableInfo.Column("replysenderUserId", "TEXT", false, 0));
        _columnsBiMessage.put("replytext", new TableInfo.Column("replytext", "TEXT", false, 0));
        _columnsBiMessage.put("geolatitude", new TableInfo.Column("geolatitude", "REAL", false, 0));
        _columnsBiMessage.put("geolongitude", new TableInfo.Column("geolongitude", "REAL", false, 0));
        _columnsBiMessage.put("fileinfocaption", new TableInfo.Column("fileinfocaption", "TEXT", false, 0));
        _columnsBiMessage.put("fileinfofilename", new TableInfo.Column("fileinfofilename", "TEXT", false, 0));
        _columnsBiMessage.put("fileinfoid", new TableInfo.Column("fileinfoid", "TEXT", false, 0));
        _columnsBiMessage.put("fileinfosize", new TableInfo.Column("fileinfosize", "INTEGER", false, 0));
        _columnsBiMessage.put("fileinfostatus", new TableInfo.Column("fileinfostatus", "TEXT", false, 0));
        _columnsBiMessage.put("contactname", new TableInfo.Column("contactname", "TEXT", false, 0));
        _columnsBiMessage.put("contactphoneNumber", new TableInfo.Column("contactphoneNumber", "TEXT", false, 0));
        _columnsBiMessage.put("forwarduserId", new TableInfo.Column("forwarduserId", "TEXT", false, 0));
        _columnsBiMessage.put("forwardfullname", new TableInfo.Column("forwardfullname", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBiMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBiMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBiMessage = new TableInfo("BiMessage", _columnsBiMessage, _foreignKeysBiMessage, _indicesBiMessage);
        final TableInfo _existingBiMessage = TableInfo.read(_db, "BiMessage");
        if (! _infoBiMessage.equals(_existingBiMessage)) {
          throw new IllegalStateException("Migration didn't properly handle BiMessage(bi.bigroup.life.data.models.chat.BiMessage).\n"
                  + " Expected:\n" + _infoBiMessage + "\n"
                  + " Found:\n" + _existingBiMessage);
        }
        // type is the only not-null column in BiChatContact besides the key, mirroring its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsBiChatContact = new HashMap<String, TableInfo.Column>(7);
        _columnsBiChatContact.put("employeeCode", new TableInfo.Column("employeeCode", "TEXT", false, 0));
        _columnsBiChatContact.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0));
        _columnsBiChatContact.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsBiChatContact.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsBiChatContact.put("mobilePhoneNumber", new TableInfo.Column("mobilePhoneNumber", "TEXT", false, 0));
        _columnsBiChatContact.put("uniqueKey", new TableInfo.Column("uniqueKey", "TEXT", false, 0));
        _columnsBiChatContact.put("workPhoneNumber", new TableInfo.Column("workPhoneNumber", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBiChatContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBiChatContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBiChatContact = new TableInfo("BiChatContact", _columnsBiChatContact, _foreignKeysBiChatContact, _indicesBiChatContact);
        final TableInfo _existingBiChatContact = TableInfo.read(_db, "BiChatContact");
        if (! _infoBiChatContact.equals(_existingBiChatContact)) {
          throw new IllegalStateException("Migration didn't properly handle BiChatContact(bi.bigroup.life.data.models.chat.BiChatContact).\n"
                  + " Expected:\n" + _infoBiChatContact + "\n"
                  + " Found:\n" + _existingBiChatContact);
        }
        // localID is the key, so its flags are true with position 1; the other three are nullable
        // with position 0.
        final HashMap<String, TableInfo.Column> _columnsBiFileSend = new HashMap<String, TableInfo.Column>(4);
        _columnsBiFileSend.put("localID", new TableInfo.Column("localID", "TEXT", true, 1));
        _columnsBiFileSend.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0));
        _columnsBiFileSend.put("clientMessageID", new TableInfo.Column("clientMessageID", "TEXT", false, 0));
        _columnsBiFileSend.put("serverID", new TableInfo.Column("serverID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBiFileSend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBiFileSend = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBiFileSend = new TableInfo("BiFileSend", _columnsBiFileSend, _foreignKeysBiFileSend, _indicesBiFileSend);
        final TableInfo _existingBiFileSend = TableInfo.read(_db, "BiFileSend");
        if (! _infoBiFileSend.equals(_existingBiFileSend)) {
          throw new IllegalStateException("Migration didn't properly handle BiFileSend(bi.bigroup.life.data.models.chat.BiFileSend).\n"
                  + " Expected:\n" + _infoBiFileSend + "\n"
                  + " Found:\n" + _existingBiFileSend);
        }
        // Member is the last table checked. If it matches, validation returns normally and the
        // open continues.
        final HashMap<String, TableInfo.Column> _columnsMember = new HashMap<String, TableInfo.Column>(8);
        _columnsMember.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMember.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsMember.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0));
        _columnsMember.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", false, 0));
        _columnsMember.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0));
        _columnsMember.put("deletedDate", new TableInfo.Column("deletedDate", "INTEGER", false, 0));
        _columnsMember.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMember.put("isTyping", new TableInfo.Column("isTyping", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMember = new TableInfo("Member", _columnsMember, _foreignKeysMember, _indicesMember);
        final TableInfo _existingMember = TableInfo.read(_db, "Member");
        if (! _infoMember.equals(_existingMember)) {
          throw new IllegalStateException("Migration didn't properly handle Member(bi.bigroup.life.data.models.chat.Member).\n"
                  + " Expected:\n" + _infoMember + "\n"
                  + " Found:\n" + _existingMember);
        }
      }
    }, "7063a7bc81c5434b8ee53a1d169f57f8", "0b01eddca85a88ac731b8413ad8f59d9");
    // Only the context, the file name and the callback above go into the helper's configuration.
    // The factory from the builder decides how the file is actually opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the seven entity tables, and only those, so the tracker can turn writes to them into
    // change notifications. A new entity table needs its name added here as well as in the
    // statements above.
    return new InvalidationTracker(this, "Employee","Feed","BiChat","BiMessage","BiChatContact","BiFileSend","Member");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction. If any statement throws, setTransactionSuccessful
      // is never reached and endTransaction rolls them all back. The delete order does not matter
      // because no table declares a foreign key.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Employee`");
      _db.execSQL("DELETE FROM `Feed`");
      _db.execSQL("DELETE FROM `BiChat`");
      _db.execSQL("DELETE FROM `BiMessage`");
      _db.execSQL("DELETE FROM `BiChatContact`");
      _db.execSQL("DELETE FROM `BiFileSend`");
      _db.execSQL("DELETE FROM `Member`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full checkpoint moves write-ahead log pages into the main
      // file. The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open; in that case endTransaction above only closed the nested one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EmployeeDao employeeDao() {
    if (_employeeDao != null) {
      return _employeeDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock because another thread may have assigned the field between
        // the first check and entering synchronized.
        if(_employeeDao == null) {
          _employeeDao = new EmployeeDao_Impl(this);
        }
        // Returning inside the lock reads the field that this thread, or the thread that won the
        // race, has just set.
        return _employeeDao;
      }
    }
  }

  @Override
  public FeedDao feedDao() {
    if (_feedDao != null) {
      return _feedDao;
    } else {
      synchronized(this) {
        if(_feedDao == null) {
          _feedDao = new FeedDao_Impl(this);
        }
        return _feedDao;
      }
    }
  }

  @Override
  public BiChatDao biChatDao() {
    if (_biChatDao != null) {
      return _biChatDao;
    } else {
      synchronized(this) {
        if(_biChatDao == null) {
          _biChatDao = new BiChatDao_Impl(this);
        }
        return _biChatDao;
      }
    }
  }

  @Override
  public BiMessageDao biMessageDao() {
    if (_biMessageDao != null) {
      return _biMessageDao;
    } else {
      synchronized(this) {
        if(_biMessageDao == null) {
          _biMessageDao = new BiMessageDao_Impl(this);
        }
        return _biMessageDao;
      }
    }
  }

  @Override
  public BiChatContactsDao biChatContactsDao() {
    if (_biChatContactsDao != null) {
      return _biChatContactsDao;
    } else {
      synchronized(this) {
        if(_biChatContactsDao == null) {
          _biChatContactsDao = new BiChatContactsDao_Impl(this);
        }
        return _biChatContactsDao;
      }
    }
  }

  @Override
  public BiFileSendDao biFileSendDao() {
    if (_biFileSendDao != null) {
      return _biFileSendDao;
    } else {
      synchronized(this) {
        if(_biFileSendDao == null) {
          _biFileSendDao = new BiFileSendDao_Impl(this);
        }
        return _biFileSendDao;
      }
    }
  }

  @Override
  public MemberDao memberDao() {
    if (_memberDao != null) {
      return _memberDao;
    } else {
      synchronized(this) {
        if(_memberDao == null) {
          _memberDao = new MemberDao_Impl(this);
        }
        return _memberDao;
      }
    }
  }
}
