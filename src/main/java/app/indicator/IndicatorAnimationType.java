/*
 * Two animation kinds an indicator can use: none, or drop.
 */
package app.indicator;

public enum IndicatorAnimationType {
    NONE, DROP
}
