/*
 * Draws a scale-type indicator as a circle at the dot plus a rounded bar spanning the value's
 * rectStart to rectEnd, both sized by the params radius.
 */
package app.draw.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import params.IndicatorParams;
import value.IndicatorValue;
import valuetypes.ScaleValue;

public class RoundedRectDrawer extends IndicatorDrawer {

	/**
	 * Refilled on each draw call instead of allocating a new RectF every time.
	 */
	public RectF rect;

	public RoundedRectDrawer(@NonNull Paint paint, @NonNull IndicatorParams params) {
		super(paint, params);
		rect = new RectF();
	}

	public void draw(
			@NonNull Canvas canvas,
			@NonNull IndicatorValue value,
			int position,
			int coordinateY) {

		// Any value that is not a ScaleValue draws nothing.
		if (!(value instanceof ScaleValue)) {
			return;
		}

		ScaleValue scale = (ScaleValue) value;
		int rectStart = scale.rectStart;
		int rectEnd = scale.rectEnd;

		int radius = params.radius;
		int strokeColor = params.strokeColor;
		int fillColor = params.fillColor;

		// In horizontal mode the bar runs from rectStart to rectEnd along x and is 2*radius tall
		// around coordinateY. For example, radius 8 at y 20 gives top 12 and bottom 28. Vertical
		// mode swaps the axes around position.
		if (params.getOrientation() == com.rd.draw.data.Orientation.HORIZONTAL) {
			rect.left = rectStart;
			rect.right = rectEnd;
			rect.top = coordinateY - radius;
			rect.bottom = coordinateY + radius;

		} else {
			rect.left = position - radius;
			rect.right = position + radius;
			rect.top = rectStart;
			rect.bottom = rectEnd;
		}

		// The circle uses strokeColor and is drawn first, so the fill-coloured bar covers it where
		// they overlap.
		paint.setColor(strokeColor);
		canvas.drawCircle(position, coordinateY, radius, paint);

		paint.setColor(fillColor);
		canvas.drawRoundRect(rect, radius, radius, paint);
	}
}
