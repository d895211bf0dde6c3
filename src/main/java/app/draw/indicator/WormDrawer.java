/*
 * Draws the worm indicator with the inherited rect and paint. It works like RoundedRectDrawer,
 * except the bar's thickness comes from the WormValue height instead of twice the radius.
 */
package app.draw.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import params.IndicatorParams;
import value.IndicatorValue;
import valuetypes.WormValue;

public class WormDrawer extends RoundedRectDrawer {
	public WormDrawer(@NonNull Paint paint, @NonNull IndicatorParams params) {
		super(paint, params);
	}

	@Override
	public void draw(
			@NonNull Canvas canvas,
			@NonNull IndicatorValue value,
			int position,
			int coordinateY) {

		// Values other than WormValue draw nothing.
		if (!(value instanceof WormValue)) {
			return;
		}

		WormValue worm = (WormValue) value;
		int rectStart = worm.rectStart;
		int rectEnd = worm.rectEnd;
		// Half the height goes on each side of the centre line, so height 16 gives a bar 16 thick.
		// Integer division drops an odd remainder: height 15 gives 7 per side, 14 in total.
		int heightIfOrientationVertical = worm.height / 2;

		int radius = params.radius;
		int strokeColor = params.strokeColor;
		int fillColor = params.fillColor;

		if (params.getOrientation() == com.rd.draw.data.Orientation.HORIZONTAL) {
			rect.left = rectStart;
			rect.right = rectEnd;
			rect.top = coordinateY - heightIfOrientationVertical;
			rect.bottom = coordinateY + heightIfOrientationVertical;

		} else {
			rect.left = position - heightIfOrientationVertical;
			rect.right = position + heightIfOrientationVertical;
			rect.top = rectStart;
			rect.bottom = rectEnd;
		}

		// The circle is still sized by params.radius, not the worm height, and the fill-coloured
		// bar is drawn over it.
		paint.setColor(strokeColor);
		canvas.drawCircle(position, coordinateY, radius, paint);

		paint.setColor(fillColor);
		canvas.drawRoundRect(rect, radius, radius, paint);
	}
}
