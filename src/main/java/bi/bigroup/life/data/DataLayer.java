/*
 * Builds, once per application context, the entry point to the app's data: preferences, a Retrofit
 * API whose OkHttp client adds the stored token to each request, the shared Room database and an
 * image loader made on first use. Callers get it through getInstance. The token is read from
 * preferences on each request, so the client needs no rebuild when the session changes.
 */
package bi.bigroup.life.data;

import android.content.Context;

import com.squareup.picasso.Picasso;

import bi.bigroup.life.config.BiGroupConfig;
import bi.bigroup.life.data.cache.db.AppDatabase;
import bi.bigroup.life.data.cache.preferences.Preferences;
import bi.bigroup.life.data.cache.preferences.PreferencesProvider;
import bi.bigroup.life.data.models.auth.Auth;
import bi.bigroup.life.data.network.api.bi_group.API;
import bi.bigroup.life.utils.picasso.VideoRequestHandler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one way to the app's data: the main API (which carries the stored session's token), the
 * local database, the preferences and the image loader (which also shows frames of local videos).
 */
public class DataLayer {

    /**
     * Replaced by getInstance when it sees another application context.
     */
    private static DataLayer instance;

    private final Context context;
    private final Preferences preferences;
    private final API api;
    private Picasso picasso;

    private DataLayer(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = new PreferencesProvider(this.context);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Read on each request, so signing in or clearing the session affects the next
                    // call at once.
                    Auth auth = preferences.getAuth();
                    Request request = chain.request();
                    // With no session or no token, the request goes out unchanged and has no
                    // Authorization header.
                    if (auth != null && auth.getToken() != null) {
                        request = request.newBuilder().header("Authorization", "Bearer " + auth.getToken()).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // Scalars is registered first, so String and primitive bodies are read as plain text and
        // Gson takes every other type.
        this.api = new Retrofit.Builder()
                .baseUrl(BiGroupConfig.API_BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(API.class);
    }

    /**
     * The data layer of the running application (a new application, as in tests, gets a new one).
     */
    public static synchronized DataLayer getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) instance = new DataLayer(context);
        return instance;
    }

    public API getApi() {
        return api;
    }

    public AppDatabase getDatabase() {
        // Not held as a field: AppDatabase keeps one instance per process, and this returns it.
        return AppDatabase.getInMemoryDatabase(context);
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public synchronized Picasso getPicasso() {
        if (picasso == null) {
            // Built once under this object's lock, so every caller shares one loader.
            picasso = new Picasso.Builder(context).addRequestHandler(new VideoRequestHandler()).build();
        }
        return picasso;
    }
}
