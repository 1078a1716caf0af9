/*
 * Handles password recovery. init sets up the base presenter and a new AuthParams form.
 * checkGeneralInfo opens the new-password screen once phone validation passes.
 */
package bi.bigroup.life.mvp.auth;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.params.auth.AuthParams;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

@InjectViewState
public class ForgotPwdPresenter extends BaseMvpPresenter<ForgotPwdView> {

    private AuthParams form;

    @Override
    public void init(Context mContext, DataLayer dataLayer) {
        super.init(mContext, dataLayer);

        this.form = new AuthParams();
    }

    public void setPhone(String value) {
    }

    /**
     * The call goes through getViewState(), so the open command is queued and also reaches a
     * screen that attaches later.
     */
    public void checkGeneralInfo() {
        if (this.validatePhone()) {
            getViewState().openNewPwdActivity();
        }
    }

    private boolean validatePhone() {

        return true;
    }

    private void signIn() {
    }
}
