/*
 * Screen callbacks for loading, request success codes, error messages, invalid tokens and a
 * not-found placeholder.
 */
package bi.bigroup.life.mvp;

import com.arellomobile.mvp.MvpView;

public interface BaseMvpView extends MvpView {
    void showLoadingIndicator(boolean show);
    void showRequestSuccess(int code);
    void showRequestError(String errorMessage);
    void onInvalidToken();
    void showNotFoundPlaceholder();
}
