package bi.bigroup.life.views.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in Roboto Regular ("sans-serif", Android's Roboto family). A bold or italic textStyle
 * set in the layout is kept.
 */
public class TextViewRobotoRegular extends TextView {

    private static final String FONT_FAMILY = "sans-serif";

    public TextViewRobotoRegular(Context context) {
        super(context);
        applyFont();
    }

    public TextViewRobotoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public TextViewRobotoRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        int style = getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL;
        setTypeface(Typeface.create(FONT_FAMILY, style));
    }
}
