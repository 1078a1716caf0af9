package bi.bigroup.life.mvp;

import android.content.Context;

import com.arellomobile.mvp.MvpPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.cache.preferences.Preferences;
import bi.bigroup.life.data.network.exceptions.APIException;
import bi.bigroup.life.data.network.exceptions.AppVersionException;
import bi.bigroup.life.data.network.exceptions.ConnectionTimeOutException;
import bi.bigroup.life.data.network.exceptions.UnAuthorizeException;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava.HttpException;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: holds the data layer and the subscriptions, which end with the
 * presenter, and turns a failed request into the view's error commands.
 */
public abstract class BaseMvpPresenter<V extends BaseMvpView> extends MvpPresenter<V> {

    /** HTTP status with which the server refuses a client version it no longer supports. */
    private static final int HTTP_UPGRADE_REQUIRED = 426;

    protected Context context;
    public DataLayer dataLayer;
    protected Preferences preferences;
    protected CompositeSubscription compositeSubscription = new CompositeSubscription();
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void init(Context context, DataLayer dataLayer) {
        this.context = context;
        this.dataLayer = dataLayer;
        this.preferences = dataLayer.getPreferences();
    }

    /**
     * Maps a failed request onto the exceptions of data.network.exceptions: 401 is an invalid
     * session, 426 an outdated app, a timeout or a lost connection a connection failure, and any
     * other failure an APIException with the server's message.
     */
    private static Exception mapResponseError(Context context, Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == HttpURLConnection.HTTP_UNAUTHORIZED) return new UnAuthorizeException();
            String message = messageOf(context, httpException);
            if (httpException.code() == HTTP_UPGRADE_REQUIRED) return new AppVersionException(message);
            return new APIException(message);
        }
        if (e instanceof IOException) return new ConnectionTimeOutException();
        return new APIException(e.getMessage() != null ? e.getMessage() : context.getString(R.string.request_error));
    }

    /**
     * The "message" of the server's JSON error body, else the HTTP status line.
     */
    private static String messageOf(Context context, HttpException e) {
        try {
            ResponseBody body = e.response() != null ? e.response().errorBody() : null;
            if (body != null) {
                String message = new JSONObject(body.string()).optString("message");
                if (!message.isEmpty()) return message;
            }
        } catch (IOException | JSONException ignored) {
        }
        return e.getMessage() != null ? e.getMessage() : context.getString(R.string.request_error);
    }

    public void handleResponseError(Context context, Throwable e) {
        Exception error = mapResponseError(context, e);
        if (error instanceof UnAuthorizeException) {
            preferences.clearSession();
            getViewState().onInvalidToken();
        } else if (error instanceof ConnectionTimeOutException) {
            getViewState().showRequestError(context.getString(R.string.connection_error));
        } else {
            getViewState().showRequestError(error.getMessage());
        }
    }

    public void onDestroyView() {
        compositeSubscription.clear();
        compositeDisposable.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeSubscription.unsubscribe();
        compositeDisposable.dispose();
    }
}
