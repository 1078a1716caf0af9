/*
 * Clips an ImageView's drawing to a rounded rectangle or a circle inside its padding. The
 * constructor reads the radius and the shape once from the XML attributes, onSizeChanged rebuilds
 * the clip path for each new size, and onDraw wraps the normal ImageView drawing in that path;
 * when no path could be built, the image is drawn unclipped.
 */
package bi.bigroup.life.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import bi.bigroup.life.R;

/**
 * ImageView whose content is clipped to a rounded rectangle, or to a circle with
 * app:riv_oval="true". The radius comes from app:riv_corner_radius (default 8dp).
 */
public class RoundedImageView extends ImageView {

    private static final int DEFAULT_CORNER_RADIUS_DP = 8;

    /**
     * Rebuilt on each size change and reused by every draw, so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();
    private float cornerRadius;
    private boolean oval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 8dp default in pixels, for example 16px at density 2; getDimension below also
        // returns pixels, whatever unit the XML uses.
        float defaultRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_CORNER_RADIUS_DP, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0);
        try {
            cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, defaultRadius);
            oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipPath(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is empty before the first size change and when the padding leaves no width or
        // height.
        if (clipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // Saving and restoring keeps the clip from reaching anything drawn after onDraw on the
        // same canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    private void updateClipPath(int width, int height) {
        clipPath.reset();
        // Only the area inside the padding is clipped: a 100x60 view with 10px padding on every
        // side gives an 80x40 area.
        clipRect.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
        if (clipRect.width() <= 0 || clipRect.height() <= 0) return;
        if (oval) {
            // The circle uses the shorter side, so that 80x40 area gets radius 20, centered at
            // (50, 30).
            float radius = Math.min(clipRect.width(), clipRect.height()) / 2f;
            clipPath.addCircle(clipRect.centerX(), clipRect.centerY(), radius, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }
}
