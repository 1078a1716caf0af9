package bi.bigroup.life.views.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off; pages can then change only through
 * setCurrentItem.
 */
public class ViewPagerDisabled extends ViewPager {

    private boolean pagingEnabled = true;

    public ViewPagerDisabled(Context context) {
        super(context);
    }

    public ViewPagerDisabled(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns swiping between pages on or off (on by default).
     */
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        return pagingEnabled && super.executeKeyEvent(event);
    }
}
