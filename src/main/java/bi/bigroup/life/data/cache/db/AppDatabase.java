package bi.bigroup.life.data.cache.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;

import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.BiChatContact;
import bi.bigroup.life.data.models.chat.BiFileSend;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.data.models.chat.Member;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.data.models.feed.Feed;

/**
 * The app's local cache: employees, feed and everything of the chat. Room builds
 * AppDatabase_Impl for it; the version and the entities must stay those of that class.
 */
@Database(entities = {Employee.class, Feed.class, BiChat.class, BiMessage.class,
        BiChatContact.class, BiFileSend.class, Member.class}, version = 24, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "bi_life.db";

    private static AppDatabase instance;

    public abstract EmployeeDao employeeDao();

    public abstract FeedDao feedDao();

    public abstract BiChatDao biChatDao();

    public abstract BiMessageDao biMessageDao();

    public abstract BiChatContactsDao biChatContactsDao();

    public abstract BiFileSendDao biFileSendDao();

    public abstract MemberDao memberDao();

    /**
     * Returns the shared database, opening it on first use. Despite the name it is a file
     * (DATABASE_NAME) in the app's database directory. Some callers query on the main thread
     * (EmployeeDao.loadUserByCode, BiChatDao.getChatMainThread), so that is allowed. The data is
     * a cache of the server, so a file of another schema version is dropped and rebuilt.
     */
    public static synchronized AppDatabase getInMemoryDatabase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    /**
     * Called by screens that leave (the birthday and history lists). The instance stays open and
     * shared: the chat socket and the presenters keep it, and their Flowables see only the writes
     * made through it. Forgetting it here opened a second instance on the same file whose writes
     * no longer reached them; closing it breaks its change tracking for good (Room 1.1).
     */
    public static synchronized void destroyInstance() {
    }
}
