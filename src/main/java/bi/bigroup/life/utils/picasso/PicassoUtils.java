package bi.bigroup.life.utils.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.ImageView;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.utils.StringUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.util.Locale;

/**
 * Image loading with Picasso: avatars and logos from the server, avatars with the person's
 * initials as placeholder, and images and video thumbnails of chat messages.
 */
public class PicassoUtils {

    /**
     * Uri scheme that VideoRequestHandler turns into a video thumbnail. The Picasso singleton
     * (Picasso.with) must have that handler for showChatVideoThumbImage to show anything.
     */
    private static final String VIDEO_SCHEME = "video";

    private static final int ROUND_CORNERS_DP = 8;
    private static final int CHAT_IMAGE_MAX_WIDTH_DP = 260;

    /**
     * Background colors of initials placeholders; a person keeps the same one.
     */
    private static final int[] AVATAR_COLORS = {
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6,
            0xFF4FC3F7, 0xFF4DD0E1, 0xFF4DB6AC, 0xFF81C784, 0xFFAED581, 0xFFFF8A65,
            0xFFD4E157, 0xFFFFD54F, 0xFFFFB74D, 0xFFA1887F, 0xFF90A4AE
    };

    /**
     * An avatar filling the view (center crop). The placeholder (a drawable or color resource)
     * is shown while loading, on error and when there is no URL.
     */
    public static void showAvatar(Picasso picasso, ImageView imageView, String url, int placeholderResId) {
        if (!StringUtils.isStringOk(url)) {
            picasso.cancelRequest(imageView);
            imageView.setImageResource(placeholderResId);
            return;
        }
        picasso.load(url)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .fit()
                .centerCrop()
                .into(imageView);
    }

    /**
     * A logo shown whole inside the view (center inside). The placeholder (a drawable or color
     * resource) is shown while loading, on error and when there is no URL.
     */
    public static void showLogo(Picasso picasso, ImageView imageView, String url, int placeholderResId) {
        if (!StringUtils.isStringOk(url)) {
            picasso.cancelRequest(imageView);
            imageView.setImageResource(placeholderResId);
            return;
        }
        picasso.load(url)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .fit()
                .centerInside()
                .into(imageView);
    }

    /**
     * A round avatar. Until it loads, and when it cannot, a circle with the initials of the name
     * in a color chosen by id is shown.
     */
    public static void showAvatarCircle(ImageView imageView, String url, String id, String name) {
        Drawable placeholder = new InitialsDrawable(getInitials(name), getColor(id, name), true, 0);
        load(imageView, url, placeholder, new CircleTransformation());
    }

    /**
     * An avatar with rounded corners. Until it loads, and when it cannot, a rounded square with the
     * initials of the name in a color chosen by id is shown.
     */
    public static void showAvatarRoundCorners(ImageView imageView, String url, String id, String name) {
        float radius = dp(imageView, ROUND_CORNERS_DP);
        Drawable placeholder = new InitialsDrawable(getInitials(name), getColor(id, name), false, radius);
        load(imageView, url, placeholder, new RoundedCornersTransformation(radius));
    }

    /**
     * A downloaded chat image, scaled down to the bubble width.
     */
    public static void showChatMessageImage(ImageView imageView, File file) {
        DataLayer.getInstance(imageView.getContext()).getPicasso()
                .load(file)
                .resize(Math.round(dp(imageView, CHAT_IMAGE_MAX_WIDTH_DP)), 0)
                .onlyScaleDown()
                .into(imageView);
    }

    /**
     * A frame of a downloaded chat video, through VideoRequestHandler ("video" scheme).
     */
    public static void showChatVideoThumbImage(ImageView imageView, File file) {
        Uri uri = Uri.fromFile(file).buildUpon().scheme(VIDEO_SCHEME).build();
        DataLayer.getInstance(imageView.getContext()).getPicasso()
                .load(uri)
                .resize(Math.round(dp(imageView, CHAT_IMAGE_MAX_WIDTH_DP)), 0)
                .onlyScaleDown()
                .into(imageView);
    }

    private static void load(ImageView imageView, String url, Drawable placeholder, Transformation shape) {
        Picasso picasso = DataLayer.getInstance(imageView.getContext()).getPicasso();
        if (!StringUtils.isStringOk(url)) {
            picasso.cancelRequest(imageView);
            imageView.setImageDrawable(placeholder);
            return;
        }
        picasso.load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .fit()
                .centerCrop()
                .transform(shape)
                .into(imageView);
    }

    /**
     * First letters of the first two words of the name, upper-cased: "Иван Петров" gives "ИП".
     */
    static String getInitials(String name) {
        if (!StringUtils.isStringOk(name)) return "";
        StringBuilder initials = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty()) initials.appendCodePoint(word.codePointAt(0));
            if (initials.codePointCount(0, initials.length()) == 2) break;
        }
        return initials.toString().toUpperCase(Locale.getDefault());
    }

    /**
     * A palette color that stays the same for the same id (or name when there is no id).
     */
    static int getColor(String id, String name) {
        String key = StringUtils.isStringOk(id) ? id : StringUtils.replaceNull(name);
        return AVATAR_COLORS[(key.hashCode() & 0x7fffffff) % AVATAR_COLORS.length];
    }

    private static float dp(ImageView view, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                view.getResources().getDisplayMetrics());
    }

    /**
     * Crops the bitmap to the largest centered circle.
     */
    private static class CircleTransformation implements Transformation {

        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            if (squared != source) source.recycle();

            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float radius = size / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
            squared.recycle();
            return result;
        }

        @Override
        public String key() {
            return "circle";
        }
    }

    /**
     * Rounds the corners of the bitmap with the radius in pixels.
     */
    private static class RoundedCornersTransformation implements Transformation {

        private final float radius;

        RoundedCornersTransformation(float radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            return "rounded(" + radius + ")";
        }
    }

    /**
     * Placeholder of an avatar: white initials on a colored circle or rounded square.
     */
    private static class InitialsDrawable extends Drawable {

        private final String initials;
        private final boolean round;
        private final float cornerRadius;
        private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect textBounds = new Rect();

        InitialsDrawable(String initials, int color, boolean round, float cornerRadius) {
            this.initials = initials;
            this.round = round;
            this.cornerRadius = cornerRadius;
            backgroundPaint.setColor(color);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            if (bounds.isEmpty()) return;
            RectF area = new RectF(bounds);
            if (round) {
                float size = Math.min(area.width(), area.height());
                canvas.drawCircle(area.centerX(), area.centerY(), size / 2f, backgroundPaint);
            } else {
                canvas.drawRoundRect(area, cornerRadius, cornerRadius, backgroundPaint);
            }
            if (initials.isEmpty()) return;
            textPaint.setTextSize(Math.min(area.width(), area.height()) * 0.4f);
            textPaint.getTextBounds(initials, 0, initials.length(), textBounds);
            canvas.drawText(initials, area.centerX(), area.centerY() + textBounds.height() / 2f, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            backgroundPaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            backgroundPaint.setColorFilter(colorFilter);
            textPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
