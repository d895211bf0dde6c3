/*
 * Indicator drawer that passes its paint and params to IndicatorDrawer and adds nothing else.
 */
package app.draw.indicator;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import params.IndicatorParams;

public class ScaleDrawer extends IndicatorDrawer {

	public ScaleDrawer(@NonNull Paint paint, @NonNull IndicatorParams params) {
		super(paint, params);
	}
}
