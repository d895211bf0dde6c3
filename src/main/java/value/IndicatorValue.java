package value;

/**
 * A state of the indicator's animation that a drawer paints.
 */
public class IndicatorValue {
}
