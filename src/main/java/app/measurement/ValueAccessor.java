/*
 * Exposes one value as double, two longs, string or boolean.
 */
package app.measurement;

public interface ValueAccessor {

    double doubleValue();

    long longValue();

    long secondLongValue();

    String stringValue();

    boolean booleanValue();
}
