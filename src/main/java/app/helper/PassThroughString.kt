/*
 * Identity function object that returns its input string unchanged, for use wherever a (String) ->
 * String is expected.
 */
package app.helper

object PassThroughString : (String) -> String {
    override fun invoke(it: String) = it
}
