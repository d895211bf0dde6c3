/*
 * Base for the indicator drawers, holding the shared Paint and IndicatorParams that subclasses
 * read when they draw.
 */
package app.draw.indicator;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import params.IndicatorParams;

public class IndicatorDrawer {

	public Paint paint;
	public IndicatorParams params;

	public IndicatorDrawer(@NonNull Paint paint, @NonNull IndicatorParams params) {
		this.paint = paint;
		this.params = params;
	}
}
