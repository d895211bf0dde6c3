/*
 * KeyParams subclass; its constructor passes all three arguments to the parent unchanged.
 */
package keyderivation;

import params.KeyParams;

public class FirstKeyParams
   extends KeyParams
{
	public FirstKeyParams(int p1, int upper, byte p2)
	{
		super(p1, upper, p2);
	}
}
