/*
 * Formats str with the first i elements of the array, null-padded if i exceeds its length; str2
 * names the result in the null check.
 */
package app.binding;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class StringFormatter {
    public static String format(Object[] copyOfRange, int i, String str, String str2) {
        String format = String.format(str, Arrays.copyOf(copyOfRange, i));
        Intrinsics.checkNotNullExpressionValue(format, str2);
        return format;
    }
}
