/*
 * Holds ZERO, assigned 0 in a static block, so it is not a compile-time constant.
 */
package app.util.constants;

public class IntConstants {
	public static final int ZERO;

	static {
		ZERO = 0;
	}
}
