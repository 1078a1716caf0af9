package bi.bigroup.life.views.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Form field of the request screens (vacation, service desk). It is a MaterialEditText whose
 * error, once shown, goes away as soon as the text changes, e.g. when a date or person is
 * picked into it.
 */
public class SettingsEditText extends MaterialEditText {

    public SettingsEditText(Context context) {
        super(context);
        init();
    }

    public SettingsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (getError() != null) setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
