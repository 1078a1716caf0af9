package bi.bigroup.life;

import android.app.Application;
import android.content.Context;

import bi.bigroup.life.config.DebugConfig;
import bi.bigroup.life.data.cache.db.AppDatabase;
import timber.log.Timber;

/**
 * The application: gives the app context and the local database to code that has neither.
 */
public class BiGroupApp extends Application {

    private static BiGroupApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (DebugConfig.DEV_BUILD) Timber.plant(new Timber.DebugTree());
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static AppDatabase getDatabase() {
        return AppDatabase.getInMemoryDatabase(getContext());
    }
}
