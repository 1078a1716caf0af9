/*
 * Base for the app's dialog fragments under Moxy MVP. It fetches the DataLayer in onCreate, then
 * inflates the subclass layout and binds its views in onCreateView. It then forwards to the
 * two-argument onViewCreated hook, with the arguments swapped. Binding is undone in onDestroyView.
 * The common BaseMvpView commands are answered with toasts, an optional progress view and a
 * redirect to login on an invalid session.
 */
package bi.bigroup.life.ui.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.arellomobile.mvp.MvpAppCompatDialogFragment;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.mvp.BaseMvpView;
import bi.bigroup.life.ui.auth.AuthActivity;
import bi.bigroup.life.utils.ToastUtils;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs: the same contract as BaseFragment.
 */
public abstract class BaseDialogFragment extends MvpAppCompatDialogFragment implements BaseMvpView {

    protected DataLayer dataLayer;

    @Nullable
    protected View pb_indicator;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken in onCreate, so dataLayer is set before any view callback runs.
        dataLayer = DataLayer.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View rootView = inflater.inflate(getLayoutResourceId(), container, false);
        // Binds against rootView, since the fragment has no window of its own to search.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses override this overload. The views are already bound when it runs, so bound
        // fields are usable there.
        onViewCreated(savedInstanceState, view);
    }

    @LayoutRes
    protected abstract int getLayoutResourceId();

    /**
     * Empty by default, so overriding it is optional.
     */
    protected void onViewCreated(Bundle savedInstanceState, View rootView) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        // Nulling the unbinder keeps a repeated onDestroyView from unbinding twice, which would
        // throw.
        unbinder = null;
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        if (pb_indicator != null) pb_indicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRequestSuccess(int code) {
        // getContext is null once the fragment is detached, so a late response drops the toast
        // instead of failing.
        if (getContext() != null) ToastUtils.showCenteredToast(getContext(), code);
    }

    @Override
    public void showRequestError(String errorMessage) {
        // Same guard: an error arriving after detach is dropped silently.
        if (getContext() != null) Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInvalidToken() {
        // Each failed request reports the refused session: the first opens the login screen in a
        // task of its own, and the screen, then finishing, ignores the others.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Started from the fragment but finishes the host activity, so the whole screen behind the
        // dialog closes.
        startActivity(AuthActivity.logInInrent(getActivity(), true, false));
        getActivity().finish();
    }

    @Override
    public void showNotFoundPlaceholder() {
    }
}
