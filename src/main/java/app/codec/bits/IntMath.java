/*
 * Returns (getDividend + value1 - value2) / getDivisor, truncated toward zero; a zero divisor
 * throws.
 */
package app.codec.bits;

public final class IntMath {

    public static int sumThenDivide(int getDividend, int value1, int value2, int getDivisor) {
        return (getDividend + value1 - value2) / getDivisor;
    }

}
