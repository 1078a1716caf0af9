// Stand-in for ExpandableLayout (net.cachapa), which no registry here serves: only the members this
// app calls. A FrameLayout whose content is shown (expanded) or hidden (collapsed); expand() and
// collapse() animate its height between zero and the content's full height. It starts collapsed
// unless its XML sets el_expanded="true".
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the library, this stub saves no expansion across configuration changes; a recreated view
 * starts from its XML state.
 */
public class ExpandableLayout extends FrameLayout {

    /**
     * Fixed here, so any el_duration set in XML is ignored; the library reads it and only defaults
     * to 300.
     */
    private static final long DURATION_MS = 300;

    private boolean expanded;
    /** 0 = fully collapsed, 1 = fully expanded. */
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        expanded = readExpandedAttribute(attrs);
        expansion = expanded ? 1f : 0f;
        if (!expanded) {
            setVisibility(GONE);
        }
    }

    /** Reads el_expanded by name, so it needs no resource declarations of its own. */
    private static boolean readExpandedAttribute(AttributeSet attrs) {
        if (attrs == null) {
            return false;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("el_expanded".equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeBooleanValue(i, false);
            }
        }
        return false;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    private void setExpanded(final boolean expand) {
        if (expand == expanded) {
            return;
        }
        expanded = expand;
        if (animator != null) {
            animator.cancel();
        }
        setVisibility(VISIBLE);
        animator = ValueAnimator.ofFloat(expansion, expand ? 1f : 0f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                expansion = (Float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                expansion = expand ? 1f : 0f;
                if (!expand) {
                    setVisibility(GONE);
                }
                requestLayout();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only height is scaled; android:orientation and el_parallax, which the library honours,
        // are ignored here.
        if (expansion < 1f) {
            setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
