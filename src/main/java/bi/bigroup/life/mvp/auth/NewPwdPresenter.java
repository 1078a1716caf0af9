package bi.bigroup.life.mvp.auth;

import android.content.Context;

import com.arellomobile.mvp.InjectViewState;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.params.auth.AuthParams;
import bi.bigroup.life.data.params.auth.NewPwdParams;
import bi.bigroup.life.data.repository.auth.AuthRepository;
import bi.bigroup.life.data.repository.auth.AuthRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import okhttp3.ResponseBody;
import rx.Observable;

/**
 * Sets a new password: the signed-in user's (first login), or a forgotten one, which the server
 * finds by the mobile phone given on the forgotten-password screen.
 */
@InjectViewState
public class NewPwdPresenter extends BaseMvpPresenter<NewPwdView> {

    private NewPwdParams form;
    /** The forgotten password's mobile phone; null for the signed-in user. */
    private String phone;

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
        this.form = new NewPwdParams();
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Checks the form (NewPwdParams), then sends it. The signed-in user's saved credentials take
     * the new password, so that the fingerprint login goes on working.
     */
    public void savePassword(String password, String confirmation) {
        form.password = password;
        form.password_confirmation = confirmation;
        int pwdError = form.validatePwd();
        if (pwdError != 0) {
            getViewState().showNewPwdError(pwdError);
            return;
        }
        int confirmError = form.validateConfirmPwd();
        if (confirmError != 0) {
            getViewState().showConfirmPwdError(confirmError);
            return;
        }
        AuthRepository repository = AuthRepositoryProvider.provideRepository(dataLayer.getApi());
        Observable<ResponseBody> request = phone == null
                ? repository.newPassword(form)
                : repository.resetPassword(phone, form);
        getViewState().showLoadingIndicator(true);
        compositeSubscription.add(request.subscribe(body -> {
            AuthParams saved = preferences.getAuthParams();
            if (phone == null && saved != null) {
                saved.password = password;
                preferences.setAuthParams(saved);
            }
            getViewState().showLoadingIndicator(false);
            getViewState().showRequestSuccess(R.string.new_pwd_saved);
        }, e -> {
            getViewState().showLoadingIndicator(false);
            handleResponseError(context, e);
        }));
    }
}
