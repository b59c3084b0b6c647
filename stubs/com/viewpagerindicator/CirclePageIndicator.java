// Stand-in for CirclePageIndicator of ViewPagerIndicator (com.viewpagerindicator): the served 2.4.1
// apklib lacks setSpaceSize and setMaxCount, which the app calls. One circle a page, the current one
// filled, following the ViewPager.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private float radius;
    private float spaceSize;
    private int maxCount;
    private int currentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed defaults are used here, and the XML attributes are not read, unlike the library,
        // which takes radius, colours and stroke from styled attributes.
        radius = 3 * getResources().getDisplayMetrics().density;
        spaceSize = radius;
        pagePaint.setColor(Color.TRANSPARENT);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.LTGRAY);
        fillPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        // The adapter is not checked here, unlike the library, which throws IllegalStateException
        // when the pager has no adapter.
        viewPager = view;
        view.setOnPageChangeListener(this);
        view.setCurrentItem(initialPosition);
        onPageSelected(initialPosition);
        requestLayout();
    }

    /** Number of circles; pages past it wrap around. */
    public void setMaxCount(int count) {
        maxCount = count;
        requestLayout();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
    }

    /** Gap between two circles. */
    public void setSpaceSize(float size) {
        spaceSize = size;
        requestLayout();
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    /** The filled circle moves when a page is selected (the app always asks for snap). */
    public void setSnap(boolean snap) {
    }

    private int getCount() {
        if (maxCount > 0) {
            return maxCount;
        }
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        float stroke = strokePaint.getStrokeWidth();
        int width = (int) (count * (2 * radius + stroke) + Math.max(0, count - 1) * spaceSize)
                + getPaddingLeft() + getPaddingRight() + 1;
        int height = (int) (2 * radius + stroke) + getPaddingTop() + getPaddingBottom() + 1;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float step = 2 * radius + strokePaint.getStrokeWidth() + spaceSize;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - count * step + spaceSize) / 2
                + step / 2 - spaceSize / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + i * step;
            canvas.drawCircle(cx, cy, radius, pagePaint);
            if (strokePaint.getStrokeWidth() > 0) {
                canvas.drawCircle(cx, cy, radius, strokePaint);
            }
        }
        canvas.drawCircle(left + currentPage * step, cy, radius, fillPaint);
    }

    /**
     * This is empty, so the filled circle never follows a drag, unlike the library, which moves it
     * with the scroll offset when snap is off.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position % Math.max(1, getCount());
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
