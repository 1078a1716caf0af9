/*
 * Shows a bottom-anchored dialog fragment as a fallback from the fingerprint prompt. Tapping its
 * button or cancelling the dialog starts AuthActivity through logInInrent with both flags true.
 * The dialog sizes itself in onStart, and onCreateView builds the view and the click hookup.
 * onCancel also dismisses the dialog after starting the activity.
 */
package bi.bigroup.life.ui.auth;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import bi.bigroup.life.R;

import butterknife.BindView;
import butterknife.OnClick;

public class FingerPrintDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.useLogin)
    Button useLogin;

    final String LOG_TAG = "myLogs";
    Context context;

    public FingerPrintDialog() {
        super();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and the resize is
        // skipped then.
        if (dialog != null) {
            // Full screen width, but only as tall as the content needs.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup v, Bundle savedInstanceState) {
        // Inflated without a parent, so the window layout set in onStart decides the size.
        View view = inflater.inflate(R.layout.fingerprint_dialog, null);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        view.findViewById(R.id.useLogin).setOnClickListener(this);
        return view;
    }

    public void onClick(View v) {
        // Only the useLogin button is registered with this listener, so the cast holds.
        Button b = (Button) v;
        Log.d(LOG_TAG, "Dialog 1: " + b.getText());
        startActivity(AuthActivity.logInInrent(getContext(), true, true));
    }

    public void onDismiss(DialogInterface dialog) {
    }

    public void onCancel(DialogInterface dialog) {
        Log.d(LOG_TAG, "Dialog 1: onCancel");
        startActivity(AuthActivity.logInInrent(getContext(), true, true));
        dismiss();
    }

    /**
     * Target of the click handler in the binding class; it only closes the dialog.
     */
    @OnClick(R.id.useLogin)
    void onCancelClick() {
        dismiss();
    }
}
