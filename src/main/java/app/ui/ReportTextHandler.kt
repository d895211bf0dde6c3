/*
 * Passes the non-null text result to the host's showText, and a null result throws.
 */
package app.ui

class ReportTextHandler(private val hostFragment: ReportContactFragment) :
    (String?) -> Unit {

    override fun invoke(result: String?) {
        val text = result!!
        hostFragment.showText(text)
    }
}
