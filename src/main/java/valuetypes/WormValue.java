/*
 * An IndicatorValue carrying rectStart, rectEnd and height for a drawer.
 */
package valuetypes;

import value.IndicatorValue;

public class WormValue extends IndicatorValue {
    public int rectStart;
    public int rectEnd;
    public int height;
}
