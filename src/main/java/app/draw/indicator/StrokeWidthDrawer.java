/*
 * Indicator drawer with its own anti-aliased stroke Paint, separate from the shared paint.
 */
package app.draw.indicator;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import params.IndicatorParams;

public class StrokeWidthDrawer extends IndicatorDrawer {

	public Paint strokePaint;

	public StrokeWidthDrawer(@NonNull Paint paint, @NonNull IndicatorParams params) {
		super(paint, params);
		strokePaint = new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setAntiAlias(true);
		// The width is read from params only here, so a later change to params.strokeWidth does
		// not reach strokePaint.
		strokePaint.setStrokeWidth(params.strokeWidth);
	}
}
