/*
 * Builds a ColumnRange from the three ints and returns the parser's result; start greater than end
 * throws before the parser is called.
 */
package app.range;

public final class RangeDispatch {

    public static String dispatch(int start, int end, int count, MrzParser parser) {
        return parser.parse(new ColumnRange(start, end, count));
    }
}
