/*
 * Serializable triple of start, end and count. The constructor rejects start greater than end,
 * allows equal values and does not check count. toString renders it as start-end,count, for
 * example 3-7,2.
 */
package app.range;

import java.io.Serializable;

import text.StringConcat;

public class ColumnRange implements Serializable {
    public final int start;
    public final int end;
    public final int count;

    public ColumnRange(int start, int end, int count) {
        // For example, (5, 4, 1) throws IllegalArgumentException, while (4, 4, 1) is accepted.
        if (start > end) {
            throw new IllegalArgumentException(StringConcat.concat("Parameter column: invalid value ", start, ": must be less than ",
                    end));
        }
        this.start = start;
        this.end = end;
        this.count = count;
    }

    @Override
    public String toString() {
        return new StringBuilder("").append(start).append("-").append(end).append(",").append(count).toString();
    }
}
