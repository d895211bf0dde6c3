/*
 * Indicator drawer that keeps its own anti-aliased stroke-style Paint beside the shared paint.
 */
package app.draw.indicator;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import params.IndicatorParams;

public class OutlineDrawer extends IndicatorDrawer {

	public Paint strokePaint;

	public OutlineDrawer(@NonNull Paint paint, @NonNull IndicatorParams params) {
		super(paint, params);
		// A separate Paint lets outlines use stroke style without changing the shared paint.
		strokePaint = new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setAntiAlias(true);
	}
}
