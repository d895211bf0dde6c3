/*
 * An IndicatorValue carrying rectStart and rectEnd for a drawer.
 */
package valuetypes;

import value.IndicatorValue;

public class ScaleValue extends IndicatorValue {
    public int rectStart;
    public int rectEnd;
}
