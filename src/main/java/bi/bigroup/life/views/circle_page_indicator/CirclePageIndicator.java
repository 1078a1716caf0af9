/*
 * Draws a centered row of dots, one per page of a ViewPager, and fills the dot of the selected
 * page. setViewPager attaches a page-change listener that tracks the selected position and an
 * adapter-change listener that moves a data observer to the pager's new adapter; that observer
 * rechecks the pages when the data changes. Every change in the pages goes through onPagesChanged,
 * which rereads the current item and asks for a new measure and a redraw, because the measured
 * width depends on the page count.
 */
package bi.bigroup.life.views.circle_page_indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import bi.bigroup.life.R;

/**
 * A row of dots, one per page of a ViewPager, with the current page filled. Colors and sizes
 * come from the app:cpi_* attributes.
 */
public class CirclePageIndicator extends View {

    private static final int DEFAULT_RADIUS_DP = 4;
    private static final int DEFAULT_GAP_DP = 8;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both are in pixels and read once in the constructor; onMeasure and onDraw use them for dot
     * size and spacing.
     */
    private final float radius;
    private final float gap;

    private ViewPager viewPager;
    /**
     * Kept apart from the pager so the observer can still be removed from this adapter after the
     * pager has switched to another one.
     */
    private PagerAdapter adapter;
    private int currentPage;

    /**
     * Only selection is tracked, so the filled dot moves when a page becomes selected, not along
     * with the scroll.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            invalidate();
        }
    };

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onPagesChanged();
        }

        @Override
        public void onInvalidated() {
            onPagesChanged();
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            // Moving the observer stops an adapter the pager no longer uses from redrawing this
            // view.
            observeAdapter(newAdapter);
            onPagesChanged();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyleAttr, 0);
        try {
            fillPaint.setColor(a.getColor(R.styleable.CirclePageIndicator_cpi_fill_color,
                    ContextCompat.getColor(context, R.color.utils_page_indicator_fill)));
            pagePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_cpi_page_color,
                    ContextCompat.getColor(context, R.color.utils_page_indicator_page)));
            // Defaults are dp times density: the 4dp radius and 8dp gap become 8px and 16px at
            // density 2.
            radius = a.getDimension(R.styleable.CirclePageIndicator_cpi_radius, DEFAULT_RADIUS_DP * density);
            gap = a.getDimension(R.styleable.CirclePageIndicator_cpi_gap, DEFAULT_GAP_DP * density);
        } finally {
            a.recycle();
        }
        fillPaint.setStyle(Paint.Style.FILL);
        pagePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Follows the pages of the pager: one dot per page, the current one filled. Passing another
     * pager stops following the previous one.
     */
    public void setViewPager(ViewPager pager) {
        // Returning early on the same pager keeps the listeners from being added twice.
        if (viewPager == pager) return;
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            pager.addOnAdapterChangeListener(adapterListener);
            // The adapter may still be null here; a later one arrives through the adapter-change
            // listener.
            observeAdapter(pager.getAdapter());
        } else {
            observeAdapter(null);
        }
        onPagesChanged();
    }

    private void observeAdapter(PagerAdapter newAdapter) {
        // Unregistering first means at most one adapter notifies this view.
        if (adapter != null) adapter.unregisterDataSetObserver(dataSetObserver);
        adapter = newAdapter;
        if (adapter != null) adapter.registerDataSetObserver(dataSetObserver);
    }

    private void onPagesChanged() {
        // The index is reread from the pager instead of kept; with no pager the first dot is the
        // filled one.
        currentPage = viewPager != null ? viewPager.getCurrentItem() : 0;
        // A redraw alone would keep the old width after the page count changes, so a new layout is
        // requested too.
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Three dots of radius 8px with a 16px gap need 3*16 + 2*16 = 80px; with no pages the
        // width is only the padding.
        float dotsWidth = count > 0 ? count * 2 * radius + (count - 1) * gap : 0;
        int desiredWidth = (int) Math.ceil(dotsWidth) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the desired size unless the parent's measure spec caps or fixes it.
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) return;
        // Same width formula as onMeasure, so the row fits the space this view asked for.
        float dotsWidth = count * 2 * radius + (count - 1) * gap;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The row is centered in the space left by the padding.
        float startX = getPaddingLeft() + (contentWidth - dotsWidth) / 2f + radius;
        // All dot centers share one y, the middle of the height left by the padding.
        float centerY = getPaddingTop() + contentHeight / 2f;
        for (int i = 0; i < count; i++) {
            // Centers step by a diameter plus a gap: with startX 18, radius 8 and gap 16 they fall
            // at 18, 50 and 82; a currentPage outside 0..count-1 fills no dot.
            float cx = startX + i * (2 * radius + gap);
            canvas.drawCircle(cx, centerY, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }
}
