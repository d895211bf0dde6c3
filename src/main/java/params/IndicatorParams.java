package params;

import com.rd.draw.data.Orientation;

import app.indicator.IndicatorAnimationType;

/**
 * Sizes (px) and colours of the page indicator, read by the drawers and IndicatorCoords.
 */
public class IndicatorParams {
    public int count;
    public int radius;
    public int padding;
    public int stroke;
    public int strokeWidth;
    public int paddingLeft;
    public int paddingTop;
    public int strokeColor;
    public int fillColor;
    public Orientation orientation = Orientation.HORIZONTAL;
    public IndicatorAnimationType animationType = IndicatorAnimationType.NONE;

    public Orientation getOrientation() {
        return orientation;
    }

    public IndicatorAnimationType getAnimationType() {
        return animationType;
    }
}
