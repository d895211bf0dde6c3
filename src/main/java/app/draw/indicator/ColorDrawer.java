/*
 * Indicator drawer that passes its paint and params to IndicatorDrawer and adds nothing else.
 */
package app.draw.indicator;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import params.IndicatorParams;

public class ColorDrawer extends IndicatorDrawer {

	public ColorDrawer(@NonNull Paint paint, @NonNull IndicatorParams params) {
		super(paint, params);
	}
}
