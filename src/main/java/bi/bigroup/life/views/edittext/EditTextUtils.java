package bi.bigroup.life.views.edittext;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * Helpers for EditText styling that has no public API on older Android versions.
 */
public class EditTextUtils {

    private static final int CURSOR_WIDTH_DP = 2;

    /**
     * Paints the text cursor of the field in the color. From Android 10 this uses the public
     * cursor-drawable API; before that it sets the drawable kept inside TextView's editor, and
     * leaves the cursor unchanged if that cannot be reached.
     */
    public static void setCursorColor(EditText editText, @ColorInt int color) {
        if (editText == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable cursor = editText.getTextCursorDrawable();
            cursor = cursor != null ? cursor.mutate() : newCursorDrawable(editText);
            cursor.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            editText.setTextCursorDrawable(cursor);
            return;
        }
        try {
            Field resField = TextView.class.getDeclaredField("mCursorDrawableRes");
            resField.setAccessible(true);
            int drawableResId = resField.getInt(editText);
            Drawable drawable = drawableResId != 0
                    ? ContextCompat.getDrawable(editText.getContext(), drawableResId)
                    : null;
            drawable = drawable != null ? drawable.mutate() : newCursorDrawable(editText);
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);
            if (editor == null) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Field cursorField = editor.getClass().getDeclaredField("mDrawableForCursor");
                cursorField.setAccessible(true);
                cursorField.set(editor, drawable);
            } else {
                Field cursorField = editor.getClass().getDeclaredField("mCursorDrawable");
                cursorField.setAccessible(true);
                cursorField.set(editor, new Drawable[]{drawable, drawable});
            }
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException ignored) {
            // The platform keeps the cursor elsewhere: the default cursor stays.
        }
    }

    /**
     * A plain bar cursor, used when the field has no cursor drawable of its own.
     */
    private static Drawable newCursorDrawable(EditText editText) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(0xFF000000);
        int width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CURSOR_WIDTH_DP,
                editText.getResources().getDisplayMetrics()));
        drawable.setSize(width, (int) Math.ceil(editText.getTextSize()));
        return drawable;
    }
}
