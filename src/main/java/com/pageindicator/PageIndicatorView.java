/*
 * Draws one dot per page of a ViewPager and marks the current page. On attach it finds the pager
 * among its parent's children if none was set. It then registers as page and adapter listener and
 * watches the adapter's data through countObserver, so the dot count follows the pager. All of
 * this is released again on detach. onMeasure sizes the view from the last dot's x coordinate, and
 * onDraw hands every dot to WormDrawer through one reused WormValue.
 */
package com.pageindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.draw.indicator.WormDrawer;
import app.util.IndicatorCoords;
import params.IndicatorParams;
import valuetypes.WormValue;

import tr.gov.saglik.hayatevesigar.R;

/**
 * Dots for the pages of the ViewPager beside it in the same parent; the selected page's dot is
 * filled. The drawing is done by WormDrawer, the positions come from IndicatorCoords.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {
    /**
     * Carries the count, radius, gap, colours and padding that both IndicatorCoords and WormDrawer
     * receive.
     */
    public final IndicatorParams params = new IndicatorParams();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final WormDrawer drawer;
    /**
     * Rewritten for every dot in onDraw, so drawing allocates no value object per dot.
     */
    public final WormValue value = new WormValue();
    public ViewPager viewPager;
    public PagerAdapter adapter;
    /**
     * Index of the current page, refreshed from the pager on attach, on every count update and on
     * each page selection.
     */
    public int selection;

    /**
     * Registered on the current adapter, so a notifyDataSetChanged re-reads the page count and
     * lays the view out again.
     */
    public final DataSetObserver countObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp and converted to pixels with truncation. At density 2.625 the radius is
        // 10 px (from 10.5) and the gap 21 px.
        float density = getResources().getDisplayMetrics().density;
        params.radius = (int) (4 * density);
        params.padding = (int) (8 * density);
        params.strokeColor = Color.LTGRAY;
        params.fillColor = ContextCompat.getColor(context, R.color.colorPrimary);
        drawer = new WormDrawer(paint, params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        // Searches only when no pager was set explicitly; the first ViewPager among the siblings
        // in child order is taken, and without one the view keeps no pager.
        if (viewPager == null && parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof ViewPager) {
                    setViewPager((ViewPager) group.getChildAt(i));
                    break;
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing both listeners and the data observer lets the pager and adapter drop their
        // references to this view. Clearing viewPager makes a later attach search the parent
        // again.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager.removeOnAdapterChangeListener(this);
            setAdapter(null);
            viewPager = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Calling this before attach keeps onAttachedToWindow from searching the parent.
     */
    public void setViewPager(@NonNull ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        pager.addOnAdapterChangeListener(this);
        setAdapter(pager.getAdapter());
        // Read again after setAdapter, which also reads it through updateCount, so the selection
        // matches the pager as it is now.
        selection = pager.getCurrentItem();
        invalidate();
    }

    /**
     * Unregisters from the old adapter first, so at most one adapter notifies countObserver. A
     * null adapter sets the count to 0.
     */
    public void setAdapter(@Nullable PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(countObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(countObserver);
        }
        updateCount();
    }

    public void updateCount() {
        params.count = adapter != null ? adapter.getCount() : 0;
        if (viewPager != null) {
            selection = viewPager.getCurrentItem();
        }
        // Layout must be requested because the measured width depends on the count; invalidate
        // alone would redraw at the old size.
        requestLayout();
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    public int getCount() {
        return params.count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is stored in params before the coordinate calls below, which receive params.
        params.paddingLeft = getPaddingLeft();
        params.paddingTop = getPaddingTop();
        int width = 0;
        if (params.count > 0) {
            // Spans to the right edge of the last dot: its centre plus radius, plus half the gap
            // and the right padding. With no pages the width is 0.
            width = IndicatorCoords.getXCoordinate(params, params.count - 1) + params.padding / 2 + params.radius + getPaddingRight();
        }
        // One dot high plus vertical padding; for example, radius 10 with 4 px at top and bottom
        // gives 28.
        int height = params.radius * 2 + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size within the parent's EXACTLY or AT_MOST limits.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < params.count; i++) {
            int x = IndicatorCoords.getXCoordinate(params, i);
            int y = IndicatorCoords.getYCoordinate(params, i);
            // The selected dot gets a full-size rectangle around its centre; every other dot gets
            // a zero-size one at its centre.
            if (i == selection) {
                value.rectStart = x - params.radius;
                value.rectEnd = x + params.radius;
                value.height = params.radius * 2;
            } else {
                value.rectStart = x;
                value.rectEnd = x;
                value.height = 0;
            }
            drawer.draw(canvas, value, x, y);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only a redraw is needed, because the count and therefore the size are unchanged.
        selection = position;
        invalidate();
    }

    /**
     * Scroll progress is ignored, so the marked dot jumps when a page is selected rather than
     * following the swipe.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
        // Called when the pager gets a new adapter, so the observer and count move to it.
        setAdapter(newAdapter);
    }
}
