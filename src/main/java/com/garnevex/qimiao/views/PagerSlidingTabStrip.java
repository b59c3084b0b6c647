/*
 * Binds to a ViewPager. setViewPager builds one centred TextView per page and registers the strip
 * as the pager's page listener. Page events store the current position and offset and redraw the
 * strip. onDraw paints the dividers between tabs, a full-width underline and the indicator, which
 * moves from the current tab toward the next one by the offset. Style setters only store their
 * values, so tab size, colours and background must be set before setViewPager, and the rest before
 * the next draw.
 */
package com.garnevex.qimiao.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab a page of a ViewPager, named by the adapter's page titles. Tapping a tab selects its
 * page; an indicator under the current tab follows the pager.
 */
public class PagerSlidingTabStrip extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /** Indicator as wide as the tab's text rather than the tab. */
    public boolean isWrapText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private boolean shouldExpand;
    /**
     * Colours are ARGB ints; 0x1A000000 is black at about ten percent opacity.
     */
    private int dividerColor = 0x1A000000;
    /**
     * underlineHeight, indicatorHeight and textSize are in pixels.
     */
    private int underlineHeight = 2;
    private int indicatorColor = 0xFF666666;
    private int indicatorHeight = 8;
    private int indicatorRidio;
    private int indicatorPaddingBottom;
    private int textSize = 28;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    private int tabBackground;
    /**
     * currentPosition is the page at the pager's left, and currentOffset, from 0 up to 1, is how
     * far the pager has moved toward the next page; onDraw reads both.
     */
    private int currentPosition;
    private float currentOffset;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default, so drawing is turned back on here; otherwise the
        // indicator would never be painted.
        setWillNotDraw(false);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // setOnPageChangeListener replaces any listener the pager already had.
        pager.setOnPageChangeListener(this);
        // Tabs are rebuilt from scratch each time, so calling this again after the adapter changes
        // brings the tabs up to date.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // The pager must already have an adapter, or this loop throws.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 0, 24, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setBackgroundResource(tabBackground);
            tab.setOnClickListener(this);
            // With shouldExpand, each tab has zero width and weight 1, so the tabs share the strip
            // equally; otherwise each tab is as wide as its text plus 24 px padding on each side.
            addView(tab, shouldExpand ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Colours the current tab and moves the indicator to it without waiting for a scroll.
        onPageSelected(pager.getCurrentItem());
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setUnderlineHeight(int height) {
        underlineHeight = height;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
    }

    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
    }

    /** Corner radius of the indicator. */
    public void setIndicatorRidio(int radius) {
        indicatorRidio = radius;
    }

    /** Gap between the indicator and the bottom edge. */
    public void setIndicatorPaddingBottom(int padding) {
        indicatorPaddingBottom = padding;
    }

    /** Text size in pixels. */
    public void setTextSize(int size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    /** Background resource of each tab, 0 for none. */
    public void setTabBackground(int resId) {
        tabBackground = resId;
    }

    @Override
    public void onClick(View v) {
        // A tab's child index is its page index, because tabs are added in page order and nothing
        // else is added.
        pager.setCurrentItem(indexOfChild(v));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called continuously during a swipe; position is the left page, so the indicator slides
        // from it toward position + 1.
        currentPosition = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? selectedTextColor : textColor);
        }
        // Setting the offset to 0 snaps the indicator to the selected tab until the next
        // onPageScrolled.
        currentPosition = position;
        currentOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** Left and right of the indicator under tab i. */
    private float[] indicatorBounds(int i) {
        // Child edges are valid only after layout; before that they are 0.
        TextView tab = (TextView) getChildAt(i);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (isWrapText) {
            // With isWrapText the indicator is centred on the tab and as wide as the measured
            // text. Example: a tab from 100 to 300 with 80 px of text gives 160 to 240.
            float half = tab.getPaint().measureText(tab.getText().toString()) / 2;
            float center = (left + right) / 2;
            left = center - half;
            right = center + half;
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        // With no tabs there is no child for indicatorBounds to read, so nothing is drawn.
        if (count == 0) {
            return;
        }
        int height = getHeight();
        paint.setColor(dividerColor);
        // Each divider sits at the left edge of the tab it precedes, is 1 px wide and covers the
        // middle half of the height.
        for (int i = 1; i < count; i++) {
            float x = getChildAt(i).getLeft();
            canvas.drawRect(x, height / 4f, x + 1, height * 3 / 4f, paint);
        }
        // The underline is drawn in a fixed colour, underlineHeight tall, along the bottom edge
        // across the full width.
        paint.setColor(0x1A000000);
        canvas.drawRect(0, height - underlineHeight, getWidth(), height, paint);
        float[] bounds = indicatorBounds(currentPosition);
        // Interpolates both edges toward the next tab. Example: current 100 to 300, next 300 to
        // 450, offset 0.5 gives 200 to 375. The last tab has no next tab, so its offset is
        // ignored.
        if (currentOffset > 0 && currentPosition + 1 < count) {
            float[] next = indicatorBounds(currentPosition + 1);
            bounds[0] += (next[0] - bounds[0]) * currentOffset;
            bounds[1] += (next[1] - bounds[1]) * currentOffset;
        }
        // The indicator ends indicatorPaddingBottom above the bottom and is indicatorHeight tall,
        // so with little padding it covers the underline.
        float bottom = height - indicatorPaddingBottom;
        paint.setColor(indicatorColor);
        canvas.drawRoundRect(new RectF(bounds[0], bottom - indicatorHeight, bounds[1], bottom),
                indicatorRidio, indicatorRidio, paint);
    }
}
