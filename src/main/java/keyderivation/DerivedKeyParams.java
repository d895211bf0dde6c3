/*
 * KeyParams subclass that tests whether a stored value reads "derived".
 */
package keyderivation;

import params.KeyParams;

public class DerivedKeyParams
   extends KeyParams
{
   public DerivedKeyParams(int p1, int upper, byte p2)
   {
      super(p1, upper, p2);
   }
   
   public boolean isDerived(int p1, int p2)
   {
	   // Requires an exact, case-sensitive match.
	   if (((String)getValue(p1, p2)).equals("derived"))
	   {
		   return true;
	   }
	   
	   return false;
   }
}
