package app.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class MathUtils {
    public static int dpToPx(int dp){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,displayMetrics);
        return px;
    }

    /**
     * @param p a non-negative integer.
     * @param q a non-negative integer.
     * @return gcd(p,&nbsp;q), or 0 if either of them is 0
     * @throws IllegalArgumentException if <code>p &lt; 0 || q &lt; 0</code>.
     */
    public static final int gcd(int p, int q){
        if (p < 0 || q < 0) {
            throw new IllegalArgumentException("Cannot compute the GCD if one integer is negative.");
        }
        int a = Math.min(p,q);
        int b = Math.max(p,q);
        int h;

        if (a == 0) {
            return 0;
        }

        while (a != 0) {
            h = b % a;
            b = a;
            a = h;
        }
        return b;
    }
    /**
     * Computes floor(log_2(<code>val</code>)).
     *
     * @param val The value. It must be greater than zero.
     * @return floor(log_2(<code>val</code>)).
     */
    public static int log2(final int val) {
        if (val <= 0) {
            throw new IllegalArgumentException(val + " <= 0");
        }

        int res = -1;
        int v = val;
        while (v > 0) {
            v >>= 1;
            res++;
        }
        return res;
    }
}
