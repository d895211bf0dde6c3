/*
 * Default text provider; renders any value, null included, through toString.
 */
package app.bottomsheet

object ToStringProvider : (Any?) -> String {
  override fun invoke(value: Any?) = value.toString()
}
